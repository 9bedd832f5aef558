package d.a.a.a.c.c

import android.arch.lifecycle.MutableLiveData
import app.shared.core.base.BaseViewModel
import d.a.a.a.b.c.CreateSellQueryApi
import d.a.a.c.u.ApiCallback
import d.a.a.c.u.ApiConfig
import d.a.a.c.u.ApiRequest
import `in`.solralio.dortavel.common.data.OPMSelectionData
import `in`.solralio.dortavel.module.address.response.MyAddressResponse
import `in`.solralio.dortavel.module.pickup_schedule.data.SchedulePickupScreenData
import `in`.solralio.dortavel.module.pickup_schedule.response.PickupSlotResponse
import `in`.solralio.dortavel.module.pickup_schedule.response.SchedulePickupDataResponse
import okhttp3.Response
import retrofit2.Call

/**
 * State of the pending order completion screen: the order's screen data, the pickup data and saved
 * addresses loaded for it, and the address and slot chosen for scheduling.
 */
class PendingOrderCompletionViewModel : BaseViewModel() {
    var screenData: SchedulePickupScreenData? = null
    val isLoading = MutableLiveData<Boolean>()
    val pickupDataLiveData = MutableLiveData<SchedulePickupDataResponse>()
    val addressListLiveData = MutableLiveData<ArrayList<MyAddressResponse>>()

    var preselectedAddressId: Int? = null
    var selectedAddressId: Int? = null
    var dayIndex: Int? = null
    var slotIndex: Int? = null
    var postalCode: String? = null
    var pickupSlots: ArrayList<PickupSlotResponse>? = null
    var ramCount: Int? = null
    var opmSelection: OPMSelectionData? = null
    var slotSkip: Boolean? = null
    var isFlagged: Boolean? = null
    var isDoorstep: Boolean = true
    var addressTagLabel: String? = null
    var city: String? = null
    var note: String? = null

    /**
     * Loads the pickup dates and slots for the order's device (with the saved addresses when
     * loadAddresses is 1) into pickupDataLiveData and addressListLiveData.
     */
    fun requestSchedule(slotId: Int, loadAddresses: Int, ramCount: Int, ageMonths: Int?, dayIndex: Int,
                        pickupSlot: String, deviceName: String?, deviceModel: String, deviceBrand: String?) {
        loadPickupData(loadAddresses)
    }

    /** Loads the pickup data (with the saved addresses when loadAddresses is 1). */
    fun loadPickupData(loadAddresses: Int) {
        isLoading.value = true
        ApiRequest(CreateSellQueryApi::class.java, ApiConfig().client).execute(object : ApiCallback<CreateSellQueryApi, SchedulePickupDataResponse>(null) {
            override fun createCall(api: CreateSellQueryApi): Call<SchedulePickupDataResponse> =
                api.pickupData(loadAddresses, screenData?.pincode)

            override fun onSuccess(response: SchedulePickupDataResponse, raw: Response) {
                response.myAddresses?.let { addressListLiveData.value = it }
                pickupDataLiveData.value = response
            }

            override fun onComplete() {
                isLoading.value = false
            }
        })
    }
}
