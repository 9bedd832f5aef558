/*
 * Base for OTP verification screens. It inflates a fixed layout and runs a 30-second countdown on
 * a seek bar; when the countdown ends, the resend link unlocks. While the screen is resumed it
 * listens for incoming SMS and passes the digits from the expected sender to submitOtp, and it
 * slides a manual-entry panel in and out. Clicks on the layout's buttons go to onResendOtp,
 * onCallOtp and onVerifyClicked, which subclasses implement. The countdown state is shared between
 * the timer thread and the UI thread, guarded by locking on the fragment; the host activity must
 * implement AuthFragment.AuthCallback.
 */
package in.solralio.dortavel.common.otp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.user_module.activity.fragment.AuthFragment;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseOtpFragment extends BaseFragment implements View.OnClickListener {

    private SeekBar seekBar;
    private TextView resendView;
    /**
     * A new instance is created on every resume and unregistered on pause.
     */
    private BroadcastReceiver smsReceiver;
    /**
     * Set true only when the show animation ends and false only when the hide animation ends, so a
     * back press during an animation sees the old state.
     */
    private boolean manualEntryVisible = false;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Counts 100 ms timer ticks since the countdown started; reaching 300 ends it.
     */
    private int elapsedTicks = 0;
    protected EditText otpHolder;
    protected EditText mobileNoView;
    protected AuthFragment.AuthCallback loginListener;


    @Override
    protected final void onActivityAttached(Activity activity) {
        // Fails at attach time with IllegalStateException if the activity does not implement
        // AuthCallback.
        try {
            loginListener = (AuthFragment.AuthCallback) activity;
        } catch (ClassCastException error) {
            throw new IllegalStateException("Activity must implement LoginProcessListener");
        }
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final, so every subclass uses this layout; every id looked up in onViewCreated must
        // exist in it.
        return inflater.inflate(R.layout.um_fragment_otp_verification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.enter_code_manually).setOnClickListener(this);
        view.findViewById(R.id.next_sms_verification).setOnClickListener(this);
        view.findViewById(R.id.call_otp).setOnClickListener(this);

        resendView = (TextView) view.findViewById(R.id.resend_otp);
        resendView.setOnClickListener(this);
        // Resend starts greyed out and unclickable; onCountdownExpired is what enables it here.
        setResendEnabled(false, R.color.text_color_opacity_40);

        view.findViewById(R.id.edit_address).setOnClickListener(this);
        mobileNoView = (EditText) view.findViewById(R.id.mobile_no);

        otpHolder = (EditText) view.findViewById(R.id.otp_holder);
        seekBar = (SeekBar) view.findViewById(R.id.sms_verification_seek_bar);
        // Consuming every touch keeps the bar display-only; attachTouchHandlers skips this id so
        // this listener is not replaced.
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });

        // The countdown begins as soon as the view exists.
        startCountdown();

        // Walks the whole view tree from the root.
        attachTouchHandlers(view);
    }

    /**
     * Setting touch listener on all the UI components
     * do not add touch listener on Seek bar, as it gives the effect of draggable seek.
     *
     * @param view : View to be check and set touch handler if required.
     */
    private void attachTouchHandlers(View view) {
        if (view == null) {
            return;
        }
        // Set up touch listener for non-text box views to hide keyboard.
        if (view.getId() != R.id.sms_verification_seek_bar) {

            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent event) {

                    // A press anywhere except the OTP field or the verify button closes the manual
                    // panel if it is open.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (view.getId() == R.id.otp_holder ||
                                view.getId() == R.id.next_sms_verification) {
                            // leave element;
                        } else {
                            hideManualEntry();
                        }
                    }

                    // Touching any non-EditText view hides the keyboard; returning false lets
                    // normal click handling go on.
                    if (!(view instanceof EditText)) {
                        AppUtils.hideKeyboard(getActivity());
                    }
                    return false;
                }
            });
        }


        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            ViewGroup vewGroup = (ViewGroup) view;

            int childCount = vewGroup.getChildCount();
            // Recurses into every child, so nested views at any depth get the handler.
            for (int i = 0; i < childCount; i++) {

                View innerView = vewGroup.getChildAt(i);

                attachTouchHandlers(innerView);
            }
        }
    }

    /**
     * Enable/Disable Resend button
     *
     * @param enabled true, will make resend button clickable else not
     */
    protected void setResendEnabled(final boolean enabled, final int textColorRes) {
        // Returns quietly when detached. The change is posted to the UI thread because
        // onCountdownExpired calls this from the timer thread.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resendView.setClickable(enabled);
                resendView.setTextColor(AppUtils.getColorCompat(getActivity(),textColorRes));
            }
        });
    }

    /**
     * Start OTP time out counter
     */
    protected void startCountdown() {
        // Stops any running timer first, so a restart never leaves two timers ticking. The first
        // tick is immediate and then one runs every 100 ms; elapsedTicks is not reset here, which
        // is why resetCountdown is called first for a full restart.
        stopCountdown();
        timer = new Timer();
        createTimerTask();
        timer.schedule(timerTask, 0, 100);
    }

    /**
     * Stop OTP time out counter
     */
    private void stopCountdown() {
        if (timer != null) {
            // Cancels both the timer and the task, and nulls them so stopCountdown can be called
            // again safely.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Reset OTP time out counter
     */
    protected void resetCountdown() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Locked like the timer task, so a tick cannot increment between the reset and the
                // redraw.
                synchronized (BaseOtpFragment.this) {
                    elapsedTicks = 0;
                    seekBar.setProgress(elapsedTicks);
                }
            }
        });
    }

    /**
     * Timer task that advances the progress and enables resend once the time out is reached.
     */
    private void createTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (BaseOtpFragment.this) {
                    // Runs on the timer thread, one step per 100 ms tick; at 300 ticks, 30
                    // seconds, the countdown stops itself and resend is enabled.
                    seekBar.setProgress(++elapsedTicks);
                    if (elapsedTicks >= 300) {
                        onCountdownExpired();
                    }
                }
            }
        };
    }

    /**
     * This method will enable click able for resend button.
     * Also change the text color.
     */
    private void onCountdownExpired() {
        // Called from inside a tick, so the timer cancels itself here.
        stopCountdown();
        setResendEnabled(true, R.color.white);
    }

    /**
     * This method handle back action , and used at activity level.
     */
    @Override
    public boolean onBackPressed2() {
        // Returns true, so the back press is used up, only while the manual panel is fully shown;
        // otherwise false.
        return hideManualEntry();

    }

    @Override
    public void onResume() {
        super.onResume();

        // The receiver exists only between resume and pause, so SMS are read only while the screen
        // is in front.
        registerSmsReceiver();
    }


    @Override
    public void onPause() {
        super.onPause();

        unregisterSmsReceiver();
    }

    private void unregisterSmsReceiver() {
        // Unregisters the instance registered in the last onResume.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(smsReceiver);
        }
    }

    /**
     * This method registers for incoming sms and reads the OTP from messages of the expected sender.
     * Other sms are ignored.
     */
    private void registerSmsReceiver() {

        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context paramContext, Intent intent) {
                AppUtils.logVerbose("Receive");

                Bundle intentExtras = intent.getExtras();
                Object[] sms = null;
                String bodyRaw, senderRaw = null, clean;

                if (intentExtras != null && intentExtras.containsKey("pdus")) {
                    // Only the first PDU is parsed, so only the first part of a multi-part message
                    // is read.
                    sms = (Object[]) intentExtras.get("pdus");

                    if (sms != null) {
                        SmsMessage smsMessage;

                        if ((smsMessage = SmsMessage.createFromPdu((byte[]) sms[0])) != null) {

                            senderRaw = smsMessage.getOriginatingAddress();

                            if (!ValidationUtils.isBlank(senderRaw)) {

                                // The sender address must end with one of two fixed suffixes; SMS
                                // from any other sender are ignored.
                                if (senderRaw.endsWith("EXMPLE") ||
                                        senderRaw.endsWith("EXMPLA")) {
                                    // Message comes from the expected sender
                                    bodyRaw = smsMessage.getMessageBody();
                                    if (!ValidationUtils.isBlank(bodyRaw)) {
                                        // Strips every non-digit character, e.g. "Code 123456 for
                                        // delete" becomes "123456"; any other digits in the body
                                        // are joined in too.
                                        clean = bodyRaw.replaceAll("\\D+", "").trim();
                                        submitOtp(clean);
                                    }
                                }
                            }
                        }
                    } else {
                        Log.w("###", "pdus found null");
                    }
                }
            }
        };

        if (getActivity() != null) {
            // Registered on the activity for the standard SMS_RECEIVED broadcast, which arrives
            // only if the app holds the permission to receive SMS.
            getActivity().registerReceiver(smsReceiver,
                    new IntentFilter(
                            "android.provider.Telephony.SMS_RECEIVED"
                    ));
        }
    }


    /**
     * Hiding manual entry layout
     *
     * @return : if layout visibility is true, it return true else false.
     */
    private boolean hideManualEntry() {
        // Acts only when the panel is marked visible.
        if (manualEntryVisible) {
            hideManualEntryAnimated();
            return true;
        }

        return false;
    }

    /**
     * Hide Manual entry UI component in animated way
     */
    private void hideManualEntryAnimated() {
        final View rootView = getView();
        if (rootView == null) {
            Log.w("###", "root view found null");
            return;
        }
        final View manualLayout = rootView.findViewById(R.id.layout_enter_code_manually);
        // Slides the panel down by its own height over 200 ms; the INVISIBLE state, the flag and
        // the white background are applied only when the animation ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,
                manualLayout.getHeight());

        translateAnimation.setDuration(200);

        manualLayout.startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                manualLayout.setVisibility(View.INVISIBLE);
                manualEntryVisible = false;
                rootView.findViewById(R.id.sms_verification_layout)
                        .setBackgroundColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Method to show manual entry in animated form.
     */
    protected void showManualEntry() {
        final View rootView = getView();
        if (rootView == null) {
            Log.w("###", "view found null");
            return;
        }
        final View manualLayout = rootView.findViewById(R.id.layout_enter_code_manually);

        // Made visible before animating so it can slide up from its own height into place. The
        // background dims when the animation starts, and manualEntryVisible becomes true only at
        // the end.
        manualLayout.setVisibility(View.VISIBLE);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, manualLayout.getHeight(), 0);

        translateAnimation.setDuration(200);

        manualLayout.startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                rootView.findViewById(R.id.sms_verification_layout)
                        .setBackgroundColor(getResources().getColor(R.color.transparent_black));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                manualEntryVisible = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void disableEditText(EditText editText) {
        // Clears focusability, enabled state, cursor and key listener, so the field takes no input
        // of any kind.
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
    }

    private void editMobileNo() {
        // Enables the field, moves the cursor to the end and forces the keyboard open.
        mobileNoView.setEnabled(true);
        mobileNoView.requestFocus();
        mobileNoView.setSelection(mobileNoView.getText().length());
        showKeyboard();
    }


    private void showKeyboard() {
        // Toggles the soft keyboard using the window token of the root view, and does nothing if
        // the view is gone.
        InputMethodManager imm = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View root = getView();
        if (root != null) {
            imm.toggleSoftInputFromWindow(root.getApplicationWindowToken(),
                    InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Receives the digits taken from an SMS by the receiver.
     */
    protected abstract void submitOtp(String clean);

    /**
     * Blank and wrong-length input both show the blank-OTP message. With length 6, " 12345 " trims
     * to 5 characters and fails, while " 123456 " passes.
     */
    protected boolean validateOtp(int otpLength) {
        boolean valid = true;
        String otpStr = otpHolder.getText().toString();

        if (ValidationUtils.isBlank(otpStr)) {
            valid = false;
            AppUtils.showDialog(getActivity(), getResources().getString(R.string.er_msg_blank_otp),
                    ThemeColors.lightColor, (ViewGroup) getView());
        } else if (otpStr.trim().length() != otpLength) {
            valid = false;
            AppUtils.showDialog(getActivity(), getResources().getString(R.string.er_msg_blank_otp),
                    ThemeColors.lightColor, (ViewGroup) getView());
        }

        return valid;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the timer so its thread does not keep ticking after the fragment leaves the
        // activity.
        stopCountdown();
    }

    @Override
    public void onClick(View view) {
        // Routes each known clickable id to its handler; any other id is ignored.
        switch (view.getId()) {
            case R.id.edit_address:
                editMobileNo();
                break;
            case R.id.resend_otp:
                onResendOtp();
                break;
            case R.id.call_otp:
                onCallOtp();
                break;
            case R.id.enter_code_manually:
                showManualEntry();
                break;
            case R.id.next_sms_verification:
                onVerifyClicked();
                break;
        }
    }

    protected abstract void onCallOtp();

    protected abstract void onResendOtp();

    protected abstract void onVerifyClicked();
}
