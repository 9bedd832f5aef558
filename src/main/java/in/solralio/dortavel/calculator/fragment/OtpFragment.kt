/*
 * Shows a bottom-anchored, untitled dialog where the user enters a one-time code, and passes each
 * submitted code to the host activity through OnFragmentInteractionListener. When the view is
 * created, a 30-second countdown hides the resend and on-call buttons. When the countdown
 * finishes, it shows those buttons again and hides the timer. While the fragment is resumed, and
 * only when AppUtils.isAvailable() is true, an SMS Retriever receiver reads an incoming message,
 * takes the first run of digits with whitespace on both sides, fills the input and submits it
 * without a tap. The listener is set in onAttach and cleared in onDetach.
 */
package `in`.solralio.dortavel.calculator.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.app.DialogFragment
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.solralio.dortavel.R

import `in`.solralio.api.client.util.InputValidator
import `in`.solralio.dortavel.common.widget.TypefaceButton
import `in`.solralio.dortavel.common.widget.TypefaceEditText
import `in`.solralio.dortavel.common.widget.TypefaceTextView
import `in`.solralio.dortavel.util.AppUtils
import `in`.solralio.dortavel.util.UiUtils

import java.util.regex.Pattern

class OtpFragment : DialogFragment() {
    /**
     * Every button and the SMS path call the host through safe calls, so after onDetach those
     * events are dropped.
     */
    private var listener: OnFragmentInteractionListener? = null
    private var headerView: TypefaceTextView? = null
    private var otpInput: TypefaceEditText? = null
    private var submitButton: TypefaceButton? = null
    private var resendButton: TypefaceButton? = null
    private var onCallButton: TypefaceButton? = null
    private var timerText: TextView? = null
    /**
     * Holds the number shown on the countdown; each start resets it to totalSeconds, and each tick
     * lowers it by one.
     */
    private var secondsLeft: Int = 0
    private var countDownTimer: CountDownTimer? = null
    private var smsReceiver: BroadcastReceiver? = null
    private val totalMillis = 30 * 1000
    private val totalSeconds = 30
    /**
     * This works out to 1000 ms, so the timer ticks once per displayed second.
     */
    private val tickIntervalMillis = totalMillis / totalSeconds

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_quote_login_otp, container)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog gets its content, so it is
        // set right after the dialog is built.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // These window settings are applied in onStart, once the dialog exists. They pin it to the
        // bottom, add the up-down animation, drop the default background and stretch it to full
        // width.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogUpDownAnimation
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView = view.findViewById(R.id.tv_header)
        otpInput = view.findViewById(R.id.tv_quote_login_otp)
        submitButton = view.findViewById(R.id.btn_submit)
        resendButton = view.findViewById(R.id.btn_otp_resend)
        onCallButton = view.findViewById(R.id.btn_otp_on_call)
        timerText = view.findViewById(R.id.otp_time)

        onCallButton?.setOnClickListener {
            listener?.openHome()
        }

        resendButton?.setOnClickListener {
            listener?.sourceType()
        }

        submitButton?.setOnClickListener {
            UiUtils.hideKeyboardForView(activity, otpInput)
            val otpStr = otpInput?.text.toString()
            // A blank entry shows an inline error and puts focus back on the field instead of
            // calling the listener; anything else goes to the host as typed.
            if (InputValidator.isBlank(otpStr)) {
                otpInput?.error = resources.getString(R.string.er_msg_blank_otp)
                otpInput?.requestFocus()
            } else {
                listener?.onOtpSubmitted(otpStr)
            }
        }

        // The timer starts on each view creation, so a recreated view restarts the full 30
        // seconds.
        startOtpTimer()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // Fails at attach time, so a host without the callbacks shows up at once.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {

        fun sourceType()

        fun onOtpSubmitted(otp: String)

        fun openHome()
    }

    private fun startOtpTimer() {
        secondsLeft = totalSeconds
        // The label is set before start, so it shows 00:30 at once rather than waiting for the
        // first tick.
        timerText?.text = formatTime(secondsLeft)
        createTimer()
        countDownTimer?.start()
    }

    private fun createTimer() {
        onCallButton?.visibility = View.GONE
        resendButton?.visibility = View.GONE
        timerText?.visibility = View.VISIBLE
        // Each call builds a new timer and replaces the earlier reference, which onDestroyView
        // cancels.
        countDownTimer = object : CountDownTimer(totalMillis.toLong(), tickIntervalMillis.toLong()) {

            override fun onTick(millisUntilFinished: Long) {
                // The count drops only while the timer text view exists.
                timerText?.let {
                    secondsLeft--
                    it.text = formatTime(secondsLeft)
                }
            }

            // At zero the user gets both fallbacks: resend calls sourceType and on-call calls
            // openHome.
            override fun onFinish() {
                secondsLeft = 0
                resendButton?.visibility = View.VISIBLE
                onCallButton?.visibility = View.VISIBLE
                timerText?.visibility = View.GONE
                countDownTimer?.cancel()
            }
        }
    }

    private fun formatTime(seconds: Int): String {
        // Single digits are padded, so 7 gives "00:07" and 25 gives "00:25"; the minutes part is
        // always "00".
        return "00:" + if (seconds < 10) "0$seconds" else seconds.toString()
    }

    override fun onResume() {
        super.onResume()
        if (AppUtils.isAvailable()) {
            registerSmsReceiver()
        }
    }

    override fun onPause() {
        super.onPause()
        if (AppUtils.isAvailable()) {
            unregisterSmsReceiver()
        }
    }

    private fun registerSmsReceiver() {
        // Without a context the retriever cannot be started, so no receiver is created or
        // registered.
        val cont = this.context ?: return
        val retriever = SmsRetriever.getClient(cont)
        val task = retriever.startSmsRetriever()
        task.addOnSuccessListener {
            Log.d("SMSRetriever", "successfully started an SMS Retriever for one SMS message")
        }
        task.addOnFailureListener {
            Log.d("SMSRetriever", "Fail started an SMS Retriever for one SMS message")
        }
        smsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras ?: return
                    // The status tells whether a message arrived; other status codes are ignored.
                    val status = extras[SmsRetriever.EXTRA_STATUS] as Status
                    if (status.statusCode == CommonStatusCodes.SUCCESS) {
                        // Get SMS message contents
                        val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                        // The code must have whitespace on both sides. In "Your OTP 482913 is
                        // valid", group 1 is "482913". Digits at the very start or end of the
                        // message do not match, and only the first match is used.
                        val pattern = Pattern.compile("\\s+(\\d+)\\s+")
                        val matcher = pattern.matcher(message)
                        if (matcher.find()) {
                            try {
                                val otp = matcher.group(1).trim { it <= ' ' }
                                otpInput?.setText(otp)
                                // The filled code goes the same way as pressing submit, but
                                // without the blank check.
                                listener?.onOtpSubmitted(otp)
                            } catch (e: Exception) {
                                Log.d("Test : ", e.message)
                            }

                        }
                    }
                }
            }
        }
        if (activity != null) {
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            intentFilter.priority = IntentFilter.SYSTEM_HIGH_PRIORITY
            // The broadcast-permission argument means only senders holding
            // SmsRetriever.SEND_PERMISSION can deliver to this receiver.
            activity!!.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    private fun unregisterSmsReceiver() {
        // If no receiver was ever created, for example because there was no context, unregistering
        // is skipped.
        if (activity != null && smsReceiver != null) {
            activity!!.unregisterReceiver(smsReceiver)
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops later ticks from touching views that are being torn down.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    companion object
}
