/*
 * Hosts the payment selection screen and returns the chosen payment to whoever started it. When
 * binding is ready it sets up the action bar and copies intent extras into the PaymentViewModel.
 * It then shows PaymentFragment at once if the user is logged in, or else first starts the login
 * screen for a result. onActivityResult shows the fragment after a successful login and forwards
 * all other results to the fragment in the container. When the fragment reports a selection
 * through onPaymentSelected, the activity puts the choice on its own launching intent, returns it
 * as RESULT_OK and finishes.
 */
package `in`.solralio.dortavel.payment.paymentSelect.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding

import app.core.shared.common.BaseViewModel
import app.core.shared.common.DeviceUtils
import app.core.shared.payment.base.BaseActivity
import app.core.shared.payment.databinding.PaymentListBinding
import app.core.shared.payment.select.fragment.PaymentFragment
import app.core.shared.payment.select.viewmodel.PaymentListener
import app.core.shared.payment.select.viewmodel.PaymentViewModel
import app.core.shared.util.PermissionDialogFragment

import `in`.solralio.dortavel.analytics.helper.AnalyticsEventHelper
import `in`.solralio.dortavel.common.data.OPMSelectionData
import `in`.solralio.dortavel.module.login.ui.LoginActivity
import `in`.solralio.dortavel.module.orderHistory.response.PendingOrderDetailResponse
import `in`.solralio.dortavel.payment.R

class PaymentListActivity: BaseActivity(), PaymentListener {
    lateinit var viewModel: PaymentViewModel


    /**
     * Writes onto the intent that started this activity and hands that back, so the caller gets
     * its original extras plus the new keys. A null argument leaves its key unset.
     */
    override fun onPaymentSelected(accountId: Int?, paymentModeFirstLine: String?, offeredAmount: Double?) {
        // The account id goes back as a string, for example 42 becomes "42".
        accountId?.let { intent.putExtra("ACCOUNT_ID", it.toString()) }
        paymentModeFirstLine?.let { intent.putExtra("PAYMENT_MODE", it) }
            offeredAmount?.let {  intent.putExtra("offered_amount",offeredAmount)     }


        // The result has to be set before finish so the caller receives it.
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun showAlertDialog(fragment: PermissionDialogFragment) {
        getNavigator().showDialog(this, fragment, "alert")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code of the login screen started in onBindingReady
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                showPaymentFragment()
            } else {
                handleLoginCancelled()
                return
            }
        } else {
            // Results for any other request code go to the fragment in the container, so the
            // fragment sees the results of screens it started.
            val fragment = supportFragmentManager.findFragmentById(R.id.container)
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }



    override fun getViewModelClass(): Class<PaymentViewModel> = PaymentViewModel::class.java

    override fun onBindingReady(savedBundle: Bundle?, viewModel: BaseViewModel, dataBinding: ViewDataBinding) {

        // These casts throw if the base class passes a different view model or binding type.
        val typedVM = viewModel as PaymentViewModel
        val binding = dataBinding as PaymentListBinding
        binding.setListener(this)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.title=getResourceHelper().getString(R.string.payment)
        }
        this.viewModel = typedVM
        // Either extra is null when the caller did not supply it.
        typedVM.pendingOrderDetail = intent.getParcelableExtra<PendingOrderDetailResponse>("pending_order_detail")
        this.viewModel.pendingOrderId = intent.getStringExtra("pending_order_id")
        typedVM.listener = this
        typedVM.paymentListener = this
        // The 101 request code must match the check in onActivityResult, or a finished login would
        // be forwarded to the fragment instead of showing it.
        if (DeviceUtils.get(this).isLoggedIn) {
            showPaymentFragment()
        } else {
            startActivityForResult(
                Intent(this, LoginActivity::class.java),
                101
            )
        }
        // This runs after the fragment may already be shown, and the analytics event fires on
        // every binding, whether or not login was needed.
        typedVM.productLineDetail = intent.getStringExtra("product_line_detail")
        val orderId =  intent.getStringExtra("order_id_key")
        AnalyticsEventHelper.fireCheckoutPaymentPageViewedEventEvent(
            getResourceHelper().context,
            typedVM.productLineDetail,
            orderId,
            this.viewModel.pendingOrderId
        )
    }

    /**
     * Rebuilds the fragment arguments from the activity intent. String and parcelable extras are
     * copied only when present, while the ints are always copied, using defaults of 0 images,
     * product line -1, quote 0 and payment_from 1 when absent.
     */
    fun showPaymentFragment() {
        val orderId = intent.getStringExtra("order_id_key")
        val postalCode = intent.getStringExtra("selected_postal_code")
        val pickUpType = intent.getStringExtra("pickup_type_key")
        val gadgetImageCount = intent.getIntExtra("gadget_image_count", 0)
        val productLineId = intent.getIntExtra("product_line_id_key", -1)
        val quoteAmount = intent.getIntExtra("quote_amount_key", 0)
        val paymentFrom = intent.getIntExtra("payment_from", 1)
        val opmSelectionData = intent.getParcelableExtra<OPMSelectionData>("opm_selection_data")
        val bundle = Bundle()
        if (orderId != null) {
            bundle.putString("order_id_key", orderId)
        }
        if (postalCode != null) {
            bundle.putString("selected_postal_code", postalCode)
        }
        if (pickUpType != null) {
            // The pickup value is read from "pickup_type_key" but passed to the fragment as
            // "pickup_mode_key".
            bundle.putString("pickup_mode_key", pickUpType)
        }
        bundle.putInt("gadget_image_count", gadgetImageCount)
        bundle.putInt("product_line_id_key", productLineId)
        bundle.putInt("quote_amount_key", quoteAmount)
        if (opmSelectionData != null) {
            bundle.putParcelable("opm_selection_data", opmSelectionData)
        }
        bundle.putInt("payment_from", paymentFrom)
        val paymentFragment = PaymentFragment()
        paymentFragment.arguments = bundle
        getNavigator().replaceFragment(this, paymentFragment, R.id.container, false)
    }


    override fun getLayoutId(): Int = R.layout.payment_list_activity


}
