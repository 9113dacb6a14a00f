/*
 * Stand-in for the User Messaging Platform (Google's consent SDK), which no registry serves (README,
 * "Stand-ins"): only the members the app calls. It has no consent server and no form: consent is not
 * required unless the stored status says it is, and then it cannot be given here.
 */
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public static final class ErrorCode {
        public static final int INTERNAL_ERROR = 1;

        private ErrorCode() {
        }
    }
}
