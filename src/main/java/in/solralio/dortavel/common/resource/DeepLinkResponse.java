/*
 * Holds the server's answer to a deep-link post: Gson fills an action from JSON key "ac" and a
 * tracking event name from "ten".
 */
package in.solralio.dortavel.common.resource;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.common.api.BaseResponse;

public class DeepLinkResponse extends BaseResponse<DeepLinkResponse> {

    @SerializedName("ac")
    private ActionResponse actionResponse;

    @SerializedName("ten")
    String trackingEventName;


    public ActionResponse getActionResponse() {
        return actionResponse;
    }

    public String getTrackingEventName() {
        return trackingEventName;
    }

    @Override
    public boolean isValid(String errorMsg, boolean cameFromCache) {
        // Every response is accepted, whatever the error message or the cache flag.
        return true;
    }
}
