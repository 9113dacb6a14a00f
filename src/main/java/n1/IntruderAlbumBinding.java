/*
 * Looks up the intruder album screen's views once and holds them as typed fields, so callers skip
 * repeated findViewById calls. inflate builds the layout and passes it to bind. bind checks each
 * required child in a fixed order and either builds the binding or throws, naming the first
 * missing view.
 */
package n1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Holds the views of R.layout.activity_intruder_album: the photo grid inside contentLayout, and
 * emptyView beside it for an empty album.
 */
public final class IntruderAlbumBinding {
  /**
   * The root stays private and is reached only through getRoot(), which callers pass to
   * setContentView.
   */
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final TextView emptyView;

  public final FrameLayout contentLayout;

  public final RecyclerView recyclerView;

  public final View placeholderView;

  public final FrameLayout flAdsContainer;

  private IntruderAlbumBinding(LinearLayout rootView, Toolbar toolbar, TextView emptyView,
      FrameLayout contentLayout, RecyclerView recyclerView, View placeholderView,
      FrameLayout flAdsContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.placeholderView = placeholderView;
    this.flAdsContainer = flAdsContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static IntruderAlbumBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached. Layout parameters on its root are
    // therefore not resolved until the caller adds getRoot() to a window or parent.
    return bind(inflater.inflate(R.layout.activity_intruder_album, null, false));
  }

  public static IntruderAlbumBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it names the missing child.
    int id;
    // Any missing child leaves the block with its id set for the error message.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches below the root. The checks run in field order and stop at the
      // first miss: a layout lacking emptyView reports emptyView, and later ids are never checked.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.flAdsContainer;
      FrameLayout flAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdsContainer == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout, or this cast throws ClassCastException
      // instead of returning.
      return new IntruderAlbumBinding((LinearLayout) rootView, toolbar, emptyView, contentLayout,
          recyclerView, placeholderView, flAdsContainer);
    }
    // getResourceName returns the full name in the form <package>:id/emptyView, which the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Callers that want to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
