/*
 * Builds a new M00 on every b() call. It combines a g80 value with what its three stored providers
 * supply: a py value, a Context and a dy0 set.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class O00 implements Px0 {
    private final fy0 a;
    private final fy0 b;
    private final fy0 c;

    @Override
    public final M00 b() {
        return new M00(g80.c(), ((py) this.a).a(), (Context) this.b.b(), ((dy0) this.c).b());
    }

    public O00(fy0 unusedProvider, fy0 viewProvider, fy0 contextProvider, fy0 setProvider) {
        this.a = viewProvider;
        this.b = contextProvider;
        this.c = setProvider;
    }
}
