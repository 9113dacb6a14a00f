/*
 * Binds the app_bar_switch layout: app bar, toolbar, a button, a switch inside a row, a
 * LinearLayout content area and two FrameLayouts. inflate builds the tree and forwards it to bind.
 * bind checks the eight required children in sequence, throwing a NullPointerException for the
 * first id with no view. It then passes them to the private constructor. Field names and layout
 * ids do not match one to one for the two frames, so changes to either frame must follow the id
 * mapping in bind.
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
import com.google.android.material.materialswitch.MaterialSwitch;

import com.bravovan.screenlock.timepassword.keypadlock.R;

public final class AppBarSwitchBinding {
  /**
   * Layout root returned by getRoot, cast from the view given to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds the view with id innerFrame, not the one with id frameContainer.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Holds the view whose id is frameContainer.
   */
  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The switch is a MaterialSwitch; bind fails with a ClassCastException if the id resolves to
   * another widget type.
   */
  @NonNull
  public final MaterialSwitch switchView;

  /**
   * LinearLayout row that contains the switch, looked up separately under its own id.
   */
  @NonNull
  public final LinearLayout switchRow;

  /**
   * Private, so instances only come from bind. The two FrameLayout parameters share a type, so
   * swapping them at the call site would compile and silently exchange the views.
   */
  private AppBarSwitchBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final Button button,
      @NonNull final LinearLayout contentLayout, @NonNull final FrameLayout frameContainer,
      @NonNull final FrameLayout secondFrame, @NonNull final LinearLayout switchRow,
      @NonNull final MaterialSwitch switchView, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.secondFrame = secondFrame;
    this.switchRow = switchRow;
    this.switchView = switchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is always false during inflation, so the parent only provides layout params. The
   * root is added with addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static AppBarSwitchBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.app_bar_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarSwitchBinding bind(@NonNull final View rootView) {
    // Lookups run in order: app bar, button, content, both frames, switch row, switch, toolbar.
    // The first id not found ends the bind, and its resource name appears in the message.
    final int appBarId = R.id.appBar;
    @Nullable final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, appBarId);
    if (appBar == null) {
      final String missingId = rootView.getResources().getResourceName(appBarId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int buttonId = R.id.button;
    @Nullable final Button button = ViewBindings.findChildViewById(rootView, buttonId);
    if (button == null) {
      final String missingId = rootView.getResources().getResourceName(buttonId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int contentLayoutId = R.id.contentLayout;
    @Nullable final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, contentLayoutId);
    if (contentLayout == null) {
      final String missingId = rootView.getResources().getResourceName(contentLayoutId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The frameContainer field is filled from the innerFrame id, and the next lookup fills
    // secondFrame from the frameContainer id.
    final int frameContainerId = R.id.innerFrame;
    @Nullable final FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, frameContainerId);
    if (frameContainer == null) {
      final String missingId = rootView.getResources().getResourceName(frameContainerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int secondFrameId = R.id.frameContainer;
    @Nullable final FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, secondFrameId);
    if (secondFrame == null) {
      final String missingId = rootView.getResources().getResourceName(secondFrameId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The row is checked before the switch, so a layout missing both reports the row.
    final int switchRowId = R.id.switchRow;
    @Nullable final LinearLayout switchRow = ViewBindings.findChildViewById(rootView, switchRowId);
    if (switchRow == null) {
      final String missingId = rootView.getResources().getResourceName(switchRowId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int switchViewId = R.id.switchView;
    @Nullable final MaterialSwitch switchView = ViewBindings.findChildViewById(rootView, switchViewId);
    if (switchView == null) {
      final String missingId = rootView.getResources().getResourceName(switchViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int toolbarId = R.id.toolbar;
    @Nullable final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, toolbarId);
    if (toolbar == null) {
      final String missingId = rootView.getResources().getResourceName(toolbarId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CoordinatorLayout, and the argument order must match the constructor's
    // parameters.
    return new AppBarSwitchBinding((CoordinatorLayout) rootView, appBar, button, contentLayout,
        frameContainer, secondFrame, switchRow, switchView, toolbar);
  }
}
