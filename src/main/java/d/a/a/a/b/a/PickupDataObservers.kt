package d.a.a.a.b.a

import android.arch.lifecycle.Observer
import `in`.solralio.dortavel.module.orderHistory.ui.PendingOrderCompletionActivity
import `in`.solralio.dortavel.module.pickup_schedule.response.SchedulePickupDataResponse

/**
 * Observers of a pending order's pickup data, one per step that needs it (pickup option, slot,
 * payment review): once the data is in, the order's saved address and slot go into the view model
 * and scheduling opens at them.
 */
private fun openSchedule(activity: PendingOrderCompletionActivity, data: SchedulePickupDataResponse?) {
    if (data != null) {
        PendingOrderCompletionActivity.prepareScheduleData(activity)
        activity.showScheduleFragment()
    }
}

class PickupSlotObserver(private val activity: PendingOrderCompletionActivity) : Observer<SchedulePickupDataResponse> {
    override fun onChanged(data: SchedulePickupDataResponse?) = openSchedule(activity, data)
}

class QuoteObserver(private val activity: PendingOrderCompletionActivity) : Observer<SchedulePickupDataResponse> {
    override fun onChanged(data: SchedulePickupDataResponse?) = openSchedule(activity, data)
}

class ReviewObserver(private val activity: PendingOrderCompletionActivity) : Observer<SchedulePickupDataResponse> {
    override fun onChanged(data: SchedulePickupDataResponse?) = openSchedule(activity, data)
}
