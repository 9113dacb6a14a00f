/*
 * Holds the typed views of the intruder photo preview screen. inflate creates the layout and bind
 * checks the toolbar, image view and ad container in that order. bind returns the binding only
 * when all three exist and otherwise throws, naming the first one missing.
 */
package n1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Holds the views of R.layout.activity_intruder_image_preview: one photo under the toolbar.
 */
public final class IntruderImagePreviewBinding {
  /**
   * Exposed only through getRoot(); the root is the layout's top-level LinearLayout.
   */
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final ImageView imageView;

  public final FrameLayout flAdsContainer;

  private IntruderImagePreviewBinding(LinearLayout rootView, Toolbar toolbar, ImageView imageView,
      FrameLayout flAdsContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.flAdsContainer = flAdsContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static IntruderImagePreviewBinding inflate(LayoutInflater inflater) {
    // The null parent and false attach flag leave the root unattached until the caller adds it,
    // usually through setContentView.
    return bind(inflater.inflate(R.layout.activity_intruder_image_preview, null, false));
  }

  public static IntruderImagePreviewBinding bind(View rootView) {
    // Tracks the current lookup, so the error message after a break can name the view that was not
    // found.
    int id;
    // Any missing child leaves the block with its id set for the error message.
    missingId: {
      id = R.id.toolbar;
      // Each lookup must succeed before the next runs. If imageView is absent, flAdsContainer is
      // never searched and the message names imageView.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.flAdsContainer;
      FrameLayout flAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdsContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new IntruderImagePreviewBinding((LinearLayout) rootView, toolbar, imageView, flAdsContainer);
    }
    // The name comes back as <package>:id/imageView and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
