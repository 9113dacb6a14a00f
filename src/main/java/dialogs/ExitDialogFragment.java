/*
 * Shows a two-button dialog and passes the tapped button to an optional listener as an int code.
 * The caller gets the fragment from newInstance(), then sets the listener before the user can tap,
 * because a tap with no listener set is dropped.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Asks before leaving the app. Its listener hears 1 for "Exit" and 2 for "Stay". */
public class ExitDialogFragment extends DialogFragment {
    /**
     * This field is not saved with the fragment's state. A fragment the system rebuilds starts
     * with a null listener until setOnActionListener is called again.
     */
    private OnActionListener listener;

    public static ExitDialogFragment newInstance() {
        return new ExitDialogFragment();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each button's lambda turns its click into a fixed code, so listeners never see the which
        // argument. AlertDialog buttons dismiss the dialog on their own, so no explicit dismiss is
        // needed.
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle("Exit")
                .setMessage("Do you want to exit the app?")
                .setPositiveButton("Exit", (dialog, which) -> onAction(1))
                .setNegativeButton("Stay", (dialog, which) -> onAction(2))
                .create();
    }

    private void onAction(int button) {
        // With no listener the choice is lost, but the dialog still closes.
        if (listener != null) {
            listener.onAction(button);
        }
    }

    public interface OnActionListener {
        void onAction(int button);
    }
}
