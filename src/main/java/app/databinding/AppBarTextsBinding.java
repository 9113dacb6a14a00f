/*
 * Binds the app_bar_texts layout, holding an app bar, toolbar, a LinearLayout content area, a
 * frame container and six text views. inflate creates the tree and delegates to bind. bind looks
 * up the toolbar and then the six texts in ordinal order, throwing on the first absent id, and
 * finally builds the immutable binding. The constructor takes its parameters in an order that
 * differs from the lookup order, and the call in bind bridges the two.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.bravovan.screenlock.timepassword.keypadlock.R;

public final class AppBarTextsBinding {
  /**
   * Layout root exposed by getRoot; bind obtains it by casting its argument.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The six text fields are declared in alphabetical order of their names (fifth, first, fourth,
   * second, sixth, then third after toolbar), not in ordinal order.
   */
  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView thirdText;

  /**
   * Private, reached only from bind. The parameter order follows the alphabetical naming rather
   * than ordinal position. Six of the parameters are TextView, so a misplaced argument, for
   * example firstText passed where fifthText belongs, compiles and puts the wrong view in a field.
   */
  private AppBarTextsBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final LinearLayout contentLayout,
      @NonNull final FrameLayout frameContainer, @NonNull final TextView fifthText,
      @NonNull final TextView firstText, @NonNull final TextView fourthText,
      @NonNull final TextView secondText, @NonNull final TextView sixthText,
      @NonNull final MaterialToolbar toolbar, @NonNull final TextView thirdText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.sixthText = sixthText;
    this.toolbar = toolbar;
    this.thirdText = thirdText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params, since attachToRoot is false. A true attachToParent
   * then adds the root with addView and requires a non-null parent.
   */
  @NonNull
  public static AppBarTextsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.app_bar_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarTextsBinding bind(@NonNull final View rootView) {
    // The containers and toolbar are checked first, then the texts from first to sixth. The first
    // missing id stops the bind, so later ids are not reported.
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
    // Each text view is resolved as a plain TextView, so any TextView subclass with the matching
    // id satisfies the check.
    final int firstTextId = R.id.firstText;
    @Nullable final TextView firstText = ViewBindings.findChildViewById(rootView, firstTextId);
    if (firstText == null) {
      final String missingId = rootView.getResources().getResourceName(firstTextId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int secondTextId = R.id.secondText;
    @Nullable final TextView secondText = ViewBindings.findChildViewById(rootView, secondTextId);
    if (secondText == null) {
      final String missingId = rootView.getResources().getResourceName(secondTextId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int thirdTextId = R.id.thirdText;
    @Nullable final TextView thirdText = ViewBindings.findChildViewById(rootView, thirdTextId);
    if (thirdText == null) {
      final String missingId = rootView.getResources().getResourceName(thirdTextId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int fourthTextId = R.id.fourthText;
    @Nullable final TextView fourthText = ViewBindings.findChildViewById(rootView, fourthTextId);
    if (fourthText == null) {
      final String missingId = rootView.getResources().getResourceName(fourthTextId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int fifthTextId = R.id.fifthText;
    @Nullable final TextView fifthText = ViewBindings.findChildViewById(rootView, fifthTextId);
    if (fifthText == null) {
      final String missingId = rootView.getResources().getResourceName(fifthTextId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int sixthTextId = R.id.sixthText;
    @Nullable final TextView sixthText = ViewBindings.findChildViewById(rootView, sixthTextId);
    if (sixthText == null) {
      final String missingId = rootView.getResources().getResourceName(sixthTextId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Arguments follow the constructor's alphabetical parameter order (fifth, first, fourth,
    // second, sixth, toolbar, third), not the ordinal order of the lookups above.
    return new AppBarTextsBinding((CoordinatorLayout) rootView, appBar, contentLayout,
        frameContainer, fifthText, firstText, fourthText, secondText, sixthText, toolbar,
        thirdText);
  }
}
