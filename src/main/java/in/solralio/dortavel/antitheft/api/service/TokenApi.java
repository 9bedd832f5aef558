/*
 * Posts a token for this device to /antitheft/token as form fields di and token, with the
 * X-AUTHORIZATION header, and parses the reply as a TokenResponse.
 */
package in.solralio.dortavel.antitheft.api.service;

import in.solralio.dortavel.antitheft.api.request.TokenRequest;
import in.solralio.dortavel.antitheft.api.response.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class TokenApi extends AntiTheftBaseApi<TokenApi.TokenService, TokenRequest, TokenResponse>{
    @Override
    protected Call<TokenResponse> createCall(TokenService service, TokenRequest request) {
        // The device id is the one prepareCall just copied from AntiTheftPrefs; the token and auth
        // token come from the request as the caller built it.
        return service.postToken(request.getAuthToken(), request.getDeviceId(), request.getToken());
    }

    @Override
    public Class<TokenService> getServiceClass() {
        return TokenService.class;
    }

    protected interface TokenService{
        @POST("/antitheft/token")
        @FormUrlEncoded
        Call<TokenResponse> postToken(@Header("X-AUTHORIZATION") String authToken, @Field("di") String deviceId, @Field("token") String token);
    }
}
