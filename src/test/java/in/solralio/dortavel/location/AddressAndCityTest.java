package in.solralio.dortavel.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import dortavel.server.State;
import in.solralio.dortavel.appmodule.activity.SelectCityActivity;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.module.address.ui.AddressListActivity;
import in.solralio.dortavel.module.city.TransparentDetectLocationActivity;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.location.LocationService;
import in.solralio.dortavel.util.location.LocationSettingActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The other version's address list, and its city found from the phone's location, each started as its callers start it. */
@RunWith(RobolectricTestRunner.class)
public class AddressAndCityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // PreferenceStore outlives the test: leave no session or city behind for the next ones
        PreferenceStore.putString("X-USER-AUTH", null);
        PreferenceStore.putString("city_name", null);
        PreferenceStore.putString("postal_code_key", null);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static State.User signIn() {
        State.User user = server.state().userByMobile("9812345678");
        SignInManager.saveSignInInfo(new SignInInfo(user.name, server.state().signIn(user), null, 0, user.mobile));
        return user;
    }

    @Test
    public void addressListShowsTheSavedAddresses() throws Exception {
        JsonObject address = new JsonObject();
        address.addProperty("_c", "Pune");
        address.addProperty("_s", "Maharashtra");
        address.addProperty("fa", "12 MG Road, Pune");
        server.state().addresses.add(signIn(), address);

        Activity activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.address_line1) != null);
        ViewGroup rows = activity.findViewById(R.id.address_container);
        View row = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("Pune, Maharashtra", ((TextView) row.findViewById(R.id.address_line1)).getText().toString());
        assertEquals("12 MG Road, Pune", ((TextView) row.findViewById(R.id.address_line2)).getText().toString());
    }

    @Test
    public void detectedLocationSelectsTheNearestCityAndOpensHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LocationService.class), service.onBind(new Intent()));
        TransparentDetectLocationActivity activity =
                Robolectric.buildActivity(TransparentDetectLocationActivity.class).setup().get();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocationSettingActivity.class.getName(), settings.getComponent().getClassName());
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);

        Location mumbai = new Location("gps");
        mumbai.setLatitude(19.1);
        mumbai.setLongitude(72.9);
        activity.onLocationUpdated(mumbai);
        waitFor(activity::isFinishing);
        assertEquals("Mumbai", PreferenceStore.getString("city_name"));
        assertEquals("400001", PreferenceStore.getString("postal_code_key"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declinedLocationSettingsFallBackToManualCitySelection() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TransparentDetectLocationActivity activity =
                Robolectric.buildActivity(TransparentDetectLocationActivity.class).setup().get();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(SelectCityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
