// Stand-in for Glide's digest pool: hands out digest holders made by its factory.
package cache;

import ad.command.HelperFactory;

public class KeyDigestCache {
    private final HelperFactory factory;

    public KeyDigestCache(HelperFactory factory) {
        this.factory = factory;
    }

    public DigestHolder acquire() {
        // Always new; Glide's pool reuses holders.
        return (DigestHolder) factory.createHelper();
    }
}
