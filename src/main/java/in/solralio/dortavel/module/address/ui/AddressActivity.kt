/*
 * Hosts the address form screen. It binds the view model into the layout, shows a titled
 * up-enabled action bar, then adds the form fragment only when DeviceUtils reports a connection.
 * Otherwise it calls requestConnection with code 123 and waits for onActivityResult.
 * openAddressForm copies the launching intent's extras into the fragment arguments. "edit_address"
 * is renamed to "key_old_address", and the other four keys pass through unchanged.
 */
package `in`.solralio.dortavel.module.address.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.common.core.base.BaseActivity2
import app.common.core.base.DeviceUtils
import app.common.core.databinding.ActivityAddressBinding
import app.common.core.feature.address.ui.AddressFormFragment
import app.common.core.feature.address.viewmodel.AddressViewModel
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.module.address.response.MyAddressResponse

class AddressActivity : BaseActivity2<AddressViewModel>() {
    override fun viewModelClass() = AddressViewModel::class.java

    override fun layoutId() = R.layout.activity_address

    override fun containerId(): Int {
        return R.id.container
    }

    override fun addToBackStack() = false

    override fun bindViewModel(
        savedInstanceState: Bundle?,
        viewModel: AddressViewModel,
        binding: ViewDataBinding
    ) {
        // The cast assumes layoutId's layout produced an ActivityAddressBinding; any other binding
        // type throws ClassCastException here.
        val b = binding as ActivityAddressBinding
        b.viewModel = viewModel
        // A lifecycle owner lets LiveData-backed expressions in the layout observe and refresh.
        b.lifecycleOwner = this
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setTitle(resourceProvider().getString(R.string.address))
        }

        if (DeviceUtils.getInstance(this).isConnected) {
            openAddressForm()
        } else {
            // Offline, no fragment is added; the screen stays empty until result 123 comes back
            // OK.
            requestConnection(123)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 123 with RESULT_OK opens the form; a cancelled result leaves the container
        // empty.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            openAddressForm()
        }
    }

    fun openAddressForm() {
        // Absent extras come through as null, or as 0 for the action, and are stored in the
        // arguments as such.
        val oldAddress = intent.getParcelableExtra<MyAddressResponse>("edit_address")
        val addressAction =intent.getIntExtra("address_action", ADDRESS_ACTION_DEFAULT)
        val productLineName = intent.getStringExtra("product_line_name")
        val quoteId = intent.getStringExtra("quote_id_key")
        val pendingOrderId = intent.getStringExtra("pending_order_id")
        val bundle = Bundle().apply {
            putParcelable("key_old_address", oldAddress)
            putInt("address_action",  addressAction)
            putString("product_line_name", productLineName)
            putString("quote_id_key", quoteId)
            putString("pending_order_id",pendingOrderId)
        }
        val fragment = AddressFormFragment().apply {
            arguments = bundle
        }
        fragmentNavigator().addFragment(
            this, fragment,
            containerId(), false
        )

    }

    companion object {
        /**
         * Action value used when the launching intent carries no "address_action".
         */
        const val ADDRESS_ACTION_DEFAULT = 0
    }
}
