/*
 * Runs a list of device checks (Bluetooth, Wi-Fi, battery, GPS, front and back camera) on a
 * background HandlerThread, choosing each check by the model's footer string. Each check reports
 * to an AutomationListener as a QuoteOption whose detail is the model's min value on a pass and
 * its max value on a fail. startThread must run before dispatchAll, because every posted message
 * targets the handler it creates. Some checks that need the user hand an Intent or a permission
 * request to the listener and report nothing for that item. The handler can pause and buffer
 * messages until flushPending resumes it, and the back-camera check uses this to wait for the
 * listener's onPrepare.
 */
package in.solralio.dortavel.calculator.core;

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
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.UiUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DiagnoseAutomator {
    private AutomationListener listener;
    /**
     * Stamped into each message's arg1; the back-camera check sets it to 12 once preparation has
     * been requested, and resetStage sets it back to 0.
     */
    private int stage;
    private boolean locationOpened;
    /**
     * A copy of the caller's list, so advance removes items without changing the caller's list.
     */
    private List<CalculatorModel> items;
    private HandlerThread thread;
    private AutomationHandler handler;
    private Context context;

    public DiagnoseAutomator(Context context, List<CalculatorModel> items, AutomationListener listener) {
        this.context = context;
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    public void setListener(AutomationListener listener) {
        this.listener = listener;
    }

    public void resetStage() {
        stage = 0;
    }

    /**
     * Resumes a paused handler and re-sends the buffered messages in their original order; it does
     * nothing before startThread.
     */
    public void flushPending() {
        if(handler!=null){
            handler.resume();
        }
    }


    /**
     * Each call creates a new background-priority thread and a handler bound to its looper;
     * dispatchAll depends on this, because postItem targets that handler.
     */
    public void startThread() {
        thread = new HandlerThread("TestHandler", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        handler = new AutomationHandler(thread.getLooper());
    }


    /**
     * Posts one message for each item with a non-empty image URL and skips the rest; what keeps
     * the index in the full list, so items 0 and 2 having URLs gives what values 0 and 2.
     */
    public void dispatchAll(){
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                CalculatorModel item = items.get(i);
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    postItem(item, i);
                }
            }
        }

    }

    /**
     * arg1 takes the stage at the time of posting, so messages posted after the back-camera check
     * has set stage to 12 run that check straight away.
     */
    private void postItem(CalculatorModel item, int position) {
        Message message = Message.obtain();
        message.obj = item;
        message.what = position;
        message.arg1 = stage;
        message.setTarget(handler);
        message.sendToTarget();
    }

    /**
     * Quitting the looper drops any messages still queued, and clearing the listener makes later
     * callbacks and results skip silently.
     */
    public void release() {
        if (thread != null) {
            thread.quit();
            thread = null;
        }
        listener = null;
    }



    /**
     * Reports min when the adapter is already on or enable() succeeds, and disable() is then
     * called whatever enable() returned. Reports max with no adapter, without BLUETOOTH, or when
     * enable fails. Without BLUETOOTH_ADMIN it asks the listener to launch the system enable
     * request with code 134 and reports nothing.
     */
    private void checkBluetooth(CalculatorModel model) {
        QuoteOption option = new QuoteOption();
        if (listener != null) {
            listener.showStatus(R.mipmap.icon_bluetooth_grey, model.getCode());
        }
        showMessage(model.getFooter());
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            option.setDetail(model.getMaxValue());
            notifyResult(model, option);
        } else {
            if (PermissionUtils.hasPermission(context, Manifest.permission.BLUETOOTH)) {
                if (!bluetoothAdapter.isEnabled()) {
                    if (PermissionUtils.hasPermission(context, Manifest.permission.BLUETOOTH_ADMIN)) {
                        boolean enabled = bluetoothAdapter.enable();
                        option.setDetail(enabled ? model.getMinValue() : model.getMaxValue());
                        bluetoothAdapter.disable();
                        notifyResult(model, option);
                    } else {
                        if (listener != null) {
                            Intent bluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            listener.startActivityForResult(bluetoothIntent, 134);
                        }
                    }
                } else {
                    option.setDetail(model.getMinValue());
                    notifyResult(model, option);
                }
            } else {
                option.setDetail(model.getMaxValue());
                notifyResult(model, option);
            }
        }
    }

    /**
     * Every result goes through here, so results are dropped once the listener is null, as after
     * release.
     */
    private void notifyResult(CalculatorModel calculatorModel, QuoteOption option) {
        if (listener != null) listener.onResult(calculatorModel, option);
    }

    /**
     * Only logs the request code; nothing from the settings or enable screens launched by the
     * checks is used here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UiUtils.logVerbose("On Activity Result " + requestCode);
    }

    /**
     * Unlike release, this keeps the thread reference and the listener.
     */
    public void stopThread() {
        if (thread != null) {
            thread.quit();
        }
    }

    /**
     * Removes the head item and returns true when none are left; on an empty list it returns true
     * without removing anything. With two items, the first call returns false and the second
     * returns true.
     */
    public boolean advance() {
        if (items.isEmpty()) {
            return true;
        }
        items.remove(0);
        return items.isEmpty();
    }

    public CalculatorModel currentItem() {
        if (items != null && !items.isEmpty()) {
            return items.get(0);
        }
        return null;
    }

    private void showMessage(String message) {
        if(listener!=null){
            listener.showText(message);
        }
    }

    /**
     * Reports min when Wi-Fi is on or setWifiEnabled(true) succeeds, and max with no WifiManager,
     * without ACCESS_WIFI_STATE, or when enabling fails. The result is sent before Wi-Fi is
     * switched back off, and only Wi-Fi switched on here is switched off. Without
     * CHANGE_WIFI_STATE it opens Wi-Fi settings with code 135 and reports nothing.
     */
    private void checkWifi(CalculatorModel model) {
        QuoteOption option = new QuoteOption();
        if(listener!=null){
            listener.showStatus(R.mipmap.icon_wi_fi_grey, model.getCode());
        }
        showMessage(model.getFooter());
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(wifiManager==null){
            option.setDetail(model.getMaxValue());
            notifyResult(model, option);
        }else {
            if(PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)){
                if(!wifiManager.isWifiEnabled()) {
                    if (PermissionUtils.hasPermission(context, Manifest.permission.CHANGE_WIFI_STATE)) {
                        boolean enabled = wifiManager.setWifiEnabled(true);
                        option.setDetail(enabled ? model.getMinValue() : model.getMaxValue());
                        notifyResult(model, option);
                        if(enabled) wifiManager.setWifiEnabled(false);
                    } else {
                        if (listener != null) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            listener.startActivityForResult(intent, 135);

                        }
                    }
                } else {
                    option.setDetail(model.getMinValue());
                    notifyResult(model, option);
                }
            } else {
                option.setDetail(model.getMaxValue());
                notifyResult(model, option);
            }
        }
    }

    /**
     * Reports min for a present battery in good health and max for an absent one or a present
     * battery in any other health.
     */
    private void checkBattery(CalculatorModel model) {
        QuoteOption option = new QuoteOption();
        if(listener!=null){
            listener.showStatus(R.mipmap.icon_battery_grey, model.getCode());
        }
        showMessage(model.getFooter());
        // With a null receiver, registerReceiver only returns the last sticky battery intent; if
        // that is null, present stays false and the check reports max.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int health = 0;
        boolean present = false;
        if (batteryStatus != null) {
            health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
            present = batteryStatus.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
        }
        if(present) {
            if(health == BatteryManager.BATTERY_HEALTH_GOOD){
                option.setDetail(model.getMinValue());
                notifyResult(model, option);
            } else {
                option.setDetail(model.getMaxValue());
                notifyResult(model, option);
            }
        }
        else {
            option.setDetail(model.getMaxValue());
            notifyResult(model, option);
        }

    }

    /**
     * The provider is read again after the settings screen is launched, so the result shows the
     * state at that moment and not any change the user makes there.
     */
    private void checkGps(CalculatorModel model) {
        QuoteOption option = new QuoteOption();
        option.setDetail(model.getMaxValue());
        if (listener != null) {
            listener.showStatus(R.mipmap.icon_locate_grey, model.getCode());
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location settings are opened at most once per automator.
        if (!locationOpened && locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            gpsOptionsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (listener != null) {
                listener.startActivityForResult(gpsOptionsIntent, 137);
                // The flag is set only when a listener launched the screen, so with no listener a
                // later GPS check still tries to open it.
                locationOpened = true;
            }
        }
        showMessage(model.getFooter());
        boolean hasGpsProvider = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        option.setDetail(hasGpsProvider ? model.getMinValue() : model.getMaxValue());
        notifyResult(model, option);
    }

    /**
     * Detail stays at max, so every report from this check carries max. With no camera it reports
     * at once. With CAMERA permission it asks the listener to open cameraType (1 front, 0 back as
     * dispatched below), schedules a timeout of 5000 keyed by the footer, then reports. Without
     * permission it requests CAMERA with code 136 and reports nothing.
     */
    private void checkCamera(CalculatorModel model, int cameraType) {
        QuoteOption option = new QuoteOption();
        option.setDetail(model.getMaxValue());
        if (listener != null) {
            listener.showStatus(R.mipmap.icon_locate_grey, model.getCode());
        }
        if (!hasCamera(context)) {
            option.setDetail(model.getMaxValue());
            notifyResult(model, option);
            return;
        }
        if (PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)) {
            if (listener != null) {
                listener.openCamera(model, cameraType);
                listener.scheduleTimeout(model.getFooter(), 5000);
            }
            notifyResult(model, option);
        }
        else {
            if (listener != null)
                listener.requestPermissions(new String[]{Manifest.permission.CAMERA}, 136);
        }

    }
    
    private boolean hasCamera(Context context){
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Every method is called on the background handler thread, because each check runs inside
     * handleMessage.
     */
    public interface AutomationListener {
        void showStatus(int id, String label);

        void startActivityForResult(Intent intent, int requestCode);

        void onResult(CalculatorModel model, QuoteOption option);

        void openCamera(CalculatorModel model, int type);

        void onPrepare();

        void showText(String footer);

        void scheduleTimeout(String code, int i);

        void requestPermissions(String[] permission, int request);
    }

    private class AutomationHandler extends Handler {
        volatile boolean paused = false;
        // Messages held back while paused, re-sent on resume.
        LinkedList<Message> pending = new LinkedList<>();

        AutomationHandler(Looper looper) {
            super(looper);
            pending.clear();
        }

        public synchronized void pause() {
            paused = true;
        }

        /**
         * Holding the lock keeps handleMessage from buffering new messages while the list is
         * drained; the re-sent messages go to the back of the looper queue, after anything posted
         * in the meantime.
         */
        void resume() {
            synchronized (this) {
                paused = false;
                while (!pending.isEmpty()) {
                    Message message = pending.poll();
                    sendMessage(message);
                }
            }
        }

        @Override
        public void handleMessage(final Message msg) {
            synchronized (this) {
                if (paused) {
                    // The looper recycles msg once this method returns, so a copy is buffered and
                    // not the message itself.
                    pending.add(Message.obtain(msg));
                    return;
                }
            }
            super.handleMessage(msg);
            if (!(msg.obj instanceof CalculatorModel)) return;
            CalculatorModel model = (CalculatorModel) msg.obj;
            UiUtils.logVerbose(model.getImageUrl() + " DiagnoseKey " + model.getFooter());
            // Footer keys with no matching case are ignored and produce no result.
            switch (model.getFooter()) {
                case "automate_bluetooth": {
                    checkBluetooth(model);
                    break;
                }
                case "automate_battery": {
                    checkBattery(model);
                    break;
                }
                case "automate_wifi": {
                    checkWifi(model);
                    break;
                }
                case "automate_gps": {
                    checkGps(model);
                    break;
                }
                case "automate_front_camera": {
                    checkCamera(model, 1);
                    break;
                }
                case "automate_back_camera": {
                    // arg1 12 means preparation has already been requested, so the camera check
                    // runs; any other value leads to the pause below.
                    if (msg.arg1 == 12) {
                        checkCamera(model, 0);
                    } else {
                        // Pause and requeue the message until the listener has prepared.
                        if (listener != null) {
                            synchronized (this) {
                                pause();
                                // Setting stage first makes the buffered copy, and every message
                                // dispatchAll posts before resetStage, carry 12, so none of them
                                // pause again; with no listener nothing pauses and the item gets
                                // no result.
                                DiagnoseAutomator.this.stage = 12;
                                msg.arg1 = DiagnoseAutomator.this.stage;
                                pending.add(Message.obtain(msg));
                            }
                            // onPrepare is called outside the lock, and the back-camera check only
                            // goes ahead once something calls flushPending.
                            listener.onPrepare();
                        }
                    }
                    break;
                }

            }
        }


    }
}
