/*
 * Builds one DefaultResolver from five ValueFactory.create() results when the class initialises.
 * getDefault returns that same instance on every call.
 */
package provider;

import values.ValueFactory;

public abstract class ResolverDefaults {
    private static final Resolver DEFAULT = new DefaultResolver(ValueFactory.create(),
                                                        ValueFactory.create(),
                                                        ValueFactory.create(),
                                                        ValueFactory.create(),
                                                        ValueFactory.create());

    public static final Resolver getDefault() {
        return DEFAULT;
    }
}
