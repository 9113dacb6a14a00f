package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Holds the views of LayoutIds.settings. Fields are non-null once constructed, since the private
 * constructor is reached only from bind after every check passes.
 */
public final class SettingsBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final NestedScrollView scrollView;

  public final FrameLayout headerFrame;

  public final FrameLayout footerFrame;

  public final LinearLayout optionsContainer;

  public final MaterialSwitch toggle;

  public final MaterialToolbar toolbar;

  public final LinearLayout detailsContainer;

  public final TextView titleText;

  public final TextView summaryText;

  private SettingsBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      NestedScrollView scrollView, FrameLayout headerFrame,
      FrameLayout footerFrame, LinearLayout optionsContainer,
      MaterialSwitch toggle, MaterialToolbar toolbar,
      LinearLayout detailsContainer, TextView titleText,
      TextView summaryText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.headerFrame = headerFrame;
    this.footerFrame = footerFrame;
    this.optionsContainer = optionsContainer;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.detailsContainer = detailsContainer;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }

  public CoordinatorLayout getRootView() {
    return rootView;
  }

  public static SettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the new root rather than the parent, which only supplies
    // layout params. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsBinding bind(View rootView) {
    int id;
    // Any missing child leaves the block with its id set for the error message.
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = (AppBarLayout) F0.a_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // scrollView is found under ViewIds.container, the id EditFormBinding reads as a
      // LinearLayout. Renaming or retyping that id affects both layouts.
      id = ViewIds.container;
      NestedScrollView scrollView = (NestedScrollView) F0.a_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.headerFrame;
      FrameLayout headerFrame = (FrameLayout) F0.a_2.a(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      // footerFrame uses ViewIds.frame, which it shares with EditFormBinding, while headerFrame
      // has its own id.
      id = ViewIds.frame;
      FrameLayout footerFrame = (FrameLayout) F0.a_2.a(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      id = ViewIds.optionsContainer;
      LinearLayout optionsContainer = (LinearLayout) F0.a_2.a(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = ViewIds.toggle;
      MaterialSwitch toggle = (MaterialSwitch) F0.a_2.a(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) F0.a_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.detailsContainer;
      LinearLayout detailsContainer = (LinearLayout) F0.a_2.a(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) F0.a_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.summaryText;
      TextView summaryText = (TextView) F0.a_2.a(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. The cast runs only after all ten children are found,
      // so a wrong root type surfaces as ClassCastException.
      return new SettingsBinding((CoordinatorLayout) rootView, appBar, scrollView, headerFrame, footerFrame, optionsContainer, toggle, toolbar, detailsContainer, titleText, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
