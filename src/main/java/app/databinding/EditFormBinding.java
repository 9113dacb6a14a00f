/*
 * Binds the edit form layout, R.layout.edit_form, to seven typed child views under a
 * CoordinatorLayout root. inflate builds the tree unattached, adds it to the parent when asked,
 * and passes the root to bind. bind looks up each child with ViewBindings.findChildViewById in
 * declaration order and throws on the first one absent. The resulting object only carries view
 * references and holds no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Holds the views of R.layout.edit_form. Every field is non-null once built, because only bind
 * reaches the private constructor and it throws first.
 */
public final class EditFormBinding {
  /**
   * Same object passed to bind, where the cast to CoordinatorLayout is the last step.
   */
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
    // Passing false keeps the inflater's return value as the inflated root, and the manual addView
    // then attaches it. So parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.edit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null from findChildViewById, so only the earliest missing id in this order is
   * reported. A child of the wrong type throws ClassCastException at its assignment instead.
   */
  public static EditFormBinding bind(View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break.
    int id;
    // Any missing child leaves the block with its id set for the error message.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all seven lookups succeed. A root of another
      // type therefore fails here with ClassCastException rather than with the missing-view
      // message.
      return new EditFormBinding((CoordinatorLayout) rootView, appBar, container, input, frame,
          spinner, toolbar, button);
    }
    // id is the constant of the lookup that broke out. For example, with no spinner in the layout,
    // id is R.id.spinner and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
