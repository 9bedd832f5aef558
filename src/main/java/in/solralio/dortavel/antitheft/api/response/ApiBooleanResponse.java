/*
 * Single-flag response read from JSON key "s". getResponseValue is true only for 1, while isValid
 * accepts any value of 0 or more, so 0 is valid but reads as false.
 */
package in.solralio.dortavel.antitheft.api.response;

import com.google.gson.annotations.SerializedName;

public class ApiBooleanResponse extends AntiTheftBaseApiResponse<ApiBooleanResponse> {

    @SerializedName("s")
    private int responseValue;

    public boolean getResponseValue() {
        return responseValue == 1;
    }

    public void setResponseValue(int responseValue) {
        this.responseValue = responseValue;
    }

    @Override
    public boolean isValid(String s, boolean allowEmptyCollection) {
        return responseValue > -1;
    }
}
