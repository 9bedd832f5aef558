package in.solralio.dortavel.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.util.ComposeSmsActivity;
import in.solralio.dortavel.databackup.common.util.DefaultSmsHelper;
import in.solralio.dortavel.databackup.common.util.NetworkChangeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephony;

/** The app can become the default SMS app for a restore (its manifest declares the SMS app's parts) and hands the role back after. */
@RunWith(RobolectricTestRunner.class)
public class DefaultSmsAppTest {
    @Test
    public void takesTheSmsRoleForARestoreAndGivesItBack() {
        Application app = RuntimeEnvironment.getApplication();
        if (DortavelApp.appContext == null) {
            DortavelApp.appContext = app;
        }
        Activity host = Robolectric.buildActivity(ComposeSmsActivity.class).get();
        // The parts an SMS app must have are found by the system.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION), 0).size());
        assertEquals(1, app.getPackageManager().queryIntentServices(new Intent(android.telephony.TelephonyManager.ACTION_RESPOND_VIA_MESSAGE, Uri.parse("smsto:123")), 0).size());
        assertEquals(1, app.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:123")), 0).size());

        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        DefaultSmsHelper.requestDefaultSms(host);
        Intent ask = shadowOf(host).getNextStartedActivity();
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, ask.getAction());
        assertEquals(app.getPackageName(), ask.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));

        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        DefaultSmsHelper.restoreDefaultSms(host);
        assertEquals("com.android.messaging", shadowOf(host).getNextStartedActivity().getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));

        // A connectivity change reaches the backup screens watching the notifier.
        boolean[] told = {false};
        NetworkChangeReceiver.getNotifier().addObserver((o, arg) -> told[0] = true);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(told[0]);
    }

    @Test
    public void asksForTheSmsRoleWhenNoAppHoldsIt() {
        Application app = RuntimeEnvironment.getApplication();
        if (DortavelApp.appContext == null) {
            DortavelApp.appContext = app;
        }
        Activity host = Robolectric.buildActivity(ComposeSmsActivity.class).get();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(null);
        DefaultSmsHelper.restoreDefaultSms(host);
        DefaultSmsHelper.requestDefaultSms(host);
        assertEquals(app.getPackageName(), shadowOf(host).getNextStartedActivity().getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
    }
}
