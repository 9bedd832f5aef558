/*
 * Shows a six-digit one-time code produced by OtpManager, with a countdown, a progress indicator
 * until the first code, and a sync button that appears only while online. newInstance stores the
 * secret, refresh interval and time offset in the arguments and also saves the offset through
 * OtpStore. onCreate reads the interval and secret from the arguments but takes the offset from
 * OtpStore. onViewCreated binds the views and builds the manager, which then calls back through
 * the Listener methods; pause, resume and destroy are passed on to it.
 */
package in.dortavel.udid_core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import in.dortavel.udid_core.R;

import java.util.Locale;

import otp.OtpManager;

import otpcore.OtpStore;

import service.SdkServiceLocator;

public class OtpManagerFragment extends Fragment implements OtpManager.Listener, View.OnClickListener {

    private static final String KEY_SECRET = "secret_key";
    private static final String KEY_TIME_TO_REFRESH = "time_to_refresh";
    private static final String KEY_TIME_DIFFERENCE = "time_difference_key";
    private View progressView2;
    private TextView connectLabel;
    private TextView progressView;
    private Button syncNowButton;
    private OtpManager otpManager;
    private TextView timerText;
    /**
     * Used unchanged only when the fragment has no arguments; with arguments, onCreate replaces it
     * and falls back to 0 when the key is absent.
     */
    private long refreshInterval = 5L;
    private long timeDifference = 0;
    private String secretKey;

    /**
     * Method to get view.
     *
     * @param otpManagerFragment instance of OtpManagerFragment.
     * @return View.
     */
    public static View getProgressView(OtpManagerFragment otpManagerFragment) {
        // Static accessor used by the Runnable in showProgressView; it returns null until
        // onViewCreated has run.
        return otpManagerFragment.progressView2;
    }

    /**
     * Creates a new OtpManagerFragment with a given secret, time difference and refresh interval.
     */
    public static OtpManagerFragment newInstance(Context context, final String secret,
        final long timeDriftMs,
        final long interval) {
        Bundle args = new Bundle();
        args.putString(KEY_SECRET, secret);
        args.putLong(KEY_TIME_DIFFERENCE, timeDriftMs);
        try {
            // A failure here is only printed, so the fragment is still returned. onCreate then
            // reads whatever offset the store holds, not the value placed in the arguments.
            OtpStore.getInstance(context).saveTimeOffset(timeDriftMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        args.putLong(KEY_TIME_TO_REFRESH, interval);

        OtpManagerFragment fragment = new OtpManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showProgressView() {
        // Skips posting while the fragment is detached, when getActivity would be null.
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    OtpManagerFragment.getProgressView(OtpManagerFragment.this)
                        .setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void connectedToInternet() {
        // Reads views assigned in onViewCreated, so a call before that would throw
        // NullPointerException.
        connectLabel.setVisibility(View.GONE);
        syncNowButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void disconnectedToInternet() {
        connectLabel.setVisibility(View.VISIBLE);
        syncNowButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.syncNowBtn) {
            if(otpManager != null) {
                otpManager.syncNow();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();

        if (args != null) {
            refreshInterval = args.getLong(KEY_TIME_TO_REFRESH, 0L);
            try {
                // If reading the store fails, timeDifference keeps its previous value, which is 0
                // on a fresh instance.
                timeDifference = OtpStore.getInstance(getContext()).getTimeOffset();
            } catch (Exception e) {
                e.printStackTrace();
            }
            secretKey = args.getString(KEY_SECRET);
        }
    }

    /**
     * Inflates the OTP layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_otp, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(otpManager != null) {
            otpManager.destroy();
        }
    }

    @Override
    public void onOtpGenerated(int otp) {
        // Hides the progress indicator on the first code; later codes find it already gone.
        if (progressView2.getVisibility() == View.VISIBLE) {
            progressView2.setVisibility(View.GONE);
        }
        // Zero-pads to six digits, so 4321 is shown as "004321".
        progressView.setText(String.format(Locale.getDefault(), "%06d", otp));
    }

    public void onError(String message) {}

    @Override
    public void onPause() {
        super.onPause();
        if(otpManager != null) {
            otpManager.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(otpManager != null) {
            otpManager.resume();
        }
    }

    @Override
    public void onTick(long timeLeft) {
        timerText.setText(String.format(Locale.getDefault(), "OTP expire in : %d", timeLeft));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retrieve references to the UI elements
        progressView2 = view.findViewById(R.id.progressView);
        connectLabel = (TextView) view.findViewById(R.id.connectLabel);
        progressView = (TextView) view.findViewById(R.id.tv_otp);
        syncNowButton = (Button) view.findViewById(R.id.syncNowBtn);
        syncNowButton.setOnClickListener(this);
        timerText = (TextView) view.findViewById(R.id.tv_timer);
        if (getContext() != null) {
            // Destroys a manager left from an earlier view, so only one manager stays tied to this
            // fragment when the view is recreated.
            if (otpManager != null) {
                otpManager.destroy();
            }
            // Without a context no manager is built, which is why onClick and the lifecycle
            // methods check otpManager for null.
            otpManager = new OtpManager(getContext(), secretKey, timeDifference, refreshInterval,
                this,
                SdkServiceLocator.getInstance().getOtpSyncHandler());
            showProgressView();
        }
    }
}
