/*
 * Shows one image full screen, with menu actions to rotate it in 90-degree steps or to delete its
 * file and go back. The image path comes from navigation arguments read lazily through
 * NavArgsLazy, which calls IntruderImagePreviewFragment$ArgumentsProvider for this fragment's
 * Bundle on the first getArgs call. onViewCreated sets insets and loads the image from that path.
 * It also attaches toolbar and system-back handlers that both call navigateBack. The binding is
 * held only while the view exists.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.bravovan.screenlock.timepassword.keypadlock.R;

import base.BaseFragment;
import base.ImagePreviewViewModel;

import kotlin.jvm.functions.Function1;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding.AppBarImageBinding;

import insets.DeviceUtils;
import insets.WindowInsetsHelper;

import androidx.navigation.NavArgsLazy;

import java.io.File;

import kotlin.Unit;

public final class IntruderImagePreviewFragment extends BaseFragment {
   private AppBarImageBinding binding;
   /**
    * Built in the constructor but resolved on the first getArgs call, and the same parsed object
    * is returned after that. If the fragment has no arguments, that first access throws
    * IllegalStateException.
    */
   private final NavArgsLazy args;

   public IntruderImagePreviewFragment() {
      this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ImagePreviewViewModel.class), new IntruderImagePreviewFragment$ArgumentsProvider(this));
   }

   private final AppBarImageBinding getBinding() {
      AppBarImageBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      return current;
   }

   private static final void goBack(IntruderImagePreviewFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getHostActivity().navigateBack();
   }

   /**
    * Returns true for every item, marking the click as handled even when it matches neither id.
    */
   private static final boolean onMenuItemClick(AppBarImageBinding viewBinding, IntruderImagePreviewFragment fragment, MenuItem item) {
      Intrinsics.checkNotNullParameter(viewBinding, "$this_with");
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (item.getItemId() == R.id.MENU_ROTATE) {
         ImageView preview = viewBinding.imageView;
         // Only the view's rotation property changes; the file on disk is not rotated. Example:
         // 270 plus 90 is 360, which % 360 turns back into 0, so the angle cycles through 0, 90,
         // 180 and 270.
         float rotation = fragment.getBinding().imageView.getRotation();
         float nextRotation = (rotation + 90.0F) % 360;
         preview.setRotation(nextRotation);
      } else if (item.getItemId() == R.id.MENU_DELETE_PREVIEW) {
         String path = Uri.parse(fragment.getArgs().getImagePath()).getPath();
         if (path == null) {
            path = "";
         }

         File file = new File(path);
         if (file.exists()) {
            file.delete();
         }

         // Navigates back whether or not a file was found and removed.
         fragment.getHostActivity().navigateBack();
      }

      return true;
   }

   public final ImagePreviewViewModel getArgs() {
      return (ImagePreviewViewModel)this.args.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = AppBarImageBinding.inflate(inflater, container, false);
      CoordinatorLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // After this, getBinding throws until the next onCreateView.
      this.binding = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      AppBarImageBinding viewBinding = this.getBinding();
      WindowInsetsHelper insetsHelper = new WindowInsetsHelper(this.getHostActivity());
      insetsHelper.setAppBarLayout(viewBinding.appBar);
      ConstraintLayout container = viewBinding.contentLayout;
      Intrinsics.checkNotNullExpressionValue(container, "container");
      insetsHelper.setContainer(container);
      insetsHelper.setupInsets();
      ImageView preview = viewBinding.imageView;
      Intrinsics.checkNotNullExpressionValue(preview, "ivPreview");
      // The raw argument string is passed here for display, while deletion uses the parsed Uri
      // path.
      DeviceUtils.loadImage(preview, this.getArgs().getImagePath());
      viewBinding.toolbar.setNavigationOnClickListener(clicked -> goBack(this, clicked));
      viewBinding.toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(viewBinding, this, item));
      OnBackPressedDispatcher dispatcher = this.getHostActivity().getOnBackPressedDispatcher();
      Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
      final class HandleBack extends Lambda implements Function1 {
         HandleBack() {
            super(1);
         }

         public final void handleBack(OnBackPressedCallback callback) {
            Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
            IntruderImagePreviewFragment.this.getHostActivity().navigateBack();
         }

         @Override
         public Object invoke(Object arg) {
            this.handleBack((OnBackPressedCallback)arg);
            return Unit.INSTANCE;
         }
      }
      // Tied to the view lifecycle owner so the callback goes away with the view; system back then
      // takes the same route as the toolbar arrow.
      OnBackPressedDispatcherKt.addCallback(dispatcher, this.getViewLifecycleOwner(), true, new HandleBack());
   }
}
