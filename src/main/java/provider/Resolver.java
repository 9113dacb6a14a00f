package provider;

import config.ConfigHolder;

import query.Request;
import result.Result;

/**
 * Subclasses define the lookup and what the second argument means.
 */
public abstract class Resolver {
    // Public entry to the private constructor; the argument is not used.
    public Resolver(ConfigHolder configHolder) {
        this();
    }

    private Resolver() {
    }

    public abstract Result resolve(Request request, Object obj);
}
