/*
 * Builds the diagnose form of the product search template call. It uses the same endpoint and auth
 * header as SearchTemplateApi, but the body is the DeviceInfoBody made by
 * SearchTemplateRequest.build, and a root indicator from DeviceUtils is sent as the ri query
 * parameter. build must run on the request before createCall; otherwise getDiagnoseCardBody
 * returns null and a null body is passed.
 */
package in.solralio.dortavel.appmodule.resource.search;

import in.solralio.dortavel.common.DeviceUtils;
import in.solralio.dortavel.common.api.BaseAuthApi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class SearchTemplateDiagnoseApi extends BaseAuthApi<SearchTemplateDiagnoseApi.SearchTemplateDiagnoseService, SearchTemplateRequest, SearchTemplateResponse> {
    @Override
    public Call<SearchTemplateResponse> createCall(SearchTemplateDiagnoseService service, SearchTemplateRequest request) {
        // The root indicator is read when the call is created, so each call reports the device
        // state at that time.
        return service.searchTemplate(request.getAuthToken(), request.getKey(),
                DeviceUtils.getRootIndicator(), request.getDiagnoseCardBody());
    }

    @Override
    public Class<SearchTemplateDiagnoseService> getServiceClass() {
        return SearchTemplateDiagnoseService.class;
    }

    protected interface SearchTemplateDiagnoseService {

        @POST("/v1/product-search-template")
        Call<SearchTemplateResponse> searchTemplate(@Header("X-AUTHORIZATION") String authToken,
                                                    @Query("key") String key,
                                                    @Query("ri") String rootIndicator,
                                                    @Body DeviceInfoBody deviceInfoBody);


    }
}
