/*
 * Requests a voucher for one order through a GET to /send-voucher and reads the reply as a
 * SendVoucherResponse. The token travels in the X-AUTHORIZATION header, and the order id is the
 * only query value, under "oid". Unlike the other order calls here, no service type is sent.
 */
package in.solralio.dortavel.user_module.resource.order_detail.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.order_detail.request.SendVoucherRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.SendVoucherResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class SendVoucherApi extends UMBaseApiCall<SendVoucherApi.SendVoucherService,
        SendVoucherRequest, SendVoucherResponse> {

    @Override
    public Call<SendVoucherResponse> createCall(SendVoucherService serviceInterface,
                                             SendVoucherRequest request) {
        // Order id "A9" produces /send-voucher?oid=A9.
        return serviceInterface.sendVoucher(request.getAuthToken(),
                request.getOrderId());
    }

    @Override
    public Class<SendVoucherService> getServiceClass() {
        return SendVoucherService.class;
    }

    interface SendVoucherService {
        @GET("/send-voucher")
        Call<SendVoucherResponse> sendVoucher(@Header("X-AUTHORIZATION") String authToken,
                                              @Query("oid") String orderId);
    }
}
