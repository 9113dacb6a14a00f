/*
 * Holds a lazily started future in b and chains extra steps onto it. d() starts loading through Ok
 * only while b is null and stores a Pq that the load's callbacks complete. a() hands out an ol
 * bound to the current future. b() and c() replace the future with a new one that runs a kl or hl
 * step on executor Gq.g.
 */
package com.google.android.gms.internal.ads;

public final class ll {
    private com.google.common.util.concurrent.a_2 b;
    private final Ok a;

    // Starts loading once and keeps a future that completes when loading is done.
    private final void d() {
        if (this.b == null) {
            Pq readyFuture = new Pq();
            this.b = readyFuture;
            Wq loading = this.a.b(null);
            loading.f(result -> readyFuture.c(result), new jl(readyFuture));
        }
    }

    public final ol a(String name, Uk requestConverter, Tk responseConverter) {
        d();
        // The ol keeps the future as it is at this moment. Later b() or c() calls replace the
        // field, not the future this ol already holds.
        return new ol(this.b, "google.afma.activeView.handleUpdate", requestConverter, responseConverter);
    }

    public final void b(String name, Oi handler) {
        d();
        // Successive calls wrap the previous future each time, so the steps are chained in call
        // order.
        this.b = Vj0.n(this.b, new kl(name, handler), Gq.g);
    }

    /**
     * Unlike b(), this does not call d(). It relies on an earlier a() or b() call having set the
     * future.
     */
    public final void c(String name, Oi handler) {
        this.b = Vj0.m(this.b, new hl(name, handler), Gq.g);
    }

    ll(Ok loader) {
        this.a = loader;
    }
}
