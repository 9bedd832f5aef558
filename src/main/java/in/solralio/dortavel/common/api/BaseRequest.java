/*
 * Base request that reads its base URL from a string resource and collects headers in a lazily
 * created map that drops empty keys. It also reads a service request type from the preference
 * store.
 */
package in.solralio.dortavel.common.api;

import android.text.TextUtils;

import com.solralio.dortavel.R;

import in.solralio.api.client.request.APIRequest;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.util.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest extends APIRequest {
    private Map<String, String> mHeaderMap;

    @Override
    public String getUrl() {
        String baseUrl = null;
        try {
            baseUrl = DortavelApp.appContext.getResources().getString(R.string.base_api_url);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return baseUrl;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // This is null until the first header with a non-empty key is added.
        return mHeaderMap;
    }

    public final void addHeader(final String key, final String value) {
        if (!TextUtils.isEmpty(key)) {
            if (mHeaderMap == null) {
                mHeaderMap = new HashMap<>();
            }
            // A repeated key overwrites the earlier value.
            mHeaderMap.put(key, value);
        }
    }

    public final void addHeaders(final Map<String, String> newHeaderMap) {
        if (newHeaderMap != null && !newHeaderMap.isEmpty()) {
            for (final String key : newHeaderMap.keySet()) {
                addHeader(key, newHeaderMap.get(key));
            }
        }
    }


    public int getServiceRequestType() {
        return PreferenceStore.getInt("setvice_request_type");
    }

}
