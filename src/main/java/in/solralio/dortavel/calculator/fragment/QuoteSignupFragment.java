/*
 * Shows a bottom-anchored dialog that collects a name, mobile number and email, with the mobile
 * field prefilled from its arguments. newInstance goes through the Factory, which stores the
 * number under "arg_mobile_no". onCreate reads that number back, and onViewCreated writes it into
 * the mobile field. The submit button hides the keyboard and runs validateAndSubmit, which hands
 * the three strings to the host listener only when every check passes. The host context must
 * implement OnFragmentInteractionListener; onAttach enforces this and onDetach clears the
 * reference.
 */
package in.solralio.dortavel.calculator.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.common.widget.TypefaceButton;
import in.solralio.dortavel.common.widget.TypefaceEditText;
import in.solralio.dortavel.common.widget.TypefaceTextView;
import in.solralio.dortavel.util.UiUtils;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuoteSignupFragment extends DialogFragment {

    private TypefaceTextView headerText;
    private TypefaceEditText nameInput;
    private TypefaceEditText mobileInput;
    private TypefaceEditText emailInput;
    private TypefaceButton submitButton;

    /**
     * Read from the arguments in onCreate; null when no arguments were set, and the mobile field
     * then keeps its layout text.
     */
    private String mobileNo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mobileNo = args.getString("arg_mobile_no");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quote_signup, container);
        return view;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Requested on the dialog window before any content is attached, because
            // requestFeature has to come before content; the feature value 1 is passed as is.
            window.requestFeature(1);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        Dialog dialog;
        Window window;
        super.onStart();
        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                // Applied in onStart after super.onStart, when getDialog returns the shown dialog.
                // Bottom gravity, the up-down animation, a transparent background and full width
                // with wrapped height together lay the dialog across the bottom of the screen.
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.windowAnimations = R.style.DialogUpDownAnimation;
                }

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headerText = (TypefaceTextView) view.findViewById(R.id.tv_header);
        nameInput = (TypefaceEditText) view.findViewById(R.id.tv_quote_login_name);
        mobileInput = (TypefaceEditText) view.findViewById(R.id.tv_quote_login_mobile);
        emailInput = (TypefaceEditText) view.findViewById(R.id.tv_quote_login_email);
        // Prefills the mobile field only when both the argument and the view exist; the user can
        // still edit it before submitting.
        if (mobileNo != null && mobileInput != null) {
            mobileInput.setText((CharSequence) mobileNo);
        }

        submitButton = (TypefaceButton) view.findViewById(R.id.btn_submit);
        if (submitButton != null) {
            submitButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The keyboard is hidden first, then validation runs, and validation may move
                    // focus to the field with an error.
                    UiUtils.hideKeyboardForView(QuoteSignupFragment.this.getActivity(), (View) submitButton);
                    validateAndSubmit();
                }
            }));
        }
    }

    /**
     * Checks name, then email, then mobile, and stops at the first failure by setting that field's
     * error and focus. For example, a filled name with an empty email shows the blank-email
     * message and never checks the mobile number. Name and email are only tested for emptiness,
     * while the mobile number goes through InputValidator.
     */
    private final void validateAndSubmit() {
        CharSequence nameText = nameInput != null ? nameInput.getText() : null;
        String name = String.valueOf(nameText);
        if (TextUtils.isEmpty((CharSequence) name)) {
            if (nameInput != null) {
                nameInput.setError((CharSequence) getString(R.string.err_msg_blank_name));
            }

            if (nameInput != null) {
                nameInput.requestFocus();
            }

        } else {
            CharSequence emailText = emailInput != null ? emailInput.getText() : null;
            String email = String.valueOf(emailText);
            if (TextUtils.isEmpty((CharSequence) email)) {
                if (emailInput != null) {
                    emailInput.setError((CharSequence) getString(R.string.err_msg_blank_email));
                }

                if (emailInput != null) {
                    emailInput.requestFocus();
                }
            } else {
                CharSequence mobileText = mobileInput != null ? mobileInput.getText() : null;
                String mobile = String.valueOf(mobileText);
                try {
                    // An invalid number shows the invalid-mobile message, while an ApiError thrown
                    // by the validator shows the blank-mobile message. Both return before the
                    // listener is called.
                    if (!InputValidator.isValidMobile(mobile)) {
                        if (mobileInput != null) {
                            mobileInput.setError((CharSequence) getString(R.string.err_msg_invalid_mobile_no));
                        }

                        if (mobileInput != null) {
                            mobileInput.requestFocus();
                        }

                        return;
                    }
                } catch (ApiError error) {
                    if (mobileInput != null) {
                        mobileInput.setError((CharSequence) getString(R.string.err_msg_blank_mobile_num));
                    }

                    if (mobileInput != null) {
                        mobileInput.requestFocus();
                    }

                    return;
                }

                // The listener is null after onDetach, so a submit that arrives then sends
                // nothing.
                OnFragmentInteractionListener callback = listener;
                if (callback != null) {
                    callback.onSignupSubmitted(name, mobile, email);
                }
            }
        }
    }

    private OnFragmentInteractionListener listener;

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the interface throws a RuntimeException
        // naming that context, so the hosting activity must implement it.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the activity it was attached to.
        listener = (OnFragmentInteractionListener) null;
    }

    @NotNull
    public static final QuoteSignupFragment newInstance(@NotNull String mobileNo) {
        // Delegates to the shared factory, which puts mobileNo into the arguments that onCreate
        // reads.
        return QuoteSignupFragment.factory.create(mobileNo);
    }

    private HashMap viewCache;

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Implemented by the hosting activity; it receives the values only after all three checks
     * pass.
     */
    public interface OnFragmentInteractionListener {
        void onSignupSubmitted(@NotNull String name, @NotNull String mobile, @NotNull String email);
    }

    /**
     * The private constructor limits this class to the single instance held in the static factory
     * field.
     */
    public static final class Factory {
        @NotNull
        public final QuoteSignupFragment create(@NotNull String mobileNo) {
            QuoteSignupFragment fragment = new QuoteSignupFragment();
            Bundle args = new Bundle();
            // The key must match the one read in onCreate, or the mobile field is not prefilled.
            args.putString("arg_mobile_no", mobileNo);
            fragment.setArguments(args);
            return fragment;
        }

        private Factory() {
        }
    }

    public static final QuoteSignupFragment.Factory factory = new QuoteSignupFragment.Factory();
}
