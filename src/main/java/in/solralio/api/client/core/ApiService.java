package in.solralio.api.client.core;

import in.solralio.api.client.request.RequestSpec;
import in.solralio.api.client.response.ResponseSpec;

import retrofit2.Call;

/**
 *
 * Retrofit service to call the api.
 * Creates the call for a request and provides access to the interface class
 *
 * @param <U> the retrofit interface class of the api endpoint(s)
 * @param <T> Request class
 * @param <L> Response Class
 */

public interface ApiService<U, T extends RequestSpec, L extends ResponseSpec> {

    Call<L> createCall(U service, T request);

    Class<U> getServiceClass();
}
