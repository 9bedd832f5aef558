/*
 * Creates a new address through a form-encoded Retrofit POST to /address/create. createCall
 * serializes the request's address to JSON with a Gson from createGsonBuilder and sends it as
 * field uad. Three int form fields go with it: the product line id (plid), the vendor id (vid) and
 * the service request type (srt). The reply parses into NewAddressResponse.
 */
package in.solralio.dortavel.user_module.resource.account_settings.api;

import com.google.gson.Gson;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.account_settings.request.NewAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.NewAddressResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class NewAddressApi extends UMBaseApiCall<NewAddressApi.NewAddressService, NewAddressRequest, NewAddressResponse> {
    @Override
    public Call<NewAddressResponse> createCall(NewAddressService service, NewAddressRequest request)
    {
        Gson gson = createGsonBuilder().create();
        // The argument order must match createAddress: the vendor id lands in the parameter named
        // machineOwnerId, which is sent as vid.
        return service.createAddress(request.getAuthToken(), gson.toJson(request.getAddress()), request.getProductLineId(),
                request.getVendorId(), request.getServiceRequestType());
    }

    @Override
    public Class<NewAddressService> getServiceClass() {
        return NewAddressService.class;
    }

    interface NewAddressService{
        @POST("/address/create")
        @FormUrlEncoded
        Call<NewAddressResponse> createAddress(@Header("X-AUTHORIZATION") String authorizationString,
                                                  @Field("uad") String createAddress,
                                                  @Field("plid") int productLineId,
                                                  @Field("vid") int machineOwnerId,
                                                  @Field("srt") int serviceRequestType);
    }
}
