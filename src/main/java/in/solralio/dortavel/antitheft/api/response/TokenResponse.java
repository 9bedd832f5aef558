/*
 * Token value and salt read from JSON keys "tr" and "st"; the class implements Serializable.
 * isValid demands that both be non-empty, so a token without its salt is rejected. The getters
 * return whatever was parsed, including null.
 */
package in.solralio.dortavel.antitheft.api.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.util.ValidationUtils;

import java.io.Serializable;

public class TokenResponse extends AntiTheftBaseApiResponse<TokenResponse> implements Serializable {

    @SerializedName("tr")
    private String tokenResponse;

    @SerializedName("st")
    private String tokenSalt;

    public String getTokenResponse() {
        return tokenResponse;
    }

    public void setTokenResponse(String tokenResponse) {
        this.tokenResponse = tokenResponse;
    }

    public String getTokenSalt() {
        return tokenSalt;
    }

    public void setTokenSalt(String tokenSalt) {
        this.tokenSalt = tokenSalt;
    }

    @Override
    public boolean isValid(String s, boolean allowEmptyCollection) {
        return !ValidationUtils.isEmpty(tokenResponse) && !ValidationUtils.isEmpty(tokenSalt);
    }
}
