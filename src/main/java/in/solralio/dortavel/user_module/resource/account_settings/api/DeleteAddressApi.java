/*
 * Deletes a saved address by id through a Retrofit GET to /address/delete, with the auth token as
 * the X-AUTHORIZATION header and the id as the aid query parameter. The reply parses into
 * EditAddressResponse, the same type the address update uses.
 */
package in.solralio.dortavel.user_module.resource.account_settings.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.account_settings.request.DeleteAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.EditAddressResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class DeleteAddressApi extends UMBaseApiCall<DeleteAddressApi.DeleteAddressService, DeleteAddressRequest, EditAddressResponse> {
    @Override
    public Call<EditAddressResponse> createCall(DeleteAddressService service, DeleteAddressRequest request)
    {
        return service.deleteAddress(request.getAuthToken(), request.getAddressId());
    }

    @Override
    public Class<DeleteAddressService> getServiceClass() {
        return DeleteAddressService.class;
    }

    interface DeleteAddressService{
        /**
         * addressId is an int, so aid is always sent; for example, id 42 produces
         * /address/delete?aid=42.
         */
        @GET("/address/delete")
        Call<EditAddressResponse> deleteAddress(@Header("X-AUTHORIZATION") String authorizationHeader, @Query("aid") int addressId);
    }
}
