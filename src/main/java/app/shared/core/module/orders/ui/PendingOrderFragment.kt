package app.shared.core.module.orders.ui

import android.arch.lifecycle.Observer
import android.content.Intent
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.shared.core.module.orders.viewmodel.PendingOrderViewModel
import `in`.solralio.dortavel.module.orderHistory.ui.PendingOrderCompletionActivity
import `in`.solralio.dortavel.module.pickup_schedule.data.SchedulePickupScreenData
import `in`.solralio.dortavel.util.PriceFormatter

/**
 * The pending order "pending_order_id": its device, price and status, or the server's message
 * when it cannot be loaded; the action of its current step resumes it (PendingOrderCompletionActivity).
 */
class PendingOrderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        val item = TextView(inflater.context)
        val price = TextView(inflater.context)
        val status = TextView(inflater.context)
        layout.addView(item)
        layout.addView(price)
        val action = TextView(inflater.context)
        layout.addView(status)
        layout.addView(action)
        val viewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(PendingOrderViewModel::class.java)
        viewModel.pendingOrder.observe(viewLifecycleOwner, Observer { order ->
            item.text = order?.itemName
            price.text = order?.let { PriceFormatter.formatPrice(it.listItemTotalPrice) }
            status.text = order?.actionStatus?.value
            action.text = order?.getStepType(order.actionStatus?.key)?.actionLabel
            action.setOnClickListener {
                startActivity(Intent(context, PendingOrderCompletionActivity::class.java)
                    .putExtra("key_data", SchedulePickupScreenData().apply { pendingOrder = order }))
            }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { message -> status.text = message })
        arguments?.getString("pending_order_id")?.let { viewModel.fetchPendingOrder(inflater.context, it) }
        return layout
    }
}
