package otp;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.CountDownTimer;

import callback.ConnectivityListener;
import callback.ExpiryListener;
import callback.OtpSyncHandler;

import in.dortavel.udid_core.otp.NetworkConnectivityReceiver;

import otpcore.OtpCodeGenerator;
import otpcore.OtpStore;

/**
 * Generates the OTP once a second while resumed and tells the listener each new code, the seconds
 * it has left and connectivity changes. Going online asks the server for its time and moves the
 * clock offset to it.
 */
public class OtpManager implements ConnectivityListener, ExpiryListener {

    public interface Listener {
        void connectedToInternet();

        void disconnectedToInternet();

        void onOtpGenerated(int otp);

        void onTick(long timeLeft);

        void onError(String message);
    }

    private final Context context;
    private final String secretKey;
    private final long refreshInterval;
    private final Listener listener;
    private final OtpSyncHandler syncHandler;
    private final OtpCodeGenerator generator;
    private final NetworkConnectivityReceiver receiver = new NetworkConnectivityReceiver();
    private long timeDifference;
    private int lastOtp = -1;

    private final CountDownTimer timer = new CountDownTimer(Long.MAX_VALUE, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int otp;
            try {
                otp = generator.generateOtp(secretKey, timeDifference);
            } catch (Exception e) {
                listener.onError(e.getMessage());
                return;
            }
            if (otp != lastOtp) {
                lastOtp = otp;
                listener.onOtpGenerated(otp);
            }
            long seconds = (System.currentTimeMillis() + timeDifference) / 1000;
            listener.onTick(refreshInterval - seconds % refreshInterval);
        }

        @Override
        public void onFinish() { }
    };

    public OtpManager(Context context, String secretKey, long timeDifference, long refreshInterval,
                      Listener listener, OtpSyncHandler syncHandler) {
        this.context = context;
        this.secretKey = secretKey;
        this.timeDifference = timeDifference;
        this.refreshInterval = refreshInterval;
        this.listener = listener;
        this.syncHandler = syncHandler;
        this.generator = new OtpCodeGenerator(refreshInterval);
        NetworkConnectivityReceiver.setListener(this);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void syncNow() {
        syncHandler.requestServerTime(this);
    }

    public void pause() {
        timer.cancel();
    }

    public void resume() {
        lastOtp = -1;
        timer.cancel();
        timer.start();
    }

    public void destroy() {
        timer.cancel();
        NetworkConnectivityReceiver.setListener(null);
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onConnected() {
        listener.connectedToInternet();
        syncNow();
    }

    @Override
    public void onDisconnected() {
        listener.disconnectedToInternet();
    }

    @Override
    public void onServerTime(long serverTime) {
        timeDifference = serverTime - System.currentTimeMillis();
        OtpStore.getInstance(context).saveTimeOffset(timeDifference);
    }

    @Override
    public Context getApplicationContext() {
        return context.getApplicationContext();
    }
}
