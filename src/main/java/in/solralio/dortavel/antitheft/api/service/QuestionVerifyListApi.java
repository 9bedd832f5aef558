/*
 * Fetches the questions for verification with a form-encoded POST to /antitheft/question-ver-list,
 * parsed into the same QuestionListCollResponse type as the plain question list.
 */
package in.solralio.dortavel.antitheft.api.service;

import in.solralio.dortavel.antitheft.api.request.QuestionVerifyListRequest;
import in.solralio.dortavel.antitheft.api.response.QuestionListCollResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class QuestionVerifyListApi extends AntiTheftBaseApi<QuestionVerifyListApi.QuestionVerifyListService, QuestionVerifyListRequest, QuestionListCollResponse> {

    @Override
    public Class<QuestionVerifyListService> getServiceClass() {
        return QuestionVerifyListService.class;
    }

    @Override
    protected Call<QuestionListCollResponse> createCall(QuestionVerifyListService service, QuestionVerifyListRequest request) {
        // Unlike the plain question list, this call identifies the device: di carries the id
        // prepareCall loaded from AntiTheftPrefs, with the auth token in the X-AUTHORIZATION
        // header.
        return service.postQuestionVerifyList(request.getAuthToken(), request.getDeviceId());
    }

    protected interface QuestionVerifyListService {
        @POST("/antitheft/question-ver-list")
        @FormUrlEncoded
        Call<QuestionListCollResponse> postQuestionVerifyList(@Header("X-AUTHORIZATION") String authToken, @Field("di") String idDeviceId);
    }
}
