package in.solralio.dortavel.account;

import static in.solralio.dortavel.account.AccountTestSupport.signIn;
import static in.solralio.dortavel.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import dortavel.server.State;
import in.solralio.dortavel.warranty.WarrantyActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: add a device by IMEI, as the add_device action opens the screen, then activate its warranty. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyTest {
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
    public void addedDeviceGetsItsWarrantyActivated() throws Exception {
        State.User user = signIn(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarrantyActivity.class)
                .putExtra("TYPE", WarrantyActivity.WarrantyAction.ADD.getCode());
        WarrantyActivity activity = Robolectric.buildActivity(WarrantyActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.WAVEdittext)).setText("356938035643809");
        activity.findViewById(R.id.wamButtonBottom).performClick();
        TextView line2 = activity.findViewById(R.id.WAMDeviceInfoLine2);
        waitFor(() -> line2.isShown() && line2.getText().toString().startsWith("Warranty not active"));
        activity.findViewById(R.id.wamButtonBottom).performClick();
        waitFor(() -> line2.getText().toString().startsWith("Warranty active till"));
        assertEquals(1, server.state().warrantyDevices.of(user).size());
        assertTrue(server.state().warrantyDevices.of(user).get(0).has("active"));
    }
}
