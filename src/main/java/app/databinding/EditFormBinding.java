package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Holds the views of LayoutIds.editForm. Every field is non-null once built, because only bind
 * reaches the private constructor and it throws first.
 */
public final class EditFormBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final LinearLayout container;

  public final TextInputEditText input;

  public final FrameLayout frame;

  public final AppCompatSpinner spinner;

  public final MaterialToolbar toolbar;

  public final Button button;

  private EditFormBinding(CoordinatorLayout rootView,
      AppBarLayout appBar,
      LinearLayout container,
      TextInputEditText input,
      FrameLayout frame,
      AppCompatSpinner spinner,
      MaterialToolbar toolbar,
      Button button) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.input = input;
    this.frame = frame;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.button = button;
  }

  public CoordinatorLayout getRootView() {
    return rootView;
  }

  public static EditFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root, not the parent, which bind needs. The
    // parent is passed only for layout params.
    View root = inflater.inflate(LayoutIds.editForm, parent, false);
    // When attachToParent is true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null from F0.a_2.a, so only the earliest missing id in this order is
   * reported. A child of the wrong type throws ClassCastException at its cast instead.
   */
  public static EditFormBinding bind(View rootView) {
    int id;
    // Any missing child leaves the block with its id set for the error message.
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = (AppBarLayout) F0.a_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.container;
      LinearLayout container = (LinearLayout) F0.a_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.input;
      TextInputEditText input = (TextInputEditText) F0.a_2.a(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = (FrameLayout) F0.a_2.a(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.spinner;
      AppCompatSpinner spinner = (AppCompatSpinner) F0.a_2.a(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) F0.a_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.button;
      Button button = (Button) F0.a_2.a(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast last, so a non-CoordinatorLayout root gives ClassCastException, not the
      // missing-view message.
      return new EditFormBinding((CoordinatorLayout) rootView, appBar, container, input, frame,
          spinner, toolbar, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
