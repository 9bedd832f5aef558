package in.solralio.dortavel.account;

import static in.solralio.dortavel.account.AccountTestSupport.settle;
import static in.solralio.dortavel.account.AccountTestSupport.signIn;
import static in.solralio.dortavel.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import dortavel.server.State;
import in.solralio.dortavel.common.otp.OTPActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new wallet is verified with the OTP sent to its number; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class PayoutOtpTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void walletIsVerifiedByItsOtp() throws Exception {
        State.User user = signIn(server);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("mode", 3);
        wallet.addProperty("mn", "9811122233");
        wallet.addProperty("ia", 0);
        int id = server.state().payoutAccounts.add(user, wallet);
        String code = server.state().sendOtp("9811122233");
        // as AddWalletFragment starts it (OTPActivity.startForResult)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class)
                .putExtra("MOBILE_NO", "9811122233").putExtra("ACCOUNT_ID", String.valueOf(id)).putExtra("REQUEST_ID", "p-" + id);
        OTPActivity activity = Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
        EditText otp = activity.findViewById(R.id.otp_holder);
        otp.setText(code.equals("111111") ? "222222" : "111111");
        activity.findViewById(R.id.next_sms_verification).performClick();
        settle(1500);
        assertFalse(activity.isFinishing());
        otp.setText(code);
        activity.findViewById(R.id.next_sms_verification).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, wallet.get("ia").getAsInt());
    }
}
