/*
 * Wraps the view tree inflated from the app_bar_button layout and exposes its required children as
 * final fields. Callers either call inflate, which inflates the layout and passes the new root to
 * bind, or call bind directly on a tree that already exists. bind looks up each required child by
 * id. It stops with a NullPointerException at the first missing one, and only after every lookup
 * succeeds does it call the private constructor, so every instance holds non-null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.bravovan.screenlock.timepassword.keypadlock.R;

public final class AppBarButtonBinding {
  /**
   * Root of the inflated layout, held privately and read through getRoot; bind fills it by casting
   * the view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so an instance can only come out of bind after each view passed here has been checked
   * for null.
   */
  private AppBarButtonBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final LinearLayout contentLayout,
      @NonNull final FrameLayout frameContainer, @NonNull final MaterialToolbar toolbar,
      @NonNull final Button actionButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to the inflater with attachToRoot false, so the root gets layout params
   * suited to that parent without being added to it. The root is added by hand only when
   * attachToParent is true, and in that case parent must be non-null or addView fails.
   */
  @NonNull
  public static AppBarButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.app_bar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarButtonBinding bind(@NonNull final View rootView) {
    // Lookups run in a fixed order. The first id that finds no view ends the bind, and its
    // resource name becomes part of the exception message.
    final int appBarId = R.id.appBar;
    @Nullable final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, appBarId);
    if (appBar == null) {
      final String missingId = rootView.getResources().getResourceName(appBarId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int contentLayoutId = R.id.contentLayout;
    @Nullable final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, contentLayoutId);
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
    final int toolbarId = R.id.toolbar;
    @Nullable final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, toolbarId);
    if (toolbar == null) {
      final String missingId = rootView.getResources().getResourceName(toolbarId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int actionButtonId = R.id.actionButton;
    @Nullable final Button actionButton = ViewBindings.findChildViewById(rootView, actionButtonId);
    if (actionButton == null) {
      final String missingId = rootView.getResources().getResourceName(actionButtonId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a CoordinatorLayout; any other root type fails here
    // with a ClassCastException, even after all children were found.
    return new AppBarButtonBinding((CoordinatorLayout) rootView, appBar, contentLayout,
        frameContainer, toolbar, actionButton);
  }
}
