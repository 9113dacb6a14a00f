/*
 * Binds R.layout.list to its app bar, recycler view and toolbar under a CoordinatorLayout root.
 * inflate creates the tree unattached and optionally adds it to the parent before calling bind.
 * bind resolves the three children in order with ViewBindings.findChildViewById and stops at the
 * first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Holds the views of R.layout.list. All three fields are non-null once constructed, since only
 * bind reaches the private constructor.
 */
public final class ListBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  private ListBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      RecyclerView recyclerView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRootView() {
    return rootView;
  }

  public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the list layout's own root, which bind needs; passing true here
    // would return the parent instead. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run appBar, recyclerView, toolbar. If both the app bar and the toolbar are missing,
   * only R.id.appBar appears in the error.
   */
  public static ListBinding bind(View rootView) {
    int id;
    // Any missing child leaves the block with its id set for the error message.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast last, so a root that is not a CoordinatorLayout throws ClassCastException
      // only after all three children were found.
      return new ListBinding((CoordinatorLayout) rootView, appBar, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
