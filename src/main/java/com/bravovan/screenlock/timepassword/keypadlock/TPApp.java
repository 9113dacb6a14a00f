package com.bravovan.screenlock.timepassword.keypadlock;

import injection.BaseApplication;

/**
 * Application class whose behaviour all comes from BaseApplication.
 */
public final class TPApp extends BaseApplication {
}
