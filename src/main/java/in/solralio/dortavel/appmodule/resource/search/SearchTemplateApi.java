/*
 * Retrofit binding for the product search template endpoint. getServiceClass names the interface
 * Retrofit implements, and createCall turns a SearchTemplateRequest into a POST with the auth
 * token in the X-AUTHORIZATION header, the key as a query parameter and the body from
 * getRequestBody.
 */
package in.solralio.dortavel.appmodule.resource.search;

import in.solralio.dortavel.common.api.BaseAuthApi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class SearchTemplateApi extends BaseAuthApi<SearchTemplateApi.SearchTemplateService, SearchTemplateRequest, SearchTemplateResponse> {
    @Override
    public Call<SearchTemplateResponse> createCall(SearchTemplateService service, SearchTemplateRequest request) {
        return service.searchTemplate(request.getAuthToken(), request.getKey(), request.getRequestBody());
    }

    @Override
    public Class<SearchTemplateService> getServiceClass() {
        return SearchTemplateService.class;
    }

    protected interface SearchTemplateService {

        /**
         * SearchTemplateDiagnoseApi posts to the same path but adds an ri query parameter and
         * sends a DeviceInfoBody instead.
         */
        @POST("/v1/product-search-template")
        Call<SearchTemplateResponse> searchTemplate(@Header("X-AUTHORIZATION") String authToken,
                                                    @Query("key") String key,
                                                    @Body SearchTemplateBody body);


    }
}
