/*
 * Validates a request, then builds a fresh OkHttp client and Retrofit instance for each execute
 * call, adding per-request headers, a logging interceptor and an optional network interceptor.
 * Subclasses supply the Retrofit interface and the call factory through ApiService, and the call
 * is created and enqueued on a new thread. The Gson instance and logging interceptor live in
 * static fields, so the first ones built are reused by every subclass and instance.
 */
package in.solralio.api.client.service;

import android.content.Context;
import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.solralio.api.ApiConfig;
import in.solralio.api.client.callback.BaseApiCallback;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.DateTypeAdapter;
import in.solralio.api.client.util.NetworkUtils;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.api.client.request.RequestSpec;
import in.solralio.api.client.response.ResponseSpec;

import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient<U, T extends RequestSpec, L extends ResponseSpec>
        implements ApiService<U, T, L> {
    private static Gson gson;
    private static HttpLoggingInterceptor loggingInterceptor;

    private Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * Throws only when the callback is null. Every other failed check is reported through the
     * callback, with onComplete before onError, and no request starts. Checks run in this order:
     * service class, request, validity for its scenario, then a non-empty base URL.
     */
    public final void execute(final T request, final BaseApiCallback<L> callback) throws ApiError {
        if (callback == null) {
            throw new ApiError(ApiError.ErrorType.NULL, "Callback may not be null");
        }

        if (getServiceClass() == null) {
            callback.onComplete();
            callback.onError(new ApiError(ApiError.ErrorType.NULL, "API Interface may not be null"));
        } else {
            if (request == null) {
                callback.onComplete();
                callback.onError(new ApiError(ApiError.ErrorType.NULL, "Request may not be null"));
            } else {
                if(request.isValid(request.getScenario())) {
                    String url = request.getUrl();
                    if(ValidationUtils.isNullOrEmpty(url)) {
                        callback.onComplete();
                        callback.onError(new ApiError(ApiError.ErrorType.NULL, "Base Url may not be null"));
                    } else {
                        // The headers interceptor is added before the logging one, and application
                        // interceptors run in the order added, so the logged request already
                        // carries the request's headers.
                        OkHttpClient.Builder okClient =
                                new OkHttpClient.Builder()
                                        .connectTimeout(getConnectTimeout(), TimeUnit.SECONDS)
                                        .readTimeout(getReadTimeout(), TimeUnit.SECONDS)
                                        .addInterceptor(createHeadersInterceptor(request.getHeaders()));

                        Interceptor interceptor = createLoggingInterceptor();
                        if(interceptor != null)
                        {
                            okClient.addInterceptor(interceptor);
                        }

                        // A network interceptor sees the request as sent on the wire. The default
                        // returns null, so none is added.
                        interceptor = createNetworkInterceptor();
                        if(interceptor != null)
                        {
                            okClient.addNetworkInterceptor(interceptor);
                        }

                        final Retrofit retrofit =
                                new Retrofit.Builder()
                                        .baseUrl(url)
                                        .client(okClient.build())
                                        .addConverterFactory(GsonConverterFactory.create(getGson()))
                                        .build();

                        // Retrofit.create and enqueue run on a new thread, so execute returns
                        // before the call exists. The callback then receives the Retrofit response
                        // or failure.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The version taken from the callback is set here, so it is
                                // already on the request passed to createCall.
                                request.setVersion(callback.getVersion());

                                Call<L> call = createCall(retrofit.create(getServiceClass()), request);
                                call.enqueue(callback);
                            }
                        }).start();
                    }
                } else {
                    callback.onComplete();
                    callback.onError(new ApiError(ApiError.ErrorType.INVALID_REQUEST, "Invalid request"));
                }
            }
        }
    }

    /**
     * Captures the map when the client is built and applies it to each request. header() replaces
     * existing values of the same name, and a null map leaves the request unchanged.
     */
    private Interceptor createHeadersInterceptor(final Map<String, String> headers) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if(headers == null) {
                    return chain.proceed(request);
                }

                Set<String> headerKeys = headers.keySet();

                Request.Builder builder = request.newBuilder();
                for(String key : headerKeys) {
                    builder.header(key, headers.get(key));
                }

                request =  builder.build();
                return chain.proceed(request);
            }
        };
    }

    protected Interceptor createLoggingInterceptor()
    {
        // Returns the cached static interceptor when one exists, so getLogLevel is read only on
        // the first call across all instances.
        if (loggingInterceptor != null) {
            return loggingInterceptor;
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("EXAMPLE_API", " : " + message);
            }
        });
        HttpLoggingInterceptor.Level level = getLogLevel();
        // A getLogLevel override returning null falls back to BASIC.
        if (level == null) {
            level = HttpLoggingInterceptor.Level.BASIC;
        }
        loggingInterceptor.setLevel(level);

        this.loggingInterceptor = loggingInterceptor;
        return this.loggingInterceptor;
    }

    protected Interceptor createNetworkInterceptor(){
        return null;
    }

    private Gson getGson() {
        // The first Gson built is stored statically, so a createGsonBuilder override takes effect
        // only if its class reaches this point first.
        if (gson != null) {
            return gson;
        }

        if (createGsonBuilder() == null) {
            // This builder is discarded; createGsonBuilder() must not return null.
            new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter());
        }
        gson = createGsonBuilder().create();
        return gson;
    }

    public HttpLoggingInterceptor.Level getLogLevel() {
        // BODY logs headers and bodies when ApiConfig.enabled is set. Otherwise BASIC logs only
        // request and response lines.
        return ApiConfig.enabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC;
    }

    public GsonBuilder createGsonBuilder() {
        return new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter());
    }

    public Context getContext() {
        return context;
    }

    public long getConnectTimeout() {
        // The timeout is 60 seconds when NetworkUtils reports connection type 1 and 30 otherwise.
        // The read timeout below uses the same rule.
        return NetworkUtils.getConnectionType(getContext()) == 1 ? 60 : 30;
    }

    public long getReadTimeout() {
        return NetworkUtils.getConnectionType(getContext()) == 1 ? 60 : 30;
    }
}
