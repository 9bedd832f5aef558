/*
 * Sign-in screen that inflates the sign-in layout, registers this fragment as the click listener
 * on the plain, Google+ and Facebook buttons, and gives AuthFragment those button ids and the
 * mobile-number field through its getters.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.util.AppUtils;

public class ExchangeCouponAction extends AuthFragment {

    private EditText mobileNumberInput;

    @Override
    public View createView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.um_fragment_user_sign_in, container, false);

        rootView.findViewById(R.id.continue_sign_in).setOnClickListener(this);
        rootView.findViewById(R.id.continue_sign_in_gplus).setOnClickListener(this);
        rootView.findViewById(R.id.continue_sign_in_fb).setOnClickListener(this);


        mobileNumberInput = (EditText) rootView.findViewById(R.id.user_mobile_no);
        // The sign-in title is sent only when the host activity implements OnItemActionListener.
        if (getActivity() instanceof OnItemActionListener)
            ((OnItemActionListener) getActivity()).onMessage(getString(R.string.toolbar_title_sign_in));

        // Touches on the root view are set up to hide the keyboard.
        AppUtils.setupHideKeyboardOnTouch(rootView, getActivity());
        return rootView;
    }

    /**
     * The ids returned here must match the views given this listener in createView.
     */
    @Override
    public int getSignInButtonId() {
        return R.id.continue_sign_in;
    }

    @Override
    public int getGplusButtonId() {
        return R.id.continue_sign_in_gplus;
    }

    @Override
    public int getFbButtonId() {
        return R.id.continue_sign_in_fb;
    }

    /**
     * Returns null until createView has run.
     */
    @Override
    public EditText getMobileInput() {
        return mobileNumberInput;
    }

    @Override
    public void onContentClick(final View view) {

    }
}
