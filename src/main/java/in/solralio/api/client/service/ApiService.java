/*
 * Hooks a subclass supplies: the Retrofit interface class, and how to build a call from it.
 */
package in.solralio.api.client.service;

import in.solralio.api.client.request.RequestSpec;
import in.solralio.api.client.response.ResponseSpec;

import retrofit2.Call;

public interface ApiService<U, T extends RequestSpec, L extends ResponseSpec> {
    Call<L> createCall(U apiInterface, T requestSpec);
    Class<U> getServiceClass();
}
