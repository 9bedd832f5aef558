/*
 * Builds the help-question lookup for one service. createCall takes the auth token and service
 * number from a HelpQuestionRequest and hands them to the Retrofit interface, which sends a GET
 * with the token as a header and the number as query parameter "sn".
 */
package in.solralio.dortavel.user_module.resource.order_history.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.order_history.request.HelpQuestionRequest;
import in.solralio.dortavel.user_module.resource.order_history.response.HelpQuestionListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class HelpQuestionApi extends CustomerRequest<HelpQuestionApi.HelpQuestionService,
        HelpQuestionRequest, HelpQuestionListResponse> {
    @Override
    public Class<HelpQuestionService> getServiceClass() {
        return HelpQuestionService.class;
    }

    @Override
    public Call<HelpQuestionListResponse> createCall(HelpQuestionService service,
                                                    HelpQuestionRequest helpQuestionRequest) {
        // Retrofit leaves out a query parameter whose value is null, so a request built with a
        // null service number asks for the list with no "sn" at all.
        return service.fetchHelpQuestions(helpQuestionRequest.getAuthToken(),
                helpQuestionRequest.getServiceNo());
    }


    interface HelpQuestionService {

        /**
         * The header name must match the one the other order-history calls send, because each
         * passes the same getAuthToken value under "X-AUTHORIZATION".
         */
        @GET("/v1/help/questions")
        public Call<HelpQuestionListResponse> fetchHelpQuestions(@Header("X-AUTHORIZATION") String authToken,
                                                                 @Query("sn") String serviceNo);
    }

}
