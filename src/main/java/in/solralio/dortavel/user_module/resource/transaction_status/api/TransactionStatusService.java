/*
 * Builds the GET call that asks for a transaction's status. createCall takes the auth token and
 * service number from the request and passes them to the Retrofit interface declared inside.
 * getServiceClass returns that interface's class to the base class.
 */
package in.solralio.dortavel.user_module.resource.transaction_status.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.transaction_status.request.TransactionStatusRequest;
import in.solralio.dortavel.user_module.resource.transaction_status.resonse.TransactionStatusResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class TransactionStatusService extends UMBaseApiCall<TransactionStatusService.TransactionStatusApi,TransactionStatusRequest,TransactionStatusResponse> {

    @Override
    public Call<TransactionStatusResponse> createCall(TransactionStatusApi api,TransactionStatusRequest request) {
        // The token goes out as the X-AUTHORIZATION header and the service number as the sn query
        // parameter, as the annotations on fetchTransactionStatus declare.
        return api.fetchTransactionStatus(request.getAuthToken(),request.getServiceNo());
    }

    @Override
    public Class<TransactionStatusApi> getServiceClass() {
        return TransactionStatusApi.class;
    }

    interface TransactionStatusApi {

        /**
         * The leading slash makes Retrofit resolve this path from the host root, so any path in
         * the base URL is dropped.
         */
        @GET("/payment/transaction-status")
        Call<TransactionStatusResponse> fetchTransactionStatus(@Header("X-AUTHORIZATION") String authToken,
                                                               @Query("sn") String serviceNo);

    }
}
