/*
 * Hosts an OtpFragment under an action bar titled with the OTP string, and binds this activity as
 * handler and the OtpViewModel to the layout. setupViews reads an order id, a udid and a model
 * name from the intent. It fires an analytics event when the order id is present and passes all
 * three values to the fragment as arguments.
 */
package `in`.solralio.dortavel.module.xpress.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import android.support.v4.app.Fragment
import app.shared.core.base.BaseActivity2
import app.shared.core.base.BaseViewModel
import app.main.core.databinding.ShowOtpBinding
import app.main.core.feature.otp.ui.OtpFragment
import app.main.core.feature.otp.viewmodel.OtpViewModel
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.analytics.helper.AnalyticsEventHelper

class ShowOTPActivity : BaseActivity2<BaseViewModel, ViewDataBinding>() {

    override fun getViewModelClass(): Class<OtpViewModel> = OtpViewModel::class.java

    override fun getLayoutId(): Int = R.layout.show_otp_activity


    /**
     * The view model and binding are cast to OtpViewModel and ShowOtpBinding, so one of another
     * type throws ClassCastException.
     */
    override fun setupViews(bundle: Bundle?, viewModel: BaseViewModel, navigator: ViewDataBinding) {
        val binding = navigator as ShowOtpBinding
        binding.handler = this
        val model = viewModel as OtpViewModel
        binding.viewModel = model
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setTitle(getString(R.string.show_otp_title))
        }
        val serviceNoString = intent.getStringExtra("order_id_key")
        val udid = intent.getStringExtra("order_udid_key")
        val modelName = intent.getStringExtra("model_name")
        // The event fires only for a non-null order id, but the fragment is shown either way.
        if (serviceNoString != null) AnalyticsEventHelper.fireShowOtpEvent(this, serviceNoString)
        val fragment: Fragment = OtpFragment()
        val arguments = Bundle()
        // The intent keys are renamed to the fragment's keys, and missing extras are stored as
        // null values.
        arguments.putString("key_service_no", serviceNoString)
        arguments.putString("key_udid", udid)
        arguments.putString("key_model_name", modelName)
        fragment.arguments = arguments
        getFragmentNavigator().replaceFragment(this, fragment, R.id.container, false)
    }
}
