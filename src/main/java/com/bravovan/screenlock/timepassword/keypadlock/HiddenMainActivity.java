/*
 * A final subclass that adds nothing to SplashScreen and inherits all its behaviour.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

public final class HiddenMainActivity extends SplashScreen {
}
