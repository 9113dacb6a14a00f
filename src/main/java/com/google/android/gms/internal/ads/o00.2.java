/*
 * On each b() call, wraps the P10 from its R10 provider in a new n10. The n10 also gets a
 * scheduled executor from the second provider and a timeout taken from the jf.Yb flag.
 */
package com.google.android.gms.internal.ads;

import a2.A_2;

import java.util.concurrent.ScheduledExecutorService;

public final class o00 implements Px0 {
    private final fy0 a;
    private final fy0 b;

    @Override
    public final Object b() {
        P10 delegate = ((R10) this.a).b();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.b.b();
        // The flag is read again on every call as an Integer and widened to long for the n10
        // constructor.
        long timeout = ((Integer) A_2.c().a(jf.Yb)).intValue();
        n10 result = new n10(delegate, timeout, scheduledExecutorService);
        return result;
    }

    public o00(fy0 delegateProvider, fy0 executorProvider) {
        this.a = delegateProvider;
        this.b = executorProvider;
    }
}
