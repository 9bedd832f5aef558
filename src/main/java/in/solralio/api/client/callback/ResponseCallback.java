/*
 * Extends Retrofit's Callback with hooks for a typed successful response, a failure given as
 * ApiError, and completion.
 */
package in.solralio.api.client.callback;

import retrofit2.Callback;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;

public interface ResponseCallback<T extends ResponseSpec> extends Callback<T> {
    void onSuccess(T response);

    void onFailure(ApiError error);

    void onComplete();
}
