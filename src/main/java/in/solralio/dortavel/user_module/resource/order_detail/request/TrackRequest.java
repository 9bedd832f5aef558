/*
 * Wraps the tracking address that TrackApi posts to; a request is valid only when that address is
 * neither null nor empty.
 */
package in.solralio.dortavel.user_module.resource.order_detail.request;

import android.text.TextUtils;

import in.solralio.dortavel.common.api.BaseRequest;

public class TrackRequest extends BaseRequest {
    private String url;
    public TrackRequest(String url) {
        this.url = url;
    }

    public String getTrackUrl() {
        return url;
    }

    @Override
    public boolean isValid(String token) {
        return !TextUtils.isEmpty(url);
    }
}
