/*
 * Fetches the question list with a GET to /antitheft/question-list, sending only the
 * X-AUTHORIZATION header and parsing the reply into a QuestionListCollResponse.
 */
package in.solralio.dortavel.antitheft.api.service;

import in.solralio.dortavel.antitheft.api.request.QuestionListRequest;
import in.solralio.dortavel.antitheft.api.response.QuestionListCollResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class QuestionListApi extends AntiTheftBaseApi<QuestionListApi.QuestionListService, QuestionListRequest, QuestionListCollResponse>{

    @Override
    public Class<QuestionListService> getServiceClass() {
        return QuestionListService.class;
    }

    @Override
    protected Call<QuestionListCollResponse> createCall(QuestionListService service, QuestionListRequest request) {
        // No device id is sent here, even though prepareCall still writes one into the request.
        return service.getQuestionList(request.getAuthToken());
    }

    protected interface  QuestionListService{
        @GET("/antitheft/question-list")
        Call<QuestionListCollResponse> getQuestionList(@Header("X-AUTHORIZATION") String  autktoken);
    }
}
