package d.a.a.a.c.c

import android.support.v4.app.Fragment
import `in`.solralio.dortavel.common.data.OPMSelectionData
import `in`.solralio.dortavel.module.orderHistory.response.PendingOrderDetailResponse
import `in`.solralio.dortavel.module.pickup_schedule.data.SchedulePickupScreenData
import `in`.solralio.dortavel.module.pickup_schedule.response.PickupSlotResponse

/**
 * Pickup scheduling of a pending order: the program's schedule pickup screen, set up with the
 * order's quote, the postal code of the chosen address and the order's device.
 */
object SchedulePickupFragment {
    @JvmStatic
    fun newInstance(screenData: SchedulePickupScreenData?, addressId: Int, dayIndex: Int, slotId: Int,
                    postalCode: String?, pickupSlots: ArrayList<PickupSlotResponse>?, canCallCustomerNow: Boolean,
                    ramCount: Int, opmSelection: OPMSelectionData?, slotSkip: Boolean, isFlagged: Boolean,
                    isDoorstep: Boolean, storeId: String?, addressTag: String?, city: String?,
                    pendingOrder: PendingOrderDetailResponse?, pendingOrderId: String?, note: String?): Fragment {
        val quote = screenData?.quote
        return `in`.solralio.dortavel.user_module.activity.fragment.SchedulePickupFragment.newInstanceFromIds(
            quote?.quoteId, postalCode, quote?.queryId, 0, screenData?.deviceName, quote?.quoteAmount ?: 0,
            0, null, 0, 1)
    }
}
