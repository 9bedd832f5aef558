/*
 * Drives activation of anti-theft protection for a signed-in user. The activate button checks, in
 * order, sign-in, location permission, GPS, device-admin rights and answered security questions.
 * It launches login (code 101), the device-admin request or the question screen as needed. Results
 * come back through onActivityResult: a successful login repeats the signed-in setup, granted
 * admin rights load the questions, and a completed question screen marks security updated and
 * fires an analytics event. Protection counts as active only when device admin is active and the
 * questions have been answered.
 */
package in.solralio.dortavel.antitheft.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.antitheft.admin.DeviceAdminManager;
import in.solralio.dortavel.antitheft.activity.SecurityQuestionActivity;
import in.solralio.dortavel.antitheft.api.callback.ResponseErrorCallback;
import in.solralio.dortavel.antitheft.api.service.QuestionListApi;
import in.solralio.dortavel.antitheft.api.request.QuestionListRequest;
import in.solralio.dortavel.antitheft.api.response.QuestionListCollResponse;
import in.solralio.dortavel.antitheft.constants.AntiTheftConstants;
import in.solralio.dortavel.antitheft.util.AntiTheftLogger;
import in.solralio.dortavel.antitheft.util.AntiTheftPreferences;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.api.client.error.ApiError;

public class AntiTheftFragment extends AntiTheftBaseFragment implements ActionCallback {

    @Override
    public void onAction() {
        // Runs as the ActionCallback given to the question-list API callback; it notifies local
        // receivers of "session_expire" and closes the host activity.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("session_expire"));
        getActivity().finish();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.anti_theft_init;
    }


    @Override
    protected void setupView() {
        if (listener != null) {
            listener.onScreenNamed(getString(R.string.anti_theft));
        }
        setupButtons();
        if (listener != null) {
            listener.setProgressVisible(false);
        }

        // Users who are not signed in go straight to login with code 101; onActivityResult repeats
        // the signed-in setup below when login succeeds.
        if (!SignInManager.isSignedIn()) {
            Intent intent = new Intent(getActivity(), UserLoginActivity.class);
            getActivity().startActivityForResult(intent, 101);
        } else {
            ensureFirebaseToken();
            refreshActivation();
        }
    }

    private void ensureFirebaseToken() {
        // Stores the Firebase token as the device id only when none is saved, so an existing id is
        // never overwritten.
        if (AntiTheftPreferences.getInstance(getActivity()).getDeviceId() == null) {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            AntiTheftPreferences.getInstance(getActivity()).setDeviceId(refreshedToken);
        }
    }

    public static boolean isProtectionActive(Activity activity) {
        // Both conditions are required: admin rights alone, or answered questions alone, leave
        // protection inactive.
        return (DeviceAdminManager.getInstance(activity).isAdminActive() &&
                AntiTheftPreferences.getInstance(activity).isSecurityUpdated());
    }

    private void refreshActivation() {
        if (isProtectionActive(getActivity())) {
            onActivated(getActivity());
        }
    }

    private void setupButtons() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Button btnActivate = rootView.findViewById(R.id.buttonActivate);
        if (btnActivate != null) {
            btnActivate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (!SignInManager.isSignedIn()) {
                        Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                        getActivity().startActivityForResult(intent, 101);
                    } else {
                        // While a permission request is pending this returns false and the click
                        // ends; the permission callback only starts location, so the user taps
                        // again to continue activation.
                        if (isLocationEnabled()) {
                            boolean isGps = getSourceType();
                            // With GPS off, requestLocation is called instead of moving on to
                            // admin rights or questions.
                            if (isGps) {
                                if (!DeviceAdminManager.getInstance(getActivity()).isAdminActive()) {
                                    // Ask for privileges
                                    startPrivilegeRequest();
                                } else if (isProtectionActive(getActivity())) {
                                    onActivated(getActivity());
                                } else {
                                    loadQuestionList();
                                }
                            } else {
                                requestLocation();
                            }
                        }
                    }
                }
            });
        }

        ImageButton btnClose = rootView.findViewById(R.id.buttonClose);
        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    private void loadQuestionList() {
        QuestionListRequest request = new QuestionListRequest();
        if (listener != null) {
            listener.setProgressVisible(true);
        }
        // Progress is shown before the call and hidden in onComplete; handleFailure and an empty
        // response show the same failure toast.
        new QuestionListApi().execute(request, new ResponseErrorCallback<QuestionListCollResponse>(getActivity(), asSessionListener()) {
            @Override
            public void onComplete() {
                if (AntiTheftFragment.this.listener != null) {
                    AntiTheftFragment.this.listener.setProgressVisible(false);
                }
            }

            @Override
            protected void handleFailure(ApiError error) {
                Toast.makeText(AntiTheftFragment.this.getActivity(), DortavelApp.appContext.getString(R.string.authentication_list_failure), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ApiError error) {
            }

            @Override
            protected void handleResponse(QuestionListCollResponse data) {
                // The response can arrive after the fragment is detached, when getActivity() would
                // be null, so it is dropped then.
                if (!AntiTheftFragment.this.isAdded()) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    Intent intent = new Intent(getContext(), SecurityQuestionActivity.class);
                    intent.putExtra(AntiTheftConstants.IntentKey.SECURITY_LAYER_TYPE.getValue(), AntiTheftConstants.SecurityType.SECURITY_ACTIVATE_TYPE.getValue());
                    // The response object itself is the extra, so QuestionListCollResponse must be
                    // Parcelable or this cast throws ClassCastException.
                    intent.putExtra(AntiTheftConstants.IntentKey.SECURITY_QUESTION_DATA.getValue(), (Parcelable) data);
                    AntiTheftFragment.this.getActivity().startActivityForResult(intent, AntiTheftConstants.RequestCode.SECURITY_ACT_REQUEST_CODE.getValue());
                } else {
                    Toast.makeText(AntiTheftFragment.this.getActivity(), DortavelApp.appContext.getString(R.string.authentication_list_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void startPrivilegeRequest() {
        Intent privilegesIntent = DeviceAdminManager.getInstance(getActivity().getApplicationContext()).createAddAdminIntent();
        getActivity().startActivityForResult(privilegesIntent, AntiTheftConstants.RequestCode.SECURITY_PRIVILEGES.getValue());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class still handles Play services request code 1.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // Login counts only when the result carries user_login_key set to true; a non-OK
                // result finishes the activity unless it is MainActivity.
                if (data.getBooleanExtra("user_login_key", false)) {
                    ensureFirebaseToken();
                    refreshActivation();
                }
            } else {
                if (!(getActivity() instanceof MainActivity)) {
                    getActivity().finish();
                }
            }
        }


        AntiTheftLogger.logDebug("requestCode:" + requestCode + " resultCode:" + resultCode);
        // The three checks are separate ifs keyed by request code. After admin rights are granted,
        // questions load only if they were not answered before.
        if (requestCode == AntiTheftConstants.RequestCode.SECURITY_PRIVILEGES.getValue() && resultCode == Activity.RESULT_OK) {
            if (!AntiTheftPreferences.getInstance(getActivity()).isSecurityUpdated()) {
                loadQuestionList();
            }
        }

        if (requestCode == AntiTheftConstants.RequestCode.SECURITY_ACT_REQUEST_CODE.getValue() && resultCode == Activity.RESULT_OK) {
            // Once this flag is set, isProtectionActive returns true while admin stays active; the
            // analytics event records "Antitheft" with the signed-in user's details.
            AntiTheftPreferences.getInstance(getActivity()).setSecurityUpdated(true);
            onActivated(getActivity());
            Toast.makeText(getActivity(), DortavelApp.appContext.getString(R.string.updated_answer_list), Toast.LENGTH_LONG).show();
            AnalyticsEventHelper.fireFeatureActivated(
                    getActivity(),
                    SignInManager.getUserName(),
                    SignInManager.getEmail(),
                    SignInManager.getMobile(),
                    SignInManager.getSignInType(),
                    "Antitheft"
            );

        }
    }

    public static void onActivated(Activity activity) {

    }

    public ActionCallback asSessionListener() {
        // This fragment is the session callback passed to the API call in loadQuestionList.
        return this;
    }


}
