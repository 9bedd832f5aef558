/*
 * Runs one Retrofit call per request along a fixed path: execute checks the callback, service
 * class and request, plus the auth base URL and path when requiresAuth is true. executeWithUrl
 * then builds an OkHttp client and, if no unexpired token is stored, first fetches one from the
 * token endpoint. doRequest then calls the endpoint, adding a bearer header and swapping in a
 * server URL built from the token. The token is shared through the app's private
 * SharedPreferences, and a 401 reply clears it and runs execute again. Subclasses supply the
 * service names, the URLs and the call itself through createCall.
 */
package in.solralio.api.client.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.solralio.api.ApiConfig;
import in.solralio.api.client.auth.TokenApi;
import in.solralio.api.client.auth.TokenResponse;
import in.solralio.api.client.callback.BaseApiCallback;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.DateTypeAdapter;
import in.solralio.api.client.util.InputValidator;
import in.solralio.api.client.util.NetworkUtils;
import in.solralio.api.client.request.RequestSpec;
import in.solralio.api.client.response.ResponseSpec;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Class for calling the api via Retrofit.
 * Can perform token specific calls if required.
 *
 *
 * @param <U> the retrofit interface class of the api endpoint(s)
 * @param <T> {@link RequestSpec} class for request
 * @param <L> {@link ResponseSpec} class for response
 */

public abstract class BaseApiClient<U, T extends RequestSpec, L extends ResponseSpec>
        implements ApiService<U, T, L> {

    /**
     * Built once by getGson and reused for the token call, every endpoint call and the stored
     * token's JSON.
     */
    private Gson gson;
    /**
     * Retries left for a 401 reply; the constructor sets it through getRetryCount, doRequest
     * decrements it and resets it after any other outcome.
     */
    private int retryCount;
    /**
     * Cached by getLoggingInterceptor so every client built here gets the same instance.
     */
    private HttpLoggingInterceptor loggingInterceptor;

    /**
     * Needed for SharedPreferences access and by NetworkUtils to choose timeouts.
     */
    private Context context;

    public Context getContext() {
        return context;
    }

    protected abstract String getServiceName();

    protected abstract String getAuthServiceName();

    protected abstract boolean requiresAuth();

    protected abstract String getAuthPath();

    protected abstract String getBaseUrl();

    /**
     * Override to add an OkHttp network interceptor; null adds none.
     */
    protected Interceptor getNetworkInterceptor() {
        return null;
    }

    /**
     * When non-empty, buildUrl uses it as the host part instead of the server id.
     */
    protected String getHostOverride() {
        return null;
    }

    /**
     * retryCount is still 0 here, so getRetryCount yields 1 unless a subclass overrides it.
     */
    public BaseApiClient(Context context) {
        this.context = context;
        this.retryCount = getRetryCount();
    }

    /**
     * Only a null callback is thrown; every other failure goes to the callback's onComplete then
     * onError, and the call stops. The base URL checked here is the token endpoint's base, not the
     * request URL.
     */
    public final void execute(final T request, final BaseApiCallback<L> callback) throws ApiError {
        final String authUrl = getBaseUrl();
        if (callback == null) {
            throw new ApiError(ApiError.ErrorType.NULL, "Callback may not be null");
        }
        if (getServiceClass() == null) {
            notifyFailure(callback, new ApiError(ApiError.ErrorType.NULL, "API Interface may not be null"));
            return;
        }
        if (request == null) {
            notifyFailure(callback, new ApiError(ApiError.ErrorType.NULL, "Request may not be null"));
            return;
        }
        // The request validates itself against its own scenario.
        if (!request.isValid(request.getScenario())) {
            notifyFailure(callback, new ApiError(ApiError.ErrorType.INVALID_REQUEST, "Invalid request"));
            return;
        }
        if (requiresAuth() && TextUtils.isEmpty(authUrl)) {
            notifyFailure(callback, new ApiError(ApiError.ErrorType.INVALID_AUTH_URL, "Invalid auth url for CAS"));
            return;
        }
        if (requiresAuth() && TextUtils.isEmpty(getAuthPath())) {
            notifyFailure(callback, new ApiError(ApiError.ErrorType.INVALID_AUTH_URL, "Invalid auth path url for CAS"));
            return;
        }
        executeWithUrl(request, callback, authUrl);
    }

    /**
     * onComplete is called before onError, so callers see completion first.
     */
    private void notifyFailure(BaseApiCallback<L> callback, ApiError apiError) {
        callback.onComplete();
        callback.onError(apiError);
    }

    /**
     * authUrl is used below only in token error messages.
     */
    private void executeWithUrl(final T request, final BaseApiCallback<L> callback, final String authUrl) {
        final String url = request.getUrl();
        if (InputValidator.isBlank(url)) {
            notifyFailure(callback, new ApiError(ApiError.ErrorType.NULL, "Base Url may not be null"));
            return;
        }
        // One builder serves both the token call and the endpoint call, so both get the request
        // headers, logging and timeouts.
        final OkHttpClient.Builder okHttpClientBuilder = buildClient(request);
        // The version comes from the callback and is set on the request before any call is made.
        request.setVersion(callback.getVersion());
        TokenResponse response = getAuthToken();
        // A missing or empty stored token triggers a token fetch first; doRequest runs only after
        // that token is validated and saved.
        if (requiresAuth() && (response == null || TextUtils.isEmpty(response.getAccessToken()))) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .client(okHttpClientBuilder.build())
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(getGson()));
            Retrofit retrofit = builder.build();
            TokenApi tokenApi = retrofit.create(TokenApi.class);
            // The token call uses getBaseUrl as its base and getAuthPath as the relative path.
            Call<TokenResponse> tokenResponseCall = tokenApi.requestToken(getAuthPath(), null);
            tokenResponseCall.enqueue(new Callback<TokenResponse>() {
                @Override
                public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                    if (!response.isSuccessful()) {
                        notifyFailure(callback, new ApiError(ApiError.ErrorType.INVALID_RESPONSE, "Unsuccessful Token Response "));
                        return;
                    }
                    final TokenResponse authResponse = response.body();
                    if (authResponse == null) {
                        notifyFailure(callback, new ApiError(ApiError.ErrorType.INVALID_RESPONSE, "Invalid Token Response " + authUrl));
                        return;
                    }
                    if (!authResponse.isValid()) {
                        notifyFailure(callback, new ApiError(ApiError.ErrorType.INVALID_RESPONSE, "Invalid Token Response " + authUrl));
                        return;
                    }
                    // Must be saved before doRequest, which reads the token back through
                    // getAuthToken rather than taking it as an argument.
                    saveAuthToken(authResponse);
                    doRequest(request, callback, okHttpClientBuilder, url);

                }

                @Override
                public void onFailure(Call<TokenResponse> call, Throwable t) {
                    notifyFailure(callback, new ApiError(ApiError.ErrorType.INVALID_RESPONSE, "Unsuccessful Token Response " + t.getLocalizedMessage()));
                }
            });
        } else {
            doRequest(request, callback, okHttpClientBuilder, url);
        }
    }

    /**
     * When a stored token exists and auth is required, url is replaced by a host built from the
     * token's server list; otherwise request.getUrl is used as passed in.
     */
    private void doRequest(final T request, final BaseApiCallback<L> callback, OkHttpClient.Builder okHttpClientBuilder, String url) {
        TokenResponse response = getAuthToken();
        if (requiresAuth() && (response != null && !TextUtils.isEmpty(response.getAccessToken()))) {
            // getServiceName selects the server entry by key and getAuthServiceName becomes the
            // domain suffix.
            url = buildAuthUrl(response, getServiceName(), getAuthServiceName());
            if (TextUtils.isEmpty(url)) {
                notifyFailure(callback, new ApiError(ApiError.ErrorType.HTTP, "Invalid or null api url for auth AccessToken " + response.getAccessToken()));
                return;
            }
            final String accessToken = response.getAccessToken();
            // Added after the header and logging interceptors, so it runs after them: it
            // overwrites any Authorization value from the request headers, and the logged request
            // does not show this bearer header.
            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                    Request original = chain.request();

                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .method(original.method(), original.body());
                    requestBuilder.header("Authorization", "Bearer " + accessToken);

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });
        }
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(url).client(okHttpClientBuilder.build()).addConverterFactory(GsonConverterFactory.create(getGson()));
        Retrofit retrofit = builder.build();
        U service = retrofit.create(getServiceClass());
        Call<L> call = createCall(service, request);
        call.enqueue(new Callback<L>() {
            @Override
            public void onResponse(Call<L> call, Response<L> response) {
                // With the default count of 1, the first 401 drops it to 0, clears the token and
                // runs execute again, which fetches a fresh token; a second 401 fails 0 > 0,
                // resets the count to 1 and hands the 401 to the callback.
                if (requiresAuth() && response.code() == 401 && retryCount-- > 0) {
                    try {
                        saveAuthToken(null);
                        execute(request, callback);
                    } catch (ApiError e) {
                        e.printStackTrace();
                    }
                } else {
                    // Resetting here gives the next execute a full retry budget.
                    retryCount = getRetryCount();
                    callback.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<L> call, Throwable t) {
                retryCount = getRetryCount();
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * The header interceptor comes first, so request headers are in place before logging; the
     * network interceptor runs at the network level, after these.
     */
    private OkHttpClient.Builder buildClient(T request) {
        OkHttpClient.Builder builder =
                new OkHttpClient.Builder()
                        .connectTimeout(getConnectTimeout(), TimeUnit.SECONDS)
                        .readTimeout(getReadTimeout(), TimeUnit.SECONDS)
                        .addInterceptor(buildHeaderInterceptor(request.getHeaders()));
        Interceptor logInterceptor = getLoggingInterceptor();
        if (logInterceptor != null) {
            builder.addInterceptor(logInterceptor);
        }
        Interceptor networkInterceptor = getNetworkInterceptor();
        if (networkInterceptor != null) {
            builder.addNetworkInterceptor(networkInterceptor);
        }
        return builder;
    }

    /**
     * Null removes the stored token. Otherwise fetchedAt is overwritten with the expiry time, not
     * the fetch time, before the token is written as JSON.
     */
    public synchronized void saveAuthToken(TokenResponse response) {
        SharedPreferences.Editor editor =
                getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE).edit();
        if (response == null) {
            editor.remove("__AUTH__").apply();
            return;
        }
        long cachedAt = System.currentTimeMillis();
        // expiresIn is in seconds: for 3600 at time T ms, fetchedAt becomes T + 3,600,000.
        cachedAt += response.getExpiresIn() * 1000;
        response.setFetchedAt(cachedAt);
        String json = getGson().toJson(response);
        editor.putString("__AUTH__", json).apply();
    }

    /**
     * A null map passes the request unchanged; header replaces any existing value of the same
     * name, so these headers win over ones Retrofit set.
     */
    private Interceptor buildHeaderInterceptor(final Map<String, String> headers) {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                if (headers == null) {
                    return chain.proceed(original);
                }
                Set<String> keys = headers.keySet();
                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder();
                for (String key : keys) {
                    requestBuilder.header(key, headers.get(key));
                }

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };
    }

    /**
     * Built once and cached, so a later change in getLogLevel has no effect. A null level falls
     * back to BASIC.
     */
    protected Interceptor getLoggingInterceptor() {
        if (loggingInterceptor != null) {
            return loggingInterceptor;
        }
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("EXAMPLE_API", " : " + message);
            }
        };
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
        HttpLoggingInterceptor.Level logLevel = getLogLevel();
        if (logLevel == null) {
            logLevel = HttpLoggingInterceptor.Level.BASIC;
        }
        interceptor.setLevel(logLevel);
        loggingInterceptor = interceptor;
        return interceptor;
    }

    /**
     * Returns the stored count, or 1 when it is zero or below, so this method never returns less
     * than 1.
     */
    public int getRetryCount() {
        int count = this.retryCount;
        return count <= 0 ? 1 : count;
    }

    /**
     * fetchedAt holds the expiry time, so the difference is the remaining lifetime in ms. The
     * token is cleared when that is negative (expired) or longer than the full lifetime, as after
     * the device clock moves back. For example, expiresIn 3600 with 10 minutes left gives 600,000,
     * which is kept.
     */
    public TokenResponse getAuthToken() {
        SharedPreferences preferences =
                getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE);
        String savedAuth = preferences.getString("__AUTH__", null);
        if (TextUtils.isEmpty(savedAuth)) {
            return null;
        }
        TokenResponse response = getGson().fromJson(savedAuth, TokenResponse.class);
        if (response == null) {
            return null;
        }
        long currentTime = System.currentTimeMillis();
        long secondsDiff = (response.getFetchedAt() - currentTime);
        if (secondsDiff < 0 || secondsDiff > response.getExpiresIn() * 1000) {
            saveAuthToken(null);
            return null;
        }
        return response;
    }

    /**
     * Built from createGsonBuilder, so a subclass override changes the JSON for both token storage
     * and responses.
     */
    private Gson getGson() {
        if (gson != null) {
            return gson;
        }
        if (createGsonBuilder() == null) {
            new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter());
        }
        return gson = createGsonBuilder().create();
    }

    /**
     * BODY logs full request and response bodies when ApiConfig.enabled is set; BASIC logs only
     * request and response lines.
     */
    public HttpLoggingInterceptor.Level getLogLevel() {
        if (ApiConfig.enabled) {
            return HttpLoggingInterceptor.Level.BODY;
        }
        return HttpLoggingInterceptor.Level.BASIC;
    }

    public GsonBuilder createGsonBuilder() {
        return new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter());
    }

    /**
     * Both timeouts are 60 seconds when NetworkUtils reports connection type 1 and 30 otherwise,
     * read again for each request because buildClient runs per request.
     */
    public long getConnectTimeout() {
        return NetworkUtils.getConnectionType(getContext()) == 1 ? 60L : 30L;
    }

    public long getReadTimeout() {
        return NetworkUtils.getConnectionType(getContext()) == 1 ? 60L : 30L;
    }

    /**
     * The first server whose key equals service wins; its active flag chooses https, and the
     * token's premium flag chooses the plain host over the prv. prefix. A null response, a null
     * server list or no match returns null, which doRequest reports as an error.
     */
    public String buildAuthUrl(TokenResponse response, String service, String domain) {
        if (response == null || response.getServers() == null) {
            return null;
        }
        for (TokenResponse.Server server : response.getServers()) {
            if (server.getKey().equals(service)) {
                return buildUrl(server.isActive(), response.isPremium(), server.getServerId(), domain);
            }
        }
        return null;
    }

    public String buildUrl(boolean isUrlSsl, boolean isUrlPrimary, String sub, String domain) {
        return (isUrlSsl ? "https://" : "http://") +
                (isUrlPrimary ? "" : "prv.") +
                (!TextUtils.isEmpty(getHostOverride()) ? getHostOverride() : sub) +
                "." + domain;
    }
}
