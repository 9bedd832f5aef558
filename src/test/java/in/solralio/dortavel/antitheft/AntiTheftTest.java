package in.solralio.dortavel.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solralio.dortavel.R;

import dortavel.server.AntiTheftHandlers;
import dortavel.server.BackendServer;
import dortavel.server.State;

import in.solralio.api.client.auth.TokenApi;

import in.solralio.dortavel.antitheft.activity.AntiTheftConfigurationActivity;
import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.antitheft.activity.AntiTheftInitPage;
import in.solralio.dortavel.antitheft.activity.AntitheftTermNConditionActivity;
import in.solralio.dortavel.antitheft.activity.PopUpAlertActivity;
import in.solralio.dortavel.antitheft.activity.SecurityQuestionActivity;
import in.solralio.dortavel.antitheft.admin.DeviceAdminManager;
import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.device.AntiTheftLocationProvider;
import in.solralio.dortavel.antitheft.beta.services.AntiTheftBetaRunnerService;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.preferances.DetachDevicePreferences;
import in.solralio.dortavel.antitheft.reciever.AntiTheftDeviceAdmin;
import in.solralio.dortavel.antitheft.util.AntiTheftPreferences;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;
import in.solralio.dortavel.common.fcm.CloudMessagingService;
import in.solralio.dortavel.user_module.common.ApiRequest;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Anti-theft: set-up on a signed-in phone, its terms, a remote command sent by push, deactivation. */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftTest {

    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app's singletons keep the first Application they see; each test has its own. */
    @Before
    public void freshSingletons() {
        for (Class<?> c : new Class<?>[]{DeviceAdminManager.class, AntiTheftPrefs.class, AntiTheftPreferences.class, AntiTheftLocationProvider.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
    }

    /** Requests still on their way answer in this test, not in the next one. */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A signed-in phone with its push id, location allowed and GPS on. */
    private void phoneReady() {
        State.User user = server.state().userByMobile("9876543210");
        SignInManager.setAuthToken(server.state().signIn(user));
        AntiTheftPrefs.getInstance(app).setDeviceId("fcm-phone-1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Set-up as hub B's openAntiTheft starts it (device admin granted, questions answered); its home page. */
    private AntiTheftHomePage activate() throws Exception {
        phoneReady();
        AntiTheftInitPage page = Robolectric.buildActivity(AntiTheftInitPage.class).setup().get();
        page.findViewById(R.id.buttonActivate).performClick();
        ShadowActivity.IntentForResult admin = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, admin.intent.getAction());
        // The user accepts: the system makes the named receiver an active admin and answers OK.
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin((ComponentName) admin.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        shadowOf(page).receiveResult(admin.intent, Activity.RESULT_OK, null);
        waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult questions = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SecurityQuestionActivity.class.getName(), questions.intent.getComponent().getClassName());

        SecurityQuestionActivity form = Robolectric.buildActivity(SecurityQuestionActivity.class, questions.intent).setup().get();
        LinearLayout rows = form.findViewById(R.id.quesContainer);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((EditText) ((LinearLayout) rows.getChildAt(i)).getChildAt(1)).setText("answer " + i);
        }
        ((EditText) form.findViewById(R.id.email)).setText("asha@example.com");
        ((CheckBox) form.findViewById(R.id.tnc_checkbox)).setChecked(true);
        form.findViewById(R.id.nextButton).performClick();
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        shadowOf(page).receiveResult(questions.intent, shadowOf(form).getResultCode(), null);
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(AntiTheftHomePage.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(AntiTheftHomePage.class, home).setup().get();
    }

    @Test
    public void setUpProtectsThePhone() throws Exception {
        AntiTheftHomePage home = activate();
        assertEquals(app.getString(R.string.anti_theft_protected), ((TextView) home.findViewById(R.id.antiTheftStatus)).getText().toString());
        JsonObject device = AntiTheftHandlers.deviceOrNull(server.state(), "fcm-phone-1");
        assertTrue(device.get("active").getAsBoolean());
        assertEquals("asha@example.com", device.get("ei").getAsString());
        assertTrue(AntiTheftPrefs.getInstance(app).getResponseArchiveFile().length() > 0);
    }

    @Test
    public void termsPageShowsTheTerms() throws Exception {
        // The customer service's token, as the app keeps it after its first call to that service.
        new ApiRequest<>().saveAuthToken(new Retrofit.Builder().baseUrl("http://localhost:8089/")
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(TokenApi.class).requestToken("token", null).execute().body());
        Activity terms = Robolectric.buildActivity(AntitheftTermNConditionActivity.class).setup().get();
        WebView web = terms.findViewById(R.id.help_web_view);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Anti-theft terms"));
    }

    @Test
    public void pushedAlertPopsUpAndIsReported() throws Exception {
        activate();
        JsonObject options = new JsonObject();
        options.addProperty("alert_message", "Please call 98xxxxxx10");
        String token = AntiTheftHandlers.command(server.state(), "fcm-phone-1", "Alert", "start", options, null);

        Robolectric.buildService(CloudMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("token", token)).create().startCommand(0, 1);
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent runner = shadowOf(app).getNextStartedService();
        assertEquals(AntiTheftBetaRunnerService.class.getName(), runner.getComponent().getClassName());
        Robolectric.buildIntentService(AntiTheftBetaRunnerService.class, runner).create().handleIntent();
        waitFor(() -> AntiTheftHandlers.deviceOrNull(server.state(), "fcm-phone-1").getAsJsonArray("statuses").size() > 0);

        Intent popUp = shadowOf(app).getNextStartedActivity();
        assertEquals(PopUpAlertActivity.class.getName(), popUp.getComponent().getClassName());
        assertEquals("Please call 98xxxxxx10", popUp.getStringExtra("alert_message"));
        JsonObject status = AntiTheftHandlers.deviceOrNull(server.state(), "fcm-phone-1").getAsJsonArray("statuses").get(0).getAsJsonObject();
        assertEquals("Alert", status.get("target").getAsString());
        assertEquals("started", status.get("status").getAsString());
    }

    /** A decrypted command as AntiTheftTokenManager hands it to the runner service. */
    private void run(String command) {
        Robolectric.buildIntentService(AntiTheftBetaRunnerService.class, new Intent(app, AntiTheftBetaRunnerService.class)
                .putExtra(ActionListener.ExtraKey.TOKEN_RESPONSE_INTENT.getValue(), new Gson().fromJson(command, DecryptedResponse.class)))
                .create().handleIntent();
    }

    /** The statuses the phone has reported, once there are n of them. */
    private JsonArray statuses(int n) throws InterruptedException {
        JsonArray statuses = AntiTheftHandlers.deviceOrNull(server.state(), "fcm-phone-1").getAsJsonArray("statuses");
        waitFor(() -> statuses.size() >= n);
        return statuses;
    }

    @Test
    public void lockAndWipeNeedTheDeviceAdmin() throws Exception {
        activate();
        DevicePolicyManager admin = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        run("{tt:Lock,cd:start,on:{unlock_pass:'4321'}}");
        assertEquals("started", statuses(1).get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("4321", shadowOf(admin).getLastSetPassword());
        assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());

        admin.removeActiveAdmin(new ComponentName(app, AntiTheftDeviceAdmin.class)); // the user turned it off
        run("{tt:Wipe,cd:start}");
        assertEquals("failed", statuses(2).get(1).getAsJsonObject().get("status").getAsString());
        assertEquals(0, shadowOf(admin).getWipeCalledTimes());
    }

    @Test
    public void missingModeLocatesThePhoneOnEachAlarm() throws Exception {
        activate();
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        run("{tt:Missing,cd:start,on:{freq:'5'},an:{tt:Location,cd:get}}");
        assertEquals("Missing", statuses(1).get(0).getAsJsonObject().get("target").getAsString());

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(5 * 60 * 1000, alarm.getIntervalMs());
        alarm.operation.send();
        JsonArray locations = AntiTheftHandlers.deviceOrNull(server.state(), "fcm-phone-1").getAsJsonArray("locations");
        waitFor(() -> locations.size() > 0);
        assertEquals(18.52, locations.get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void deactivationEndsTheProtection() throws Exception {
        AntiTheftHomePage home = activate();
        home.findViewById(R.id.antiTheftSettings).performClick();
        AntiTheftConfigurationActivity settings = Robolectric.buildActivity(AntiTheftConfigurationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        DetachDevicePreferences detach = (DetachDevicePreferences) settings.findPreference(settings.getString(R.string.key_detach_device));
        detach.onClick(null, DialogInterface.BUTTON_POSITIVE);
        waitFor(settings::isFinishing);
        assertFalse(AntiTheftHandlers.deviceOrNull(server.state(), "fcm-phone-1").get("active").getAsBoolean());
        assertFalse(AntiTheftPrefs.getInstance(app).isSecurityUpdated());
        assertFalse(DeviceAdminManager.getInstance(app).isAdminActive());
        assertEquals(AntiTheftInitPage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
