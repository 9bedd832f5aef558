/*
 * Runs a reusable OTP entry screen: subclasses supply the actions, while this base class runs a
 * 30-second resend countdown and listens for an incoming code. Creating the view wires the click
 * handling and starts the countdown. When the countdown finishes it turns resend back on and, when
 * on-call OTP is allowed, makes the timer label a clickable option. Between onResume and onPause
 * one SMS listener is registered: the SMS Retriever receiver when AppUtils.isAvailable() is true,
 * otherwise a raw SMS_RECEIVED receiver. Either listener passes the digits it extracts to
 * onOtpReceived, and clicks go to the abstract resend, next and timer hooks.
 */
package in.solralio.dortavel.common.otp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.solralio.dortavel.R;

import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.user_module.activity.fragment.AbstractSignInFragment;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.UiUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * inherit this class if your are using otp verification in your class
 * <p>
 * override {@link OtpVerificationFragment#onTimerClicked()}, {@link OtpVerificationFragment#onNextClicked()} and {@link OtpVerificationFragment#onResendClicked()}
 */
public abstract class OtpVerificationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Stays null when the host activity does not implement SignInCallback, so subclasses must
     * check it before use.
     */
    protected AbstractSignInFragment.SignInCallback callback;
    protected EditText otpHolder;
    protected EditText mobileNoInput;
    /**
     * Counts down from 30 on each tick and is shown through formatTime.
     */
    private int secondsLeft = 0;
    private TextView timerView, resendView;

    private CountDownTimer countDownTimer;
    private BroadcastReceiver smsReceiver;

    /**
     * Receiver used on the SMS Retriever path. It is created anew on each onResume that takes that
     * path.
     */
    private BroadcastReceiver gmsSmsReceiver;

    @Override
    protected final void onActivityAttached(Activity activity) {
        // Only an activity implementing the callback is kept; any other host leaves callback
        // unchanged.
        if (activity instanceof AbstractSignInFragment.SignInCallback)
            callback = (AbstractSignInFragment.SignInCallback) activity;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.um_fragment_otp_verfication_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The timer label starts visible but not clickable. The countdown's onFinish is what makes
        // it clickable.
        view.findViewById(R.id.next_sms_verification).setOnClickListener(this);
        timerView = (TextView) view.findViewById(R.id.otp_time);
        timerView.setVisibility(View.VISIBLE);
        timerView.setOnClickListener(this);
        timerView.setClickable(false);
        resendView = (TextView) view.findViewById(R.id.resend_otp);
        resendView.setOnClickListener(this);
        view.findViewById(R.id.edit_address).setOnClickListener(this);

        mobileNoInput = (EditText) view.findViewById(R.id.mobile_no);
        otpHolder = (EditText) view.findViewById(R.id.otp_holder);
        // Starts the first countdown as soon as the views exist, so the timer and resend views
        // must be assigned before this call.
        getSourceType();
    }

    protected void setResendState(final boolean semiActive, final int color) {
        // Posts the change to the UI thread, so it is safe to call from any thread. When the
        // fragment is detached it does nothing.
        FragmentActivity ctx = getActivity();
        if (ctx != null) {
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The timer label's clickability is only touched when on-call OTP is enabled,
                    // so a subclass that returns false keeps the label inert.
                    if (isOtpOnCallEnabled())
                        timerView.setClickable(semiActive);
                    resendView.setClickable(semiActive);
                    resendView.setTextColor(UiUtils.getColor(getActivity(), color));
                }
            });
        }
    }

    protected void getSourceType() {
        // Resets the display to "00:30" and greys out resend before the countdown runs.
        secondsLeft = 30;
        timerView.setText(formatTime(secondsLeft));
        setResendState(false, R.color.text_color_opacity_40);

        // The timer is created only once, so a repeated call starts that same 30-second timer
        // again.
        createCountDownTimer();
        if (countDownTimer != null)
            countDownTimer.start();
    }

    private void stopCountdown() {
        // Assumes createCountDownTimer has already run, which onViewCreated ensures through
        // getSourceType.
        countDownTimer.cancel();
        setResendState(true, R.color.text_button_green);
    }

    private String formatTime(int seconds) {
        // Always prefixes "00:" and pads one digit, e.g. 7 gives "00:07" and 30 gives "00:30".
        // This is enough because the count never exceeds 30.
        return String.format(Locale.US, "00:%s", seconds < 10 ? "0" + seconds : String.valueOf(seconds));
    }

    private void createCountDownTimer() {
        if (countDownTimer != null)
            return;

        // Runs for 30 seconds with one-second ticks. Each tick lowers secondsLeft by one before it
        // is shown.
        countDownTimer = new CountDownTimer(30 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timerView.setText(formatTime(--secondsLeft));
            }

            @Override
            public void onFinish() {
                // On finish the count is forced to 0, so the label ends either at the on-call text
                // or at "00:00" whatever ticks were delivered.
                secondsLeft = 0;
                if (isOtpOnCallEnabled()) {
                    timerView.setText(getString(R.string.fcd_text_otp_on_call));
                    timerView.setClickable(true);
                } else
                    timerView.setText(formatTime(secondsLeft));
                // Re-enables resend in green. Through setResendState it also keeps the timer label
                // clickable when on-call OTP is enabled.
                stopCountdown();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same check is repeated in onPause, so the receiver that is unregistered matches the
        // one registered here, as long as AppUtils.isAvailable() returns the same answer both
        // times.
        if (AppUtils.isAvailable()) {
            startSmsRetriever();
        } else {
            registerSmsReceiver();
        }
    }

    /**
     * Start listening to SMS through the SMS Retriever API.
     */
    private void startSmsRetriever() {
        // Without a context the retriever is not started and no receiver is registered;
        // gmsSmsReceiver then keeps any earlier value.
        Context context = getContext();
        if (context == null) {
            return;
        }

        SmsRetrieverClient smsRetriever = SmsRetriever.getClient(context);
        // The task only reports whether listening started; the message itself arrives later as a
        // broadcast to gmsSmsReceiver.
        Task<Void> task = smsRetriever.startSmsRetriever();
        task.addOnSuccessListener((Void aVoid) -> onRetrieverSuccess(aVoid));
        task.addOnFailureListener((Exception e) -> onRetrieverFailure(e));

        // BroadcastReceiver
        gmsSmsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Broadcasts with another action, no extras or no status are ignored.
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    if (extras == null) {
                        return;
                    }

                    com.google.android.gms.common.api.Status status = (com.google.android.gms.common.api.Status) extras
                            .get(SmsRetriever.EXTRA_STATUS);

                    if (status == null) {
                        return;
                    }

                    // Only a SUCCESS status is handled. Any other status code, such as a timeout,
                    // leaves the screen waiting for manual entry.
                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:

                            String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            if (message == null) {
                                return;
                            }

                            // The match needs whitespace on both sides, e.g. "Your code is 4821
                            // for login" gives "4821", while "code 4821." gives nothing because a
                            // period follows the digits.
                            Matcher matcher = Pattern.compile("\\s+(\\d+)\\s+").matcher(message);
                            //Extract the number surrounded by whitespace from the message
                            if (matcher.find()) {
                                try {
                                    String otp = matcher.group(1).trim();
                                    onOtpReceived(otp);
                                } catch (Exception e) {
                                    Log.d("Test : ", e.getMessage());
                                }
                            }
                            break;
                    }
                }
            }
        };

        if (getActivity() != null) {
            IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            intentFilter.setPriority(1000);
            // Passing SmsRetriever.SEND_PERMISSION limits delivery to broadcasters holding that
            // permission.
            getActivity().registerReceiver(gmsSmsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    /**
     * Listener when retriever has started successfully
     */
    private static void onRetrieverSuccess(Void aVoid) {
        Log.d("SMSRetriever", "successfully started an SMS Retriever for one SMS message");
    }

    /**
     * Listener for when the SMS Retriever could not be started.
     */
    private static void onRetrieverFailure(Exception e) {
        Log.d("SMSRetriever", "Fail started an SMS Retriever for one SMS message");
    }

    private void stopSmsRetriever() {
        // Unregisters only if a receiver was created. The field keeps its reference afterwards and
        // is replaced on the next onResume.
        if (getActivity() != null && gmsSmsReceiver != null)
            getActivity().unregisterReceiver(gmsSmsReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppUtils.isAvailable()) {
            stopSmsRetriever();
        } else {
            unregisterSmsReceiver();
        }
    }

    private void unregisterSmsReceiver() {
        // Skips unregistering when no legacy receiver was ever created or the fragment has no
        // activity.
        if (getActivity() != null && smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
        }
    }

    private void registerSmsReceiver() {
        // Legacy path: reads the raw SMS broadcast directly instead of the SMS Retriever API.
        smsReceiver = new BroadcastReceiver() {
            @Override
            @SuppressWarnings("deprecation")
            public void onReceive(Context context, Intent intent) {
                Log.w("pdus", "pdus found " + intent);
                Bundle b = intent.getExtras();
                if (b != null && b.containsKey("pdus")) {
                    Object[] objPdus = (Object[]) b.get("pdus");
                    if (objPdus == null) {
                        Log.w("pdus", "pdus found null ");
                        return;
                    }
                    SmsMessage msg;
                    // From Android M the PDU format string from the extras is passed along. Only
                    // the first PDU is decoded, so only the first part of a multipart message is
                    // read.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String format = b.getString("format");
                        msg = SmsMessage.createFromPdu((byte[]) objPdus [0], format);
                    } else {
                        msg = SmsMessage.createFromPdu((byte[]) objPdus [0]);
                    }

                    if (msg == null)
                        return;

                    String senderNum = msg.getOriginatingAddress();
                    if (ValidationUtils.isEmpty(senderNum))
                        return;
                    // Only senders whose address ends in "APPOTP" or "APPSMS" are accepted.
                    // Messages from any other sender are dropped silently.
                    if (senderNum.endsWith("APPOTP") || senderNum.endsWith("APPSMS")) {

                        String message = msg.getMessageBody();
                        if (ValidationUtils.isEmpty(message))
                            return;
                        // Every non-digit is removed and all remaining digits are joined, e.g.
                        // "OTP 4821 valid 10 min" gives "482110".
                        String otpRegex = message.replaceAll("\\D+", "").trim();
                        onOtpReceived(otpRegex);
                    }
                }
            }
        };

        if (getActivity() != null) {
            // Registered with priority 1000 so this receiver is ordered ahead of lower-priority
            // receivers of the same broadcast.
            IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
            intentFilter.setPriority(1000);
            getActivity().registerReceiver(smsReceiver, intentFilter);
        }
    }


    /////////// UTILITY metods /////////////

    protected boolean validateOtp() {
        // An empty field shows the blank-OTP message inside this fragment's root view and returns
        // false. Any non-empty text passes.
        if (TextUtils.isEmpty(otpHolder.getText().toString())) {
            UiUtils.showLoader(getActivity(), getResources().getString(R.string.er_msg_blank_otp), MessageStyle.DEFAULT, (ViewGroup) getView());
            return false;
        }
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the countdown so it does not keep ticking against views of a detached fragment.
        stopCountdown();
    }

    @Override
    public void onClick(View v) {
        // Each clickable view is routed by id to its hook. The edit link behaves like the back
        // button so the user can return and change the number.
        switch (v.getId()) {
            case R.id.resend_otp:
                onResendClicked();
                break;
            case R.id.next_sms_verification:
                onNextClicked();
                break;
            case R.id.otp_time:
                onTimerClicked();
                break;
            case R.id.edit_address:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Makes the field read-only: it cannot take focus, shows no cursor and, with the key listener
     * removed, accepts no typing.
     */
    public void disableEditing(EditText item) {
        item.setFocusable(false);
        item.setEnabled(false);
        item.setCursorVisible(false);
        item.setKeyListener(null);
    }

    /**
     * Called from either SMS receiver with the digits that were extracted. Subclasses decide
     * whether to fill otpHolder or submit.
     */
    protected abstract void onOtpReceived(String otp);

    /**
     * Defaults to true. Returning false keeps the timer label showing "00:00" and never clickable
     * after the countdown ends.
     */
    protected boolean isOtpOnCallEnabled() {
        return true;
    }

    protected abstract void onTimerClicked();

    protected abstract void onResendClicked();

    protected abstract void onNextClicked();
}
