/*
 * Holds a cache key's name and response class exactly as passed to the constructor.
 */
package in.solralio.api.client.cache.key;

import in.solralio.api.client.response.ResponseSpec;

public class SimpleCacheKey<T extends ResponseSpec>
        implements CacheKey<T> {
    private final String name;
    private Class<T> type;

    /**
     * Neither argument is checked, so a null passed here is returned as-is by its getter.
     */
    public SimpleCacheKey(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Class<T> getType() {
        return type;
    }
}
