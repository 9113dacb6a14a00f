/*
 * getResolver hands out the shared instance from ResolverDefaults.getDefault.
 */
package provider;

public abstract class ResolverFactory {

    public static final Resolver getResolver() {
        return ResolverDefaults.getDefault();
    }
}
