package base;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the intruder image preview. NavArgsLazy builds it through fromBundle;
 * the image path or file Uri string stands under the key "file".
 */
public final class ImagePreviewViewModel implements NavArgs {
    private final String imagePath;

    private ImagePreviewViewModel(String imagePath) {
        this.imagePath = imagePath;
    }

    public static ImagePreviewViewModel fromBundle(Bundle bundle) {
        return new ImagePreviewViewModel(bundle.getString("file"));
    }

    public final String getImagePath() {
        return this.imagePath;
    }
}
