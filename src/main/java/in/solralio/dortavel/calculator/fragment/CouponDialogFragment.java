/*
 * Shows a full-screen dialog with a promotional coupon image and help text, and applies the coupon
 * to a query for a signed-in user. A signed-out user goes through a login or sign-up form, then an
 * OTP step (SMS, resend or voice call). After that the profile is fetched, sign-in data is saved
 * and the coupon is applied. The otpRequest field carries the mobile number and server request id
 * from each send call to verification. An SMS receiver, registered while the dialog is resumed,
 * can feed an incoming code into the same verification. A coupon with a positive price is passed
 * to the target fragment through onActivityResult.
 */
package in.solralio.dortavel.calculator.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.callback.ApiCallback;
import in.solralio.api.client.db.data.DBDataType;
import in.solralio.api.client.exception.ApiException;
import in.solralio.api.client.response.ApiResponse;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.calculator.api.request.AddCouponRequestV2;
import in.solralio.dortavel.calculator.api.response.AddCouponResponseV2;
import in.solralio.dortavel.calculator.api.response.PromotionalCouponData;
import in.solralio.dortavel.calculator.api.service.PromotionalCouponApi;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.common.UserApiCallback;
import in.solralio.dortavel.user_module.resource.sign_in.SignInData;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.user_module.resource.sign_in.UserProfile;
import in.solralio.dortavel.user_module.resource.sign_in.api.LoginUserDetailApi;
import in.solralio.dortavel.user_module.resource.sign_in.api.OtpSendApi;
import in.solralio.dortavel.user_module.resource.sign_in.api.OtpVerificationApi;
import in.solralio.dortavel.user_module.resource.sign_in.api.UserSignUpApi;
import in.solralio.dortavel.user_module.resource.sign_in.request.LoginUserDetailRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.OtpJRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.OtpVerificationJRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserInfo;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserSignUpRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.LoginUserDetailResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpJResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpVerificationJResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.UserSignUpResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.UiUtils;
import in.solralio.dortavel.util.helper.ImageLoader;

/**
 * Dialog fragment to apply and show result of a coupon.
 */
public class CouponDialogFragment extends DialogFragment implements View.OnClickListener {
	/**
	 * Read from the arguments in onViewCreated; supplies the image, the help text and the coupon
	 * code that addCoupon sends.
	 */
	private PromotionalCouponData couponData;
	/**
	 * Sent with the coupon request; when empty, addCoupon returns without sending anything.
	 */
	private String queryId;
	private int productLineId;
	private View rootView;
	/**
	 * The host activity, cast in onViewCreated; used to show and hide the progress indicator
	 * around every network call in this class.
	 */
	private FragmentEventListener activityListener;
	/**
	 * Set only by checkLoginState when the view is created; a login completed inside this dialog
	 * leaves it unchanged and calls addCoupon directly instead.
	 */
	private boolean loggedIn;
	/**
	 * Becomes true in handleCouponResponse; after that, image taps no longer reapply and
	 * setLoading returns early.
	 */
	private boolean couponApplied;
	/**
	 * Holds the mobile number and the server request id from the latest OTP send or sign-up;
	 * verifyOtp does nothing while it is null, and resend or voice-call requests replace its
	 * request id.
	 */
	private UserInfo otpRequest;
	/**
	 * Last number typed into the login or sign-up form; resendOtp and the sign-up OTP step reuse
	 * it.
	 */
	private String mobileNo;
	/**
	 * A new receiver is created on each onResume and unregistered in onPause.
	 */
	private BroadcastReceiver smsReceiver;

	/**
	 * Packs the three values into the fragment arguments under the keys that onViewCreated reads
	 * back, so they are restored if the system recreates the fragment.
	 */
	public static CouponDialogFragment newInstance(String queryId, int productLineId,
												   PromotionalCouponData couponData) {
		Bundle args = new Bundle();
		CouponDialogFragment fragment = new CouponDialogFragment();
		args.putString("query_id_key", queryId);
		args.putInt("product_line_id_key", productLineId);
		args.putParcelable("promotional_coupon_data", couponData);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Runs after the dialog exists: sets the up/down window animation, stretches the window to
	 * full width and height, and clears the window background.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Window window = getDialog().getWindow();

		if (window != null) {
			WindowManager.LayoutParams windowAttribute = window.getAttributes();

			if (windowAttribute != null) {
				window.getAttributes().windowAnimations = R.style.DialogUpDownAnimation;
			}

			// -1 is MATCH_PARENT, for both width and height.
			getDialog().getWindow().setLayout(-1, -1);
			//make the actual dialog background transparent.
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}

	/**
	 * The no-title feature must be requested before the dialog's content is set, so it is done
	 * here, before the layout is inflated and attached.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Window window = getDialog().getWindow();

		if (window != null) {
			window.requestFeature(Window.FEATURE_NO_TITLE);
		}

		return inflater.inflate(R.layout.fragment_coupon_dialog, container);
	}

	/**
	 * Wires every clickable view to onClick, reads the arguments, fills in the image and help
	 * text, then decides whether the login form is shown.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		rootView = view;
		rootView.findViewById(R.id.fcdCancel).setOnClickListener(this);

		ImageView ivCouponImage = (ImageView)rootView.findViewById(R.id.fcdImage);
		ivCouponImage.setOnClickListener(this);
		rootView.findViewById(R.id.fcdHelpText).setOnClickListener(this);

		((Button)rootView.findViewById(R.id.fcdLoginButton)).setOnClickListener(this);
		((Button)rootView.findViewById(R.id.fcdLoginSignUp)).setOnClickListener(this);
		((Button)rootView.findViewById(R.id.fcdOTPSubmitButton)).setOnClickListener(this);
		((Button)rootView.findViewById(R.id.fcdOTPResendBtn)).setOnClickListener(this);
		((Button)rootView.findViewById(R.id.fcdOTPOnCallBtn)).setOnClickListener(this);

		Bundle args = getArguments();

		if (args != null) {
			queryId = args.getString("query_id_key");
			productLineId = args.getInt("product_line_id_key");
			couponData = args.getParcelable("promotional_coupon_data");
		}

		if (couponData != null) {
			ImageLoader.loadUrl(couponData.getImageUri())
					.placeholder(R.mipmap.empty_image)
					.into(ivCouponImage);
			TextView helpText = (TextView)rootView.findViewById(R.id.fcdHelpText);

			if (helpText != null) {
				helpText.setText(couponData.getHelpText());
			}
		}

		// The host must implement FragmentEventListener, or this cast throws ClassCastException.
		activityListener = (FragmentEventListener)getActivity();
		// Must run after rootView is assigned, because it changes visibility through it.
		checkLoginState();
		FragmentActivity activity = getActivity();
		if (activity != null) {
			AnalyticsEventHelper.firePromotionBannerViewEvent(activity);
		}
	}


	//checks if user is already logged-in.
	private void checkLoginState() {
		if (SignInManager.isSignedIn()) {
			loggedIn = true;
		} else {
			loggedIn = false;
			setViewVisibility(R.id.fcdLayoutLogin, View.VISIBLE);
		}
	}

	/**
	 * Ids missing from the layout are ignored rather than throwing.
	 */
	private void setViewVisibility(int viewId,int visibility) {
		View view = rootView.findViewById(viewId);

		if(view!=null){
			view.setVisibility(visibility);
		}
	}

	@Override
	public void onClick(View v) {
		final FragmentActivity activity = getActivity();

		switch (v.getId()) {
			case R.id.fcdCancel:
				dismiss();
				// Clears the app-wide flag, unless a coupon was already applied.
				setLoading(false);

				if (activity != null) {
					AnalyticsEventHelper.firePromotionBannerCloseEvent(activity);
				}
				break;
			case R.id.fcdImage:
			case R.id.fcdHelpText:
				if (activity != null) {
					AnalyticsEventHelper.firePromotionBannerClickEvent(activity);
				}
				// A tap applies the coupon at most once, and only if the user was signed in when
				// the view was created; a signed-out tap only records the analytics event.
				if (!couponApplied) {
					if (loggedIn) {
						addCoupon(queryId, couponData.getCouponCode(), productLineId);
					}
				}
				break;
			case R.id.fcdLoginButton:
				requestLoginOtp();
				break;
			case R.id.fcdLoginSignUp:
				submitSignUp();
				break;
			case R.id.fcdOTPSubmitButton:
				EditText otpEditText = (EditText)rootView.findViewById(R.id.fcdOTPEditText);
				String otp = otpEditText.getText().toString();

				// An empty code shows an error on the field; verifyOtp then also requires at most
				// six digits, all of them digits.
				if (isOtpValid(otp)) {
					verifyOtp(otp);
				}
				break;
			case R.id.fcdOTPResendBtn:
				resendOtp();
				break;
			case R.id.fcdOTPOnCallBtn:
				requestIvrOtp();
				break;
		}
	}

	/**
	 * Validates the typed number and asks the server to send an SMS OTP; on success the login
	 * layout is swapped for the OTP layout.
	 */
	private void requestLoginOtp() {
		EditText editText = (EditText)rootView.findViewById(R.id.fcdLoginMobileNo);
		mobileNo = editText.getText().toString();

		try {
			if (!ValidationUtils.isValidMobileNumber(mobileNo)) {
				editText.setError(getString(R.string.err_msg_invalid_mobile_no));
				editText.requestFocus();
				return;
			}
		} catch (ApiException apiError) {
			editText.setError(getString(R.string.err_msg_blank_mobile_num));
			editText.requestFocus();
			return;
		}
		//call for otp request
		if (activityListener != null) {
			activityListener.setProgressVisible(true);
		}
		OtpJRequest request = new OtpJRequest(mobileNo, "sms");
		new OtpSendApi().execute(request, new ApiCallback(getActivity()) {
			@Override
			public void onSuccess(ApiResponse response) {
				onOtpSent((OtpJResponse)response);
			}

			@Override
			public void onFailure(ApiException apiError) {
				// Only error code 3000 turns the form into sign-up mode: name, email and sign-up
				// button are shown and the login button is hidden. Any other failure only ends the
				// progress indicator.
				if (apiError.errorResponse != null && apiError.errorResponse.getCode() == 3000) {
					//directed to sign-up screen
					setViewVisibility(R.id.fcdLayoutLogin,View.VISIBLE);
					setViewVisibility(R.id.fcdLoginEmail,View.VISIBLE);
					setViewVisibility(R.id.fcdLoginName,View.VISIBLE);
					setViewVisibility(R.id.fcdLoginSignUp,View.VISIBLE);
					setViewVisibility(R.id.fcdLoginButton,View.GONE);
				}
			}

			@Override
			public void onComplete() {
				if (activityListener != null) {
					activityListener.setProgressVisible(false);
				}
			}

			@Override
			public DBDataType<OtpJResponse> getDBDataType() {
				return null;
			}

			public void onOtpSent(OtpJResponse response) {
				//call for change of layout.
				setViewVisibility(R.id.fcdLayoutLogin,View.GONE);
				setViewVisibility(R.id.fcdLayoutOTP,View.VISIBLE);
				// The request id returned here is what verifyOtp later sends together with the
				// typed code.
				otpRequest = new UserInfo(mobileNo, 0, response.getRequestId());
			}
		});
	}

	private void setLoading(boolean show) {
		if (couponApplied) {
			// Once a coupon has been applied, the app-wide flag is left as it is.
			return;
		}
		// Toggles an app-wide enabled flag on DortavelApp, not anything inside this dialog.
		Activity activity = getActivity();

		if (activity != null) {
			DortavelApp dortavelApp = (DortavelApp)activity.getApplication();
			dortavelApp.setEnabled(show);
		}
	}

	//validate input fields

	private void submitSignUp() {
		EditText editText = (EditText)rootView.findViewById(R.id.fcdLoginName);
		String name = editText.getText().toString();

		if (TextUtils.isEmpty(name)) {
			editText.setError(getString(R.string.err_msg_blank_name));
			editText.requestFocus();
			return;
		}
		editText = (EditText)rootView.findViewById(R.id.fcdLoginEmail);
		String email = editText.getText().toString();

		if (TextUtils.isEmpty(email)) {
			editText.setError(getString(R.string.err_msg_blank_email));
			editText.requestFocus();
			return;
		}
		editText = (EditText)rootView.findViewById(R.id.fcdLoginMobileNo);
		mobileNo = editText.getText().toString();

		try {
			if (!ValidationUtils.isValidMobileNumber(mobileNo)) {
				editText.setError(getString(R.string.err_msg_invalid_mobile_no));
				editText.requestFocus();
				return;
			}
		} catch (ApiException apiError) {
			editText.setError(getString(R.string.err_msg_blank_mobile_num));
			editText.requestFocus();
			return;
		}
		signUp(name, email, mobileNo);
	}

	private void addCoupon(String queryId, String couponCode, int productLineId) {
		final FragmentActivity activity = getActivity();

		// Returns silently when detached, or when the query id or coupon code is empty, so no
		// progress indicator is shown in those cases.
		if (activity == null) {
			return;
		}

		if (TextUtils.isEmpty(queryId) || TextUtils.isEmpty(couponCode)) {
			return;
		}

		if (activityListener != null) {
			activityListener.setProgressVisible(true);
		}
		AddCouponRequestV2 request = new AddCouponRequestV2(queryId, couponCode, productLineId);
		// Both onSuccess overloads end in handleCouponResponse.
		new PromotionalCouponApi().execute(request, new BaseApiCallback(activity) {
			@Override
			public void onSuccess(ApiResponse response) {
				onCouponApplied((AddCouponResponseV2)response);
			}

			@Override
			public void onSuccess(BaseResponse baseResponse) {
				AddCouponResponseV2 couponResponseV2 = (AddCouponResponseV2)baseResponse;
				onCouponApplied(couponResponseV2);
			}

			@Override
			public void onFailure(ApiException apiError) {
				// Base failure handling runs first; a message is then shown only when the
				// exception has one, preferring the server's error message over the exception
				// text.
				super.onFailure(apiError);

				if (!TextUtils.isEmpty(apiError.getMessage())) {
					String message = apiError.errorResponse == null ? apiError.getMessage() : apiError.errorResponse.getMessage();

					// After dismissal there may be no dialog, and the message is then dropped
					// instead of shown.
					Dialog dialog = getDialog();
					if (dialog == null) {
						return;
					}
					Window window = dialog.getWindow();
					if (window != null) {
						showError(message);
					}
				}
			}

			@Override
			public void onComplete() {
				if (activityListener != null) {
					activityListener.setProgressVisible(false);
				}
			}

			public void onCouponApplied(AddCouponResponseV2 couponResponse) {
				handleCouponResponse(couponResponse);
			}
		});
	}

	//manage actions to be performed on coupon result response on UI.
	private void handleCouponResponse(AddCouponResponseV2 couponResponseV2) {
		// Hides the OTP and help views, marks the coupon as applied, shows the result lines and
		// fires the analytics event with the current sign-in data.
		if (rootView.findViewById(R.id.fcdLayoutOTP).getVisibility() == View.VISIBLE) {
			//otp dialog/view is visible
			setViewVisibility(R.id.fcdLayoutOTP,View.GONE);
		}
		setViewVisibility(R.id.fcdHelpText, View.GONE);

		couponApplied = true;
		//update layout to show coupon result helper message.
		showCouponMessage(couponResponseV2);
		SignInData signInData = new SignInData(SignInManager.getUserName(), SignInManager.getAuthToken(),
				SignInManager.getEmail(), SignInManager.getSignInType(), SignInManager.getMobile());
		Context context = getContext();

		if(context!=null){
			AnalyticsEventHelper.fireCouponPopupEvent(context, signInData,couponResponseV2.getCouponCode());
		}

		// A price of 0 only shows the message; a price of 50, for example, is also forwarded to
		// the target fragment.
		if (couponResponseV2.getCouponPrice() > 0) {
			returnCouponResult(couponResponseV2);
		}
	}

	private void showCouponMessage(AddCouponResponseV2 response) {
		if (response == null) {
			return;
		}
		View messageLayout = rootView.findViewById(R.id.fcdLayoutMessage);
		messageLayout.setVisibility(View.VISIBLE);

		setTextViewText(R.id.fcdTitle, response.getTitle());
		setTextViewText(R.id.fcdLine1, response.getMsgLine1());
		setTextViewText(R.id.fcdLine2, response.getMsgLine2());
		setTextViewText(R.id.fcdLine3, response.getMsgLine3());
	}

	/**
	 * Empty text leaves the view at its layout visibility, so only lines the server filled become
	 * visible.
	 */
	private void setTextViewText(int viewId, String text) {
		if (ValidationUtils.isEmpty(text))
			return;

		TextView textView = (TextView)rootView.findViewById(viewId);
		textView.setVisibility(View.VISIBLE);
		textView.setText(text);
	}

	private void returnCouponResult(AddCouponResponseV2 response) {
		if (response == null) {
			return;
		}

		//coupon is valid(has some valid price value).
		//get result intent and set the results.

		Fragment targetFragment = getTargetFragment();
		Intent intent;

		// Does nothing unless the caller set a target fragment. The extras are written onto the
		// host activity's own intent and stay there after this call.
		if (targetFragment != null && getActivity() != null) {
			intent = getActivity().getIntent();
			intent.putExtra("key_transaction_id", response.getCouponTransactionId());
			intent.putExtra("key_coupon_code", response.getCouponCode());
			intent.putExtra("key_coupon_price", response.getCouponPrice());

			int resultCode = getTargetRequestCode();
			// Calls the target's onActivityResult directly, with the target request code and
			// RESULT_OK, instead of going through the activity.
			targetFragment.onActivityResult(resultCode, Activity.RESULT_OK, intent);
		}
	}

	/**
	 * Builds a profile from the form values and the current time and sends the sign-up request;
	 * the OTP step follows only on a successful status.
	 */
	private void signUp(String name, String email, String mobile) {
		final FragmentActivity activity = getActivity();

		if (activity == null) {
			return;
		}
		if (activityListener != null) {
			activityListener.setProgressVisible(true);
		}
		final UserProfile userProfile = new UserProfile(0, mobile);
		userProfile.setName(name);
		userProfile.setEmail(email);
		userProfile.setMobileNumber(mobile);
		userProfile.setTimestamp(getTimestamp());
		userProfile.setSource(1);
		// 1 when AppUtils finds the minimum Play services version on the device, otherwise 0.
		userProfile.setGmsAvailable(AppUtils.hasMinGmsVersion(getContext()) ? 1 : 0);

		UserSignUpRequest request = new UserSignUpRequest(userProfile);
		new UserSignUpApi(activity).execute(request, new UserApiCallback(getActivity(), null) {
			@Override
			public void onSuccess(ApiResponse response) {
				onSignUpResponse((UserSignUpResponse)response);
			}

			@Override
			public void onSuccess(BaseResponse baseResponse) {
				UserSignUpResponse response = (UserSignUpResponse)baseResponse;
				onSignUpResponse(response);
			}

			@Override
			protected void onError(ApiException apiError) {
				apiError.printStackTrace();
			}

			@Override
			public void onConflict(String message, ApiException apiError) {
				// Falls back to the default error text when the server gives no message.
				if (message == null || message.isEmpty()) {
					message = getResources().getString(R.string.default_error_msg);
				}

				Dialog dialog = getDialog();
				if (dialog == null) {
					return;
				}
				Window window = dialog.getWindow();
				if (window != null) {
					showError(message);
				}
			}
							@Override
			public void onComplete() {
				if (activityListener != null) {
					activityListener.setProgressVisible(false);
				}
			}

			@Override
			public DBDataType<UserSignUpResponse> getDBDataType() {
				return null;
			}

			public void onSignUpResponse(UserSignUpResponse response) {
				super.onSuccess(response);

				// Status 1 goes on to the OTP step, and the sign-up event fires only for new
				// users; any other status does nothing further.
				if (response.getStatus() == 1) {
					if (response.isNewUser()) {

                        //Firing the Signup Event
                        SignInData signInData = new SignInData(userProfile.getName(), "",userProfile.getEmail(),
                                userProfile.getLoginType(), userProfile.getMobileNumber());

                        AnalyticsEventHelper.fireSignUpEvent(DortavelApp.appContext,signInData);
					}
					// showOtpForSignUp leaves the layout unchanged if either value is null.
					showOtpForSignUp(response.getRequestAuth(), response.getTransactionId(), userProfile);
				} else {
					response.getStatus();
				}
			}
		});
	}

	private long getTimestamp() {
		return System.currentTimeMillis();
	}

	private void showOtpForSignUp(String requestAuth, String transactionId, UserProfile profile) {
		if (requestAuth == null || transactionId == null) {
			return;
		}
		setViewVisibility(R.id.fcdLayoutLogin,View.GONE);
		setViewVisibility(R.id.fcdLayoutOTP,View.VISIBLE);
		setViewVisibility(R.id.fcdHelpText,View.GONE);

		// The sign-up transaction id becomes the request id for verification; the stored name is
		// later used for the sign-in analytics event.
		otpRequest = new UserInfo(mobileNo, 0, transactionId);
		otpRequest.setName(profile.getName());
	}

	/**
	 * Checks only for emptiness; format limits are enforced in verifyOtp.
	 */
	private boolean isOtpValid(String otp) {
		if (ValidationUtils.isEmpty(otp)) {
			EditText editText = (EditText)rootView.findViewById(R.id.fcdOTPEditText);
			editText.setError(getResources().getString(R.string.er_msg_blank_otp));
			editText.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Reached from the submit button and from the SMS receiver. Codes that are empty, longer than
	 * six characters or not all digits are dropped without a message, and nothing is sent until an
	 * earlier send has set otpRequest.
	 */
	private void verifyOtp(String otp) {
		if (TextUtils.isEmpty(otp) || otp.length() > 6 || !TextUtils.isDigitsOnly(otp)) {
			return;
		}

		if (otpRequest == null) {
			return;
		}
		if (activityListener != null) {
			activityListener.setProgressVisible(true);
		}
		// parseInt drops leading zeros here, so "012345" is kept as 12345; the request below sends
		// the code as typed.
		otpRequest.setOtp(Integer.parseInt(otp));
		// Stored on otpRequest so the request below and any later reads use the same device id.
		otpRequest.setDeviceId(DeviceUtils.getDeviceId(getActivity()));

		OtpVerificationJRequest request = new OtpVerificationJRequest(otpRequest.getMobileNumber(), otpRequest.getRequestId(),
				otp, otpRequest.getDeviceId());
		new OtpVerificationApi().execute(request, new UserApiCallback(getActivity(), null) {
			@Override
			public void onSuccess(ApiResponse response) {
				onOtpVerified((OtpVerificationJResponse)response);
			}

			@Override
			public void onSuccess(BaseResponse baseResponse) {
				OtpVerificationJResponse response = (OtpVerificationJResponse)baseResponse;
				onOtpVerified(response);
			}

			@Override
			protected void onError(ApiException apiError) {
				apiError.printStackTrace();
			}

			@Override
			public void onComplete() {
				if (activityListener != null) {
					activityListener.setProgressVisible(false);
				}
			}

			public void onOtpVerified(OtpVerificationJResponse verificationResponse) {
				// Base success handling runs before the login continues.
				super.onSuccess(verificationResponse);

				loginUser(verificationResponse);
			}
		});
	}

	/**
	 * Hides the keyboard, stores the new access token in SignInManager, then fetches the user's
	 * details with that token.
	 */
	private void loginUser(OtpVerificationJResponse response) {
		hideKeyboard();
		final SignInData signInData = new SignInData();
		LoginUserDetailRequest request = new LoginUserDetailRequest();
		request.setAuthToken(response.getAccessToken());
		request.setLoginType(0);

		LoginUserDetailApi userDetailApi = new LoginUserDetailApi();
		SignInManager.setAuthToken(response.getAccessToken());

		final OtpVerificationJResponse verificationResponse = response;
		// The host activity must also implement ActionCallback for this cast to succeed.
		userDetailApi.execute(request, new UserApiCallback(getActivity(), (ActionCallback)getActivity()) {
			 @Override
			 public void onSuccess(ApiResponse response) {
				 onUserDetailLoaded((LoginUserDetailResponse)response);
			 }

			 @Override
			 public void onSuccess(BaseResponse baseResponse) {
				 LoginUserDetailResponse response = (LoginUserDetailResponse)baseResponse;
				 onUserDetailLoaded(response);
			 }

			 @Override
			 protected void onError(ApiException apiError) {
				 if (isDetached()) {
					 return;
				 }
				 apiError.printStackTrace();
			 }

			 @Override
			 public void onComplete() {
				 if (activityListener != null) {
					 activityListener.setProgressVisible(false);
				 }
			 }

			 public void onUserDetailLoaded(LoginUserDetailResponse response) {
				 super.onSuccess(response);

				 // Once detached, nothing is saved and the coupon is not applied.
				 if (isDetached()) {
					 return;
				 }
				 signInData.setUserName(response.getUserName());
				 signInData.setImage(response.getImage());
				 signInData.setEmail(response.getEmail());
				 signInData.setMobileNumber(response.getMobileNumber());
				 signInData.setEncryptedMobileNumber(response.getEncryptedMobileNumber());
				 signInData.setAccessToken(verificationResponse.getAccessToken());
				 signInData.setLoginType(otpRequest.getLoginType());
				 SignInManager.saveSignInData(signInData);

				 if(otpRequest != null) {
                     AnalyticsEventHelper.fireSignInEvent(DortavelApp.appContext, new SignInData(otpRequest.getName(), verificationResponse.getAccessToken(), null, otpRequest.getLoginType(), otpRequest.getMobileNumber()));
				 }
				 // Applies the coupon straight after login, without waiting for another tap.
				 addCoupon(queryId, couponData.getCouponCode(), productLineId);
			 }
		 }

		);
	}

	/**
	 * Sends a fresh SMS OTP to the number typed earlier; the new request id replaces the stored
	 * one, so the next verification uses it.
	 */
	private void resendOtp() {
		if (activityListener != null) {
			activityListener.setProgressVisible(true);
		}
		OtpJRequest request = new OtpJRequest(mobileNo, "sms");
		new OtpSendApi().execute(request, new UserApiCallback(getActivity(), null) {
			@Override
			public void onSuccess(ApiResponse response) {
				onOtpResent((OtpJResponse)response);
			}

			@Override
			public void onSuccess(BaseResponse baseResponse) {
				OtpJResponse response = (OtpJResponse)baseResponse;
				onOtpResent(response);
			}

			@Override
			protected void onError(ApiException apiError) {
				if (apiError.errorResponse != null) {
					showError(apiError.errorResponse.getMessage());
				}
				apiError.printStackTrace();
			}

			@Override
			public void onComplete() {
				if (activityListener != null) {
					activityListener.setProgressVisible(false);
				}
			}

			public void onOtpResent(OtpJResponse response) {
				super.onSuccess(response);

				otpRequest.setRequestId(response.getRequestId());
			}
		});
	}

	/**
	 * Asks for the code by voice call instead of SMS, using the number stored in otpRequest, which
	 * is set once the OTP layout has been reached.
	 */
	private void requestIvrOtp() {
		if (activityListener != null) {
			activityListener.setProgressVisible(true);
		}
		OtpJRequest request = new OtpJRequest(otpRequest.getMobileNumber(), "ivr");
		new OtpSendApi().execute(request, new UserApiCallback(getActivity(), null) {
			@Override
			public void onSuccess(ApiResponse response) {
				onIvrOtpRequested((OtpJResponse)response);
			}

			@Override
			public void onSuccess(BaseResponse baseResponse) {
				OtpJResponse response = (OtpJResponse)baseResponse;
				onIvrOtpRequested(response);
			}

			@Override
			protected void onError(ApiException apiError) {
				// Uses a fixed text when the server returned no error body.
				String message = apiError.errorResponse != null ? apiError.errorResponse.getMessage() : "Request Error";

				showError(message);
			}

			@Override
			public void onComplete() {
				if (activityListener != null) {
					activityListener.setProgressVisible(false);
				}
			}

			public void onIvrOtpRequested(OtpJResponse response) {
				super.onSuccess(response);

				// Skips the update once the fragment is no longer added to its activity.
				if (!isAdded()) {
					return;
				}
				otpRequest.setRequestId(response.getRequestId());
			}
		});
	}


	@Override
	public void onResume() {
		super.onResume();

		// The receiver is live only while the dialog is resumed; onPause unregisters it, so every
		// registration is paired with an unregistration.
		registerSmsReceiver();
	}

	@Override
	public void onPause() {
		super.onPause();

         unregisterSmsReceiver();
	}

	/**
	 * Listens for incoming SMS and, for messages from the expected senders, strips the body down
	 * to its digits and passes them to verifyOtp. Only the first PDU is read, so a multi-part
	 * message yields only its first part.
	 */
	private void registerSmsReceiver() {
		smsReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				UiUtils.logVerbose("Receive");

				Bundle extras = intent.getExtras();

				if (extras == null || !extras.containsKey("pdus")) {
					return;
				}
				Object[] pdus = (Object[])extras.get("pdus");

				if (pdus == null) {
					Log.w("###", "pdus found null");
					return;
				}
				SmsMessage smsMessage = SmsMessage.createFromPdu((byte[])pdus[0]);
				if (smsMessage == null) {
					return;
				}
				String senderNumber = smsMessage.getOriginatingAddress();

				if (ValidationUtils.isEmpty(senderNumber)) {
					return;
				}
				//matching the sender id with the ids used for automated otp messages.
				if (senderNumber.endsWith("CASHFY") || senderNumber.endsWith("CSHIFY")) {
					String message = smsMessage.getMessageBody();
					String otp = null;

					if (ValidationUtils.isEmpty(message)) {
						return;
					}  //keeping only digits
					// For example, "Use 48 2913 to log in" becomes "482913"; a result longer than
					// six digits is later dropped by verifyOtp.
					otp = message.replaceAll("\\D+", "").trim();

					verifyOtp(otp);
				}
			}
		};

		if (getActivity() != null) {
			// Only broadcasters holding BROADCAST_SMS, the permission the system uses to deliver
			// SMS, can reach this receiver.
			getActivity().registerReceiver(smsReceiver, new IntentFilter(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
					android.Manifest.permission.BROADCAST_SMS, null);
		}
	}

	private void unregisterSmsReceiver() {
		if (getActivity() != null) {
			getActivity().unregisterReceiver(smsReceiver);
		}
	}

	/**
	 * Draws the message inside the dialog's decor view, so it appears over the dialog rather than
	 * behind it; an empty message or a missing dialog shows nothing.
	 */
	private void showError(String msg) {
		if (!TextUtils.isEmpty(msg) && getDialog() != null) {
			Window dialogWindow = getDialog().getWindow();

			if (dialogWindow != null) {
				UiUtils.showLoader(getActivity(), msg, MessageStyle.ERROR, (ViewGroup)dialogWindow.getDecorView());
			}
		}
	}

	private void hideKeyboard() {
		EditText editText = (EditText)rootView.findViewById(R.id.fcdLoginName);
		FragmentActivity mActivity = getActivity();

		if(mActivity == null)
		{
			return;
		}

		InputMethodManager inputManager = (InputMethodManager)mActivity
				.getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		if (inputManager != null) {
			// The name field's window token works even when another field has focus, because every
			// view in the dialog shares the same window.
			inputManager.hideSoftInputFromWindow(editText.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
