/*
 * Disables a ToggleHost and the view that ToggleHost.getCompanionView returns for it while an
 * animation runs, then enables both again when the animation ends or is cancelled. One helper sets
 * the same state on both.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// Disables the host and its companion view while the animation runs.
final class ToggleEnabledListener extends AnimatorListenerAdapter {

    final ToggleHost owner;

    ToggleEnabledListener(ToggleHost toggleHost) {
        this.owner = toggleHost;
    }

    private final void setTargetsEnabled(boolean enabled) {
        owner.setEnabled(enabled);
        ToggleHost.getCompanionView(owner).setEnabled(enabled);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel re-enables both views too, so a cancelled animation does not leave them disabled.
        setTargetsEnabled(true);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        setTargetsEnabled(true);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        setTargetsEnabled(false);
    }
}
