package com.bravovan.screenlock.timepassword.keypadlock;

/**
 * The kind of keypad a BlurLockView shows.
 */
public enum PasswordType {
    NUMBER
}
