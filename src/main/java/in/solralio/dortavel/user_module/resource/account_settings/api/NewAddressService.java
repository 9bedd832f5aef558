/*
 * Prepares the call that creates a new address: a POST to the v2 create path with the token header
 * and the full NewAddressRequest as body, answered with a NewAddressResponse rather than the edit
 * response type.
 */
package in.solralio.dortavel.user_module.resource.account_settings.api;

import in.solralio.dortavel.user_module.resource.account_settings.request.NewAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.NewAddressResponse;

import in.solralio.dortavel.user_module.common.CustomerRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class NewAddressService extends CustomerRequest<NewAddressService.NewAddressApi, NewAddressRequest, NewAddressResponse> {

    interface NewAddressApi {
        @POST("/v2/address/create")
        Call<NewAddressResponse> createAddress(@Header("X-AUTHORIZATION") String authorization, @Body NewAddressRequest request);
    }

    /**
     * The token is read before the call is built, so a null request fails here with a
     * NullPointerException.
     */
    @Override
    public Call<NewAddressResponse> createCall(NewAddressApi userInfoApi, NewAddressRequest request) {
        createGsonBuilder().create();
        return userInfoApi.createAddress(request.getAuthToken(), request);
    }

    @Override
    public Class<NewAddressApi> getServiceClass() {
        return NewAddressApi.class;
    }

}
