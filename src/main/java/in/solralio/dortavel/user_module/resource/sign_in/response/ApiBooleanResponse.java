/*
 * Wraps a Gson-parsed integer flag "s" as a boolean result, and any non-negative value counts as a
 * valid response.
 */
package in.solralio.dortavel.user_module.resource.sign_in.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class ApiBooleanResponse extends UMBaseResponse<ApiBooleanResponse> {

    @SerializedName("s")
    private int responseValue;

    /**
     * Only exactly 1 reads as true; 0, 2 or any other value reads as false.
     */
    public boolean getResponseValue() {
        return responseValue == 1;
    }

    public void setResponseValue(int responseValue) {
        this.responseValue = responseValue;
    }

    @Override
    public boolean isValid(String accessToken, boolean forceUpdateRequired) {
        return responseValue > -1;
    }
}
