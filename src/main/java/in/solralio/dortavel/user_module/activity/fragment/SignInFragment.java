/*
 * Sign-in screen with mobile number entry plus Google, Facebook and Truecaller buttons. The views
 * use this fragment as their click listener, and onClick, like the sign-in flow, is inherited from
 * AbstractSignInFragment. This class supplies the layout, the button ids and the message
 * container. It also sends analytics when the view appears and when back is pressed, passing the
 * typed number on close.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solralio.dortavel.R;
import com.truecaller.android.sdk.TrueButton;

import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.UiUtils;

public class SignInFragment extends AbstractSignInFragment {

    private ViewGroup parentLayout;
    private EditText mobileInput;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.um_fragment_user_sign_in_new, container, false);
        v.findViewById(R.id.continue_sign_in).setOnClickListener(this);

        parentLayout = (ViewGroup) v.findViewById(R.id.parentLayout);
        v.findViewById(R.id.continue_sign_in_gplus).setOnClickListener(this);
        View view2 = v.findViewById(R.id.continue_sign_in_truecaller);
        view2.setOnClickListener(this);
        // 8 and 0 are the values of View.GONE and View.VISIBLE: the Truecaller entry stays hidden
        // unless the SDK's TrueButton reports itself usable.
        int i = 8;
        v.findViewById(R.id.continue_sign_in_fb).setOnClickListener(this);
        TrueButton button = v.findViewById(R.id.com_truecaller_android_sdk_truebutton);
        if (button.isUsable()) {
            i = 0;
        }
        view2.setVisibility(i);
        mobileInput = (EditText) v.findViewById(R.id.user_mobile_no);
        mobileInput.setOnClickListener(this);
        mobileInput.requestFocus();

        // On devices meeting the minimum Play services version, a tap on the number field is
        // simulated at once, reaching the same click listener the field was given just above.
        if (AppUtils.hasMinGmsVersion(getContext())) {
            mobileInput.performClick();
        }

        if (listener != null) {
            listener.onScreenNamed(getString(R.string.toolbar_title_sign_in));
        }
        // Lets taps on this view hide the soft keyboard.
        UiUtils.attachHideKeyboardListener(v, getActivity());
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() != null) {
            AnalyticsEventHelper.fireLoginViewEvent(getContext());
        }
    }

    @Override
    protected ViewGroup getMessageContainer() {
        return parentLayout;
    }

    @Override
    public EditText getMobileNumberView() {
        return mobileInput;
    }

    @Override
    public boolean onBackPressed2() {
        // Fires the close event with whatever number is typed, then returns the base class's back
        // handling result unchanged.
        FragmentActivity activity = getActivity();
        if (activity!=null){
            AnalyticsEventHelper.fireSignInCloseEvent(activity, getMobileNumber());
        }
        return super.onBackPressed2();
    }

    /**
     * These overrides supply the view ids of this layout's sign-in buttons, matching the ids wired
     * to the click listener in createView.
     */
    @Override
    protected int getThirdPartyButtonId() {
        return R.id.continue_sign_in_truecaller;
    }

    @Override
    public void handleOtherClick(View view) {

    }

    @Override
    public int getSendOtpButtonId() {
        return R.id.continue_sign_in;
    }

    @Override
    public int getGoogleButtonId() {
        return R.id.continue_sign_in_gplus;
    }

    @Override
    public int getFacebookButtonId() {
        return R.id.continue_sign_in_fb;
    }
}
