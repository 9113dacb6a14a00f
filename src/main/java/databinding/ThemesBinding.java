/*
 * Inflates R.layout.themes without attaching it, adds the root to parent only when asked, then
 * bind looks up the app bar and the theme grid under that root. A missing view ends in a
 * NullPointerException naming its id, and the root is cast to FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Holds the views of R.layout.themes: the app bar and the grid of theme previews.
 */
public final class ThemesBinding {
  private final FrameLayout rootView;

  public final AppBarLayout appBar;

  public final RecyclerView rvThemes;

  private ThemesBinding(FrameLayout rootView, AppBarLayout appBar, RecyclerView rvThemes) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvThemes = rvThemes;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ThemesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemesBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the view not found, so the throw below
    // reports it; appBar is checked before rvThemes.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rvThemes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ThemesBinding((FrameLayout) rootView, appBar, rvThemes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
