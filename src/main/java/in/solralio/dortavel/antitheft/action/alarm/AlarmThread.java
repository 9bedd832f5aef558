package in.solralio.dortavel.antitheft.action.alarm;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.executor.ActionExecutor;
import in.solralio.dortavel.antitheft.json.JsonBuilder;
import in.solralio.dortavel.antitheft.listener.AlarmListener;
import in.solralio.dortavel.antitheft.util.AntiTheftLog;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;

/**
 * Sounds the alarm of the given type once, at full alarm volume, with the phone's keys held back
 * until it ends. Reports STARTED, or FAILED with the error, like the other commands.
 */
public class AlarmThread implements ActionListener {

    private final Context ctx;
    private final AlarmListener listener;
    private final String sound;

    public AlarmThread(Context context, AlarmListener listener, String sound) {
        this.ctx = context;
        this.listener = listener;
        this.sound = sound;
    }

    public void start() {
        MediaPlayer player = null;
        try {
            AntiTheftLog.debug("started alarm: " + sound);
            AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
            // A ring sounds the ringtone; every other type the alarm tone.
            int type = AlarmType.RING.getValue().equalsIgnoreCase(sound)
                    ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_ALARM;
            Uri uri = RingtoneManager.getDefaultUri(type);
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_ALARM);
            player.setDataSource(ctx, uri);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    listener.onActivate();
                }
            });
            player.prepare();
            player.start();
            listener.onDeactivate();
            ActionExecutor.getInstance().updateActionStatus(ctx,
                    JsonBuilder.createStatus(ActionType.START.getValue(),
                            ServiceType.ALARM.getValue(), ServiceState.STARTED.getValue()));
            AntiTheftPrefs.getInstance(ctx).setLastEvent(ServiceType.ALARM.getValue() + " " + ServiceState.STARTED.getValue());
        } catch (Exception e) {
            AntiTheftLog.error("failed alarm: " + e.getMessage(), e);
            if (player != null) {
                player.release();
            }
            ActionExecutor.getInstance().updateActionStatus(ctx,
                    JsonBuilder.createErrorStatus(ActionType.START.getValue(),
                            ServiceType.ALARM.getValue(), ServiceState.FAILED.getValue(), e.getMessage()));
            listener.onActivate();
        }
    }
}
