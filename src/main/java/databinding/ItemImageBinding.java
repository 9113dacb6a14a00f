/*
 * Inflates R.layout.item_image without attaching it, adds the root to parent only when asked, then
 * bind finds ivWallpaper under that root. bind throws NullPointerException naming the missing id,
 * and casts the root to FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Holds the views of R.layout.item_image, one preview cell of the image grids.
 */
public final class ItemImageBinding {
  private final FrameLayout rootView;

  public final ImageView ivWallpaper;

  private ItemImageBinding(FrameLayout rootView, ImageView ivWallpaper) {
    this.rootView = rootView;
    this.ivWallpaper = ivWallpaper;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is what
    // bind and getRoot expect.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageBinding bind(View rootView) {
    int id = R.id.ivWallpaper;
    // Searches only the views under rootView.
    ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
    if (ivWallpaper == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemImageBinding((FrameLayout) rootView, ivWallpaper);
  }
}
