/*
 * A base wrapper around an l60 configuration. a(), d(), e() and f() read fields of that
 * configuration, while b(), c() and g() return the fixed values "", null and false. Subclasses can
 * override any of these non-final methods.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class II {
    protected final l60 a;

    public J60 a() {
        return this.a.V;
    }

    public String b() {
        return "";
    }

    public JSONObject c() {
        return null;
    }

    public boolean d() {
        return this.a.T;
    }

    public boolean e() {
        return this.a.K;
    }

    public boolean f() {
        return this.a.J;
    }

    public boolean g() {
        return false;
    }

    public II(l60 config) {
        this.a = config;
    }
}
