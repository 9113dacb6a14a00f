/*
 * An immutable options object filled from the nested builder a_2. Each builder setter stores one
 * value and returns the builder for chaining, a() builds the options, and the constructor copies
 * every builder field through static accessors. If a setter is never called, the four booleans
 * default to false, b and h to 0, e and i to 1, and d to null.
 */
package com.google.android.gms.ads.nativead;

import S1.w_2;

public final class b_2 {
    private final boolean a;
    private final int b;
    private final boolean c;
    private final int d;
    private final w_2 e;
    private final boolean f;
    private final boolean g;
    private final int h;
    private final int i;

    public int a() {
        return this.d;
    }

    public int b() {
        return this.b;
    }

    public w_2 c() {
        return this.e;
    }

    public boolean d() {
        return this.c;
    }

    public boolean e() {
        return this.a;
    }

    public final int f() {
        return this.h;
    }

    public final boolean g() {
        return this.g;
    }

    public final boolean h() {
        return this.f;
    }

    public final int i() {
        return this.i;
    }

    /**
     * Field letters do not all line up. The builder's e becomes d, which a() returns, and the
     * builder's d becomes e, which c() returns. Every other field keeps its letter.
     */
    b_2(a_2 builder, c_2 marker) {
        this.a = a_2.o(builder);
        this.b = a_2.k(builder);
        this.c = a_2.n(builder);
        this.d = a_2.i(builder);
        this.e = a_2.l(builder);
        this.f = a_2.p(builder);
        this.g = a_2.m(builder);
        this.h = a_2.j(builder);
        this.i = a_2.r(builder);
    }

    public static final class a_2 {
        private w_2 d;
        private boolean a = false;
        private int b = 0;
        private boolean c = false;
        private int e = 1;
        private boolean f = false;
        private boolean g = false;
        private int h = 0;
        private int i = 1;

        /**
         * Static accessors that the outer constructor uses to read the builder's fields, one per
         * field.
         */
        static int i(a_2 builder) {
            return builder.e;
        }

        static int j(a_2 builder) {
            return builder.h;
        }

        static int k(a_2 builder) {
            return builder.b;
        }

        static w_2 l(a_2 builder) {
            return builder.d;
        }

        static boolean m(a_2 builder) {
            return builder.g;
        }

        static boolean n(a_2 builder) {
            return builder.c;
        }

        static boolean o(a_2 builder) {
            return builder.a;
        }

        static boolean p(a_2 builder) {
            return builder.f;
        }

        static int r(a_2 builder) {
            return builder.i;
        }

        /**
         * Each call builds a new options object from the current values. Setter calls made
         * afterwards do not change objects that were already built.
         */
        public b_2 a() {
            return new b_2(this, null);
        }

        /**
         * Sets two fields in one call. The int goes to h, read back through f() on the built
         * object, and the flag goes to g, read back through g().
         */
        public a_2 b(int number, boolean flag) {
            this.g = flag;
            this.h = number;
            return this;
        }

        /**
         * Stored in e, which the built object exposes through a(). The default is 1.
         */
        public a_2 c(int value) {
            this.e = value;
            return this;
        }

        public a_2 d(int value) {
            this.b = value;
            return this;
        }

        public a_2 e(boolean value) {
            this.f = value;
            return this;
        }

        public a_2 f(boolean value) {
            this.c = value;
            return this;
        }

        public a_2 g(boolean value) {
            this.a = value;
            return this;
        }

        /**
         * Stored in d, which the built object exposes through c(). It stays null unless this
         * setter is called.
         */
        public a_2 h(w_2 value) {
            this.d = value;
            return this;
        }

        public final a_2 q(int value) {
            this.i = value;
            return this;
        }
    }
}
