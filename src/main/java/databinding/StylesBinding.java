/*
 * Inflates R.layout.styles without attaching it, adds the root to parent only when asked, then
 * bind looks up the app bar and the style grid under that root. A missing view ends in a
 * NullPointerException naming its id, and the root is cast to CoordinatorLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Holds the views of R.layout.styles: the app bar and the grid of style previews.
 */
public final class StylesBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final RecyclerView rvStyles;

  private StylesBinding(CoordinatorLayout rootView, AppBarLayout appBar, RecyclerView rvStyles) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvStyles = rvStyles;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static StylesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StylesBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view it was looking
    // for, so the single throw below names the first missing view; appBar is checked before
    // rvStyles.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rvStyles;
      RecyclerView rvStyles = ViewBindings.findChildViewById(rootView, id);
      if (rvStyles == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here.
      return new StylesBinding((CoordinatorLayout) rootView, appBar, rvStyles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
