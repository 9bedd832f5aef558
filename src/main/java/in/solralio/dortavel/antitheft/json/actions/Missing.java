package in.solralio.dortavel.antitheft.json.actions;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.executor.ActionExecutor;
import in.solralio.dortavel.antitheft.json.JsonBuilder;
import in.solralio.dortavel.antitheft.reciever.DeviceMissingReceiver;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;

import java.util.HashMap;

/**
 * Remote command "Missing": start puts the phone in missing mode, in which the nested command of
 * the response (for example a location) runs now and again every freq minutes (option freq,
 * fifteen when absent) through DeviceMissingReceiver; stop ends it.
 */
public class Missing implements ActionListener {

    public void start(Context context, HashMap<String, String> options, DecryptedResponse response) {
        long interval = AlarmManager.INTERVAL_FIFTEEN_MINUTES;
        String freq = options.get(OptionKey.FREQ.getValue());
        if (freq != null && freq.matches("\\d+") && Long.parseLong(freq) > 0) {
            interval = Long.parseLong(freq) * 60 * 1000;
        }
        Intent intent = new Intent(context, DeviceMissingReceiver.class);
        intent.putExtra(ExtraKey.MISSING_ACTIONS_INTENT.getValue(), response);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager(context).setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime(), interval, pending);
        report(context, ActionType.START, ServiceState.STARTED);
    }

    public void stop(Context context, HashMap<String, String> options, DecryptedResponse response) {
        Intent intent = new Intent(context, DeviceMissingReceiver.class);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager(context).cancel(pending);
        report(context, ActionType.STOP, ServiceState.STOPPED);
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static void report(Context context, ActionType command, ServiceState state) {
        AntiTheftPrefs.getInstance(context).setLastEvent(ServiceType.MISSING.getValue() + " " + state.getValue());
        ActionExecutor.getInstance().updateActionStatus(context,
                JsonBuilder.createStatus(command.getValue(), ServiceType.MISSING.getValue(), state.getValue()));
    }
}
