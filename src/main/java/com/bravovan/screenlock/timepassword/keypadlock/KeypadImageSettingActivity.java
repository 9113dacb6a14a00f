/*
 * Lets the user replace each of the ten keypad digit images with a square crop of a gallery
 * picture, or reset all ten at once. Tapping a digit runs requestGalleryPermission, then
 * pickImage, then onGalleryImagePicked and startCrop, and the digit is handed along at each step.
 * The crop result comes back through onActivityResult to saveCroppedImage, which gets the digit
 * from selectedIndex. Each chosen image is stored as a file path under the preference key image_N,
 * and loadImageInto draws it into the matching button, falling back to that digit's built-in
 * drawable. The Rx subscriptions share one CompositeDisposable, which is disposed in onDestroy.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import imagepicker.ImagePicker;
import imagepicker.ImageSource;
import insets.BatteryUtils;
import io.reactivex.disposables.CompositeDisposable;
import permissions.PermissionRequester;

public class KeypadImageSettingActivity extends BaseActivity {

    /**
     * btn0 to btn9 are filled by ButterKnife.bind, and each one shows the digit in its name.
     * loadSavedImages and saveCroppedImage choose among them by that digit, so the key image_N,
     * the field btnN and the drawable aN must stay in step.
     */
    @BindView(R.id.button_0)
    ImageView btn0;
    @BindView(R.id.button_1)
    ImageView btn1;
    @BindView(R.id.button_2)
    ImageView btn2;
    @BindView(R.id.button_3)
    ImageView btn3;
    @BindView(R.id.button_4)
    ImageView btn4;
    @BindView(R.id.button_5)
    ImageView btn5;
    @BindView(R.id.button_6)
    ImageView btn6;
    @BindView(R.id.button_7)
    ImageView btn7;
    @BindView(R.id.button_8)
    ImageView btn8;
    @BindView(R.id.button_9)
    ImageView btn9;
    /**
     * Digit whose crop is in flight. The crop result reaches onActivityResult without the digit,
     * so saveCroppedImage reads it from here. It is set only when a crop starts, and kept when the
     * screen is recreated meanwhile.
     */
    private int selectedIndex;
    /**
     * Holds the permission and image picker subscriptions. Disposing it in onDestroy stops their
     * callbacks from running on an activity that has been destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stores the digit before the crop starts, because the result comes back without it. Each
     * digit writes its own cache file, so for index 3 the output is cacheDir/cropped_info3.jpg.
     * Cropping the same digit again overwrites that same path. The 1:1 ratio and the 200 by 200
     * limit keep every result a small square.
     */
    private void startCrop(Uri uri, int index) {
        selectedIndex = index;
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        File file = new File(getCacheDir(), "cropped_info" + index + ".jpg");
        // start(this) returns the result to this activity's onActivityResult with request code
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(file))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(200, 200)
                .withOptions(options)
                .start(this);
    }

    @OnClick(value = {R.id.button_0,
            R.id.button_1,
            R.id.button_2,
            R.id.button_3,
            R.id.button_4,
            R.id.button_5,
            R.id.button_6,
            R.id.button_7,
            R.id.button_8,
            R.id.button_9,
            R.id.left_button})
    public void onClick(View view) {
        // Turns the tapped view's id into its digit 0 to 9 and starts the picking chain with it.
        // left_button resets every digit instead.
        switch (view.getId()) {
            case R.id.button_0:
                requestGalleryPermission(0);
                break;
            case R.id.button_1:
                requestGalleryPermission(1);
                break;
            case R.id.button_2:
                requestGalleryPermission(2);
                break;
            case R.id.button_3:
                requestGalleryPermission(3);
                break;
            case R.id.button_4:
                requestGalleryPermission(4);
                break;
            case R.id.button_5:
                requestGalleryPermission(5);
                break;
            case R.id.button_6:
                requestGalleryPermission(6);
                break;
            case R.id.button_7:
                requestGalleryPermission(7);
                break;
            case R.id.button_8:
                requestGalleryPermission(8);
                break;
            case R.id.button_9:
                requestGalleryPermission(9);
                break;
            case R.id.left_button:
                // Removes all ten stored paths. loadSavedImages then reads the default "" for
                // every key, so each button gets its built-in drawable aN back.
                preferences.edit().remove("image_0").apply();
                preferences.edit().remove("image_1").apply();
                preferences.edit().remove("image_2").apply();
                preferences.edit().remove("image_3").apply();
                preferences.edit().remove("image_4").apply();
                preferences.edit().remove("image_5").apply();
                preferences.edit().remove("image_6").apply();
                preferences.edit().remove("image_7").apply();
                preferences.edit().remove("image_8").apply();
                preferences.edit().remove("image_9").apply();
                loadSavedImages();
                break;
        }
    }

    /**
     * Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES, and older versions use
     * READ_EXTERNAL_STORAGE. The index is captured by the lambda so it reaches
     * onGalleryPermissionResult.
     */
    private void requestGalleryPermission(final int index) {
        disposables.add(new PermissionRequester(this)
                .request(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> onGalleryPermissionResult(index, granted)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("selectedIndex");
        }
        setContentView(R.layout.activity_keypad_image_setting);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // Must come before loadSavedImages, because the btn fields stay null until the binding
        // fills them. preferences is assigned before that call for the same reason.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadSavedImages();
        FrameLayout flAdsContainer = findViewById(R.id.flAdsContainer);
        this.showBanner(flAdsContainer);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "selectedIndex" key that onCreate reads back. Both sides must keep that
        // key the same, or a crop that finishes after the screen is recreated is saved under digit
        // 0.
        outState.putInt("selectedIndex", selectedIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * granted is a boxed Boolean and is unboxed by the if. Only a grant goes on to the gallery.
     */
    private void onGalleryPermissionResult(int index, Boolean granted) throws Exception {
        if (granted) {
            pickImage(ImageSource.GALLERY, index);
        } else {
            // A denial only shows this message and ends the chain; the user has to tap the digit
            // again after granting access.
            Toast.makeText(this, "To enable this feature, Please turn on Files and Media permission in Settings > Permissions.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The picked URI goes to the crop screen unchanged, with the digit that started the chain.
     */
    private void onGalleryImagePicked(int index, Uri uri) throws Exception {
        startCrop(uri, index);
    }

    /**
     * Each key image_N defaults to "", and aN is passed as both placeholder and error image for
     * that digit.
     */
    private void loadSavedImages() {
        loadImageInto(preferences.getString("image_0", ""), btn0, R.drawable.a0);
        loadImageInto(preferences.getString("image_1", ""), btn1, R.drawable.a1);
        loadImageInto(preferences.getString("image_2", ""), btn2, R.drawable.a2);
        loadImageInto(preferences.getString("image_3", ""), btn3, R.drawable.a3);
        loadImageInto(preferences.getString("image_4", ""), btn4, R.drawable.a4);
        loadImageInto(preferences.getString("image_5", ""), btn5, R.drawable.a5);
        loadImageInto(preferences.getString("image_6", ""), btn6, R.drawable.a6);
        loadImageInto(preferences.getString("image_7", ""), btn7, R.drawable.a7);
        loadImageInto(preferences.getString("image_8", ""), btn8, R.drawable.a8);
        loadImageInto(preferences.getString("image_9", ""), btn9, R.drawable.a9);
    }

    private void pickImage(final ImageSource source, int index) {
        // The picker uses the support fragment manager and emits the chosen URI, which is passed
        // on together with the digit.
        disposables.add(ImagePicker.Companion.with(getSupportFragmentManager())
                .requestImage(source)
                .subscribe(uri -> onGalleryImagePicked(index, uri)));
    }

    /**
     * The result URI is the file URI built in startCrop, so getPath gives the cache file again.
     * For selectedIndex 4 the path is stored under image_4 and drawn into btn4 with a4 as
     * fallback. A value outside 0 to 9 matches no case, so nothing is stored or drawn.
     */
    private void saveCroppedImage(Uri resultUri) {
        SharedPreferences.Editor editor = preferences.edit();
        File file = new File(resultUri.getPath());
        String filePath = file.getAbsolutePath();
        Log.e("cropped url", filePath);
        switch (selectedIndex) {
            case 0:
                editor.putString("image_0", filePath);
                loadImageInto(filePath, btn0, R.drawable.a0);
                break;
            case 1:
                editor.putString("image_1", filePath);
                loadImageInto(filePath, btn1, R.drawable.a1);
                break;
            case 2:
                editor.putString("image_2", filePath);
                loadImageInto(filePath, btn2, R.drawable.a2);
                break;
            case 3:
                editor.putString("image_3", filePath);
                loadImageInto(filePath, btn3, R.drawable.a3);
                break;
            case 4:
                editor.putString("image_4", filePath);
                loadImageInto(filePath, btn4, R.drawable.a4);
                break;
            case 5:
                editor.putString("image_5", filePath);
                loadImageInto(filePath, btn5, R.drawable.a5);
                break;
            case 6:
                editor.putString("image_6", filePath);
                loadImageInto(filePath, btn6, R.drawable.a6);
                break;
            case 7:
                editor.putString("image_7", filePath);
                loadImageInto(filePath, btn7, R.drawable.a7);
                break;
            case 8:
                editor.putString("image_8", filePath);
                loadImageInto(filePath, btn8, R.drawable.a8);
                break;
            case 9:
                editor.putString("image_9", filePath);
                loadImageInto(filePath, btn9, R.drawable.a9);
                break;
        }
        // The button has already been redrawn from filePath itself, so this write does not have to
        // finish before the screen updates.
        editor.apply();
    }

    /**
     * imagePath is a file path string, and errorImage is the digit's own drawable, used both while
     * loading and on failure. The request is tied to this activity through Glide.with(this).
     */
    private void loadImageInto(String imagePath, final ImageView imageView, int errorImage) {
        // A timestamp key keeps a stale cached bitmap from being shown after re-cropping
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap()
                .load(imagePath)
                .placeholder(errorImage)
                .error(errorImage)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
        // All three outcomes compose the bitmap with the same m9 and f9 drawables, so every button
        // is drawn the same way. The casts in onLoadFailed and onLoadCleared require the drawable they
        // receive to be a BitmapDrawable.
        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                imageView.setImageBitmap(BatteryUtils.composeBitmap(KeypadImageSettingActivity.this, ((BitmapDrawable) errorDrawable).getBitmap(), R.drawable.f9, R.drawable.m9));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                imageView.setImageBitmap(BatteryUtils.composeBitmap(KeypadImageSettingActivity.this, ((BitmapDrawable) placeholder).getBitmap(), R.drawable.f9, R.drawable.m9));
            }

            @Override
            public void onResourceReady(Bitmap loadedBitmap, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(BatteryUtils.composeBitmap(KeypadImageSettingActivity.this, loadedBitmap, R.drawable.f9, R.drawable.m9));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful crop with a non-null output URI changes the stored image. A cancelled
        // or failed crop leaves the previous image in place; a failure is told with its reason.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                // Reads the output URI out of the result intent. It is the same file URI that
                // startCrop passed to UCrop.of.
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    saveCroppedImage(resultUri);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // UCrop.getError reads the Throwable that UCrop put into the result intent, and its
            // message is shown in the toast.
            Toast.makeText(this, "Crop failed: " + UCrop.getError(data).getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, and super still runs and supplies the returned value.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
