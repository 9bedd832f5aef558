package dortavel.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.solralio.dortavel.R;

import in.solralio.api.client.callback.BaseApiCallback;
import in.solralio.api.client.core.BaseApiClient;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.request.APIRequest;
import in.solralio.dortavel.appmodule.resource.cities.CityResponse;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The token service: the app's BaseApiClient, set up as its token-service clients are (base_auth_url,
 * end_auth_url, auth_api_url, service "customer"), gets a token, reaches the server at the host the
 * token answer names, and gets a new token when the server no longer knows the old one (401).
 */
@RunWith(RobolectricTestRunner.class)
public class TokenServiceTest extends ServerTest {

    interface RegionService {
        @GET("/v1/regions")
        Call<CityResponse> regions();
    }

    static class RegionClient extends BaseApiClient<RegionService, APIRequest, CityResponse> {
        RegionClient(Context context) {
            super(context);
        }

        @Override protected String getServiceName() { return "customer"; }
        @Override protected String getAuthServiceName() { return getContext().getString(R.string.auth_api_url); }
        @Override protected boolean requiresAuth() { return true; }
        @Override protected String getAuthPath() { return getContext().getString(R.string.end_auth_url); }
        @Override protected String getBaseUrl() { return getContext().getString(R.string.base_auth_url); }
        @Override public Class<RegionService> getServiceClass() { return RegionService.class; }
        @Override public Call<CityResponse> createCall(RegionService service, APIRequest request) { return service.regions(); }
    }

    private final Object[] result = new Object[1];

    @Test
    public void tokenLeadsTheServiceCallToTheServerAndAnUnknownTokenIsRenewed() throws Exception {
        RegionClient client = new RegionClient(RuntimeEnvironment.getApplication());
        assertEquals(4, regions(client).getCityInfoList().size());
        String firstToken = client.getAuthToken().getAccessToken();

        server.state().dropServiceTokens();
        assertEquals("Gurugram", regions(client).getCityInfoList().get(0).getCityName());
        assertEquals(false, firstToken.equals(client.getAuthToken().getAccessToken()));
    }

    private CityResponse regions(RegionClient client) throws Exception {
        result[0] = null;
        client.execute(new APIRequest() {
            @Override public boolean isValid(String scenario) { return true; }
            @Override public String getUrl() { return client.getContext().getString(R.string.base_auth_url); }
            @Override public Map<String, String> getHeaders() { return null; }
        }, new BaseApiCallback<CityResponse>(client.getContext()) {
            @Override public void onSuccess(CityResponse response) { result[0] = response; }
            @Override public void onFailure(ApiError error) { result[0] = error; }
        });
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (result[0] instanceof ApiError) {
            throw (ApiError) result[0];
        }
        return (CityResponse) result[0];
    }
}
