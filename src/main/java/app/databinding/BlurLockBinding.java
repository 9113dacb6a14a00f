/*
 * Binds the blur lock layout, whose root RelativeLayout contains a BlurLockView and an image view.
 * Unlike the other bindings, it takes its layout and view ids from the LayoutIds and ViewIds
 * holders. inflate builds the tree and passes it to bind. bind casts the root, checks the two
 * children and then constructs the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bravovan.screenlock.timepassword.keypadlock.BlurLockView;

import resources.LayoutIds;
import resources.ViewIds;

public final class BlurLockBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView; bind sets both from the one view it receives.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BlurLockView blurLockView;

  @NonNull
  public final ImageView imageView;

  private BlurLockBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RelativeLayout container, @NonNull final BlurLockView blurLockView,
      @NonNull final ImageView imageView) {
    this.rootView = rootView;
    this.container = container;
    this.blurLockView = blurLockView;
    this.imageView = imageView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToRoot false the parent only shapes the root's layout params. attachToParent true
   * adds the root with addView and needs a non-null parent.
   */
  @NonNull
  public static BlurLockBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.blurLock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlurLockBinding bind(@NonNull final View rootView) {
    // The cast happens before any child lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before missing children are checked.
    final RelativeLayout container = (RelativeLayout) rootView;
    // The BlurLockView is checked before the image. A layout missing both reports only the
    // BlurLockView's id.
    final int blurLockViewId = ViewIds.blurLockView;
    @Nullable final BlurLockView blurLockView = ViewBindings.findChildViewById(rootView, blurLockViewId);
    if (blurLockView == null) {
      final String missingId = rootView.getResources().getResourceName(blurLockViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final int imageViewId = ViewIds.blurLockImage;
    @Nullable final ImageView imageView = ViewBindings.findChildViewById(rootView, imageViewId);
    if (imageView == null) {
      final String missingId = rootView.getResources().getResourceName(imageViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BlurLockBinding((RelativeLayout) rootView, container, blurLockView, imageView);
  }
}
