package in.solralio.dortavel.antitheft.api.request;

import in.solralio.api.client.util.ValidationUtils;

/**
 * The command token of an anti-theft push, exchanged for the encrypted command.
 */
public class TokenRequest extends AntiTheftBaseApiRequest {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public boolean isValid(String apiUrl) {
        return !ValidationUtils.isEmpty(token);
    }
}
