package in.solralio.dortavel.feedback.api.service;

import in.solralio.api.client.callback.BaseApiCallback;
import in.solralio.dortavel.common.api.BaseApi;
import in.solralio.dortavel.feedback.api.request.FeedbackGetRequest;
import in.solralio.dortavel.feedback.api.response.FeedbackGetResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Fetches the rating form of an order by its feedback token.
 */
public class FeedbackGetApi extends BaseApi<FeedbackGetApi.FeedbackGetService, FeedbackGetRequest, FeedbackGetResponse> {

    public void fetch(FeedbackGetRequest request, BaseApiCallback<FeedbackGetResponse> callback) {
        sendRequest(request, callback);
    }

    @Override
    public Call<FeedbackGetResponse> createCall(FeedbackGetService service, FeedbackGetRequest request) {
        return service.fetchFeedback(request.getAuthToken(), request.getFeedbackToken());
    }

    @Override
    public Class<FeedbackGetService> getServiceClass() {
        return FeedbackGetService.class;
    }

    interface FeedbackGetService {
        @GET("/feedback")
        Call<FeedbackGetResponse> fetchFeedback(@Header("X-AUTHORIZATION") String authToken,
                                                @Query("to") String feedbackToken);
    }
}
