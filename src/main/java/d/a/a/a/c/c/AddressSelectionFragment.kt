package d.a.a.a.c.c

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import `in`.solralio.dortavel.module.address.response.MyAddressResponse
import `in`.solralio.dortavel.module.orderHistory.ui.PendingOrderCompletionActivity

/**
 * The user's saved addresses for a pending order, the selected one checked; a tap selects another.
 * The list comes with the pickup data.
 */
class AddressSelectionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(inflater.context)
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        val activity = activity as PendingOrderCompletionActivity
        val viewModel = activity.viewModel
        viewModel.addressListLiveData.observe(viewLifecycleOwner, Observer { addresses ->
            val items = addresses ?: ArrayList<MyAddressResponse>()
            list.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_single_choice, items.map { it.formattedAddress })
            items.forEachIndexed { i, address -> list.setItemChecked(i, address.isSelected) }
            list.setOnItemClickListener { _, _, position, _ ->
                items.forEachIndexed { i, address -> address.isSelected = i == position }
                viewModel.selectedAddressId = items[position].addressId
            }
        })
        if (viewModel.addressListLiveData.value == null) {
            viewModel.loadPickupData(1)
        }
        return list
    }
}
