package in.solralio.api.client.db.type;

import in.solralio.api.client.cache.key.CacheKey;
import in.solralio.api.client.response.ResponseSpec;

/**
 * The cache key a callback keeps its response under (what BaseApiCallback.getDBDataType returns).
 */
public interface DBDataType<T extends ResponseSpec> extends CacheKey<T> {
}
