/*
 * Shows the saved address list by adding AddressListFragment, with empty arguments, into
 * R.id.container. The fragment is added only when the device is connected. Otherwise
 * requestConnection is called with code 123, and onActivityResult adds the list once that code
 * returns RESULT_OK.
 */
package `in`.solralio.dortavel.module.address.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.common.core.base.BaseActivity
import app.common.core.base.DeviceUtils
import app.common.core.databinding.ActivityAddressListBinding
import app.common.core.feature.address.ui.AddressListFragment
import `in`.solralio.dortavel.R

class AddressListActivity : BaseActivity() {

    override fun inflateContent(savedInstanceState: Bundle?, mainContainer: LinearLayout, addToParent: Boolean) {
        // Inflating with addToParent true attaches activity_address_list, which holds
        // R.id.container, to mainContainer.
        val binding: ActivityAddressListBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_address_list, mainContainer, addToParent)
    }

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setTitle(resourceProvider().getString(R.string.address))
        }
        // On recreation the fragment manager restores the fragment itself, so adding again would
        // stack a second list.
        if (savedInstanceState == null) {
            if (DeviceUtils.getInstance(this).isConnected) {
                addListFragment()
            } else {
                requestConnection(123)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other code or result leaves the list unadded.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            addListFragment()
        }
    }

    fun addListFragment() {
        val bundle = Bundle()
        val fragment = AddressListFragment().apply {
            arguments = bundle
        }
        // commit schedules the transaction asynchronously, so the fragment is not attached when
        // addListFragment returns.
        supportFragmentManager.beginTransaction().apply{
            add(R.id.container, fragment, null)
            commit()
        }
    }

    override fun containerId(): Int {
        return R.id.container
    }

    override fun addToBackStack(): Boolean {
        return true
    }
}
