/*
 * Retrofit call that POSTs a form-encoded body carrying one _fake field to a URL chosen per call,
 * and parses the reply as a TokenResponse.
 */
package in.solralio.api.client.auth;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TokenApi {
    @FormUrlEncoded
    @POST
    Call<TokenResponse> requestToken(@Url String url, @Field("_fake") String x);
}
