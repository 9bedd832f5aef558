/*
 * Answer-update response read from keys "s" and "sk". getResponseValue is true only for 1, but
 * isValid accepts any status of 0 or more as long as the security key is non-empty. So status 0
 * with a key is valid yet false, and status 1 without a key is invalid.
 */
package in.solralio.dortavel.antitheft.api.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.util.ValidationUtils;

public class SecurityAnsUpdateResponse extends AntiTheftBaseApiResponse<SecurityAnsUpdateResponse> {

    @SerializedName("s")
    private int responseValue;

    @SerializedName("sk")
    private String securityKey;

    public boolean getResponseValue() {
        return responseValue == 1;
    }

    public void setResponseValue(int responseValue) {
        this.responseValue = responseValue;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    @Override
    public boolean isValid(String s, boolean allowEmptyCollection) {
        return responseValue > -1 && !ValidationUtils.isEmpty(securityKey);
    }
}
