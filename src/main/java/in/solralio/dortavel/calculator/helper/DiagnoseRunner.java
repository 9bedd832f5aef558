/*
 * Runs hardware checks (Bluetooth, Wi-Fi, battery, GPS, front and back camera) on a background
 * HandlerThread and reports each outcome through DiagnoseListener. start() must run before
 * runAll(), because runAll posts one message per named item to the handler that start creates. The
 * handler picks a check by the item's test key, and each check shows an icon and message, then
 * calls onResult with an ActionRequest carrying the item's success or failure id. The back camera
 * check pauses the handler, parks itself and calls onCameraPending; the caller's resume() then
 * replays the parked messages. advance() and current() walk the copied item list as a cursor,
 * separate from the handler.
 */
package in.solralio.dortavel.calculator.helper;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class DiagnoseRunner {

    /**
     * Created in start(); null before that, so resume() does nothing and runAll() has no target
     * until start() has run.
     */
    private DiagnoseHandler handler;
    private HandlerThread thread;
    private List<AnswerGroup> items;
    private DiagnoseListener listener;
    private Context context;
    /**
     * Set once the location settings screen has been launched, so the GPS check opens that screen
     * at most once per runner.
     */
    private boolean locationPromptShown;
    /**
     * Copied into arg1 by sendMessage; set to 12 when the back camera check is deferred, so only
     * messages built after that point carry 12.
     */
    private int cameraState;

    public DiagnoseRunner(Context context, List<AnswerGroup> items, DiagnoseListener listener) {
        this.context = context;
        // Copied so that advance() can remove entries without changing the caller's list.
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    public void setListener(DiagnoseListener listener) {
        this.listener = listener;
    }

    public void resume() {
        if (handler != null) {
            handler.resume();
        }
    }

    public void start() {
        // Every check and every listener callback runs on this thread's looper, not on the thread
        // that called runAll().
        thread = new HandlerThread("TestHandler", android.os.Process.THREAD_PRIORITY_FOREGROUND);
        thread.start();
        handler = new DiagnoseHandler(thread.getLooper());
    }

    public void runAll() {
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                AnswerGroup item = items.get(i);
                // Items with an empty name are skipped, but message.what is still the item's index
                // in the full copied list, so indices match list positions.
                if (!TextUtils.isEmpty(item.getName()))
                    sendMessage(item, i);
            }
        }
    }

    private void sendMessage(AnswerGroup obj, int what) {
        Message message = Message
                .obtain();
        message.obj = obj;
        message.what = what;
        // All messages from one runAll() call are built in this loop, so they share the
        // cameraState value held at that moment.
        message.arg1 = cameraState;
        // The handler must already exist; start() creates it.
        message.setTarget(handler);
        message.sendToTarget();
    }

    /**
     * Quitting the looper drops messages still waiting in its queue. Clearing the listener
     * silences any check still running, since every callback is guarded by a null check.
     */
    public void stop() {
        if (thread != null) {
            thread.quit();
            thread = null;
        }
        listener = null;
    }

    /**
     * Outcomes: no adapter or no BLUETOOTH permission reports failure; an enabled adapter reports
     * success; a disabled adapter with BLUETOOTH_ADMIN is switched on, and the result of enable()
     * decides. Without BLUETOOTH_ADMIN, the system enable request is launched and no onResult is
     * sent from this method.
     */
    private void diagnoseBluetooth(AnswerGroup item) {
        ActionRequest action = new ActionRequest();
        if (listener != null) {
            listener.showIcon(R.mipmap.icon_bluetooth_grey, item.getLabel());
        }
        notifyMessage(item.getDiagnoseKey());

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            action.setId(item.getDiagnoseFailureId());
            notifyResult(item, action);
        } else if (PermissionUtils.hasPermission(context,
                Manifest.permission.BLUETOOTH)) {
            if (!bluetoothAdapter.isEnabled()) {
                if (PermissionUtils.hasPermission(context,
                        Manifest.permission.BLUETOOTH_ADMIN)) {
                    boolean enabled = bluetoothAdapter.enable();
                    action.setId(enabled ? item.getDiagnoseSuccessId() : item.getDiagnoseFailureId());
                    // The adapter was off before the check, so it is switched off again once the
                    // outcome is known.
                    bluetoothAdapter.disable();
                    notifyResult(item, action);
                } else {
                    if (listener != null) {
                        Intent intent = new Intent(
                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        listener.launchForResult(intent, 134);
                    }
                }
            } else {
                action.setId(item.getDiagnoseSuccessId());
                notifyResult(item, action);
            }
        } else {
            action.setId(item.getDiagnoseFailureId());
            notifyResult(item, action);
        }

    }

    private void notifyResult(AnswerGroup item, ActionRequest action) {
        if (listener != null) {
            listener.onResult(item, action);
        }
    }

    /**
     * Only logs the request code, such as 134, 135 or 137 from the checks; it sends no result on
     * to the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppUtils.logVerbose("On Activity Result " + requestCode);
    }

    /**
     * Unlike stop(), keeps the thread reference and the listener.
     */
    public void stopThread() {
        if (thread != null) {
            thread.quit();
        }
    }

    /**
     * Drops the head item and reports whether the list is now empty; an empty list reports true at
     * once. With two items, the first call returns false and the second returns true.
     */
    public boolean advance() {
        if (items.isEmpty()) {
            return true;
        }
        items.remove(0);
        return items.isEmpty();
    }

    public AnswerGroup current() {
        if (items != null && !items.isEmpty()) {
            return items.get(0);
        }
        return null;
    }

    private void notifyMessage(String key) {
        if (listener != null) {
            listener.showMessage(key);
        }
    }

    /**
     * Follows the same outcome rules as the Bluetooth check, using ACCESS_WIFI_STATE and
     * CHANGE_WIFI_STATE. Without the change permission it opens Wi-Fi settings under request code
     * 135 and sends no result.
     */
    private void diagnoseWifi(AnswerGroup item) {
        ActionRequest action = new ActionRequest();
        if (listener != null) {
            listener.showIcon(R.mipmap.icon_wi_fi_grey, item.getLabel());
        }
        notifyMessage(item.getDiagnoseKey());

        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            action.setId(item.getDiagnoseFailureId());
            notifyResult(item, action);
        } else if (PermissionUtils.hasPermission(context,
                Manifest.permission.ACCESS_WIFI_STATE)) {
            if (!manager.isWifiEnabled()) {
                if (PermissionUtils.hasPermission(context,
                        Manifest.permission.CHANGE_WIFI_STATE)) {
                    boolean enabled = manager.setWifiEnabled(true);
                    action.setId(enabled ? item.getDiagnoseSuccessId() : item.getDiagnoseFailureId());
                    notifyResult(item, action);
                    // Wi-Fi is switched off again only when it was switched on by this check, and
                    // only after the result has been reported.
                    if (enabled) {
                        manager.setWifiEnabled(false);
                    }
                } else {
                    if (listener != null) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        listener.launchForResult(intent, 135);
                    }
                }
            } else {
                action.setId(item.getDiagnoseSuccessId());
                notifyResult(item, action);
            }
        } else {
            action.setId(item.getDiagnoseFailureId());
            notifyResult(item, action);
        }
    }


    private void diagnoseBattery(AnswerGroup item) {
        ActionRequest action = new ActionRequest();
        if (listener != null) {
            listener.showIcon(R.mipmap.icon_battery_grey, item.getLabel());
        }
        notifyMessage(item.getDiagnoseKey());
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // intent without keeping any receiver registered.
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        // The defaults mean a missing sticky intent ends in the failure branch below.
        int health = -1;
        boolean isPresent = false;
        if (batteryStatus != null) {
            health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH,
                    -1);
            isPresent = batteryStatus.getBooleanExtra(
                    BatteryManager.EXTRA_PRESENT, false);
        }
        // A missing battery reports failure and a present battery in good health reports success.
        // Any other health value reports failure.
        if (isPresent) {
            if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
                action.setId(item.getDiagnoseSuccessId());
                notifyResult(item, action);
            } else {
                action.setId(item.getDiagnoseFailureId());
                notifyResult(item, action);
            }
        } else {
            action.setId(item.getDiagnoseFailureId());
            notifyResult(item, action);
        }
    }

    /**
     * The result starts as failure. When GPS is off, the location settings screen is launched the
     * first time only.
     */
    private void diagnoseGps(AnswerGroup item) {
        ActionRequest action = new ActionRequest();
        action.setId(item.getDiagnoseFailureId());
        if (listener != null) {
            listener.showIcon(R.mipmap.icon_locate_grey, item.getLabel());
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!locationPromptShown && locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (listener != null) {
                listener.launchForResult(intent, 137);
                locationPromptShown = true;
            }
        }
        notifyMessage(item.getDiagnoseKey());
        // The provider state is read right after the settings screen is launched, so the result
        // reflects GPS as it stands now, not after the user comes back.
        boolean isEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        action.setId(isEnabled ? item.getDiagnoseSuccessId() : item.getDiagnoseFailureId());
        notifyResult(item, action);
    }

    /**
     * facing is 1 for the front camera and 0 for the back camera, as passed by the handler. With
     * CAMERA permission, the listener runs the test and a timed message of 5, and onResult is sent
     * straight away with the failure id set at the top. Without the permission, a request with
     * code 136 is made and no result is sent.
     */
    private void diagnoseCamera(AnswerGroup item, int facing) {
        ActionRequest action = new ActionRequest();
        action.setId(item.getDiagnoseFailureId());
        if (listener != null) {
            listener.showIcon(R.mipmap.icon_locate_grey, item.getLabel());
        }
        if (!hasCamera(context)) {
            action.setId(item.getDiagnoseFailureId());
            notifyResult(item, action);
        } else if (PermissionUtils.hasPermission(context,
                Manifest.permission.CAMERA)) {
            if (listener != null) {
                listener.startTest(item, facing);
                listener.showTimedMessage(item.getDiagnoseKey(), 5);
            }
            notifyResult(item, action);
        } else {
            if (listener != null) {
                listener.askPermissions(new String[]{Manifest.permission.CAMERA},
                        136);
            }
        }
    }

    private boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA);
    }

    /**
     * The runner calls all of these methods on its background handler thread.
     */
    public interface DiagnoseListener {
        void launchForResult(Intent intent, int requestCode);

        void onResult(AnswerGroup item, ActionRequest result);

        void askPermissions(String[] permissions, int reqCode);

        void showMessage(String key);

        void showTimedMessage(String key, int timer);

        void startTest(AnswerGroup result, int facing);

        void showIcon(int icon, String type);

        /**
         * Called when the back camera check is deferred; the handler stays paused until resume()
         * is called.
         */
        void onCameraPending();
    }

    private class DiagnoseHandler extends Handler {

        /**
         * Holds messages that arrived while paused. resume() pops them and puts each at the front
         * of the queue, which restores arrival order: A then B are pushed; B is popped and placed
         * first, then A is placed before it, giving A, B.
         */
        Stack<Message> pending = new Stack<>();
        /**
         * Volatile because handleMessage reads it without taking the lock that pause() and
         * resume() hold.
         */
        volatile boolean paused = false;

        DiagnoseHandler(Looper looper) {
            super(looper);
        }

        public synchronized void pause() {
            paused = true;
        }

        synchronized void resume() {
            paused = false;
            while (!pending.empty()) {
                sendMessageAtFrontOfQueue(pending.pop());
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (paused) {
                // A copy is stored because the looper recycles the original message once
                // handleMessage returns.
                pending.push(Message.obtain(msg));
                return;
            }
            super.handleMessage(msg);
            if (msg.obj instanceof AnswerGroup) {
                AnswerGroup item = (AnswerGroup) msg.obj;
                AppUtils.logVerbose(item.getName() + " DiagnoseKey " + item.getDiagnoseKey());
                // A test key that matches no case is ignored, and no result is sent for that item.
                switch (item.getTestKey()) {
                    case "automate_bluetooth":
                        diagnoseBluetooth(item);
                        break;
                    case "automate_wifi":
                        diagnoseWifi(item);
                        break;
                    case "automate_battery":
                        diagnoseBattery(item);
                        break;
                    case "automate_gps":
                        diagnoseGps(item);
                        break;
                    case "automate_front_camera":
                        diagnoseCamera(item, 1);
                        break;
                    case "automate_back_camera":
                        // 12 marks a back camera test that has already been deferred once
                        if (msg.arg1 == 12) {
                            diagnoseCamera(item, 0);
                        } else {
                            // With no listener, nothing is deferred and the back camera item
                            // produces no result.
                            if (listener != null) {
                                // Pausing first makes messages already queued behind this one get
                                // parked after it, so on resume the back camera check replays
                                // ahead of them.
                                pause();
                                cameraState = 12;
                                // The copy carries 12, so its replay goes straight to
                                // diagnoseCamera instead of being deferred again.
                                msg.arg1 = cameraState;
                                pending.push(Message.obtain(msg));
                                listener.onCameraPending();
                            }
                        }
                        break;
                }
            }
        }
    }
}
