/*
 * Binds the app_bar_grid layout: an app bar with toolbar and title text, ten image views, three
 * card containers and two content containers, all required. inflate creates the tree and forwards
 * it to bind. bind resolves each child by id in a fixed sequence and throws on the first one that
 * is absent. It then builds the immutable binding through the private constructor. Every field is
 * final and public, and the only state is the set of view references captured at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.bravovan.screenlock.timepassword.keypadlock.R;

public final class AppBarGridBinding {
  /**
   * Layout root, returned by getRoot; it is the view bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The image and card fields are declared in alphabetical order, while the constructor, its
   * assignments and bind all handle them in numeric order, one to ten and one to three.
   */
  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageTen;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Three card containers, each a RelativeLayout; bind requires all three to be present.
   */
  @NonNull
  public final RelativeLayout cardOne;

  @NonNull
  public final RelativeLayout cardThree;

  @NonNull
  public final RelativeLayout cardTwo;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances only come from bind. The nineteen parameters are positional and many
   * share a type, so the argument list in bind must keep the same order. For example, if imageTwo
   * and imageThree were swapped at the call site, the code would still compile but each field
   * would hold the other view.
   */
  private AppBarGridBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final ImageView imageOne,
      @NonNull final ImageView imageTwo, @NonNull final ImageView imageThree,
      @NonNull final ImageView imageFour, @NonNull final ImageView imageFive,
      @NonNull final ImageView imageSix, @NonNull final ImageView imageSeven,
      @NonNull final ImageView imageEight, @NonNull final ImageView imageNine,
      @NonNull final ImageView imageTen, @NonNull final LinearLayout contentLayout,
      @NonNull final FrameLayout frameContainer, @NonNull final RelativeLayout cardOne,
      @NonNull final RelativeLayout cardTwo, @NonNull final RelativeLayout cardThree,
      @NonNull final TextView titleText, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params during inflation, because attachToRoot is always false.
   * When attachToParent is true the root is then added with addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static AppBarGridBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.app_bar_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarGridBinding bind(@NonNull final View rootView) {
    // Each lookup below follows the same three steps: resolve the id, search rootView's
    // descendants for it, and throw with the resource name if nothing is found. Because the checks
    // are sequential, a layout missing both imageThree and toolbar reports only imageThree, since
    // that lookup comes first.
    final int appBarId = R.id.appBar;
    @Nullable final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, appBarId);
    if (appBar == null) {
      final String missingId = rootView.getResources().getResourceName(appBarId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Images are looked up in numeric order from imageOne to imageTen. A missing image therefore
    // stops the bind before any container, card, title or toolbar is checked.
    final int imageOneId = R.id.imageOne;
    @Nullable final ImageView imageOne = ViewBindings.findChildViewById(rootView, imageOneId);
    if (imageOne == null) {
      final String missingId = rootView.getResources().getResourceName(imageOneId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int imageTwoId = R.id.imageTwo;
    @Nullable final ImageView imageTwo = ViewBindings.findChildViewById(rootView, imageTwoId);
    if (imageTwo == null) {
      final String missingId = rootView.getResources().getResourceName(imageTwoId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int imageThreeId = R.id.imageThree;
    @Nullable final ImageView imageThree = ViewBindings.findChildViewById(rootView, imageThreeId);
    if (imageThree == null) {
      final String missingId = rootView.getResources().getResourceName(imageThreeId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int imageFourId = R.id.imageFour;
    @Nullable final ImageView imageFour = ViewBindings.findChildViewById(rootView, imageFourId);
    if (imageFour == null) {
      final String missingId = rootView.getResources().getResourceName(imageFourId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int imageFiveId = R.id.imageFive;
    @Nullable final ImageView imageFive = ViewBindings.findChildViewById(rootView, imageFiveId);
    if (imageFive == null) {
      final String missingId = rootView.getResources().getResourceName(imageFiveId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int imageSixId = R.id.imageSix;
    @Nullable final ImageView imageSix = ViewBindings.findChildViewById(rootView, imageSixId);
    if (imageSix == null) {
      final String missingId = rootView.getResources().getResourceName(imageSixId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int imageSevenId = R.id.imageSeven;
    @Nullable final ImageView imageSeven = ViewBindings.findChildViewById(rootView, imageSevenId);
    if (imageSeven == null) {
      final String missingId = rootView.getResources().getResourceName(imageSevenId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int imageEightId = R.id.imageEight;
    @Nullable final ImageView imageEight = ViewBindings.findChildViewById(rootView, imageEightId);
    if (imageEight == null) {
      final String missingId = rootView.getResources().getResourceName(imageEightId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int imageNineId = R.id.imageNine;
    @Nullable final ImageView imageNine = ViewBindings.findChildViewById(rootView, imageNineId);
    if (imageNine == null) {
      final String missingId = rootView.getResources().getResourceName(imageNineId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int imageTenId = R.id.imageTen;
    @Nullable final ImageView imageTen = ViewBindings.findChildViewById(rootView, imageTenId);
    if (imageTen == null) {
      final String missingId = rootView.getResources().getResourceName(imageTenId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The two containers are checked after all ten images, as in the constructor's parameter
    // order.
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
    // Cards are resolved as RelativeLayout. A view with this id but of another type would surface
    // as a ClassCastException at this assignment rather than as the missing-view exception.
    final int cardOneId = R.id.cardOne;
    @Nullable final RelativeLayout cardOne = ViewBindings.findChildViewById(rootView, cardOneId);
    if (cardOne == null) {
      final String missingId = rootView.getResources().getResourceName(cardOneId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int cardTwoId = R.id.cardTwo;
    @Nullable final RelativeLayout cardTwo = ViewBindings.findChildViewById(rootView, cardTwoId);
    if (cardTwo == null) {
      final String missingId = rootView.getResources().getResourceName(cardTwoId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int cardThreeId = R.id.cardThree;
    @Nullable final RelativeLayout cardThree = ViewBindings.findChildViewById(rootView, cardThreeId);
    if (cardThree == null) {
      final String missingId = rootView.getResources().getResourceName(cardThreeId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The title text is looked up as a plain TextView, which covers any TextView subclass in the
    // layout.
    final int titleTextId = R.id.titleText;
    @Nullable final TextView titleText = ViewBindings.findChildViewById(rootView, titleTextId);
    if (titleText == null) {
      final String missingId = rootView.getResources().getResourceName(titleTextId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The toolbar is the last required child, so reaching the constructor call means all eighteen
    // lookups succeeded.
    final int toolbarId = R.id.toolbar;
    @Nullable final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, toolbarId);
    if (toolbar == null) {
      final String missingId = rootView.getResources().getResourceName(toolbarId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Arguments follow the constructor's parameter order (app bar, images one to ten, content and
    // frame containers, cards one to three, title, toolbar), not the order the fields are declared
    // in.
    return new AppBarGridBinding((CoordinatorLayout) rootView, appBar, imageOne, imageTwo,
        imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, imageNine, imageTen,
        contentLayout, frameContainer, cardOne, cardTwo, cardThree, titleText, toolbar);
  }
}
