/*
 * An empty Glide app module subclass that adds no configuration of its own and keeps every default
 * from AppGlideModule.
 */
package com.bravovan.screenlock.timepassword.keypadlock.utils;

import com.bumptech.glide.module.AppGlideModule;

public class MyGlideModule extends AppGlideModule {
}
