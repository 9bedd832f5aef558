/*
 * Carries a deep-link URL for DeepLinkService; isValid accepts it only when the URL is non-null
 * and non-empty, and ignores the auth token passed in.
 */
package in.solralio.dortavel.common.resource;

import android.text.TextUtils;

import in.solralio.dortavel.common.api.BaseRequest;

public class DeepLinkRequest extends BaseRequest {
    private String deepLinkUrl;

    public DeepLinkRequest(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    @Override
    public boolean isValid(String authToken) {
        return !TextUtils.isEmpty(deepLinkUrl);
    }
}
