/*
 * Shows a bottom-anchored dialog that collects a mobile number, checks it and hands it to the host
 * activity. onAttach requires the host to implement OnFragmentInteractionListener. onCreateDialog
 * drops the title bar. onActivityCreated and onStart style the window. onViewCreated wires the
 * submit button, whose click validates the text and either calls the listener with the number and
 * "sms" or marks the field with an error. onDetach clears the listener, so clicks after detach
 * reach no host.
 */
package in.solralio.dortavel.calculator.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A simple [Fragment] subclass.
 */
public final class MobileLoginDialogFragment extends DialogFragment {

    /**
     * Single instance whose create() builds the fragment; newInstance() delegates to it.
     */
    public static final Companion Companion = new Companion();

    /**
     * Raw map emptied by clearViewCache when the view is destroyed; it is null-checked there
     * because it may never be assigned.
     */
    private HashMap viewCache;
    /**
     * Host activity cast in onAttach and nulled in onDetach; the click handler checks it for null
     * before calling it.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Looked up in onViewCreated. findViewById can return null, which is why each use of these
     * views is null-checked.
     */
    private TypefaceButton submitButton;
    private TypefaceEditText mobileInput;
    private TypefaceTextView headerView;

    /**
     * Contract the host activity must implement. This fragment always passes "sms" as sourceType.
     */
    public interface OnFragmentInteractionListener {
        void onSubmitMobile(@NotNull String mobile, @NotNull String sourceType);
    }

    /**
     * Supplies the content view for the dialog built in onCreateDialog.
     */
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quote_login_mobile, container);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // requestFeature must be called before content is added to the window, so the title is
        // removed here, before the inflated view is set.
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Pins the dialog to the bottom of the screen with the up/down animation style. A
        // transparent background lets the layout's own drawing show. MATCH_PARENT width with
        // WRAP_CONTENT height gives a full-width sheet.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Applies the same gravity, animation and background as onStart, without the size change.
        // onActivityCreated runs before onStart, which then adds the full-width layout.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.windowAnimations = R.style.DialogUpDownAnimation;
                }
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Throws immediately when the host cannot receive the submitted number, instead of failing
        // later on click.
        if (context instanceof MobileLoginDialogFragment.OnFragmentInteractionListener) {
            listener = (MobileLoginDialogFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headerView = (TypefaceTextView) view.findViewById(R.id.tv_header);
        mobileInput = (TypefaceEditText) view.findViewById(R.id.tv_quote_login_mobile);
        submitButton = (TypefaceButton) view.findViewById(R.id.btn_submit);

        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The ternary is typed Editable, so String.valueOf(Object) applies: with no
                    // input view, the four-character text "null" is what gets validated.
                    String mobile = String.valueOf(mobileInput != null ? mobileInput.getText() : null);
                    try {
                        // A valid number goes to the host. An invalid one sets an error on the
                        // field and moves focus to it. An ApiError from the validator shows the
                        // blank-number message instead.
                        if (InputValidator.isValidMobile(mobile)) {
                            if (listener != null) {
                                listener.onSubmitMobile(mobile, "sms");
                            }
                        } else {
                            if (mobileInput != null) {
                                mobileInput.setError((CharSequence) getString(R.string.err_msg_invalid_mobile_no));
                            }
                            if (mobileInput != null) {
                                mobileInput.requestFocus();
                            }
                        }
                    } catch (ApiError e) {
                        if (mobileInput != null) {
                            mobileInput.setError((CharSequence) getString(R.string.err_msg_blank_mobile_num));
                        }
                        if (mobileInput != null) {
                            mobileInput.requestFocus();
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so the fragment does not hold the activity after detach.
        listener = null;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass tears down the view, emptying any cached view entries.
        this.clearViewCache();
    }

    public static final class Companion {
        @NotNull
        public final MobileLoginDialogFragment create() {
            return new MobileLoginDialogFragment();
        }

        /**
         * Private constructor, so the static Companion field holds the only instance.
         */
        private Companion() {
        }

    }

    /**
     * Returns a fresh fragment with no arguments bundle set.
     */
    @NotNull
    public static final MobileLoginDialogFragment newInstance() {
        return MobileLoginDialogFragment.Companion.create();
    }
}
