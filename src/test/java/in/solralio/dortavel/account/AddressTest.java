package in.solralio.dortavel.account;

import static in.solralio.dortavel.account.AccountTestSupport.signIn;
import static in.solralio.dortavel.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import dortavel.server.State;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/** A new address picked on the map (geocoded by the stand-in), completed in the form and saved; then deleted from the account page's address list. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS serves the geocoding stand-in in this JVM
public class AddressTest {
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
    public void addressPickedOnTheMapIsSaved() throws Exception {
        State.User user = signIn(server);
        // as the add_address action starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra(AddressActivity.KEY_ACTION, 1);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        TextView picked = activity.findViewById(R.id.tv_address);
        waitFor(() -> picked.getText().toString().startsWith("Mumbai"));
        activity.findViewById(R.id.select_map_location_done).performClick();
        waitFor(() -> activity.findViewById(R.id.new_address_flat_no) != null);
        assertEquals("400001", ((EditText) activity.findViewById(R.id.new_address_postal_code)).getText().toString());
        ((EditText) activity.findViewById(R.id.new_address_flat_no)).setText("12 B");
        activity.findViewById(R.id.address_other).performClick();
        activity.findViewById(R.id.new_address_save).performClick();
        waitFor(() -> server.state().addresses.of(user).size() == 1);
        JsonObject saved = server.state().addresses.of(user).get(0);
        assertEquals("12 B", saved.get("fn").getAsString());
        assertEquals("Mumbai", saved.get("_c").getAsString());

        // deleted from the address list, opened from the account page's Addresses card
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitFor(() -> account.findViewById(R.id.PCVHeaderButton) != null);
        account.findViewById(R.id.PCVHeaderButton).performClick();
        waitFor(() -> account.findViewById(R.id.delete_address) != null);
        account.findViewById(R.id.delete_address).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.state().addresses.of(user).isEmpty());
        assertEquals(0, server.state().addresses.of(user).size());
    }

    /** The screen is made anew (a rotation) before an address is picked: the pick still opens the new-address form. */
    @Test
    public void addressPickedAfterRecreationOpensTheForm() throws Exception {
        signIn(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra(AddressActivity.KEY_ACTION, 1);
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class, intent).setup();
        controller.recreate();
        AddressActivity activity = controller.get();
        TextView picked = activity.findViewById(R.id.tv_address);
        waitFor(() -> picked.getText().toString().startsWith("Mumbai"));
        activity.findViewById(R.id.select_map_location_done).performClick();
        waitFor(() -> activity.findViewById(R.id.new_address_flat_no) != null);
        assertEquals("400001", ((EditText) activity.findViewById(R.id.new_address_postal_code)).getText().toString());
    }

    /** The retry a fragment's network-error dialog asks of its host makes the shown screen anew. */
    @Test
    public void retryLoadsThePickerAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra(AddressActivity.KEY_ACTION, 1);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        BaseFragment picker = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        View shown = picker.getView();
        // as the dialog's confirm calls it
        activity.onRetry();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(picker.getView());
        assertNotSame(shown, picker.getView());
    }
}
