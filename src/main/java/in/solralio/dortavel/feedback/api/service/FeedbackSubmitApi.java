package in.solralio.dortavel.feedback.api.service;

import in.solralio.api.client.callback.BaseApiCallback;
import in.solralio.dortavel.common.api.BaseApi;
import in.solralio.dortavel.feedback.api.request.FeedbackSubmitRequest;
import in.solralio.dortavel.feedback.api.response.FeedbackSubmitResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Sends the rating of an order as a form with one field, "fd", that holds the JSON from getData().
 */
public class FeedbackSubmitApi extends BaseApi<FeedbackSubmitApi.FeedbackSubmitService, FeedbackSubmitRequest, FeedbackSubmitResponse> {

    public void submit(FeedbackSubmitRequest request, BaseApiCallback<FeedbackSubmitResponse> callback) {
        sendRequest(request, callback);
    }

    @Override
    public Call<FeedbackSubmitResponse> createCall(FeedbackSubmitService service, FeedbackSubmitRequest request) {
        return service.submitFeedback(request.getAuthToken(), request.getData());
    }

    @Override
    public Class<FeedbackSubmitService> getServiceClass() {
        return FeedbackSubmitService.class;
    }

    interface FeedbackSubmitService {
        @FormUrlEncoded
        @POST("/feedback")
        Call<FeedbackSubmitResponse> submitFeedback(@Header("X-AUTHORIZATION") String authToken,
                                                    @Field("fd") String data);
    }
}
