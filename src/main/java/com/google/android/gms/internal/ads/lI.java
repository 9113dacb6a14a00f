/*
 * Creates a new kI on every b() call from the value that its WI provider returns.
 */
package com.google.android.gms.internal.ads;

public final class lI implements Px0 {
    private final fy0 a;

    @Override
    public final kI b() {
        return new kI(((WI) this.a).a());
    }

    public lI(fy0 provider) {
        this.a = provider;
    }
}
