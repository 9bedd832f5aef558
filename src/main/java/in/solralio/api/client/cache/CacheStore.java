/*
 * Contract for saving, deleting and loading a response object, each keyed by its response type;
 * every call needs an Android Context and reports failure as an ApiError.
 */
package in.solralio.api.client.cache;

import android.content.Context;

import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;

public interface CacheStore {
    <T extends ResponseSpec>
    void save(Context context, T data, ResponseType dataType) throws ApiError;
    boolean delete(Context context, ResponseType dataType) throws ApiError;
    <T extends ResponseSpec> T load(Context context, ResponseType<T> dataType) throws ApiError;
}
