/*
 * Queries the tag status of one address through a Retrofit GET. createCall reads the token and the
 * address id from TaggedAddressRequest, and getServiceClass returns the service interface type.
 */
package in.solralio.dortavel.user_module.resource.tagged_address.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.tagged_address.request.TaggedAddressRequest;
import in.solralio.dortavel.user_module.resource.tagged_address.response.TaggedAddressResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class TaggedAddressApi extends CustomerRequest<TaggedAddressApi.TaggedAddressService, TaggedAddressRequest, TaggedAddressResponse> {

    @Override
    public Call<TaggedAddressResponse> createCall(TaggedAddressService service, TaggedAddressRequest request) {
        return service.checkTagStatus(request.getAuthToken(), request.getAddressId());
    }

    @Override
    public Class<TaggedAddressService> getServiceClass() {
        return TaggedAddressService.class;
    }

    interface TaggedAddressService {
        @GET("/v1/address/tag-status")
        Call<TaggedAddressResponse> checkTagStatus(@Header("X-AUTHORIZATION") String authToken, @Query("aid") int addressId);
    }
}
