package insets;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Draws the screen edge to edge and pads it clear of the system bars: the app bar takes the status
 * bar's height; without one the container does, and the container takes the navigation bar's
 * height when asked to. The insets are consumed, so views inside are not padded again.
 */
public class WindowInsetsHelper {
    private final Activity activity;
    private AppBarLayout appBarLayout;
    private View container;
    private boolean applyBottomInset;

    public WindowInsetsHelper(Activity activity) {
        this.activity = activity;
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public View getContainer() {
        return container;
    }

    public void setContainer(View container) {
        this.container = container;
    }

    public void setApplyBottomInset(boolean applyBottomInset) {
        this.applyBottomInset = applyBottomInset;
    }

    public void setupInsets() {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        View target = container != null ? container : activity.findViewById(android.R.id.content);
        int top = target.getPaddingTop();
        int bottom = target.getPaddingBottom();
        int appBarTop = appBarLayout != null ? appBarLayout.getPaddingTop() : 0;
        ViewCompat.setOnApplyWindowInsetsListener(target, (view, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            if (appBarLayout != null) {
                appBarLayout.setPadding(appBarLayout.getPaddingLeft(), appBarTop + bars.top,
                        appBarLayout.getPaddingRight(), appBarLayout.getPaddingBottom());
            }
            view.setPadding(view.getPaddingLeft(), appBarLayout == null ? top + bars.top : top,
                    view.getPaddingRight(), applyBottomInset ? bottom + bars.bottom : bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }
}
