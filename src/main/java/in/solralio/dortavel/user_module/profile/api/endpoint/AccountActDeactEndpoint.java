/*
 * Sends an account activate/deactivate request to the payment service. The base class obtains the
 * Retrofit interface through getServiceClass and then calls createCall, which POSTs the whole
 * request object as the body and sends its auth token in the X-AUTHORIZATION header.
 */
package in.solralio.dortavel.user_module.profile.api.endpoint;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.profile.api.request.AccountActDeactRequest;
import in.solralio.dortavel.user_module.profile.api.response.AccountActDeactResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class AccountActDeactEndpoint extends CustomerRequest<AccountActDeactEndpoint.AccountActDeactService, AccountActDeactRequest, AccountActDeactResponse> {
    @Override
    public Class<AccountActDeactService> getServiceClass() {
        return AccountActDeactService.class;
    }

    @Override
    public Call<AccountActDeactResponse> createCall(AccountActDeactService service, AccountActDeactRequest request) {
        // The token is read from the request, so it must be set before the call is built.
        return service.activateOrDeactivate(request.getAuthToken(), request);
    }

    protected interface AccountActDeactService {
        @POST("/v1/payment/activate-deactivate")
        Call<AccountActDeactResponse> activateOrDeactivate(@Header("X-AUTHORIZATION") String authToken, @Body AccountActDeactRequest request);
    }
}
