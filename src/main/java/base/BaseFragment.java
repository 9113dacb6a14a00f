package base;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.bravovan.screenlock.timepassword.keypadlock.MainActivity;

/**
 * A screen inside MainActivity's navigation host: it reaches its host and the app's default
 * SharedPreferences, the object the activity was injected with.
 */
public class BaseFragment extends Fragment {
    public MainActivity getHostActivity() {
        return (MainActivity) requireActivity();
    }

    public SharedPreferences getPreferences() {
        return getHostActivity().preferences;
    }
}
