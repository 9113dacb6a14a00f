/*
 * Lets the user replace each of ten keypad digit images with a cropped picture, or reset all of
 * them to the built-in digits. A tap on a slot records its index and opens the system content
 * picker. The returned Uri goes to UCrop, which writes a square JPEG into the cache directory, and
 * onCropped stores that file's absolute path under image_<index> in the shared preferences and
 * redraws the slot. loadSavedImages draws every slot from those keys, using the slot's digit
 * drawable when a key is empty or loading fails. The selected index is state shared by picker,
 * crop and view recreation, so it is also kept in the saved instance state.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bravovan.screenlock.timepassword.keypadlock.R;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.signature.ObjectKey;

import kotlin.jvm.functions.Function1;

import base.BaseFragment;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding.AppBarGridBinding;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import insets.BatteryUtils;
import insets.WindowInsetsHelper;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;

import com.bumptech.glide.request.target.CustomTarget;

public final class KeypadImageSettingFragment extends BaseFragment implements View.OnClickListener {
   private AppBarGridBinding binding;
   /**
    * Registered in the constructor because AndroidX requires activity-result registration before
    * the fragment reaches the created state. A launch takes a MIME type filter string.
    */
   private final ActivityResultLauncher imagePicker;
   /**
    * Slot from 0 to 9 that is waiting for a new picture; it stays 0 until a slot is tapped.
    */
   private int selectedIndex;

   public KeypadImageSettingFragment() {
      ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.GetContent(), result -> onImagePicked(this, result));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      this.imagePicker = launcher;
   }

   /**
    * Static entry point that lets the anonymous Glide target reach the private showBitmap.
    */
   public static final void applyBitmap(KeypadImageSettingFragment fragment, Bitmap bitmap, ImageView imageView) {
      fragment.showBitmap(bitmap, imageView);
   }

   private final AppBarGridBinding getBinding() {
      AppBarGridBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      return current;
   }

   // Index 0 and any unknown index fall back to the first slot.
   private final Pair getSlotView(int index) {
      switch(index) {
      case 1:
         return new Pair(this.getBinding().imageTwo, R.drawable.digit1);
      case 2:
         return new Pair(this.getBinding().imageThree, R.drawable.digit2);
      case 3:
         return new Pair(this.getBinding().imageFour, R.drawable.digit3);
      case 4:
         return new Pair(this.getBinding().imageFive, R.drawable.digit4);
      case 5:
         return new Pair(this.getBinding().imageSix, R.drawable.digit5);
      case 6:
         return new Pair(this.getBinding().imageSeven, R.drawable.digit6);
      case 7:
         return new Pair(this.getBinding().imageEight, R.drawable.digit7);
      case 8:
         return new Pair(this.getBinding().imageNine, R.drawable.digit8);
      case 9:
         return new Pair(this.getBinding().imageTen, R.drawable.digit9);
      default:
         return new Pair(this.getBinding().imageOne, R.drawable.digit0);
      }
   }

   /**
    * getSlotView maps keys image_0 through image_9 to slots. A missing key reads as an empty
    * string, which loadImage treats as a request for the digit drawable. Example: index 3 reads
    * image_3 and draws into imageFour, with digit3 as the fallback.
    */
   private final void loadSavedImages() {
      for(int index = 0; index < 10; ++index) {
         Pair slot = this.getSlotView(index);
         ImageView imageView = (ImageView)slot.getFirst();
         int fallbackRes = ((Number)slot.getSecond()).intValue();
         String path = this.getPreferences().getString("image_" + index, "");
         Intrinsics.checkNotNull(path);
         this.loadImage(path, imageView, fallbackRes);
      }
   }

   private final void loadImage(String path, ImageView imageView, int fallbackRes) {
      // Decoded on every call, even when Glide does the loading, because the cleared and failed
      // callbacks below need a Bitmap to pass through showBitmap.
      Bitmap fallback = BitmapFactory.decodeResource(this.getHostActivity().getResources(), fallbackRes);
      if (path.length() == 0) {
         Intrinsics.checkNotNull(fallback);
         this.showBitmap(fallback, imageView);
      } else {
         // A fresh signature on every load keeps Glide from serving a cached copy of a replaced file.
         Glide.with(this).asBitmap().load(path).placeholder(fallbackRes).error(fallbackRes).signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).centerCrop().into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
               this.onBitmapReady(resource, transition);
            }

            public void onBitmapReady(Bitmap bitmap, Transition transition) {
               Intrinsics.checkNotNullParameter(bitmap, "bitmap");
               KeypadImageSettingFragment.applyBitmap(KeypadImageSettingFragment.this, bitmap, imageView);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
               if (placeholder != null) {
                  Intrinsics.checkNotNull(fallback);
                  KeypadImageSettingFragment.applyBitmap(KeypadImageSettingFragment.this, fallback, imageView);
               }

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
               if (errorDrawable != null) {
                  Intrinsics.checkNotNull(fallback);
                  KeypadImageSettingFragment.applyBitmap(KeypadImageSettingFragment.this, fallback, imageView);
               }

            }
         });
      }
   }

   /**
    * GetContent delivers null when the user backs out of the picker, and nothing happens then.
    * Otherwise the crop uses the slot that pickImage recorded.
    */
   private static final void onImagePicked(KeypadImageSettingFragment fragment, Uri uri) {
      if (uri != null) {
         fragment.startCrop(uri, fragment.selectedIndex);
      }

   }

   private static final void goBack(KeypadImageSettingFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getHostActivity().navigateBack();
   }

   private final void pickImage(int index) {
      // Kept in a field, and in the saved state, because the picker result carries only the Uri;
      // onImagePicked and onCropped read it back.
      this.selectedIndex = index;
      this.imagePicker.launch("image/*");
   }

   /**
    * Every image shown in a slot, custom or fallback, first passes through scaleBitmap with the
    * mask9 and frame9 drawables.
    */
   private final void showBitmap(Bitmap bitmap, ImageView imageView) {
      bitmap = BatteryUtils.scaleBitmap(this.getHostActivity(), bitmap, R.drawable.mask9, R.drawable.frame9);
      imageView.setImageBitmap(bitmap);
   }

   private final void startCrop(Uri source, int index) {
      // One cache file per slot, for example cropped_info4.jpg for index 4. Cropping the same slot
      // again overwrites its earlier file, and the other slots keep theirs.
      Uri destination = Uri.fromFile(new File(this.getHostActivity().getCacheDir(), "cropped_info" + index + ".jpg"));
      UCrop.Options options = new UCrop.Options();
      options.setToolbarColor(ContextCompat.getColor(this.getHostActivity(), R.color.TOOLBAR_COLOR));
      options.setStatusBarColor(ContextCompat.getColor(this.getHostActivity(), R.color.STATUS_BAR_COLOR));
      options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
      // Forces a 1:1 crop capped at 200 by 200 pixels. Because start is called with the host
      // activity, the crop result goes to that activity and not to this fragment.
      UCrop.of(source, destination).withAspectRatio(1.0F, 1.0F).withMaxResultSize(200, 200).withOptions(options).start(this.getHostActivity());
   }

   /**
    * Expects selectedIndex to still name the slot the crop was started for. It writes the absolute
    * file path under image_<selectedIndex> with apply, which returns before the write reaches
    * disk, and then redraws only that slot.
    */
   public final void onCropped(Uri resultUri) {
      Intrinsics.checkNotNullParameter(resultUri, "resultUri");
      String path = resultUri.getPath();
      if (path == null) {
         path = "";
      }

      File file = new File(path);
      path = file.getAbsolutePath();
      this.getPreferences().edit().putString("image_" + this.selectedIndex, path).apply();
      Pair slot = this.getSlotView(this.selectedIndex);
      ImageView imageView = (ImageView)slot.getFirst();
      int fallbackRes = (Integer)slot.getSecond();
      Intrinsics.checkNotNull(path);
      this.loadImage(path, imageView, fallbackRes);
   }

   @Override
   public void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      int id = v.getId();
      // The title acts as a reset: all ten image_ keys are removed and every slot is drawn again
      // from its digit drawable.
      if (id == R.id.titleText) {
         SharedPreferences.Editor editor = this.getPreferences().edit();

         for(int index = 0; index < 10; ++index) {
            editor.remove("image_" + index);
         }

         editor.apply();
         this.loadSavedImages();
      } else if (id == R.id.imageOne) {
         this.pickImage(0);
      } else if (id == R.id.imageTwo) {
         this.pickImage(1);
      } else if (id == R.id.imageThree) {
         this.pickImage(2);
      } else if (id == R.id.imageFour) {
         this.pickImage(3);
      } else if (id == R.id.imageFive) {
         this.pickImage(4);
      } else if (id == R.id.imageSix) {
         this.pickImage(5);
      } else if (id == R.id.imageSeven) {
         this.pickImage(6);
      } else if (id == R.id.imageEight) {
         this.pickImage(7);
      } else if (id == R.id.imageNine) {
         this.pickImage(8);
      } else if (id == R.id.imageTen) {
         this.pickImage(9);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = AppBarGridBinding.inflate(inflater, container, false);
      CoordinatorLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Works with the restore in onViewCreated so that the pending slot index survives recreation
      // of this fragment.
      outState.putInt("selectedIndex", this.selectedIndex);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Restored before anything else reads the field. With no saved state, the field keeps its
      // current value.
      if (savedInstanceState != null) {
         this.selectedIndex = savedInstanceState.getInt("selectedIndex");
      }
      WindowInsetsHelper insetsHelper = new WindowInsetsHelper(this.getHostActivity());
      insetsHelper.setAppBarLayout(this.getBinding().appBar);
      LinearLayout container = this.getBinding().contentLayout;
      Intrinsics.checkNotNullExpressionValue(container, "container");
      insetsHelper.setContainer(container);
      insetsHelper.setupInsets();
      this.getBinding().toolbar.setNavigationOnClickListener(clicked -> goBack(this, clicked));
      OnBackPressedDispatcher dispatcher = this.getHostActivity().getOnBackPressedDispatcher();
      Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
      final class HandleBack extends Lambda implements Function1 {
         HandleBack() {
            super(1);
         }

         public final void handleBack(OnBackPressedCallback callback) {
            Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
            KeypadImageSettingFragment.this.getHostActivity().navigateBack();
         }

         @Override
         public Object invoke(Object arg) {
            this.handleBack((OnBackPressedCallback)arg);
            return Unit.INSTANCE;
         }
      }
      // Bound to the view lifecycle owner, so each recreated view registers a fresh callback and
      // the old one is removed with the old view.
      OnBackPressedDispatcherKt.addCallback(dispatcher, this.getViewLifecycleOwner(), true, new HandleBack());
      // All ten slots are drawn from the preferences each time the view is created, because the
      // new binding holds fresh ImageViews.
      this.loadSavedImages();
      this.getBinding().imageTwo.setOnClickListener(this);
      this.getBinding().imageThree.setOnClickListener(this);
      this.getBinding().imageFour.setOnClickListener(this);
      this.getBinding().imageFive.setOnClickListener(this);
      this.getBinding().imageSix.setOnClickListener(this);
      this.getBinding().imageSeven.setOnClickListener(this);
      this.getBinding().imageEight.setOnClickListener(this);
      this.getBinding().imageNine.setOnClickListener(this);
      this.getBinding().imageTen.setOnClickListener(this);
      this.getBinding().imageOne.setOnClickListener(this);
      this.getBinding().titleText.setOnClickListener(this);
   }
}
