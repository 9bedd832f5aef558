package in.solralio.dortavel.antitheft;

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
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import in.solralio.dortavel.antitheft.beta.services.AntiTheftBetaRunnerService;
import in.solralio.dortavel.antitheft.preferances.DetachDevicePreferences;
import in.solralio.dortavel.antitheft.util.AntiTheftPreferences;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;
import in.solralio.dortavel.common.fcm.CloudMessagingService;
import in.solralio.dortavel.user_module.common.ApiRequest;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Anti-theft: set-up on a signed-in phone, its terms, a remote command sent by push, deactivation. */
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

    /** The app's singletons keep the first Application they see; each test has its own. */
    @Before
    public void freshSingletons() {
        for (Class<?> c : new Class<?>[]{DeviceAdminManager.class, AntiTheftPrefs.class, AntiTheftPreferences.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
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

    /** Set-up as hub B's openAntiTheft starts it: device admin granted, questions answered. */
    private AntiTheftInitPage activate() throws Exception {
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

    @Test
    public void deactivationEndsTheProtection() throws Exception {
        activate();
        AntiTheftConfigurationActivity settings = Robolectric.buildActivity(AntiTheftConfigurationActivity.class).setup().get();
        DetachDevicePreferences detach = (DetachDevicePreferences) settings.findPreference(settings.getString(R.string.key_detach_device));
        detach.onClick(null, DialogInterface.BUTTON_POSITIVE);
        waitFor(settings::isFinishing);
        assertFalse(AntiTheftHandlers.deviceOrNull(server.state(), "fcm-phone-1").get("active").getAsBoolean());
        assertFalse(AntiTheftPrefs.getInstance(app).isSecurityUpdated());
        assertFalse(DeviceAdminManager.getInstance(app).isAdminActive());
        assertEquals(AntiTheftInitPage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
