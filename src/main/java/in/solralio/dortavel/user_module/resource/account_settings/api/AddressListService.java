/*
 * Prepares the call that lists a user's saved addresses. The nested interface maps a GET on the
 * address list path, and createCall fills its X-AUTHORIZATION header from the request's token;
 * nothing else from the request is sent.
 */
package in.solralio.dortavel.user_module.resource.account_settings.api;

import in.solralio.dortavel.user_module.resource.account_settings.request.AddressListRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.AddressListResponse;

import in.solralio.dortavel.user_module.common.CustomerRequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class AddressListService extends CustomerRequest<AddressListService.AddressListApi,AddressListRequest, AddressListResponse> {

    interface AddressListApi {

        @GET("/v1/address/list")
        Call<AddressListResponse> fetchAddressList(@Header("X-AUTHORIZATION") String authToken);

    }
    @Override
    public Call<AddressListResponse> createCall(AddressListApi userInfoApi, AddressListRequest myAddressListRequest) {
        return userInfoApi.fetchAddressList(myAddressListRequest.getAuthToken());
    }
    /**
     * Returns the interface whose annotations describe the endpoint, the same type given as the
     * base class's first type argument.
     */
    @Override
    public Class<AddressListApi> getServiceClass() {
        return AddressListApi.class;
    }

}
