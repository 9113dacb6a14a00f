/*
 * Holds the typed views of the selfie-intruder settings screen: a toolbar, the enable row with its
 * switch, the attempts text, a placeholder and an ad container. inflate creates the layout and
 * bind resolves each view by id in field order. Several field names differ from their layout ids,
 * so a missing view is reported under its id name, not its field name.
 */
package n1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Holds the views of R.layout.activity_selfie_intruder_settings. The rows ll_enable_selfie_intruder
 * (enableLayout) and tv_attempts (attemptsText) call the activity's onClick from the layout, so
 * enableLayout.performClick() runs the same toggle as a tap.
 */
public final class SelfieIntruderSettingsBinding {
  /**
   * The root LinearLayout is reached only through getRoot().
   */
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  /**
   * Bound from R.id.ll_enable_selfie_intruder. Calling performClick() on it goes through the same
   * click handler the layout gives a tap.
   */
  public final LinearLayout enableLayout;

  /**
   * Bound from R.id.switch_selfie_intruder.
   */
  public final SwitchCompat enableSwitch;

  /**
   * Bound from R.id.tv_attempts.
   */
  public final TextView attemptsText;

  public final View placeholderView;

  public final FrameLayout flAdsContainer;

  private SelfieIntruderSettingsBinding(LinearLayout rootView, Toolbar toolbar,
      LinearLayout enableLayout, SwitchCompat enableSwitch, TextView attemptsText,
      View placeholderView, FrameLayout flAdsContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.enableLayout = enableLayout;
    this.enableSwitch = enableSwitch;
    this.attemptsText = attemptsText;
    this.placeholderView = placeholderView;
    this.flAdsContainer = flAdsContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelfieIntruderSettingsBinding inflate(LayoutInflater inflater) {
    // The layout is inflated unattached with no parent, so the caller must add getRoot() to a
    // window or view before it is laid out.
    return bind(inflater.inflate(R.layout.activity_selfie_intruder_settings, null, false));
  }

  public static SelfieIntruderSettingsBinding bind(View rootView) {
    // Keeps the id of the lookup in progress, so the code after the block can report which one
    // failed.
    int id;
    // Any missing child leaves the block with its id set for the error message.
    missingId: {
      id = R.id.toolbar;
      // Lookups stop at the first miss. If toolbar is absent, none of the other views are searched
      // for.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ll_enable_selfie_intruder;
      // A missing enable row is reported as ll_enable_selfie_intruder, the id name, not
      // enableLayout.
      LinearLayout enableLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableLayout == null) {
        break missingId;
      }

      id = R.id.switch_selfie_intruder;
      // A layout where this id is on a view that is not a SwitchCompat fails with
      // ClassCastException here, not with the missing-view message.
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.tv_attempts;
      // The attempts row is looked up by tv_attempts and stored as attemptsText.
      TextView attemptsText = ViewBindings.findChildViewById(rootView, id);
      if (attemptsText == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.flAdsContainer;
      FrameLayout flAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdsContainer == null) {
        break missingId;
      }

      // Runs only after all six lookups have succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new SelfieIntruderSettingsBinding((LinearLayout) rootView, toolbar, enableLayout,
          enableSwitch, attemptsText, placeholderView, flAdsContainer);
    }
    // The name takes the form <package>:id/switch_selfie_intruder, for example when the switch is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. A caller that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
