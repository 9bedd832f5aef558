/*
 * Updates a saved address through a form-encoded Retrofit POST to /address/update. createCall
 * turns the request's address object into JSON with a Gson from the base class's
 * createGsonBuilder. That JSON text travels as the single form field uad beside the
 * X-AUTHORIZATION header.
 */
package in.solralio.dortavel.user_module.resource.account_settings.api;

import com.google.gson.Gson;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.account_settings.request.EditAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.EditAddressResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class EditAddressApi extends UMBaseApiCall<EditAddressApi.EditAddressService, EditAddressRequest, EditAddressResponse> {
    @Override
    public Call<EditAddressResponse> createCall(EditAddressService service, EditAddressRequest request)
    {
        // A new Gson is built on each call from the inherited builder.
        Gson gson = createGsonBuilder().create();
        return service.updateAddress(request.getAuthToken(), gson.toJson(request.getAddress()));
    }

    @Override
    public Class<EditAddressService> getServiceClass() {
        return EditAddressService.class;
    }

    interface EditAddressService{
        @POST("/address/update")
        @FormUrlEncoded
        Call<EditAddressResponse> updateAddress(@Header("X-AUTHORIZATION") String authorizationString, @Field("uad") String updateAddress);
    }
}
