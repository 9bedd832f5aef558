/*
 * Builds the Retrofit call that fetches a payment transaction's status. The base class is told the
 * nested service interface by getServiceClass, and createCall turns a client of that interface
 * plus a request into a Call.
 */
package in.solralio.dortavel.user_module.resource.transaction_status.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.transaction_status.request.TransactionStatusRequest;
import in.solralio.dortavel.user_module.resource.transaction_status.resonse.TransactionStatusResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class TransactionStatusResource extends CustomerRequest<TransactionStatusResource.TransactionStatusService
    , TransactionStatusRequest, TransactionStatusResponse>  {

  @Override
  public Call<TransactionStatusResponse> createCall(TransactionStatusService client, TransactionStatusRequest request) {
    // The Call is only created here; running it is left to the caller.
    return client.fetchStatus(request.getAuthToken(), request.getServiceNo());
  }

  @Override
  public Class<TransactionStatusService> getServiceClass() {
    return TransactionStatusService.class;
  }

  interface TransactionStatusService {
    /**
     * The token travels in the X-AUTHORIZATION header and the service number as query parameter
     * sn, so service number 42 requests /payment/transaction-status?sn=42.
     */
    @GET("/payment/transaction-status")
    public Call<TransactionStatusResponse> fetchStatus(
        @Header("X-AUTHORIZATION") String token,
        @Query("sn") String serviceNo);
  }
}
