/*
 * Entry point that AppComponent's activity component implements to fill MainActivity's injected
 * fields.
 */
package injection;

import com.bravovan.screenlock.timepassword.keypadlock.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
