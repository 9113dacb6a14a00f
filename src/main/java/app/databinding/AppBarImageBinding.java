/*
 * Binds the app_bar_image layout, holding its app bar, toolbar, a ConstraintLayout content area, a
 * frame container and one image view. inflate builds the tree and delegates to bind. bind checks
 * each required child in turn, throws a NullPointerException naming the first absent id, and only
 * then creates the binding. The resulting object is immutable, and its fields reference views
 * owned by the inflated hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.bravovan.screenlock.timepassword.keypadlock.R;

public final class AppBarImageBinding {
  /**
   * Layout root, handed out by getRoot and obtained in bind by casting the given view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * In this layout the content area is a ConstraintLayout. A layout whose contentLayout id points
   * to another container type fails with a ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private AppBarImageBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final ConstraintLayout contentLayout,
      @NonNull final FrameLayout frameContainer, @NonNull final ImageView imageView,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation always uses attachToRoot false, so the parent only shapes the root's layout params.
   * The root is attached afterwards by addView only when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static AppBarImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.app_bar_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarImageBinding bind(@NonNull final View rootView) {
    // The lookups stop at the first missing id, and the exception names that id's resource entry.
    // Later ids are not checked.
    final int appBarId = R.id.appBar;
    @Nullable final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, appBarId);
    if (appBar == null) {
      final String missingId = rootView.getResources().getResourceName(appBarId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int contentLayoutId = R.id.contentLayout;
    @Nullable final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, contentLayoutId);
    if (contentLayout == null) {
      final String missingId = rootView.getResources().getResourceName(contentLayoutId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int frameContainerId = R.id.frameContainer;
    @Nullable final FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, frameContainerId);
    if (frameContainer == null) {
      final String missingId = rootView.getResources().getResourceName(frameContainerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int imageViewId = R.id.imageView;
    @Nullable final ImageView imageView = ViewBindings.findChildViewById(rootView, imageViewId);
    if (imageView == null) {
      final String missingId = rootView.getResources().getResourceName(imageViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int toolbarId = R.id.toolbar;
    @Nullable final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, toolbarId);
    if (toolbar == null) {
      final String missingId = rootView.getResources().getResourceName(toolbarId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a CoordinatorLayout root, and the arguments must stay in the constructor's
    // parameter order.
    return new AppBarImageBinding((CoordinatorLayout) rootView, appBar, contentLayout, frameContainer,
        imageView, toolbar);
  }
}
