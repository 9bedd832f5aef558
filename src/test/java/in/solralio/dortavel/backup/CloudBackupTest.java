package in.solralio.dortavel.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import dortavel.server.State;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.analytics.tracker.Analytics;
import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudRestoreActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudDeleteConfirmActivity;
import in.solralio.dortavel.databackup.cloud.adapter.DeleteBackupAdapter;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;
import in.solralio.dortavel.databackup.wifi.util.WipeDataReceiver;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephony;

/** Cloud backup, restore and delete, started as hub A's actions start them (CloudBackupTabActivity), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupTest {
    static BackendServer server;
    SmsStore sms;
    State.User user;

    @After
    public void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        if (DortavelApp.appContext == null) {
            DortavelApp.appContext = RuntimeEnvironment.getApplication();
        }
        // the trackers the hub (MainActivity) sets up before its Backup tab is reached
        Analytics.initialize(RuntimeEnvironment.getApplication(), new Analytics.Provider[]{Analytics.Provider.FIRE_BASE, Analytics.Provider.TUNE});
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        sms = Robolectric.setupContentProvider(SmsStore.class, "sms");
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        user = server.state().userByMobile("9876543210");
        SignInManager.setAuthToken(server.state().signIn(user));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A view of the shown fragment of that class (also one inside a pager), or null. */
    static View view(Activity activity, String fragmentClass, int id) {
        android.support.v4.app.Fragment fragment = find(((FragmentActivity) activity).getSupportFragmentManager(), fragmentClass);
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    static android.support.v4.app.Fragment find(android.support.v4.app.FragmentManager manager, String fragmentClass) {
        for (android.support.v4.app.Fragment fragment : manager.getFragments()) {
            android.support.v4.app.Fragment found = fragment.getClass().getSimpleName().equals(fragmentClass) ? fragment
                    : find(fragment.getChildFragmentManager(), fragmentClass);
            if (found != null && found.isAdded()) {
                return found;
            }
        }
        return null;
    }

    void putSms(String address, String body) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", "1700000000000");
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
    }

    /** Backs up the SMS to the cloud: the server keeps a zip holding the message. */
    Activity backUpSms() throws Exception {
        putSms("+919812345678", "Meet at six");
        Activity activity = Robolectric.buildActivity(CloudBackupTabActivity.class).setup().get();
        waitFor(() -> view(activity, "CloudBackupSelectFragment", R.id.messageLayout) != null);
        view(activity, "CloudBackupSelectFragment", R.id.messageLayout).performClick();
        view(activity, "CloudBackupSelectFragment", R.id.startBtn).performClick();
        waitFor(() -> view(activity, "CloudBackupFragment", R.id.start_sync_btn) != null);
        view(activity, "CloudBackupFragment", R.id.start_sync_btn).performClick();
        waitFor(() -> view(activity, "BackupCompleteFragment", R.id.wipeDataLink) != null);
        return activity;
    }

    @Test
    public void backupUploadsTheSmsToTheCloud() throws Exception {
        backUpSms();
        List<JsonObject> backups = server.state().backups.of(user);
        assertEquals(1, backups.size());
        assertEquals(1, backups.get(0).get("bt").getAsInt());
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(backups.get(0).get("data").getAsString())));
        assertTrue(zip.getNextEntry().getName().startsWith("messages_"));
        String xml = new String(zip.readAllBytes(), "UTF-8");
        assertTrue(xml.contains("+919812345678"));
        assertTrue(xml.contains(android.util.Base64.encodeToString("Meet at six".getBytes(), android.util.Base64.DEFAULT).trim()));
    }

    /** After the backup the old phone can be factory-reset, once the app is made a device admin. */
    @Test
    public void wipesTheOldPhoneAfterTheBackup() throws Exception {
        Activity activity = backUpSms();
        view(activity, "BackupCompleteFragment", R.id.wipeDataLink).performClick();
        view(activity, "BackupCompleteFragment", R.id.yesBtn).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.intent.getAction());
        ComponentName admin = ask.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        assertEquals(WipeDataReceiver.class.getName(), admin.getClassName());
        DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(dpm).getWipeCalledTimes());
    }

    /** A backup is restored from the cloud: the SMS comes back into the phone's store. */
    @Test
    public void restoreBringsTheSmsBack() throws Exception {
        backUpSms();
        sms.rows.clear();
        Activity activity = Robolectric.buildActivity(CloudBackupTabActivity.class).setup().get();
        waitFor(() -> view(activity, "CloudRestoreListFragment", R.id.startBtn) != null);
        view(activity, "CloudRestoreListFragment", R.id.startBtn).performClick();
        waitFor(() -> view(activity, "CloudRestoreProgressFragment", R.id.startBtn) != null);
        view(activity, "CloudRestoreProgressFragment", R.id.startBtn).performClick();
        waitFor(() -> view(activity, "CloudRestoreResultFragment", R.id.tv_title) != null);
        assertEquals(1, sms.rows.size());
        assertEquals("Meet at six", sms.rows.get(0).get("body"));
        assertEquals("+919812345678", sms.rows.get(0).get("address"));
        assertTrue(server.state().backups.of(user).get(0).get("lrt").getAsString().length() > 0);
    }

    /** From hub A's Backup tab the restore runs in its own screen (CloudRestoreActivity). */
    @Test
    public void restoreFromHubAsBackupTab() throws Exception {
        backUpSms();
        sms.rows.clear();
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        hub.findViewById(R.id.cloudBackupFeature).performClick();
        waitFor(() -> view(hub, "CloudRestoreListFragment", R.id.startBtn) != null);
        view(hub, "CloudRestoreListFragment", R.id.startBtn).performClick();
        ShadowActivity.IntentForResult restore = shadowOf(hub).getNextStartedActivityForResult();
        while (!CloudRestoreActivity.class.getName().equals(restore.intent.getComponent().getClassName())) {
            restore = shadowOf(hub).getNextStartedActivityForResult();
        }
        Activity activity = Robolectric.buildActivity(CloudRestoreActivity.class, restore.intent).setup().get();
        waitFor(() -> view(activity, "CloudRestoreFragment3", R.id.startBtn) != null);
        view(activity, "CloudRestoreFragment3", R.id.startBtn).performClick();
        waitFor(() -> view(activity, "CloudRestoreResultFragment", R.id.tv_title) != null);
        assertEquals("Meet at six", sms.rows.get(0).get("body"));
    }

    /** A backup picked in the Delete tab's spinner is deleted once the OTP sent to the user is entered. */
    @Test
    public void deleteRemovesTheBackupAfterTheOtp() throws Exception {
        backUpSms();
        Activity tabs = Robolectric.buildActivity(CloudBackupTabActivity.class).setup().get();
        // The adapter gives each row's spinner the id of its backup type (1: SMS).
        waitFor(() -> view(tabs, "CloudDeleteListFragment", 1) != null);
        view(tabs, "CloudDeleteListFragment", 1).performClick();
        android.app.AlertDialog pick = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListView list = (android.widget.ListView) shadowOf(pick).getView();
        list.performItemClick(null, 0, 0);
        pick.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog's buttons answer through the main looper
        view(tabs, "CloudDeleteListFragment", R.id.startBtn).performClick();
        ShadowActivity.IntentForResult confirm = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(8812, confirm.requestCode);
        Activity activity = Robolectric.buildActivity(CloudDeleteConfirmActivity.class, confirm.intent).setup().get();
        // The picked backup comes checked.
        waitFor(() -> view(activity, "CloudDeleteFragment", R.id.checkbox_back_up) != null);
        assertTrue(((android.widget.CheckBox) view(activity, "CloudDeleteFragment", R.id.checkbox_back_up)).isChecked());
        view(activity, "CloudDeleteFragment", R.id.confirmBtn).performClick();
        waitFor(() -> view(activity, "BackUpOtpFragment", R.id.otp_holder) != null);
        ((android.widget.EditText) view(activity, "BackUpOtpFragment", R.id.otp_holder)).setText(server.state().sendOtp(user.mobile));
        view(activity, "BackUpOtpFragment", R.id.next_sms_verification).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(server.state().backups.of(user).isEmpty());
    }

    /** A row whose backup was picked shows no pick once the picks are cleared and the row is bound again. */
    @Test
    public void clearedRowShowsNoBackupSelected() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BackupResponse backup = new Gson().fromJson("{\"bt\":1,\"bdl\":[{\"dt\":\"2024-01-01\",\"dn\":\"Old phone\"}]}", BackupResponse.class);
        DeleteBackupAdapter adapter = new DeleteBackupAdapter(activity, Collections.singletonList(backup), null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(1).performClick();
        android.app.AlertDialog pick = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.ListView) shadowOf(pick).getView()).performItemClick(null, 0, 0);
        pick.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 Back Up Selected", ((TextView) list.findViewById(1)).getText().toString());
        adapter.clearSelections();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select Back Up", ((TextView) list.findViewById(1)).getText().toString());
    }
}
