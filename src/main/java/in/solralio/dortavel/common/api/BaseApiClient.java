/*
 * Stamps every request with the auth token, fixed app version, version code, OS and debug headers,
 * plus any headers a subclass supplies, then passes it to the library's execute. It also provides
 * a logging interceptor whose detail depends on whether the app is debuggable. That interceptor is
 * kept in a static field, so every client reuses the first one built.
 */
package in.solralio.dortavel.common.api;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.service.ApiClient;
import in.solralio.dortavel.DortavelApp;

import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class BaseApiClient<U, T extends BaseRequest, L extends BaseResponse<L>> extends ApiClient<U, T, L> {
    /**
     * Static and built once. Its level is fixed by whichever client created it first.
     */
    private static HttpLoggingInterceptor logger;

    /**
     * Uses the application context.
     */
    @Deprecated
    public BaseApiClient() {
        super(DortavelApp.appContext);
    }

    public void executeRequest(final T requestObject, final in.solralio.api.client.callback.BaseApiCallback<L> apiCallback) {
        requestObject.setAuthToken(DortavelApp.appContext.getString(R.string.auth_key));
        requestObject.addHeader("X-APP-VERSION", "3.0.4");
        requestObject.addHeader("X-APP-VERSION-CODE", String.valueOf(25));
        requestObject.addHeader("X-APP-OS", "AND-" + Build.VERSION.RELEASE);
        requestObject.addHeader("X-API-DEBUG", String.valueOf(0));
        // This base returns null, which addHeaders skips. Subclasses can override getGson to add
        // their own headers.
        requestObject.addHeaders(getGson());
        try {
            execute(requestObject, apiCallback);
        } catch (ApiError e) {
            e.printStackTrace();
        }
    }

    protected Map<String, String> getGson() {
        return null;
    }

    /**
     * Override this to return your logging level
     *
     * @return Log Level to be applied
     */
    @Override
    public HttpLoggingInterceptor.Level getLogLevel() {
        // Tests the FLAG_DEBUGGABLE bit of the application flags. Debuggable builds log full
        // bodies and others log nothing.
        boolean debuggable = (DortavelApp.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    /**
     * Builds the shared logging interceptor once and reuses it afterwards.
     *
     * @return logging interceptor
     */
    @Override
    protected Interceptor createLoggingInterceptor() {
        if (logger != null) {
            return logger;
        }
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // logs line by line, splitting long lines into chunks of 500 characters
                int i = 0;
                int length = message.length();
                while (i < length) {
                    int newline = message.indexOf('\n', i);
                    newline = newline != -1 ? newline : length;
                    do {
                        int end = Math.min(newline, i + 500);
                        Log.d("SOLRALIO_API", message.substring(i, end));
                        i = end;
                    } while (i < newline);
                    i++;
                }
            }
        });
        HttpLoggingInterceptor.Level level = getLogLevel();
        // A subclass returning a null level gets BASIC.
        logging.setLevel(level == null ? HttpLoggingInterceptor.Level.BASIC : level);
        logger = logging;
        return logger;
    }
}
