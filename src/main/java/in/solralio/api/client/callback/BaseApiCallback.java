package in.solralio.api.client.callback;

import android.content.Context;

import in.solralio.api.client.cache.FileCache;
import in.solralio.api.client.cache.key.CacheKey;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.api.client.response.ResponseSpec;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Turns Retrofit's result into the app's hooks: onComplete first, then onSuccess with the body or
 * deliverError with an {@link ApiError}. onError hands on to onFailure unless overridden. A callback
 * with a parser keeps the last successful response in the file cache; its version goes with the
 * next request.
 */
public abstract class BaseApiCallback<T extends ResponseSpec> implements ApiCallback<T> {
    private final Context context;

    public BaseApiCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onComplete();
        T body = response.body();
        if (response.isSuccessful() && body != null) {
            saveToCache(body);
            onSuccess(body);
        } else if (response.isSuccessful()) {
            deliverError(new ApiError(ApiError.ErrorType.INVALID_RESPONSE, "Empty response", null, response.code(), null));
        } else {
            deliverError(ApiError.fromResponse(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onComplete();
        deliverError(ApiError.fromThrowable(t));
    }

    /**
     * Where the call's error goes: onError here; a callback that sorts errors in onFailure first
     * (session expiry, conflict) hands it there.
     */
    protected void deliverError(ApiError error) {
        onError(error);
    }

    @Override
    public void onError(ApiError error) {
        onFailure(error);
    }

    public void onFailure(ApiError error) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * Version of the cached response of this call, 0 when nothing is cached.
     */
    public int getVersion() {
        ResponseType<T> parser = getParser();
        if (parser == null || context == null) {
            return 0;
        }
        try {
            T cached = FileCache.getInstance().load(context, parser);
            return cached == null ? 0 : cached.getVersion();
        } catch (ApiError error) {
            return 0;
        }
    }

    public ResponseType<T> getParser() {
        return null;
    }

    public CacheKey<T> getDBDataType() {
        return null;
    }

    private void saveToCache(T body) {
        ResponseType<T> parser = getParser();
        if (parser == null || context == null) {
            return;
        }
        try {
            FileCache.getInstance().save(context, body, parser);
        } catch (ApiError error) {
            error.printStackTrace();
        }
    }
}
