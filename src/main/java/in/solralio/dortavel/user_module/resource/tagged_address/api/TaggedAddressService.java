/*
 * Wires address-tag lookup into the shared API-call base: getServiceClass supplies the Retrofit
 * interface, and createCall maps a TaggedAddressRequest onto a GET to /address-tags.
 */
package in.solralio.dortavel.user_module.resource.tagged_address.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.tagged_address.request.TaggedAddressRequest;
import in.solralio.dortavel.user_module.resource.tagged_address.response.TaggedAddressResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class TaggedAddressService extends UMBaseApiCall<TaggedAddressService.TaggedAddressApi, TaggedAddressRequest, TaggedAddressResponse> {


    interface TaggedAddressApi {
        @GET("/address-tags")
        Call<TaggedAddressResponse> fetchTags(@Header("X-AUTHORIZATION") String authToken, @Query("aid") int addressId);
    }

    @Override
    public Call<TaggedAddressResponse> createCall(TaggedAddressApi api, TaggedAddressRequest request) {
        // Sends the auth token in the X-AUTHORIZATION header and the integer address id as query
        // "aid"; the reply's "at" code is later mapped to an AddressTag.
        return api.fetchTags(request.getAuthToken(), request.getAddressId());
    }

    @Override
    public Class<TaggedAddressApi> getServiceClass() {
        return TaggedAddressApi.class;
    }
}
