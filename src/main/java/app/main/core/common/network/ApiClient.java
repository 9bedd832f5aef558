package app.main.core.common.network;

import android.content.Context;

import com.solralio.dortavel.R;

/**
 * Names the base URL a service's calls go to: the app's API host (base_api_url).
 */
public class ApiClient {
    private final Context context;

    public ApiClient(Class<?> serviceClass, Context context) {
        this.context = context;
    }

    public String getBaseUrl() {
        return context.getString(R.string.base_api_url);
    }
}
