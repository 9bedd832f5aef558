/*
 * Broadcast receiver that reads an incoming SMS from the "pdus" extra, keeps only the digits of
 * its body and shows them in a toast.
 */
package in.solralio.dortavel.user_module.resource.sign_in;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.Toast;

import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.util.AppUtils;

public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.logVerbose("Receive");
        final Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("pdus")) {

            Object[] pdusObj = (Object[]) bundle.get("pdus");
            if (pdusObj != null) {

                // Only the first PDU is decoded, so a message split over several parts contributes
                // only its first part.
                SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdusObj[0]);
                if (sms != null) {
                    sms.getOriginatingAddress();
                    String message = sms.getMessageBody();
                    if (!ValidationUtils.isBlank(message)) {
                        // Every run of non-digits is removed and the remaining digits are joined,
                        // so "Code 12, ref 34" becomes "1234".
                        String otpStr = message.replaceAll("\\D+", "").trim();
                        AppUtils.logVerbose("Sms Received");
                        Toast.makeText(context, "Sms Received  " + otpStr, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
