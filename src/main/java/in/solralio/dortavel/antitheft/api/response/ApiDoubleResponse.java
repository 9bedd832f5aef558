/*
 * Response holding one Double from JSON key "cv". The boxed type stays null when the key is
 * absent, and that is the case isValid rejects.
 */
package in.solralio.dortavel.antitheft.api.response;

import com.google.gson.annotations.SerializedName;

public class ApiDoubleResponse extends AntiTheftBaseApiResponse {

    @SerializedName("cv")
    private Double responseValue;

    public Double getResponseValue() {
        return responseValue;
    }

    public void setResponseValue(Double responseValue) {
        this.responseValue = responseValue;
    }

    @Override
    public boolean isValid(String s, boolean allowEmptyCollection) {
        return responseValue != null;
    }
}
