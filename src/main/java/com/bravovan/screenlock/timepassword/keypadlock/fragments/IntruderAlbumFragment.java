/*
 * Shows the images stored in the app's private "intruder" directory as a grid and lets the user
 * open one or delete them all. onViewCreated sets up insets, toolbar navigation, back handling and
 * the delete menu, then lists the directory. A non-empty listing goes to showFiles, which gives
 * the File array to IntruderAlbumAdapter along with a callback that navigates to the image preview
 * by path. The delete menu passes the same directory to deleteRecursive and swaps the grid for the
 * empty text. The view binding exists only between onCreateView and onDestroyView, and getBinding
 * fails outside that window.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bravovan.screenlock.timepassword.keypadlock.R;

import base.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AppBarRecyclerBinding;

import kotlin.jvm.functions.Function1;

import adapter.IntruderAlbumAdapter;

import insets.DeviceUtils;
import util.GridSpacingItemDecoration;
import insets.WindowInsetsHelper;

import java.io.File;

import kotlin.Unit;

public final class IntruderAlbumFragment extends BaseFragment {
   private AppBarRecyclerBinding binding;

   /**
    * Works depth-first: each child is removed before its parent, because File.delete does not
    * remove a directory that still has entries. listFiles returns null when the directory cannot
    * be read; in that case only the delete of the file itself is tried.
    */
   private final void deleteRecursive(File file) {
      if (file.isDirectory()) {
         File[] children = file.listFiles();
         if (children != null) {
            int index = 0;

            for(int count = children.length; index < count; ++index) {
               File child = children[index];
               Intrinsics.checkNotNull(child);
               this.deleteRecursive(child);
            }
         }
      }

      file.delete();
   }

   /**
    * Throws through checkNotNull when called before onCreateView or after onDestroyView has
    * cleared the field, so callers must run only while the view exists.
    */
   private final AppBarRecyclerBinding getBinding() {
      AppBarRecyclerBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      return current;
   }

   private final void showFiles(File[] files) {
      RecyclerView recyclerView = this.getBinding().recyclerView;
      recyclerView.setVisibility(View.VISIBLE);
      // Click callback for the adapter: it receives the clicked image's path as a String, and that
      // path becomes the argument of the preview navigation action.
      final class OpenImage extends Lambda implements Function1 {
         OpenImage() {
            super(1);
         }

         public final void openFile(String path) {
            Intrinsics.checkNotNullParameter(path, "it");
            IntruderAlbumFragment.this.getHostActivity().navigateWithAd(ImagePreviewNavigationActions.FACTORY.actionToImagePreview(path));
         }

         @Override
         public Object invoke(Object arg) {
            this.openFile((String)arg);
            return Unit.INSTANCE;
         }
      }
      recyclerView.setAdapter(new IntruderAlbumAdapter(files, new OpenImage()));
   }

   private static final void goBack(IntruderAlbumFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getHostActivity().navigateBack();
   }

   /**
    * Returns true for any item, so every click is reported as handled, but only MENU_DELETE_ALBUM
    * acts. After deleting, the screen switches straight to the empty state rather than listing the
    * directory again.
    */
   private static final boolean onDeleteMenuItem(IntruderAlbumFragment fragment, File dir, MenuItem item) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (item.getItemId() == R.id.MENU_DELETE_ALBUM) {
         Intrinsics.checkNotNull(dir);
         fragment.deleteRecursive(dir);
         fragment.getBinding().recyclerView.setVisibility(View.GONE);
         fragment.getBinding().emptyText.setVisibility(View.VISIBLE);
      }

      return true;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = AppBarRecyclerBinding.inflate(inflater, container, false);
      CoordinatorLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing the binding lets the old view hierarchy go, while the fragment object itself can
      // outlive its view, for example on the back stack.
      this.binding = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      AppBarRecyclerBinding viewBinding = this.getBinding();
      WindowInsetsHelper insetsHelper = new WindowInsetsHelper(this.getHostActivity());
      insetsHelper.setAppBarLayout(viewBinding.appBar);
      ConstraintLayout container = viewBinding.contentLayout;
      Intrinsics.checkNotNullExpressionValue(container, "container");
      insetsHelper.setContainer(container);
      insetsHelper.setupInsets();
      viewBinding.toolbar.setNavigationOnClickListener(clicked -> goBack(this, clicked));
      OnBackPressedDispatcher dispatcher = this.getHostActivity().getOnBackPressedDispatcher();
      Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
      final class HandleBack extends Lambda implements Function1 {
         HandleBack() {
            super(1);
         }

         public final void handleBack(OnBackPressedCallback callback) {
            Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
            IntruderAlbumFragment.this.getHostActivity().navigateBack();
         }

         @Override
         public Object invoke(Object arg) {
            this.handleBack((OnBackPressedCallback)arg);
            return Unit.INSTANCE;
         }
      }
      // Bound to the view lifecycle owner, so the callback is removed when the view is destroyed
      // and is not registered twice when the view is recreated. It is enabled from the start and
      // sends system back to navigateBack.
      OnBackPressedDispatcherKt.addCallback(dispatcher, this.getViewLifecycleOwner(), true, new HandleBack());
      // The 8 dp spacing is converted to pixels for the current display density before it is given
      // to the decoration.
      viewBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtils.dpToPx(8, this.getHostActivity()), true));
      // getDir creates the directory if it is missing. The delete menu removes this same File
      // object.
      File intruderDir = this.getHostActivity().getDir("intruder", Context.MODE_PRIVATE);
      viewBinding.toolbar.setOnMenuItemClickListener(item -> onDeleteMenuItem(this, intruderDir, item));
      File[] files = intruderDir.listFiles();
      boolean isEmpty;
      // listFiles gives null when the path is not a readable directory. Both null and a
      // zero-length array fall through to the empty state below.
      if (files != null) {
         if (files.length == 0) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }

         if (!isEmpty) {
            this.getBinding().emptyText.setVisibility(View.GONE);
            this.getBinding().recyclerView.setVisibility(View.VISIBLE);
            this.showFiles(files);
            return;
         }
      }

      // Reached for a null or empty listing, so the grid is hidden and only the empty text shows.
      this.getBinding().recyclerView.setVisibility(View.GONE);
      this.getBinding().emptyText.setVisibility(View.VISIBLE);
   }
}
