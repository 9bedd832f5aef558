package d.a.a.a.b.a

import d.a.a.a.b.c.CreateSellQueryApi
import d.a.a.a.c.a.ImeiDialog
import d.a.a.c.u.ApiCallback
import d.a.a.c.u.ApiRequest
import `in`.solralio.dortavel.common_module_data.UpdateIMEIPendingOrderResponse
import `in`.solralio.dortavel.common_module_data.UpdatePendingOrderImeiReq
import `in`.solralio.dortavel.module.orderHistory.ui.PendingOrderCompletionActivity
import okhttp3.Response
import retrofit2.Call

/**
 * The IMEI typed in the dialog goes onto the pending order; then the dialog closes and the sell
 * query is made again.
 */
class OrderCompletionDialogListener(
    private val activity: PendingOrderCompletionActivity,
    private val dialog: ImeiDialog
) : ImeiDialog.Listener {

    override fun onImeiEntered(imei: String) {
        val checkoutId = activity.viewModel.screenData?.pendingOrder?.checkoutID
        val req = UpdatePendingOrderImeiReq()
        req.checkoutId = checkoutId
        req.imei1 = imei
        ApiRequest(CreateSellQueryApi::class.java, activity.apiConfig.client).execute(object : ApiCallback<CreateSellQueryApi, UpdateIMEIPendingOrderResponse>(activity) {
            override fun createCall(api: CreateSellQueryApi): Call<UpdateIMEIPendingOrderResponse> = api.updateImei(req)

            override fun onSuccess(response: UpdateIMEIPendingOrderResponse, raw: Response) {
                activity.viewModel.screenData?.imei = imei
                dialog.dismissAllowingStateLoss()
                activity.createSellQuery(checkoutId)
            }
        })
    }
}
