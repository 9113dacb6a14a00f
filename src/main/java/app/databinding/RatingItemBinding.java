/*
 * Binds the rating item layout, LayoutIds.ratingItem, to six typed children under a LinearLayout
 * root. The one-argument inflate yields a detached tree. The three-argument form inflates
 * unattached, optionally adds the root to the parent, and then calls bind. bind gets each child
 * with F0.a_2.a using a ViewIds constant, casts it, and throws naming the first id whose result is
 * null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RatingItemBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final RatingBar ratingBar;

  public final Button actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  private RatingItemBinding(LinearLayout rootView, ImageView icon,
      RatingBar ratingBar, Button actionButton, TextView titleText,
      TextView subtitleText, TextView footerText) {
    this.rootView = rootView;
    this.icon = icon;
    this.ratingBar = ratingBar;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static RatingItemBinding inflate(LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so no parent is touched.
    return inflate(inflater, null, false);
  }

  public static RatingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. With attachToParent true, the parent must
    // be non-null for addView.
    View root = inflater.inflate(LayoutIds.ratingItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingItemBinding bind(View rootView) {
    int id;
    // Any missing child leaves the block with its id set for the error message.
    missingId: {
      id = ViewIds.icon;
      // Each result is cast before its null check, so a view of another class with this id throws
      // ClassCastException rather than the missing-view error.
      ImageView icon = (ImageView) F0.a_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.ratingBar;
      RatingBar ratingBar = (RatingBar) F0.a_2.a(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      Button actionButton = (Button) F0.a_2.a(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The title uses ViewIds.itemTitleText while the subtitle uses ViewIds.subtitleText, so the
      // two text ids are not named in parallel.
      id = ViewIds.itemTitleText;
      TextView titleText = (TextView) F0.a_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = (TextView) F0.a_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = (TextView) F0.a_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is the final step, reached only when all six results
      // were non-null.
      return new RatingItemBinding((LinearLayout) rootView, icon, ratingBar, actionButton,
          titleText, subtitleText, footerText);
    }
    // id names the failed lookup. For instance, if the rating bar is absent, id is
    // ViewIds.ratingBar and getResourceName supplies its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
