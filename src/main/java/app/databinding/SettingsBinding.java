/*
 * Binds R.layout.settings to ten typed children under a CoordinatorLayout root, among them a
 * scroll view, two frames, two linear containers, a switch and two text views. inflate builds the
 * tree unattached, optionally adds it to the parent, and always finishes through bind. bind
 * resolves the children with ViewBindings.findChildViewById in a fixed order. It either constructs
 * the binding from all of them or throws a NullPointerException naming the first id missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Holds the views of R.layout.settings. Fields are non-null once constructed, since the private
 * constructor is reached only from bind after every check passes.
 */
public final class SettingsBinding {
  /**
   * Returned by getRootView; the cast from the View given to bind happens only in the final
   * constructor call.
   */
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
    // The inflater gets false so that it returns the settings root rather than the parent.
    // Attaching is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's type is inferred from the variable it is assigned to. A child with the right id
   * but another class therefore throws ClassCastException rather than the missing-view error.
   */
  public static SettingsBinding bind(View rootView) {
    int id;
    // Any missing child leaves the block with its id set for the error message.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // scrollView is found under R.id.container, the id EditFormBinding reads as a
      // LinearLayout. Renaming or retyping that id affects both layouts.
      id = R.id.container;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.headerFrame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      // footerFrame uses R.id.frame, which it shares with EditFormBinding, while headerFrame
      // has its own id.
      id = R.id.frame;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      // optionsContainer and detailsContainer use separate ids, so both LinearLayouts must be
      // present even though they share a type.
      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // R.id.toolbar is the same id that EditFormBinding and ListBinding also read as a
      // MaterialToolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Reached only after all ten checks passed. A root that is not a CoordinatorLayout fails
      // here with ClassCastException, after every child was found.
      return new SettingsBinding((CoordinatorLayout) rootView, appBar, scrollView, headerFrame, footerFrame, optionsContainer, toggle, toolbar, detailsContainer, titleText, summaryText);
    }
    // id is the last constant assigned before the break. For example, with summaryText missing and
    // all else present, it is R.id.summaryText, and getResourceName turns it into the full name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
