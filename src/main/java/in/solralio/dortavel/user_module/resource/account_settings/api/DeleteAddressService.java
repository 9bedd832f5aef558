/*
 * Prepares the call that deletes one saved address, pairing the delete endpoint interface with its
 * request type and reading the reply as the same response type the address edit service uses.
 */
package in.solralio.dortavel.user_module.resource.account_settings.api;

import in.solralio.dortavel.user_module.resource.account_settings.request.DeleteAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.EditAddressResponse;

import in.solralio.dortavel.user_module.common.CustomerRequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class DeleteAddressService extends CustomerRequest<DeleteAddressService.DeleteAddressApi,DeleteAddressRequest,EditAddressResponse> {

    interface DeleteAddressApi {
        /**
         * The address id travels as the aid query parameter, so id 42 yields ?aid=42, while the
         * token goes in the X-AUTHORIZATION header and no body is sent.
         */
        @GET("/v1/address/delete")
        Call<EditAddressResponse> deleteAddress(@Header("X-AUTHORIZATION") String authorization, @Query("aid")int addressId);
    }

    @Override
    public Call<EditAddressResponse> createCall(DeleteAddressApi userInfoApi, DeleteAddressRequest request) {
        return userInfoApi.deleteAddress(request.getAuthToken(),request.getAddressId());
    }

    @Override
    public Class<DeleteAddressApi> getServiceClass() {
        return DeleteAddressApi.class;
    }

}
