/*
 * Wraps the detail header layout, LayoutIds.detailHeader, as a holder of twelve typed child views
 * under a CoordinatorLayout root. inflate builds the view tree without attaching it, adds it to
 * the parent itself when asked, and then hands the root to bind. bind resolves each child from a
 * ViewIds constant through F0.a_2.a, one at a time in a fixed order. It either builds the binding
 * from all of them or throws, naming the first id whose result was null. Callers read the public
 * final fields directly, and no field is reassigned after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Every field is non-null once built, because the constructor is private and bind calls it only
 * after each lookup has passed its null check.
 */
public final class DetailHeaderBinding {
  /**
   * Kept private and exposed through getRootView; it is the same object bind received, cast to
   * CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final ImageView headerImage;

  public final LinearLayout contentContainer;

  public final MaterialSwitch toggle;

  public final MaterialToolbar toolbar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView bodyText;

  public final TextView captionText;

  public final View dividerView;

  public final View footerDivider;

  private DetailHeaderBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      ImageView headerImage, LinearLayout contentContainer,
      MaterialSwitch toggle, MaterialToolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, TextView titleText,
      TextView subtitleText, TextView bodyText, TextView captionText,
      View dividerView, View footerDivider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerImage = headerImage;
    this.contentContainer = contentContainer;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.dividerView = dividerView;
    this.footerDivider = footerDivider;
  }

  public CoordinatorLayout getRootView() {
    return rootView;
  }

  public static DetailHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the inflated layout itself rather than
    // the parent. When attachToParent is true the root is added afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.detailHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, but that cast runs only at construction, so a wrong root
   * type shows up as ClassCastException after all twelve children were found. Each child is cast
   * before its null check, so a view of the wrong class fails at its cast instead of reaching the
   * missing-view message.
   */
  public static DetailHeaderBinding bind(View rootView) {
    int id;
    // Any missing child leaves the block with its id set for the error message.
    missingId: {
      id = ViewIds.headerAppBar;
      // Casting null succeeds, so a null result passes the cast and is caught by the check below.
      AppBarLayout appBar = (AppBarLayout) F0.a_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.headerImage;
      ImageView headerImage = (ImageView) F0.a_2.a(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      LinearLayout contentContainer = (LinearLayout) F0.a_2.a(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.headerToggle;
      MaterialSwitch toggle = (MaterialSwitch) F0.a_2.a(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) F0.a_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) F0.a_2.a(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.headerTitleText;
      TextView titleText = (TextView) F0.a_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.headerSubtitleText;
      TextView subtitleText = (TextView) F0.a_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.bodyText;
      TextView bodyText = (TextView) F0.a_2.a(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = (TextView) F0.a_2.a(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      // dividerView and footerDivider stay plain View, so no cast applies and a view of any class
      // with these ids is accepted.
      View dividerView = F0.a_2.a(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.footerDivider;
      View footerDivider = F0.a_2.a(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only when all twelve checks passed.
      return new DetailHeaderBinding((CoordinatorLayout) rootView, appBar, headerImage,
          contentContainer, toggle, toolbar, collapsingToolbar, titleText, subtitleText, bodyText,
          captionText, dividerView, footerDivider);
    }
    // id still holds the last constant assigned, which is the one whose lookup returned null. For
    // example, if the switch is absent, id is ViewIds.headerToggle and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
