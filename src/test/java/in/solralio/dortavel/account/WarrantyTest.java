package in.solralio.dortavel.account;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static in.solralio.dortavel.account.AccountTestSupport.signIn;
import static in.solralio.dortavel.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import dortavel.server.State;
import in.solralio.dortavel.OneStore;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.start.StartBase;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.warranty.WarrantyActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Add a device by IMEI, as the add_device action opens the screen, activate its warranty, see the device list, add a second from it (the list as a push opens it on hub B) and claim for an issue. */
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
        // The add_device action, pushed to hub B where pushes land, opens the form with its IMEI.
        OneStore.share();
        PreferenceStore.putString("postal_code_key", "122001");
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("notification_action_key", "{\"at\":\"add_device\",\"ad\":{\"imei\":\"356938035643809\"}}")).setup().get();
        Intent intent = shadowOf(pushed).getNextStartedActivity();
        while (!WarrantyActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(pushed).getNextStartedActivity();
        }
        WarrantyActivity activity = Robolectric.buildActivity(WarrantyActivity.class, intent).setup().get();
        assertEquals("356938035643809", ((EditText) activity.findViewById(R.id.WAVEdittext)).getText().toString());
        activity.findViewById(R.id.wamButtonBottom).performClick();
        TextView line2 = activity.findViewById(R.id.WAMDeviceInfoLine2);
        waitFor(() -> line2.isShown() && line2.getText().toString().startsWith("Warranty not active"));
        activity.findViewById(R.id.wamButtonBottom).performClick();
        waitFor(() -> line2.getText().toString().startsWith("Warranty active till"));
        assertEquals(1, server.state().warrantyDevices.of(user).size());
        assertTrue(server.state().warrantyDevices.of(user).get(0).has("active"));

        // Ok on the "activated" message leads to the user's device list.
        ConfirmDialog activated = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        ((AlertDialog) activated.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> {
            RecyclerView devices = activity.findViewById(R.id.ABLRecyclerView);
            return devices != null && devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1;
        });

        // The list's add button, tapped, opens the add form: a second device.
        StartBase.tap(activity.findViewById(R.id.WDLAddnewButton));
        WarrantyActivity second = Robolectric.buildActivity(WarrantyActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) second.findViewById(R.id.WAVEdittext)).setText("490154203237518");
        second.findViewById(R.id.wamButtonBottom).performClick();
        waitFor(() -> server.state().warrantyDevices.of(user).size() == 2);

        // The screens under the hub pause, as on a phone.
        getInstrumentation().callActivityOnPause(activity);
        getInstrumentation().callActivityOnPause(second);
        // The list, pushed (view_devices), opens on hub B where pushes land: both rows on the screen.
        MainActivity hub = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("notification_action_key", "{\"at\":\"view_devices\",\"ad\":{}}")).setup().get();
        waitFor(() -> {
            RecyclerView devices = hub.findViewById(R.id.ABLRecyclerView);
            return devices != null && devices.getAdapter() != null && devices.getChildCount() == 2;
        });

        // The device's row opens its claim; a tapped issue is the claim's part.
        StartBase.tap(hub.findViewById(R.id.WDVBottomLayout));
        WarrantyActivity claim = Robolectric.buildActivity(WarrantyActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        waitFor(() -> claim.findViewById(R.id.warrantyComponentView) != null);
        claim.findViewById(R.id.warrantyComponentView).performClick();
        claim.findViewById(R.id.wamButtonBottom).performClick();
        waitFor(() -> server.state().warrantyDevices.of(user).get(0).has("l3"));
        assertEquals("Claim raised for Screen", server.state().warrantyDevices.of(user).get(0).get("l3").getAsString());
        // The claim's line, absent before, is shown.
        TextView line3 = claim.findViewById(R.id.WAMDeviceInfoLine3);
        waitFor(() -> line3.isShown() && line3.getText().toString().equals("Claim raised for Screen"));
    }
}
