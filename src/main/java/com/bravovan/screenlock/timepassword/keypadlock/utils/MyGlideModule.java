package com.bravovan.screenlock.timepassword.keypadlock.utils;

import w1.a_2;

/**
 * Declares nothing of its own. All behaviour comes from the superclass.
 */
public class MyGlideModule extends a_2 {
}
