/*
 * Runs a sign-in screen with three login-provider buttons and a mobile-number OTP path, and
 * reports each outcome to the host activity through SignInCallback. onClick either checks the
 * typed number and calls requestOtp, or starts a LoginProvider whose success goes to
 * signInWithToken. A successful sign-in goes through fetchLoginUserDetail to onSignIn, while a
 * conflict carrying detail code 3000 or 3001 turns into signUpUser or onSignUpDetail. When the
 * Play services version check passes, a phone hint picker fills the number field, and
 * onActivityResult starts the OTP request from there. Subclasses supply the button ids, the number
 * field and the message container, and the progress indicator is switched through the inherited
 * listener.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.solralio.dortavel.R;

import in.solralio.api.client.cache.key.CacheKey;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.a.FacebookLoginProvider;
import in.solralio.dortavel.user_module.a.GoogleLoginProvider;
import in.solralio.dortavel.user_module.a.LoginProvider;
import in.solralio.dortavel.user_module.a.TrueCallerLoginProvider;
import in.solralio.dortavel.user_module.resource.sign_in.SignInData;
import in.solralio.dortavel.user_module.resource.sign_in.SignInPreferences;
import in.solralio.dortavel.user_module.resource.sign_in.UserProfile;
import in.solralio.dortavel.user_module.resource.sign_in.api.LoginUserDetailApi;
import in.solralio.dortavel.user_module.resource.sign_in.api.OtpSendApi;
import in.solralio.dortavel.user_module.resource.sign_in.api.SocialSignInApi;
import in.solralio.dortavel.user_module.resource.sign_in.api.UserSignUpApi;
import in.solralio.dortavel.user_module.resource.sign_in.request.LoginUserDetailRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.OtpJRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserInfo;
import in.solralio.dortavel.user_module.resource.sign_in.request.SignInRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserSignUpRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.LoginUserDetailResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpJResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.SignInResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.UserSignUpResponse;
import in.solralio.dortavel.util.AppConfigLoader;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.HashUtils;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.UiUtils;

/**
 * onClick is final, so a subclass sees clicks on its own views only through handleOtherClick,
 * after every id checked here has failed to match.
 */
public abstract class AbstractSignInFragment extends LoginProcessFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * onActivityResult forwards results only to the providers that are non-null. The Google one is
     * created in onCreate, and the other two are created only when their button is pressed.
     */
    private LoginProvider googleHelper, facebookHelper, thirdPartyHelper;
    private GoogleApiClient googleApiClient;
    /**
     * True only when onCreate's Play services check passed. It goes back to false when the hint
     * picker returns without RESULT_OK, and after that onTouch lets touches through to the field.
     */
    private boolean hintAvailable = false;
    /**
     * Set in onAttachActivity. onOtpSent, fetchLoginUserDetail and verifyOtp check it for null
     * before they call it.
     */
    private SignInCallback listener1;

    /**
     * The host receives the outcome of the sign-in: signed in, sign-up needed, or OTP sent.
     */
    @Override
    public void onAttachActivity(Activity activity) {
        // The cast throws ClassCastException when the host does not implement SignInCallback, so
        // every host activity has to implement it.
        listener1 = (SignInCallback) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that onActivityResult can pass results to it even before the Google
        // button is pressed. onClick creates it again if it is null.
        googleHelper = GoogleLoginProvider.getInstance();
        googleHelper.init(getActivity());

        // googleApiClient is built only when this check passes. Otherwise it stays null, and
        // showHintPicker returns without opening anything.
        if (AppUtils.hasMinGmsVersion(getContext())) {
            hintAvailable = true;
            buildGoogleClient();
        }
    }

    private void buildGoogleClient() {
        this.googleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(Auth.CREDENTIALS_API)
                .build();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the touch, so while hints are available the field opens the
        // picker on finger-up instead of taking input. Once hintAvailable is false the touch is
        // not consumed and normal typing works.
        if (MotionEvent.ACTION_UP == event.getAction() && hintAvailable) {
            showHintPicker();
        }
        return hintAvailable;
    }

    @Override
    public final void onClick(View v) {
        // The ids are compared in this order, so if two getters return the same id the earlier
        // branch handles the click.
        int id = v.getId();
        if (id == getSendOtpButtonId()) {
            // isMobileNumberValid shows its error on the field itself, so an invalid number sends
            // nothing and shows nothing more.
            if (isMobileNumberValid()) {
                requestOtp(getMobileNumber());
            }
        } else if (id == getGoogleButtonId()) {
            if (googleHelper == null) {
                googleHelper = GoogleLoginProvider.getInstance();
                googleHelper.init(getActivity());
            }
            googleHelper.login(new LoginProvider.LoginCallback() {
                @Override
                public void onSuccess(LoginProvider.UserInfo user) {
                    // The account id from the provider is the token sent to the sign-in API, with
                    // sign type 2 for this button.
                    String token = user.getId();
                    signInWithToken(2, token, user);
                }

                @Override
                public void onFailure(String msg) {
                    if (listener != null) {
                        listener.setProgressVisible(false);
                    }
                    UiUtils.showLoader(getActivity(), msg, MessageStyle.DEFAULT, getMessageContainer());
                }
            });

        } else if (id == getThirdPartyButtonId()) {
            // Unlike the other two providers, this one is fetched and initialised again on every
            // click.
            thirdPartyHelper = TrueCallerLoginProvider.getInstance();
            thirdPartyHelper.init(getActivity());
            thirdPartyHelper.login(new LoginProvider.LoginCallback() {
                @Override
                public void onSuccess(LoginProvider.UserInfo user) {

                    // This provider gives a phone number instead of an id, so the token is
                    // hashMobileNumber of that number, sent with sign type 3.
                    String token = hashMobileNumber(user.getPhoneNumber());
                    signInWithToken(3, token, user);
                }

                @Override
                public void onFailure(String msg) {
                    if (listener != null) {
                        listener.setProgressVisible(false);
                    }
                    UiUtils.showLoader(getActivity(), msg, MessageStyle.DEFAULT, getMessageContainer());
                }
            });
        } else if (id == getFacebookButtonId()) {
            if (facebookHelper == null) {
                facebookHelper = FacebookLoginProvider.getInstance();
                facebookHelper.init(getActivity());
            }
            FacebookLoginProvider.getInstance().login(new LoginProvider.LoginCallback() {
                @Override
                public void onSuccess(LoginProvider.UserInfo user) {
                    String token = user.getId();
                    // The id is also kept in Preferences under facebook_id before signing in with
                    // sign type 1.
                    Preferences.getInstance().putString("facebook_id", token);
                    signInWithToken(1, token, user);
                }

                @Override
                public void onFailure(String msg) {
                    if (listener != null) {
                        listener.setProgressVisible(false);
                    }
                    // A failure here is only logged, while the other two providers show the
                    // message in the message container.
                    UiUtils.logVerbose(msg);
                }
            });
        } else if (id == R.id.user_mobile_no) {
            // A click on the number field itself also opens the hint picker, which does nothing
            // when googleApiClient is null.
            showHintPicker();
        } else {
            handleOtherClick(v);
        }
    }

    /**
     * Keeps only the last ten characters and hashes their bytes with HashUtils. A 13-character
     * value such as a plus sign, a two-digit code and ten digits is cut to the ten digits before
     * hashing. A null or empty value, or one shorter than ten characters, returns an empty string.
     */
    private String hashMobileNumber(String mobileNumber) {
        if (!TextUtils.isEmpty(mobileNumber) && mobileNumber.length() >= 10) {
            if (mobileNumber.length() != 10) {
                mobileNumber = mobileNumber.substring(mobileNumber.length() - 10);
            }
            // getBytes uses the platform default charset, which gives one byte per character for
            // ASCII digits.
            byte[] mobileBytes = mobileNumber.getBytes();
            return HashUtils.hash(mobileBytes);
        }
        return "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a READ_SMS entry matters here, and grantResults is not read, so the OTP request
        // goes ahead whatever the user answered.
        for (String permission : permissions) {
            if (!permission.endsWith(Manifest.permission.READ_SMS)) {
                continue;
            }
            if (isMobileNumberValid()) {
                requestOtp(getMobileNumber());
            }
            // Stops at the first READ_SMS entry, so at most one OTP request is sent for each
            // permission result.
            break;
        }
    }

    /**
     * Sends the provider token, the sign type, a millisecond timestamp from getSourceType and the
     * Android id to the social sign-in API. On success it moves on to fetchLoginUserDetail. A
     * conflict with detail code 3000 or 3001 builds a UserProfile from the provider's data, and
     * either signs it up at once when it is valid or hands it to the host.
     */
    private void signInWithToken(final int signType, final String token, final LoginProvider.UserInfo user) {
        long requestId = getSourceType();
        String deviceId = DeviceUtils.getAndroidId(getActivity());
        SignInRequest request = new SignInRequest(signType, token, requestId, deviceId);
        SocialSignInApi api = new SocialSignInApi();
        // Both onSuccess overloads cast to SignInResponse, so a response of any other type on
        // either path would throw ClassCastException.
        api.sendRequest(request, new ApiCallback(getActivity(), null) {
            @Override
            public void onSuccess(ResponseSpec spec) {
                onSignInSuccess((SignInResponse) spec);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onSignInSuccess((SignInResponse) baseResponse);
            }

            @Override
            public void onError(ApiError error) {
                // Returns before getActivity and getResources are used when isActivityGone reports
                // true, because this callback arrives asynchronously.
                if (isActivityGone()) {
                    return;
                }
                error.printStackTrace();
                UiUtils.showLoader(getActivity(), getResources().getString(R.string.msg_sign_in_cancelled), MessageStyle.DEFAULT, getMessageContainer());
            }

            public void onSignInSuccess(SignInResponse response) {
                super.onSuccess(response);
                if (isActivityGone()) {
                    return;
                }
                // signType, token and user are captured from the outer call, so the details
                // request uses the same token and type that just signed in.
                fetchLoginUserDetail(signType, token, user, response);
            }

            @Override
            public void onConflict(String msg, ApiError error) {
                // error.details is checked for null before its code is read. Every other conflict
                // only shows msg.
                if (error.details != null && (error.details.getCode() == 3001 || error.details.getCode() == 3000)) {
                    final UserProfile signUpDetail = new UserProfile(signType, token);
                    signUpDetail.setName(user.getName());
                    signUpDetail.setEmail(user.getEmail());
                    signUpDetail.setImageUrl(user.getImageUrl());
                    signUpDetail.setMobile(user.getPhoneNumber());
                    // A valid profile is signed up right away with attempt count 0. Otherwise the
                    // host receives it through onSignUpDetail.
                    if (signUpDetail.isValid()) {
                        signUpUser(signUpDetail, 0);
                    } else {
                        listener1.onSignUpDetail(signUpDetail);
                    }
                } else {
                    UiUtils.showLoader(getActivity(), msg, MessageStyle.DEFAULT, getMessageContainer());
                }
            }

            @Override
            public void onComplete() {
                // Hides the progress indicator shown for this flow.
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }
        });
    }

    /**
     * Shows progress, then asks the OTP API to send an SMS to the given number. The template flag
     * is 1 when the Play services check passes, otherwise 0. On success the host is told through
     * onOtpSent. A conflict with code 3000 or 3001 sends the host a sign-up profile whose id,
     * email and mobile are all the current field text.
     */
    private void requestOtp(final String mobileNumber) {
        listener.setProgressVisible(true);
        OtpJRequest request = new OtpJRequest(mobileNumber, "sms");
        int templateType = AppUtils.hasMinGmsVersion(getContext()) ? 1 : 0;
        request.setNewTemplateFlag(templateType);
        OtpSendApi api = new OtpSendApi();
        api.sendRequest(request, new ApiCallback(getActivity(), null) {
            @Override
            public void onSuccess(ResponseSpec spec) {
                onOtpSuccess((OtpJResponse) spec);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onOtpSuccess((OtpJResponse) baseResponse);
            }

            @Override
            public void onError(ApiError error) {
                if (isActivityGone()) {
                    return;
                }
                error.printStackTrace();
                UiUtils.showLoader(getActivity(), getResources().getString(R.string.msg_sign_in_cancelled), MessageStyle.DEFAULT, getMessageContainer());
            }

            public void onOtpSuccess(OtpJResponse response) {
                super.onSuccess(response);
                if (isActivityGone()) {
                    return;
                }
                // The trailing 1 fills onOtpSent's auth parameter, and this is the only call to
                // it.
                onOtpSent(mobileNumber, response, 1);
            }

            @Override
            public void onConflict(String msg, ApiError error) {
                if (isActivityGone()) {
                    return;
                }
                if (error.details != null && (error.details.getCode() == 3001 || error.details.getCode() == 3000)) {
                    // Sign type 0 is used here, the same value onOtpSent puts in its UserInfo.
                    final UserProfile signUpDetail = new UserProfile(0, getMobileNumber());
                    signUpDetail.setEmail(getMobileNumber());
                    signUpDetail.setMobile(getMobileNumber());
                    listener1.onSignUpDetail(signUpDetail);
                } else {
                    UiUtils.showLoader(getActivity(), msg, MessageStyle.DEFAULT, getMessageContainer());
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
     * Sets key_show_anti_theft to 1, refreshes the app config, then gives the host a UserInfo
     * built from the field text, type 0 and the request id from the response. Nothing happens when
     * no host is attached or the response is null.
     */
    private void onOtpSent(String email, OtpJResponse response, @SuppressWarnings("SameParameterValue") int auth) {
        if (listener1 == null || response == null) {
            return;
        }
        Preferences.getInstance().putInt("key_show_anti_theft", 1);
        AppConfigLoader.fetchAppConfig();
        UserInfo signUpInfo = new UserInfo(getMobileNumber(), 0, response.getRequestId());
        listener1.onOtpRequest(signUpInfo);
    }

    /**
     * Stores the auth token from the sign-in response before the details request is sent, and
     * clears it again if that request fails. On success, the user's name, image and mobile numbers
     * from the response, together with the auth token and sign type, go into a SignInData that is
     * passed to onSignIn.
     */
    private void fetchLoginUserDetail(final int signType, final String token, final LoginProvider.UserInfo user, final SignInResponse signInResponse) {
        if (this.listener1 == null || signInResponse == null) {
            return;
        }
        AppConfigLoader.fetchAppConfig();
        final SignInData signInData = new SignInData();
        LoginUserDetailRequest request = new LoginUserDetailRequest();
        request.setSignInToken(token);
        SignInPreferences.setUserAuth(signInResponse.getUserAuth());
        request.setLoginType(signType);
        LoginUserDetailApi api = new LoginUserDetailApi();
        // Unlike the other calls, this one passes the host activity as the ActionCallback, so the
        // host must also implement ActionCallback or the cast throws.
        api.sendRequest(request, new ApiCallback(getActivity(), (ActionCallback) getActivity()) {
            @Override
            public void onSuccess(ResponseSpec spec) {
                onDetailSuccess((LoginUserDetailResponse) spec);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onDetailSuccess((LoginUserDetailResponse) baseResponse);
            }

            @Override
            public void onError(ApiError error) {
                if (isActivityGone()) {
                    return;
                }
                error.printStackTrace();
                SignInPreferences.setUserAuth(null);
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }

            // signInData was created before the request, and it is filled only here, so onSignIn
            // never receives a partly filled object from an error path.
            public void onDetailSuccess(LoginUserDetailResponse response) {
                super.onSuccess(response);
                signInData.setName(response.getUserName());
                signInData.setAuthToken(signInResponse.getUserAuth());
                signInData.setImageUrl(response.getImage());
                signInData.setSignInType(signType);
                signInData.setMobile(response.getMobileNumber());
                signInData.setEncryptedMobile(response.getEncryptedMobileNumber());
                listener1.onSignIn(signInData);
            }
        });
    }

    /**
     * Shows progress and sends the profile to the sign-up API with a millisecond timestamp, the
     * given attempt count, and a status code of 1 or 0 from AppUtils.isAvailable. Response status
     * 1 goes to verifyOtp. Status 2 asks the user to confirm, and a Yes sends the request again
     * with attempt count 1. Any other status only hides progress. For example, a first call from
     * signInWithToken passes 0, and if it gets status 2 and the user taps Yes, the second call
     * passes 1.
     */
    private void signUpUser(final UserProfile signUpDetail, final int autoConfirm) {
        if (listener != null) {
            listener.setProgressVisible(true);
        }

        long source = getSourceType();
        signUpDetail.setTimestamp(source);
        signUpDetail.setAttemptCount(autoConfirm);
        int templateType = AppUtils.isAvailable() ? 1 : 0;
        signUpDetail.setStatusCode(templateType);
        UserSignUpRequest request = new UserSignUpRequest(signUpDetail);
        UserSignUpApi api = new UserSignUpApi(getActivity());
        api.sendRequest(request, new ApiCallback(getActivity(), null) {
            @Override
            public void onSuccess(ResponseSpec spec) {
                onSignUpSuccess((UserSignUpResponse) spec);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onSignUpSuccess((UserSignUpResponse) baseResponse);
            }

            @Override
            public CacheKey<UserSignUpResponse> getDBDataType() {
                return null;
            }

            @Override
            public void onError(ApiError error) {
                if (isActivityGone()) {
                    return;
                }
                error.printStackTrace();
                UiUtils.showLoader(getActivity(), getResources().getString(R.string.msg_sign_in_cancelled), MessageStyle.DEFAULT, getMessageContainer());
            }

            @Override
            public void onConflict(String msg, ApiError error) {
                if (isActivityGone()) {
                    return;
                }
                if (msg == null || msg.isEmpty()) {
                    msg = getResources().getString(R.string.default_error_msg);
                }
                // Unlike the other flows, this message is shown in the fragment's root view. A
                // null or empty msg falls back to default_error_msg.
                UiUtils.showLoader(getActivity(), msg, MessageStyle.DEFAULT, (ViewGroup) getView());
            }

            public void onSignUpSuccess(UserSignUpResponse response) {
                super.onSuccess(response);
                if (isActivityGone()) {
                    return;
                }
                if (response.getStatus() == 1) {
                    verifyOtp(signUpDetail, response.getRequestAuth(), response.getTransactionId());
                } else if (response.getStatus() == 2) {
                    confirmSignUp(signUpDetail, 1);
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
     * Shows a Yes/No dialog. Yes calls signUpUser again with the given count, which is 1 from
     * onSignUpSuccess, and then dismisses the dialog. No does nothing.
     */
    private void confirmSignUp(final UserProfile signUpDetail, final int autoConfirm) {
        final ConfirmDialog dialog = ConfirmDialog.newInstance(
                getResources().getString(R.string.signup_alert_msg),
                "Yes",
                "No",
                false
        );

        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                signUpUser(signUpDetail, autoConfirm);
                dialog.dismiss();
                dialog.dismissAllowingStateLoss();
                // onConfirm returns false after closing the dialog itself.
                return false;
            }

            @Override
            public void onCancel() {
            }

        });
        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * Gives the host a UserInfo made of the profile's email field, its sign type and the
     * transaction id from the sign-up response.
     */
    private void verifyOtp(UserProfile signUpDetail, String requestAuth, String transactionId) {
        if (listener1 == null) {
            return;
        }
        UserInfo signUpInfo = new UserInfo(signUpDetail.getEmail(), signUpDetail.getType(), transactionId);
        listener1.onOtpRequest(signUpInfo);
    }

    /**
     * Throws IllegalStateException when the subclass returns no number field. InputValidator
     * decides the format, and 9876543210 is rejected even when it passes. An ApiError from the
     * validator shows the blank-number message in place of the invalid-number one.
     */
    private boolean isMobileNumberValid() {
        EditText accountNoView = getMobileNumberView();
        if (accountNoView == null) {
            throw new IllegalStateException("mobile number view must not be null");
        }
        String mobileNumber = accountNoView.getText().toString();
        boolean mobileNoValid = false;
        try {
            mobileNoValid = InputValidator.isValidMobile(mobileNumber);
            if (mobileNoValid && mobileNumber.equalsIgnoreCase("9876543210")) {
                mobileNoValid = false;
            }
            if (!mobileNoValid) {
                accountNoView.setError(getResources().getString(R.string.err_msg_valid_mobile_no));
            }
        } catch (ApiError error) {
            error.printStackTrace();
            accountNoView.setError(getResources().getString(R.string.err_msg_blank_mobile_num));
        }
        return mobileNoValid;
    }

    /**
     * Returns the current time in milliseconds. signInWithToken sends it as the request id and
     * signUpUser as the timestamp.
     */
    public long getSourceType() {
        return System.currentTimeMillis();
    }


    /**
     * Returns the field text as typed, with no trimming or checks. The send-OTP click checks it
     * with isMobileNumberValid first, but the OTP conflict handler does not.
     */
    @SuppressWarnings("WeakerAccess")
    protected String getMobileNumber() {
        EditText accountNoView = getMobileNumberView();
        if (accountNoView == null) {
            throw new IllegalStateException("mobile number view must not be null");
        }
        return accountNoView.getText().toString();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any validation error left on the field when the fragment pauses, and gives the
        // field focus again.
        EditText accountNoView = getMobileNumberView();
        if (accountNoView != null) {
            accountNoView.setError(null);
            accountNoView.requestFocus();
        }
    }

    public abstract void handleOtherClick(View v);

    protected abstract int getThirdPartyButtonId();

    protected abstract ViewGroup getMessageContainer();

    public abstract int getSendOtpButtonId();

    public abstract int getGoogleButtonId();

    public abstract int getFacebookButtonId();

    public abstract EditText getMobileNumberView();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code that showHintPicker passes to startIntentSenderForResult, so
        // this branch handles only the phone hint.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // Obtain the phone number from the result
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                if (credential == null) {
                    return;
                }
                String fullNumber = credential.getId();
                // Keeps the last ten characters of the credential id. For example, a plus sign, a
                // two-digit country code and ten digits become just the ten digits.
                String mobileNumber = fullNumber.substring(fullNumber.length() - 10);
                EditText accountNoView = getMobileNumberView();
                if (accountNoView != null) {
                    accountNoView.setText(mobileNumber);
                }
                // The picked number goes straight to requestOtp, without isMobileNumberValid.
                requestOtp(mobileNumber);
            } else {
                // A cancelled or failed pick switches the field to manual entry. The field becomes
                // focusable, its click listener is removed, and hintAvailable set to false makes
                // onTouch stop consuming touches.
                EditText accountNoView = getMobileNumberView();
                if (accountNoView != null) {
                    accountNoView.setFocusable(true);
                    accountNoView.setOnClickListener(null);
                }
                hintAvailable = false;
            }
        } else {
            // Every other request code is shown progress unless the result is RESULT_CANCELED, and
            // is then passed to each provider that has been created.
            if (this.listener != null && resultCode != Activity.RESULT_CANCELED) {
                listener.setProgressVisible(true);
            }
            if (googleHelper != null) {
                googleHelper.handleActivityResult(requestCode, resultCode, data);
            }
            if (facebookHelper != null) {
                facebookHelper.handleActivityResult(requestCode, resultCode, data);
            }
            if (thirdPartyHelper != null) {
                thirdPartyHelper.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Builds a phone-only hint request with a cancel button and prompt 0, then launches it from
     * the host activity with request code 1000, which onActivityResult checks for. Returns quietly
     * when no credentials client was built, and any exception is only logged.
     */
    @SuppressLint("RestrictedApi")
    private void showHintPicker() {
        try {
            HintRequest hintRequest = new HintRequest.Builder()
                    .setHintPickerConfig(new CredentialPickerConfig.Builder()
                            .setShowCancelButton(true)
                            .setPrompt(0)
                            .build())
                    .setPhoneNumberIdentifierSupported(true)
                    .setEmailAddressIdentifierSupported(false)
                    .build();
            if (Auth.CredentialsApi == null || googleApiClient == null) {
                return;
            }
            PendingIntent mPIntent = Auth.CredentialsApi
                    .getHintPickerIntent(googleApiClient, hintRequest);
            // The seven-argument startIntentSenderForResult needs API 16, so devices below it get
            // no picker and no message.
            if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
                getActivity().startIntentSenderForResult(mPIntent.getIntentSender(), 1000, null, 0, 0, 0, null);
            }
        } catch (Exception e) {
            Log.e("Test : ", "Could not start hint picker Intent", e);
        }
    }

    /**
     * onSignIn carries the finished sign-in data, onSignUpDetail a profile for the sign-up step,
     * and onOtpRequest the details for the OTP step.
     */
    public interface SignInCallback {
        void onSignIn(SignInData signIn);

        void onSignUpDetail(UserProfile signUpDetail);

        void onOtpRequest(UserInfo signUpInfo);
    }

}
