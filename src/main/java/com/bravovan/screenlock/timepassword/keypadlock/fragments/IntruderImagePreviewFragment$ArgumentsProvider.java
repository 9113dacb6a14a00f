/*
 * Supplies the owning fragment's arguments Bundle to a lazy navigation-arguments holder on demand.
 * It throws IllegalStateException, with the fragment in the message, when no arguments were set.
 */
package com.bravovan.screenlock.timepassword.keypadlock.fragments;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class IntruderImagePreviewFragment$ArgumentsProvider extends Lambda implements Function0 {
   final Fragment owner;

   public IntruderImagePreviewFragment$ArgumentsProvider(Fragment fragment) {
      super(0);
      this.owner = fragment;
   }

   @Override
   public final Bundle invoke() {
      Bundle arguments = this.owner.getArguments();
      if (arguments != null) {
         return arguments;
      } else {
         throw new IllegalStateException("Fragment " + this.owner + " has null arguments");
      }
   }
}
