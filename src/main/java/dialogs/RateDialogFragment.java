/*
 * Shows a two-button dialog asking for a rating and reports the chosen button to an optional
 * listener as an int code. There is no factory method, so callers construct the fragment directly
 * and set the listener on it.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Asks for a rating. Its listener hears 1 for "Rate" and 2 for "Feedback". */
public class RateDialogFragment extends DialogFragment {
    /**
     * The listener lives only in this instance, not in saved state. After the fragment is
     * recreated it is null until the listener is set again.
     */
    private OnChoiceListener listener;

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button sends 1 and the negative sends 2; either one also closes the dialog.
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle("Enjoying the app?")
                .setMessage("Rate it in the store, or tell us what to improve.")
                .setPositiveButton("Rate", (dialog, which) -> onChoice(1))
                .setNegativeButton("Feedback", (dialog, which) -> onChoice(2))
                .create();
    }

    /**
     * A null listener quietly ignores the choice.
     */
    private void onChoice(int choice) {
        if (listener != null) {
            listener.onChoice(choice);
        }
    }

    public interface OnChoiceListener {
        void onChoice(int choice);
    }
}
