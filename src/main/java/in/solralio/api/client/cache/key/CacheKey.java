/*
 * Names a cached entry and the response class it holds.
 */
package in.solralio.api.client.cache.key;

import in.solralio.api.client.response.ResponseSpec;

public interface CacheKey<T extends ResponseSpec> {
    String getName();

    Class<T> getType();
}
