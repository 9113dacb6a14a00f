/*
 * Binds the app_bar_recycler layout, which pairs an app bar and toolbar with a ConstraintLayout
 * content area, a frame container, a RecyclerView and an empty-state text view. inflate creates
 * the tree and passes the root to bind. bind resolves the six required children one by one, throws
 * on the first absent id, and then builds the binding. The binding only holds view references and
 * sets up no adapter or layout manager on the list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.bravovan.screenlock.timepassword.keypadlock.R;

public final class AppBarRecyclerBinding {
  /**
   * Layout root exposed through getRoot; bind casts the received view to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Text view looked up under the emptyText id. Its visibility is not changed here, so showing or
   * hiding it relative to the list is up to callers.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The RecyclerView is declared last but is the fifth constructor argument, before toolbar and
   * emptyText.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to build an instance. Parameter order differs from field
   * declaration order, and the call in bind follows the parameters.
   */
  private AppBarRecyclerBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final ConstraintLayout contentLayout,
      @NonNull final FrameLayout frameContainer, @NonNull final RecyclerView recyclerView,
      @NonNull final MaterialToolbar toolbar, @NonNull final TextView emptyText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used only for layout params because attachToRoot is false. It must be non-null
   * when attachToParent is true, since the root is then added with addView.
   */
  @NonNull
  public static AppBarRecyclerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.app_bar_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarRecyclerBinding bind(@NonNull final View rootView) {
    // Children are checked in a fixed sequence: app bar, content, frame, list, toolbar, empty
    // text. The first missing one ends the bind with its resource name in the message.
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
    // The list is required. A layout without it fails here before the toolbar or empty text is
    // checked.
    final int recyclerViewId = R.id.recyclerView;
    @Nullable final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, recyclerViewId);
    if (recyclerView == null) {
      final String missingId = rootView.getResources().getResourceName(recyclerViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int toolbarId = R.id.toolbar;
    @Nullable final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, toolbarId);
    if (toolbar == null) {
      final String missingId = rootView.getResources().getResourceName(toolbarId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int emptyTextId = R.id.emptyText;
    @Nullable final TextView emptyText = ViewBindings.findChildViewById(rootView, emptyTextId);
    if (emptyText == null) {
      final String missingId = rootView.getResources().getResourceName(emptyTextId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The CoordinatorLayout cast assumes the layout's root type, and the arguments match the
    // constructor's parameter order.
    return new AppBarRecyclerBinding((CoordinatorLayout) rootView, appBar, contentLayout,
        frameContainer, recyclerView, toolbar, emptyText);
  }
}
