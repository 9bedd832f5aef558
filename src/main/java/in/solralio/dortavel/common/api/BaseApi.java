/*
 * Base HTTP client for the app's APIs, built on BaseApiClient with the application context. It
 * provides a logging interceptor whose output is discarded, plus default null endpoints and no
 * auth, which subclasses such as BaseAuthApi override. sendRequest stamps each request with an
 * auth token read from resources and with fixed app, OS and debug headers, adds any extra headers
 * from the subclass, and then executes the request.
 */
package in.solralio.dortavel.common.api;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solralio.dortavel.R;

import in.solralio.api.client.core.BaseApiClient;
import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.DortavelApp;

import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class BaseApi<U, T extends BaseRequest, L extends BaseResponse<L>> extends BaseApiClient<U, T, L> {

    @Deprecated
    public BaseApi() {
        super(DortavelApp.appContext);
    }

    @NonNull
    @Override
    public HttpLoggingInterceptor.Level getLogLevel() {
        // Asks for body-level logging, but logMessage discards every line, so nothing is printed.
        return HttpLoggingInterceptor.Level.BODY;
    }

    @NonNull
    @Override
    protected Interceptor getLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(BaseApi::logMessage);
        HttpLoggingInterceptor.Level logLevel = getLogLevel();
        // A subclass that returns null from getLogLevel falls back to BASIC.
        if (logLevel == null) {
            logLevel = HttpLoggingInterceptor.Level.BASIC;
        }
        logging.setLevel(logLevel);
        return logging;
    }

    private static void logMessage(String message) {
        // log output is discarded
    }

    @Override
    protected String getBaseUrl() {
        return null;
    }

    @Override
    protected String getAuthPath() {
        return null;
    }

    @Override
    protected String getAuthServiceName() {
        return null;
    }

    @Override
    protected String getHostOverride() {
        return null;
    }

    @Override
    protected String getServiceName() {
        return null;
    }

    @Override
    protected boolean requiresAuth() {
        return false;
    }

    public void sendRequest(T request, in.solralio.api.client.callback.BaseApiCallback<L> callback) {
        request.setAuthToken(DortavelApp.appContext.getString(R.string.auth_key));
        request.addHeader("X-APP-VERSION", "3.2.13");
        request.addHeader("X-APP-VERSION-CODE", String.valueOf(71));
        // The OS header is "AND-" followed by the release string, for example "AND-9".
        request.addHeader("X-APP-OS", "AND-" + Build.VERSION.RELEASE);
        request.addHeader("X-API-DEBUG", String.valueOf(0));
        // Extra headers from the subclass are added after the fixed ones.
        request.addHeaders(getExtraHeaders());
        // An ApiError thrown by execute is caught and its stack trace printed, so sendRequest
        // never throws it.
        try {
            execute(request, callback);
        } catch (ApiError error) {
            error.printStackTrace();
        }
    }

    @Nullable
    public Map<String, String> getExtraHeaders() {
        return null;
    }
}
