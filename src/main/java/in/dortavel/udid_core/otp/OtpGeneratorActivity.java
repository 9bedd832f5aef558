/*
 * Shows a six-digit OTP made from the intent's secret key and a stored server-clock offset,
 * recomputed once a second by a countdown timer. Connectivity callbacks switch between the offline
 * label and the sync button, and on connect ask the sync handler for server time. onServerTime
 * then saves a new offset and restarts the countdown. onPause resets tickState to -1, which is
 * what lets onResume's startCountDown start the timer again.
 */
package in.dortavel.udid_core.otp;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.dortavel.udid_core.R;

import java.util.Date;
import java.util.Locale;

import otpcore.OtpCodeGenerator;
import otpcore.OtpStore;

import service.SdkServiceLocator;

import callback.ConnectivityListener;
import callback.ExpiryListener;
import callback.OtpSyncHandler;

public class OtpGeneratorActivity extends Activity implements View.OnClickListener, ExpiryListener, ConnectivityListener {

    /**
     * Refresh period given to the generator and used as the countdown start, one step per tick.
     */
    public long timeToRefresh = 5;
    /**
     * Ticks since the current code appeared.
     */
    public int counter = 0;
    public int lastOtp = 0;
    /**
     * -1 means stopped or reset, 0 means the first code was seen, and >0 means the codes are
     * shown. With timeToRefresh 5, the first code shows only msg_generate_otp. At the next code
     * change tickState becomes 1 and the timer reads 5, then 4, 3 and so on.
     */
    public int tickState = -1;
    /**
     * Milliseconds by which the server clock leads the device clock.
     */
    public long timeOffset = 0;
    public String secretKey;
    public OtpCodeGenerator otpGenerator;
    public TextView connectLabel;
    public TextView otpLabel;
    public Button syncNowButton;
    public OtpSyncHandler syncHandler;
    public View progressView;
    public TextView timerLabel;
    public NetworkConnectivityReceiver connectivityReceiver = new NetworkConnectivityReceiver();
    public IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    /**
     * Long.MAX_VALUE keeps it ticking every 1000 ms until cancelled.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
        @Override
        public void onTick(long l) {
            int otpCode;
            try {
                otpCode = otpGenerator.generateOtp(secretKey, timeOffset);
            } catch (Exception e) {
                // A failed generation skips this tick; the next tick retries.
                return;
            }

            // A new code equal to lastOtp counts as no change, so on the first tick a code of 0
            // leaves tickState at -1.
            if (lastOtp != otpCode) {
                lastOtp = otpCode;
                counter = 0;
                tickState++;
                if (tickState > 0) {
                    setRefreshTime(timeToRefresh);
                    timerLabel.setText(String.format(Locale.getDefault(), "OTP expire in : %d", (timeToRefresh - counter)));
                    otpLabel.setText(String.format(Locale.getDefault(), "%06d", otpCode));
                } else {
                    otpLabel.setText(R.string.msg_generate_otp);
                }
                // Hides the progress that startCountDown showed, once a first code arrives.
                if (progressView.getVisibility() == View.VISIBLE) {
                    progressView.setVisibility(View.GONE);
                }
            } else {
                counter++;
                if (tickState > 0) {
                    timerLabel.setText(String.format(Locale.getDefault(), "OTP expire in : %d", (timeToRefresh - counter)));
                    otpLabel.setText(String.format(Locale.getDefault(), "%06d", otpCode));
                }
            }
        }

        @Override
        public void onFinish() { }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_generator);
        // Replaces whatever listener the static receiver held.
        NetworkConnectivityReceiver.setListener(this);
        registerReceiver(connectivityReceiver, connectivityFilter);
        Intent intent = getIntent();
        // A missing extra keeps the field's initial 5.
        timeToRefresh = intent.getLongExtra("time_to_refresh", timeToRefresh);
        try {
            // On failure the offset stays 0.
            timeOffset = OtpStore.getInstance(this).getTimeOffset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        secretKey = intent.getStringExtra("secret_key");
        progressView = findViewById(R.id.progressView);
        connectLabel = findViewById(R.id.connectLabel);
        otpLabel = findViewById(R.id.tv_otp);
        syncNowButton = findViewById(R.id.syncNowBtn);
        syncNowButton.setOnClickListener(this);
        timerLabel = findViewById(R.id.tv_timer);
        syncHandler = SdkServiceLocator.getInstance().getOtpSyncHandler();
        // Built after the extra is read, so the generator gets the intent's period.
        otpGenerator = new OtpCodeGenerator(timeToRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before unregistering so the receiver holds no listener for this destroyed
        // activity.
        NetworkConnectivityReceiver.setListener(null);
        unregisterReceiver(connectivityReceiver);
        countDownTimer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        resetState();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCountDown();
    }

    // Connectivity and server time callbacks
    @Override
    public void onConnected() {
        connectLabel.setVisibility(View.GONE);
        syncNowButton.setVisibility(View.VISIBLE);
        syncHandler.requestServerTime(this);
    }

    @Override
    public void onServerTime(long serverTime) {
        syncServerTime(serverTime);
    }

    @Override
    public void onDisconnected() {
        connectLabel.setVisibility(View.VISIBLE);
        syncNowButton.setVisibility(View.GONE);
    }

    /**
     * Returns the screen to its pre-start state and sets tickState to -1, so startCountDown will
     * run again.
     */
    public final void resetState() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            tickState = -1;
            lastOtp = 0;
            counter = 0;
            timerLabel.setText("");
            otpLabel.setText(R.string.msg_generate_otp);
        }
    }

    public final void setRefreshTime(long timeToRefresh) {
        this.timeToRefresh = timeToRefresh;
        otpGenerator.setRefreshTime(timeToRefresh);
    }

    public final void showProgress() {
        if (!isFinishing()) {
            // Posts to the UI thread so callers off the UI thread can use it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressView.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    public final void syncServerTime(long serverTime) {
        // Offset between the server clock and the device clock
        timeOffset = serverTime - new Date().getTime();
        try {
            OtpStore.getInstance(this).saveTimeOffset(timeOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A timer already running is not restarted; onTick reads timeOffset on its next tick.
        startCountDown();
    }

    public final void startCountDown() {
        // tickState -1 only before the first start or after resetState, so a running timer is not
        // restarted.
        if (!isFinishing() && countDownTimer != null && tickState == -1) {
            showProgress();
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The service locator may give no handler, so clicks then do nothing.
        if (id == R.id.syncNowBtn && syncHandler != null ) {
            syncHandler.requestServerTime(this);
        }
    }
}
