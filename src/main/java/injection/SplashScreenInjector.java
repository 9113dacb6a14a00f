/*
 * Entry point that AppComponent's activity component implements to fill SplashScreen's injected
 * fields.
 */
package injection;

import com.bravovan.screenlock.timepassword.keypadlock.SplashScreen;

public interface SplashScreenInjector {
    void injectSplashScreen(SplashScreen activity);
}
