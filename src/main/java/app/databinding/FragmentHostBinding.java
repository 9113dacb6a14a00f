/*
 * Binds the fragment_host layout: a CoordinatorLayout root holding a frame container, a
 * ConstraintLayout content area and a FragmentContainerView. Callers use the one-argument inflate
 * for a detached tree, the three-argument inflate to choose a parent, or bind on an existing tree.
 * bind resolves the three children, throws on the first missing id and then builds the binding.
 * The fragment container view is only located here, and no fragment is attached to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.bravovan.screenlock.timepassword.keypadlock.R;

public final class FragmentHostBinding {
  /**
   * Layout root returned by getRoot; bind casts its argument to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up under the nav_host_frag id. As a FragmentContainerView it is where fragments can be
   * placed.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds the view whose id is hostFrame; the field name does not match the id.
   */
  @NonNull
  public final FrameLayout frameContainer;

  private FragmentHostBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final FragmentContainerView fragmentContainer,
      @NonNull final FrameLayout frameContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the root's own layout params are
   * not resolved against any parent.
   */
  @NonNull
  public static FragmentHostBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the root take layout params for that parent. When
   * attachToParent is true the root is added with addView, so parent must then be non-null. The
   * one-argument overload passes false, which keeps a null parent from reaching addView.
   */
  @NonNull
  public static FragmentHostBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull final View rootView) {
    // Checks run in the order hostFrame, contentLayout, nav_host_frag. The first one that fails is
    // named in the exception, and the others are not checked.
    final int frameContainerId = R.id.hostFrame;
    @Nullable final FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, frameContainerId);
    if (frameContainer == null) {
      final String missingId = rootView.getResources().getResourceName(frameContainerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int contentLayoutId = R.id.contentLayout;
    @Nullable final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, contentLayoutId);
    if (contentLayout == null) {
      final String missingId = rootView.getResources().getResourceName(contentLayoutId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int fragmentContainerId = R.id.nav_host_frag;
    @Nullable final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, fragmentContainerId);
    if (fragmentContainer == null) {
      final String missingId = rootView.getResources().getResourceName(fragmentContainerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The constructor's parameter order differs from the lookup order, and the arguments here
    // follow the constructor.
    return new FragmentHostBinding((CoordinatorLayout) rootView, contentLayout, fragmentContainer,
        frameContainer);
  }
}
