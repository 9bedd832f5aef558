/*
 * Callback contract for typed API responses, adding error, success and completion hooks to
 * Retrofit's Callback.
 */
package in.solralio.api.client.callback;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;

import retrofit2.Callback;

public interface ApiCallback<T extends ResponseSpec> extends Callback<T> {
    void onError(ApiError error);
    void onSuccess(T spec);
    void onComplete();
}
