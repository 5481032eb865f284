/*
 * Holds one Resolver given at construction; loading the class also builds a kind-0 TaggedDelegate.
 */
package app.misc;

public final class ConfigHolder {
    public static final int defaultId = 0;
    public final Resolver delegate;

    static {
        new TaggedDelegate(defaultId);
    }

    public ConfigHolder(Resolver resolver) { this.delegate = resolver; }
}
