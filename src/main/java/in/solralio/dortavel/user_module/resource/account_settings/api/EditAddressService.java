/*
 * Prepares the call that updates an existing address. createCall reads the token from the request
 * for the X-AUTHORIZATION header and also sends the whole request object as the body of a POST.
 */
package in.solralio.dortavel.user_module.resource.account_settings.api;

import in.solralio.dortavel.user_module.resource.account_settings.request.EditAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.EditAddressResponse;

import in.solralio.dortavel.user_module.common.CustomerRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class EditAddressService extends CustomerRequest<EditAddressService.EditAddressApi,EditAddressRequest,EditAddressResponse> {

    interface EditAddressApi {
        /**
         * The path carries the v2 prefix, while the list, delete and settings endpoints use v1.
         */
        @POST("/v2/address/update")
        Call<EditAddressResponse> updateAddress(@Header("X-AUTHORIZATION") String authorization, @Body EditAddressRequest request);
    }

    /**
     * The request object is used twice, once for its token and once whole as the body, so a null
     * request fails with a NullPointerException before any call exists.
     */
    @Override
    public Call<EditAddressResponse> createCall(EditAddressApi userInfoApi, EditAddressRequest request) {
        createGsonBuilder().create();
        return userInfoApi.updateAddress(request.getAuthToken(),request);
    }

    @Override
    public Class<EditAddressApi> getServiceClass() {
        return EditAddressApi.class;
    }

}
