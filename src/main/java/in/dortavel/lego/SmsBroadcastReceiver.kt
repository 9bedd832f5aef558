/*
 * Receives SMS Retriever broadcasts and passes them to a listener. A successful status delivers
 * the consent Intent from the extras, a timeout calls onTimeout, and other status codes are
 * ignored.
 */
package `in`.dortavel.lego

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * BroadcastReceiver to wait for SMS messages
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * The listener must be set before a broadcast arrives; with none set, events are dropped.
     */
    var listener: SmsListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras: Bundle? = intent.extras
            // The status read from the broadcast extras decides which callback runs.
            val status: Status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    //extract the consent intent from the extras
                    val consetIntent: Intent? = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                    listener?.onConsentIntent(consetIntent)
                }
                CommonStatusCodes.TIMEOUT ->{
                    listener?.onTimeout()
                }
            }
        }
    }

    /**
     * interface with all the callbacks
     */
    interface SmsListener {
        /**
         * The Intent may be null if the extras hold no consent Intent.
         */
        fun onConsentIntent(intent: Intent?)
        fun onTimeout()
    }
}
