package insets;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

public class DeviceUtils {
    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** Loads a file path or a content/file uri string. */
    public static void loadImage(ImageView imageView, String pathOrUri) {
        Glide.with(imageView).load(pathOrUri).into(imageView);
    }

    /** Loads an image from the app's assets, e.g. "themes/t1.png". */
    public static void loadAssetImage(ImageView imageView, String assetPath) {
        Glide.with(imageView).load("file:///android_asset/" + assetPath).into(imageView);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A longer message, such as why a feature cannot run. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
