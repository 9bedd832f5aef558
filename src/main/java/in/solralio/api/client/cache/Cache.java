/*
 * Declares a Context-scoped store of API responses; load's return type follows the key's type
 * parameter, while store accepts any key.
 */
package in.solralio.api.client.cache;

import android.content.Context;

import in.solralio.api.client.cache.key.CacheKey;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;

public interface Cache {
    <T extends ResponseSpec>
    void store(Context context, T response, CacheKey key) throws ApiError;

    boolean delete(Context context, CacheKey key) throws ApiError;

    <T extends ResponseSpec>
    T load(Context context, CacheKey<T> key) throws ApiError;
}
