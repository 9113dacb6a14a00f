/*
 * Stand-in for an Rx runtime-permission library that no registry serves (KeypadImageSettingActivity's
 * permissions.PermissionRequester): only the members the app calls. It makes the real runtime
 * request through the activity's result registry and emits true when every permission is granted,
 * false otherwise.
 */
package permissions;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public final class PermissionRequester {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final ComponentActivity activity;

    public PermissionRequester(ComponentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                    "permissions#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        emitter.onNext(!result.isEmpty() && !result.containsValue(false));
                        emitter.onComplete();
                    });
            emitter.setCancellable(launcher::unregister);
            launcher.launch(permissions);
        });
    }
}
