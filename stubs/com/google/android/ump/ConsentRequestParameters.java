/*
 * Stand-in for the User Messaging Platform (Google's consent SDK), which no registry serves (README,
 * "Stand-ins"): only the members the app calls. It has no consent server and no form: consent is not
 * required unless the stored status says it is, and then it cannot be given here.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
