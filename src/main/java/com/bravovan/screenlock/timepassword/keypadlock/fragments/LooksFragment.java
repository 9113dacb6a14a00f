/*
 * Builds a screen for choosing a wallpaper image from the gallery or the camera, cropping it to
 * the screen's shape, switching the lock clock format, and opening wallpaper or lock screen pages.
 * Picked and captured images both end in startCrop, which passes them to UCrop with the screen's
 * width and height. A camera capture first asks for the camera permission. The photo is then
 * written to a private file exposed through a FileProvider URI, and that same URI is cropped once
 * the capture succeeds. The view binding exists only between onCreateView and onDestroyView.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.ProfileHeaderBinding;

import base.BaseFragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import insets.DeviceUtils;

import java.io.File;

import com.bravovan.screenlock.timepassword.keypadlock.R;

public final class LooksFragment extends BaseFragment {

    private ProfileHeaderBinding binding;
    /**
     * Read from the display metrics on first use and cached after that. The fragment must
     * therefore be attached the first time, and later size changes are not picked up.
     */
    private final Lazy<Integer> screenHeight = LazyKt.lazy(() -> getResources().getDisplayMetrics().heightPixels);
    private final Lazy<Integer> screenWidth = LazyKt.lazy(() -> getResources().getDisplayMetrics().widthPixels);
    private final ActivityResultLauncher<String> pickImageLauncher;
    private final ActivityResultLauncher<Uri> photoLauncher;
    private final ActivityResultLauncher<String> cameraPermissionLauncher;

    /**
     * All three launchers are registered here, before the fragment is created, because AndroidX
     * throws if registration happens after creation. Each result goes to a static handler that
     * receives this fragment.
     */
    public LooksFragment() {
        ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> handlePickedImage(this, uri));
        Intrinsics.checkNotNullExpressionValue(pickImageLauncher, "registerForActivityResult(...)");
        this.pickImageLauncher = pickImageLauncher;
        ActivityResultLauncher<Uri> photoLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                didTakePicture -> onCameraCaptured(this, didTakePicture));
        Intrinsics.checkNotNullExpressionValue(photoLauncher, "registerForActivityResult(...)");
        this.photoLauncher = photoLauncher;
        ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> handleCameraPermission(this, isGranted));
        Intrinsics.checkNotNullExpressionValue(cameraPermissionLauncher, "registerForActivityResult(...)");
        this.cameraPermissionLauncher = cameraPermissionLauncher;
    }

    /**
     * A null URI, which GetContent reports when the picker is left without a choice, is ignored.
     * Every crop writes to the same cropped.jpg in the app's external Pictures folder as JPEG.
     */
    private final void startCrop(Uri uri) {
        if (uri != null) {
            UCrop.Options options = new UCrop.Options();
            options.setToolbarColor(ContextCompat.getColor(getHostActivity(), R.color.toolbarColor));
            options.setStatusBarColor(ContextCompat.getColor(getHostActivity(), R.color.toolbarColor));
            options.setToolbarWidgetColor(ContextCompat.getColor(getHostActivity(), R.color.toolbarWidgetColor));
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            // Width and height serve as both the aspect ratio and the size limit. On a 1080 by
            // 2400 screen the frame is 9:20 and the output is at most 1080 by 2400 pixels.
            // Starting with the host activity means the crop result goes to that activity, not to
            // this fragment.
            UCrop.of(uri, Uri.fromFile(new File(getHostActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cropped.jpg")))
                    .withAspectRatio(getScreenWidth(), getScreenHeight())
                    .withMaxResultSize(getScreenWidth(), getScreenHeight())
                    .withOptions(options)
                    .start(getHostActivity());
        }
    }

    private final int getScreenHeight() {
        return this.screenHeight.getValue();
    }

    private final int getScreenWidth() {
        return this.screenWidth.getValue();
    }

    /**
     * Throws when the field is null, that is before onCreateView or after onDestroyView.
     */
    private final ProfileHeaderBinding getBinding() {
        ProfileHeaderBinding profileHeaderBinding = this.binding;
        Intrinsics.checkNotNull(profileHeaderBinding);
        return profileHeaderBinding;
    }

    /**
     * A grant opens the camera to write into the wallpaper file, and a refusal points the user to
     * settings. Any exception from building the URI or launching the camera becomes a generic
     * message instead of propagating.
     */
    private static final void handleCameraPermission(LooksFragment fragment, Boolean isGranted) {
        try {
            if (isGranted) {
                fragment.photoLauncher.launch(fragment.createWallpaperUri());
            } else {
                DeviceUtils.showMessage(fragment.getHostActivity(),
                        "To enable this feature, Please turn on Media & Storage, Camera permission in Settings -> Permissions.");
            }
        } catch (Throwable e) {
            DeviceUtils.showMessage(fragment.getHostActivity(), "Something went wrong. Please try later.");
        }
    }

    private static final void handlePickedImage(LooksFragment fragment, Uri uri) {
        fragment.startCrop(uri);
    }

    /**
     * Always names the same file called wallpaper in internal storage, so each capture targets
     * that one file. The authority must match the app's configured FileProvider, or getUriForFile
     * throws.
     */
    private final Uri createWallpaperUri() {
        File file = new File(getHostActivity().getFilesDir(), "wallpaper");
        Uri uriForFile = FileProvider.getUriForFile(getHostActivity(), "com.bravovan.screenlock.timepassword.keypadlock.provider", file);
        Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(...)");
        return uriForFile;
    }

    private static final void onBackClicked(LooksFragment fragment, View view) {
        fragment.getHostActivity().navigateBackWithAd();
    }

    private static final void onLockScreenClicked(LooksFragment fragment, View view) {
        fragment.getHostActivity().openShutterPassChange();
    }

    private static final void onCameraClicked(LooksFragment fragment, View view) {
        fragment.cameraPermissionLauncher.launch("android.permission.CAMERA");
    }

    private static final void onGalleryClicked(LooksFragment fragment, View view) {
        fragment.pickImageLauncher.launch("image/*");
    }

    private static final void onClockFormatChanged(LooksFragment fragment, CompoundButton button, boolean isChecked) {
        fragment.getPreferences().edit().putBoolean("is_screenlock_clock_24hour", isChecked).apply();
    }

    private static final void onWallpaperOneClicked(LooksFragment fragment, View view) {
        fragment.getHostActivity().navigateWithAd(WallpaperNavigationActions.FACTORY.actionToWallpaperOne());
    }

    private static final void onWallpaperTwoClicked(LooksFragment fragment, View view) {
        fragment.getHostActivity().navigateWithAd(WallpaperNavigationActions.FACTORY.actionToWallpaperTwo());
    }

    /**
     * A false result means no photo was saved, so nothing is cropped. On success, the URI the
     * camera wrote to is rebuilt and cropped.
     */
    private static final void onCameraCaptured(LooksFragment fragment, Boolean didTakePicture) {
        if (didTakePicture) {
            fragment.startCrop(fragment.createWallpaperUri());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = ProfileHeaderBinding.inflate(layoutInflater, viewGroup, false);
        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view, and keeping the binding would hold
        // the old view tree.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewGroup.LayoutParams layoutParams = getBinding().collapsingToolbar.getLayoutParams();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The header height is the screen width divided by 1.78. For example, 1080 pixels gives
        // 606.7, which is truncated to 606.
        layoutParams.height = (int) (displayMetrics.widthPixels / 1.78d);
        // Restored before the listener is attached further down, so this setChecked does not write
        // the preference back.
        getBinding().toggle.setChecked(getPreferences().getBoolean("is_screenlock_clock_24hour", false));
        getBinding().toolbar.setNavigationOnClickListener(v -> onBackClicked(this, v));
        OnBackPressedDispatcher onBackPressedDispatcher = getHostActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        // Tied to the view's lifecycle owner, so the callback goes away with the view and is added
        // again for each new view. Back then goes through navigateBackWithAd instead of the
        // default action.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, callback -> {
            getHostActivity().navigateBackWithAd();
            return Unit.INSTANCE;
        });
        // The lock screen entry and its separator appear only once the lock screen is activated.
        int lockScreenVisibility = getPreferences().getBoolean("is_screenlock_activated", false) ? View.VISIBLE : View.GONE;
        getBinding().labelFive.setVisibility(lockScreenVisibility);
        getBinding().separator.setVisibility(lockScreenVisibility);
        getBinding().labelFive.setOnClickListener(v -> onLockScreenClicked(this, v));
        getBinding().labelEleven.setOnClickListener(v -> onCameraClicked(this, v));
        getBinding().labelThirteen.setOnClickListener(v -> onGalleryClicked(this, v));
        getBinding().toggle.setOnCheckedChangeListener((button, isChecked) -> onClockFormatChanged(this, button, isChecked));
        getBinding().labelTwo.setOnClickListener(v -> onWallpaperOneClicked(this, v));
        // The first wallpaper entry shows only when the stored theme value is 5 or more. With no
        // stored theme the value reads 0 and the entry stays hidden.
        getBinding().labelTwo.setVisibility(getPreferences().getInt("theme", 0) >= 5 ? View.VISIBLE : View.GONE);
        getBinding().labelFour.setOnClickListener(v -> onWallpaperTwoClicked(this, v));
    }
}
