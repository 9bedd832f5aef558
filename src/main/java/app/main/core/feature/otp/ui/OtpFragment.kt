package app.main.core.feature.otp.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.main.core.feature.otp.viewmodel.OtpViewModel
import com.solralio.dortavel.R
import otpcore.OtpCodeGenerator

/**
 * The pickup OTP of an order ("key_service_no", device "key_model_name"): a time-based code of the
 * order's "key_udid" on the server's clock, which the agent checks at pickup. Without a udid, or
 * when the server's clock can't be had, the code's place says so.
 */
class OtpFragment : Fragment() {

    private val generator = OtpCodeGenerator(30)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        val model = TextView(inflater.context)
        val serviceNo = TextView(inflater.context)
        val otp = TextView(inflater.context)
        model.text = arguments?.getString("key_model_name")
        serviceNo.text = arguments?.getString("key_service_no")
        layout.addView(model)
        layout.addView(serviceNo)
        layout.addView(otp)
        val udid = arguments?.getString("key_udid")
        val viewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(OtpViewModel::class.java)
        viewModel.timeOffset.observe(viewLifecycleOwner, Observer { offset ->
            if (offset != null) {
                otp.text = if (udid.isNullOrEmpty()) getString(R.string.error_invalid_request)
                else String.format("%06d", generator.generateOtp(udid, offset))
            }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { message -> otp.text = message })
        viewModel.loadServerTime(inflater.context)
        return layout
    }
}
