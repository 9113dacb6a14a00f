/*
 * A Binder proxy for a remote mediation interscroller ad interface. Each method sends a
 * transaction, code 1 or 2, carrying the parcel built by a(), reads one value from the reply and
 * recycles it.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class Il extends ob implements Kl {
    Il(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
    }

    @Override
    public final B2.a_2 c() {
        Parcel reply = K0(1, a());
        // The reply holds a strong binder, which B2.a_2.a_3.K0 turns into the returned wrapper.
        B2.a_2 wrapper = B2.a_2.a_3.K0(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final boolean e() {
        Parcel reply = K0(2, a());
        // The reply is recycled only after qb.g has read the boolean from it.
        boolean result = qb.g(reply);
        reply.recycle();
        return result;
    }
}
