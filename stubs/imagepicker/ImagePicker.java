/*
 * Stand-in for an Rx image-picker library that no registry serves (KeypadImageSettingActivity's
 * imagepicker.ImagePicker): only the members the app calls. It does the real work: a headless
 * fragment asks the system for one image with ACTION_GET_CONTENT and the Observable emits the Uri
 * that comes back (nothing when the user cancels).
 */
package imagepicker;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class ImagePicker {
    public static final Companion Companion = new Companion();

    private final FragmentManager fragmentManager;

    private ImagePicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public Observable<Uri> requestImage(ImageSource source) {
        return Observable.create(emitter -> {
            PickerFragment fragment = new PickerFragment();
            fragment.emitter = emitter;
            fragmentManager.beginTransaction().add(fragment, "imagepicker").commitNow();
        });
    }

    public static final class Companion {
        public ImagePicker with(FragmentManager fragmentManager) {
            return new ImagePicker(fragmentManager);
        }
    }

    /** Launches the system picker once and removes itself when the answer is in. */
    public static final class PickerFragment extends Fragment {
        ObservableEmitter<Uri> emitter;
        private final ActivityResultLauncher<String> launcher =
                registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (emitter != null) {
                launcher.launch("image/*");
            }
        }

        private void onPicked(Uri uri) {
            if (emitter != null) {
                if (uri != null) {
                    emitter.onNext(uri);
                }
                emitter.onComplete();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
