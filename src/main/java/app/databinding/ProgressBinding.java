/*
 * Binds R.layout.progress to its LinearProgressIndicator child, with the root LinearLayout also
 * serving as the container field. The one-argument inflate builds a detached tree. bind requires
 * the root to be a LinearLayout and a child with R.id.progressIndicator, and throws otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.bravovan.screenlock.timepassword.keypadlock.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final LinearProgressIndicator progressIndicator;

  private ProgressBinding(LinearLayout rootView, LinearLayout container,
      LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.progressIndicator = progressIndicator;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent.
   */
  public static ProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressBinding bind(View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the indicator is searched. container and rootView end up as the same object.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new ProgressBinding((LinearLayout) rootView, container, progressIndicator);
    }
    // Only one lookup exists, so a failure here always names R.id.progressIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
