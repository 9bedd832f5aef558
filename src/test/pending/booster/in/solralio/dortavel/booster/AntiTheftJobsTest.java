package in.solralio.dortavel.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.solralio.dortavel.R;

import dortavel.server.AntiTheftHandlers;
import dortavel.server.BackendServer;
import dortavel.server.State;

import in.solralio.dortavel.antitheft.activity.AntiTheftConfigurationActivity;
import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.antitheft.activity.AntiTheftInitPage;
import in.solralio.dortavel.antitheft.activity.PopUpAlertActivity;
import in.solralio.dortavel.antitheft.activity.SecurityQuestionActivity;
import in.solralio.dortavel.antitheft.beta.services.AntiTheftBetaRunnerService;
import in.solralio.dortavel.antitheft.preferances.DetachDevicePreferences;
import in.solralio.dortavel.antitheft.reciever.AntiTheftDeviceAdmin;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;
import in.solralio.dortavel.common.notification.PushNotificationHandler;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.time.Duration;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Anti-theft: set-up on a signed-in phone, a remote command sent by push, deactivation.
 * (Not yet run: written for when the anti-theft pages compile.)
 */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftJobsTest {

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

    private static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A signed-in phone with location, GPS and the anti-theft device admin on. */
    private void phoneReady() {
        State.User user = server.state().userByMobile("9876543210");
        SignInManager.setAuthToken(server.state().signIn(user));
        AntiTheftPrefs.getInstance(app).setDeviceId("fcm-phone-1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(new ComponentName(app, AntiTheftDeviceAdmin.class));
    }

    /** Set-up as the anti-theft tab starts it: questions answered, the phone's key kept. */
    private Activity activate() throws Exception {
        phoneReady();
        AntiTheftInitPage page = Robolectric.buildActivity(AntiTheftInitPage.class).setup().get();
        page.findViewById(R.id.buttonActivate).performClick();
        settle(2000);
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
        settle(3000);
        assertTrue(form.isFinishing());
        shadowOf(page).receiveResult(questions.intent, Activity.RESULT_OK, null);
        return page;
    }

    @Test
    public void setUpProtectsThePhone() throws Exception {
        Activity page = activate();
        assertEquals(AntiTheftHomePage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        JsonObject device = AntiTheftHandlers.deviceOrNull(server.state(), "fcm-phone-1");
        assertTrue(device.get("active").getAsBoolean());
        assertEquals("asha@example.com", device.get("ei").getAsString());
        assertTrue(AntiTheftPrefs.getInstance(app).getResponseArchiveFile().length() > 0);
    }

    @Test
    public void pushedAlertPopsUpAndIsReported() throws Exception {
        activate();
        JsonObject options = new JsonObject();
        options.addProperty("alert_message", "Please call 98xxxxxx10");
        String token = AntiTheftHandlers.command(server.state(), "fcm-phone-1", "Alert", "start", options, null);

        PushNotificationHandler.handleMessage(app, Collections.singletonMap("token", token));
        settle(2000);
        Intent runner = shadowOf(app).getNextStartedService();
        assertEquals(AntiTheftBetaRunnerService.class.getName(), runner.getComponent().getClassName());
        Robolectric.buildIntentService(AntiTheftBetaRunnerService.class, runner).create().handleIntent();
        settle(2000);

        Intent popUp = shadowOf(app).getNextStartedActivity();
        assertEquals(PopUpAlertActivity.class.getName(), popUp.getComponent().getClassName());
        assertEquals("Please call 98xxxxxx10", popUp.getStringExtra("alert_message"));
        JsonObject status = AntiTheftHandlers.deviceOrNull(server.state(), "fcm-phone-1").getAsJsonArray("statuses").get(0).getAsJsonObject();
        assertEquals("Alert", status.get("target").getAsString());
        assertEquals("started", status.get("status").getAsString());
    }

    @Test
    public void deactivationEndsTheProtection() throws Exception {
        activate();
        AntiTheftConfigurationActivity settings = Robolectric.buildActivity(AntiTheftConfigurationActivity.class).setup().get();
        DetachDevicePreferences detach = (DetachDevicePreferences) settings.findPreference(settings.getString(R.string.key_detach_device));
        detach.onClick(null, android.content.DialogInterface.BUTTON_POSITIVE);
        settle(3000);
        assertFalse(AntiTheftHandlers.deviceOrNull(server.state(), "fcm-phone-1").get("active").getAsBoolean());
        assertFalse(AntiTheftPrefs.getInstance(app).isSecurityUpdated());
        assertEquals(AntiTheftInitPage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
