package app.common.core.feature.address.ui

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solralio.dortavel.R
import `in`.solralio.api.client.error.ApiError
import `in`.solralio.dortavel.user_module.common.ApiCallback
import `in`.solralio.dortavel.user_module.resource.account_settings.api.AddressListService
import `in`.solralio.dortavel.user_module.resource.account_settings.request.AddressListRequest
import `in`.solralio.dortavel.user_module.resource.account_settings.response.AddressListResponse

/**
 * The user's saved addresses, one row each (first line, then the formatted address), as the
 * address list service returns them.
 */
class AddressListFragment : Fragment() {

    private var addressContainer: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_address_list, container, false)
        addressContainer = view.findViewById(R.id.address_container)
        AddressListService().sendRequest(AddressListRequest(), object : ApiCallback<AddressListResponse>(activity, null) {
            override fun onSuccess(response: AddressListResponse) {
                if (activity == null) return
                showAddresses(response)
            }

            override fun onError(error: ApiError) {
                error.printStackTrace()
            }
        })
        return view
    }

    private fun showAddresses(response: AddressListResponse) {
        val holder = addressContainer ?: return
        holder.removeAllViews()
        for (address in response.addressList ?: emptyList()) {
            val row = layoutInflater.inflate(R.layout.item_saved_address, holder, false)
            (row.findViewById<View>(R.id.address_line1) as TextView).text = address.addressLine1
            (row.findViewById<View>(R.id.address_line2) as TextView).text = address.formattedAddress
            holder.addView(row)
        }
    }
}
