/*
 * Collects name, mobile number, email and an optional profile picture for a sign-up, starting from
 * a SessionInfo passed in through newInstance's arguments. onViewCreated fills the fields from
 * that SessionInfo, and a tap on continue runs validateInputs, may ask for READ_SMS, and then
 * submitSignUp copies the fields back into the same SessionInfo and sends it. The response either
 * hands off to OTP verification through loginListener or, on status 2, asks the user to confirm
 * and resends with the count set to 1. The picture path is kept in profilePicPath, which the click
 * handler, permission result, activity result, image loading and the request all share.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.resource.sign_in.SessionInfo;
import in.solralio.dortavel.user_module.resource.sign_in.api.UserSignUpRequester;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserAuthData;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserSignUpRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.UserSignUpResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ImageFileUtils;
import in.solralio.dortavel.util.ImageUtils;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.ThemeColors;
import in.solralio.dortavel.util.image.ImageLoader;

import java.io.File;

public class SignUpFragment extends LoginProcessFragment implements View.OnClickListener {
    /**
     * Read from the arguments in onCreate, then read by onViewCreated and written by submitSignUp,
     * so one object carries the user's edits into the request and on into verifyOtp.
     */
    private SessionInfo signUpData;
    private EditText userNameInput;
    private EditText mobileNoInput;
    private EditText emailInput;
    private ImageView profilePicView;
    private ProgressBar progressBar;
    /**
     * Set from the session reference when type is non-zero, or from ImageFileUtils once camera and
     * storage permissions are held; it stays null until then and is sent as the reference even
     * when null.
     */
    private String profilePicPath;

    /**
     * The SessionInfo is stored as a Parcelable under "sign_up_data_key" in the fragment
     * arguments, which onCreate reads back.
     */
    public static SignUpFragment newInstance(SessionInfo signUpData) {
        Bundle args = new Bundle();
        args.putParcelable("sign_up_data_key", signUpData);
        SignUpFragment sf = new SignUpFragment();
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle message = getArguments();
        // Arguments are missing only when the fragment was built without newInstance; failing here
        // stops later field access from running on a null SessionInfo.
        if (message == null) {
            throw new NullPointerException("Bundle should not be null");
        }
        signUpData = (SessionInfo) message.getParcelable("sign_up_data_key");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (listener != null) {
            listener.onScreenNamed(getString(R.string.toolbar_title_sign_up));
        }
        return inflater.inflate(R.layout.um_fragment_signup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profilePicView = (ImageView) view.findViewById(R.id.profilePic);
        userNameInput = (EditText) view.findViewById(R.id.user_name);
        mobileNoInput = (EditText) view.findViewById(R.id.mobile_no);
        emailInput = (EditText) view.findViewById(R.id.email_id);
        // Any positive type locks the email field, while a negative type still loads the picture
        // below but leaves email editable.
        if (signUpData.getType() > 0) {
            disableField(emailInput);
        }
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        // Each field is filled from the getter whose matching setter submitSignUp later uses for
        // it (name from token, mobile from email, email from phone), so values round-trip
        // unchanged.
        userNameInput.setText(signUpData.getToken());
        mobileNoInput.setText(signUpData.getEmail());
        emailInput.setText(signUpData.getPhone());

        view.findViewById(R.id.continue_sign_up).setOnClickListener(this);
        profilePicView.setOnClickListener(this);

        // A non-zero type means the reference holds a picture path or URL to preload;
        // loadProfilePic does nothing when it is empty.
        if (signUpData.getType() != 0) {
            profilePicPath = signUpData.getReference();
            loadProfilePic(profilePicPath);
        }
        addTextWatchers();

    }

    /**
     * Clearing the key listener stops typed input even if focus comes back; the other three calls
     * remove focus, the enabled state and the caret.
     */
    private void disableField(EditText view) {
        view.setFocusable(false);
        view.setEnabled(false);
        view.setCursorVisible(false);
        view.setKeyListener(null);
    }


    /**
     * The watchers only clear an error once the field is non-empty and never set one, so errors
     * come only from validateInputs; the email field gets no watcher.
     */
    private void addTextWatchers() {
        userNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    userNameInput.setError(null);
                }
            }
        });

        mobileNoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mobileNoInput.setError(null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both camera and storage permissions are needed; if either is missing, both are
            // requested under code 100, and the result handler then creates the image file path.
            case R.id.profilePic:
                if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA) ||
                        !PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.requestFragmentPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                } else {
                    profilePicPath = ImageFileUtils.createImageFilePath(this, "profile_pic.jpg");
                }
                break;
            case R.id.continue_sign_up:
                // Without READ_SMS the request goes out under code 1 and
                // onRequestPermissionsResult submits afterwards; with it, the sign-up is submitted
                // at once with count 0.
                if (validateInputs()) {
                    if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.READ_SMS)) {
                        requestPermissions(new String[]{Manifest.permission.READ_SMS}, 1);
                    }else {
                        submitSignUp(0);
                    }
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty result array, as when the request is interrupted, counts as not permitted,
            // and any single denial also flips it, so {GRANTED, DENIED} shows the permission
            // dialog.
            boolean permitted = grantResults.length > 0;
            boolean smsPermitted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permitted = false;
                }
                if (permissions[i].endsWith(Manifest.permission.READ_SMS)) {
                    smsPermitted = true;
                }
            }
            if (permitted) {
                profilePicPath = ImageFileUtils.createImageFilePath(this, "profile_pic.jpg");
            } else {
                AppUtils.showDialog(getActivity(), getResources().getString(R.string.permission_not_granted), ThemeColors.lightColor, (ViewGroup) getView());
            }
            if (smsPermitted) {
                //Continue Sign Up Logic
                submitSignUp(0);

            }
        } else if (requestCode == 1) {
            // The READ_SMS answer: sign-up goes on either way, as the code can be typed in.
            submitSignUp(0);
        }
    }

    /**
     * flag becomes the SessionInfo count: 0 for the first attempt and 1 when resent after the user
     * confirms in showSignUpConfirm.
     */
    private void submitSignUp(int flag) {
        if (listener != null) {
            listener.setProgressVisible(true);
        }

        // Fields are copied back through the same pairing used to fill them, and the timestamp is
        // milliseconds since the epoch from getCurrentTime.
        signUpData.setToken(getUserName());
        signUpData.setEmail(this.getMobileNo());
        signUpData.setPhone(getEmailId());
        long timeInSecs = getCurrentTime();
        signUpData.setTimestamp(timeInSecs);
        signUpData.setReference(this.profilePicPath);

        signUpData.setCount(flag);

        UserSignUpRequest request = new UserSignUpRequest(signUpData);

        UserSignUpRequester signUpApi = new UserSignUpRequester(getActivity());
        // The callback gets a null session listener; the progress shown above is hidden again in
        // onComplete.
        signUpApi.executeRequest(request,new SessionAwareCallback<UserSignUpResponse>(getActivity(),null) {
            @Override
            protected void handleUpgradeRequired(ApiError apiError) {
                // Each handler returns early once the activity is gone, so no dialog is opened on
                // a finished screen.
                if(isActivityGone()){
                    return;
                }
                apiError.printStackTrace();
                showErrorDialog(null);
            }

            @Override
            public void showErrorDialog(String message) {
                if(isActivityGone()){
                    return;
                }
                // A null or empty server message falls back to the default error string.
                String errorMessage = (message == null)

                        || (message.isEmpty()) ? getResources().getString(R.string.default_error_msg) : message;

                AppUtils.showDialog(getActivity(), errorMessage, ThemeColors.lightColor, (ViewGroup) getView());

            }

            @Override
            public ResponseType<UserSignUpResponse> getParser() {
                return null;
            }

            @Override
            public void onSuccess(UserSignUpResponse response) {
                super.onSuccess(response);
                if(isActivityGone()){
                    return;
                }
                // Status 1 passes the server's request id on to OTP verification and status 2 asks
                // the user to confirm; any other status only hides progress.
                if (response.getStatus() == 1) {
                    verifyOtp(response.getRequestAuth());
                } else if (response.getStatus() == 2) {
                    showSignUpConfirm();
                }
            }

            @Override
            public void onComplete() {

                if (listener != null) {
                    listener.setProgressVisible(false);
                }

            }
        });
    }

    /**
     * Yes resubmits with count 1 and closes the dialog; No only clears the mobile field and leaves
     * the form open.
     */
    private void showSignUpConfirm() {

        final ConfirmDialog smsPermissionAlert = ConfirmDialog.newInstance(getResources().getString(R.string.signup_alert_msg), "Yes", "No", false);
        smsPermissionAlert.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                submitSignUp(1);
                smsPermissionAlert.dismiss();
                smsPermissionAlert.dismissAllowingStateLoss();
                return false;
            }

            @Override
            public void onCancel() {
                mobileNoInput.setText("");
            }
        });
        smsPermissionAlert.show(getFragmentManager(), smsPermissionAlert.getClass().getSimpleName());

    }


    private void verifyOtp(String requestId) {
        if (loginListener != null) {
            // The identifier passed first is signUpData.getEmail(), which submitSignUp filled from
            // the mobile field, and the timestamp is the one just sent; nothing happens without a
            // loginListener.
            UserAuthData authRequest = new UserAuthData(signUpData.getEmail(), signUpData.getType(), signUpData.getTimestamp(), signUpData.getLabel(), requestId);

            loginListener.onVerificationRequired(authRequest);
        }
    }


    private boolean validateInputs() {
        // Checks stop at the first failing field, so only one error shows at a time, and status
        // turns true only when name, mobile and email pass or the email check throws.
        boolean status = false;
        if (ValidationUtils.isEmpty(getUserName())) {
            userNameInput.setError("Enter name");
        } else {
            try {
                if (!ValidationUtils.isValidMobile(this.getMobileNo())) {
                    mobileNoInput.setError("Enter valid mobile no");
                } else {
                    try {
                        if (!ValidationUtils.isValidEmail(this.getEmailId())) {
                            emailInput.setError("Enter valid email id");
                        } else {
                            status = true;
                        }
                    } catch (ApiError error) {
                        error.printStackTrace();
                        // a failed email check does not block the sign up
                        status = true;
                    }
                }
            } catch (ApiError error) {
                // If the mobile check throws, the field gets a generic prompt and validation
                // fails.
                error.printStackTrace();
                mobileNoInput.setError("Enter mobile no");
            }
        }

        return status;
    }

    public String getMobileNo() {
        return mobileNoInput.getText().toString();
    }

    private String getUserName() {
        return userNameInput.getText().toString();
    }

    /**
     * Returns milliseconds since the epoch.
     */
    public long getCurrentTime() {

        return System.currentTimeMillis();
    }

    private String getEmailId() {
        return emailInput.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than an OK camera result, including results for other request codes,
        // shows the cancelled dialog and keeps the current picture.
        if (resultCode != Activity.RESULT_OK || requestCode != ImageUtils.REQUEST_CAMERA) {
            AppUtils.showDialog(getActivity(), getResources().getString(R.string.cancelled), ThemeColors.lightColor, (ViewGroup) getView());
            return;
        }
        if (profilePicPath != null) {
            loadProfilePic(profilePicPath);
        }
    }

    /**
     * Both callers pass profilePicPath, which the loaders then read directly; http and https
     * values load as URLs and anything else as a local file, with the placeholder shown until
     * loading ends and the progress bar is hidden.
     */
    private void loadProfilePic(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.ImageLoadCallback imageLoadCallback = new ImageLoader.ImageLoadCallbackAdapter() {

                @Override
                public void onComplete() {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                }
            };
            if (URLUtil.isHttpUrl(imageUrl) || URLUtil.isHttpsUrl(imageUrl)) {
                ImageLoader.loadUrl(profilePicPath)
                        .showPlaceholder(R.mipmap.profile_pic_holder)
                        .intoView(profilePicView)
                        .fetchWithCallback(imageLoadCallback);
            } else {
                ImageLoader.loadFile(new File(profilePicPath))
                        .showPlaceholder(R.mipmap.profile_pic_holder)
                        .intoView(profilePicView)
                        .fetchWithCallback(imageLoadCallback);
            }

        }
    }


}
