/*
 * Drives first-run setup of anti-theft protection: sign-in, device id, location permission and
 * GPS, device-admin activation and security questions, ending on the anti-theft home page.
 * initViews and the activate button both check sign-in first and send the user to login when
 * needed. The later steps chain through onActivityResult by request code, each result starting the
 * next step. Title and progress go through the host's actionListener when the host provides one.
 * Once admin is active and the answers are saved, openHomePage marks protection ready and closes
 * this screen.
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

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.antitheft.activity.SecurityQuestionActivity;
import in.solralio.dortavel.antitheft.admin.DeviceAdminManager;
import in.solralio.dortavel.antitheft.api.callback.ResponseErrorHandler;
import in.solralio.dortavel.antitheft.api.request.QuestionListRequest;
import in.solralio.dortavel.antitheft.api.response.QuestionListCollResponse;
import in.solralio.dortavel.antitheft.api.service.QuestionListApi;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.util.AntiTheftLog;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;
import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

public class AntiTheftInitFragment extends BaseAntiTheftFragment implements OnRefreshListener {

    /**
     * Passed to the question-list handler through asSessionListener. It broadcasts the
     * session_expire action on the local broadcast manager, then closes the host activity.
     */
    @Override
    public void onRefresh() {
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("session_expire"));
        getActivity().finish();
    }

    public OnRefreshListener asSessionListener() {
        return this;
    }


    @Override
    protected void onInit(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        // actionListener is null when the host does not implement OnItemActionListener, so each
        // use is guarded.
        if (actionListener != null) {
            actionListener.onMessage(getString(R.string.anti_theft));
        }
        setupButtons();
        if (actionListener != null) {
            actionListener.setProgressVisible(false);
        }

        // A returning user whose setup is already complete goes straight to the home page. Anyone
        // else stays here until they press activate.
        boolean signedIn = SignInManager.isSignedIn();
        if (!signedIn) {
            Intent loginIntent = new Intent(getActivity(), UserLoginActivity.class);
            // 101 is the login request code. On a failed login, onActivityResult closes the host
            // unless the host is MainActivity.
            startActivityForResult(loginIntent, 101);
        } else {
            ensureFirebaseToken();
            refreshSecurityStatus();
        }
    }

    /**
     * Saves the Firebase instance token as the device id only when none is stored, so an existing
     * id is not replaced. AntiTheftTokenManager.checkAndStart does nothing until this id exists.
     */
    private void ensureFirebaseToken() {
        AntiTheftPrefs prefs = AntiTheftPrefs.getInstance(getActivity());
        if (prefs.getDeviceId() == null) {
            String token = FirebaseInstanceId.getInstance().getToken();
            prefs.setDeviceId(token);
        }
    }

    private void refreshSecurityStatus() {
        // Both checks are needed: admin rights alone do not open the home page until the security
        // answers have been saved.
        if (DeviceAdminManager.getInstance(getActivity()).isAdminActive()
                && AntiTheftPrefs.getInstance(getActivity()).isSecurityUpdated()) {
            openHomePage();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.anti_theft_init;
    }

    private void setupButtons() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Button buttonActivate = (Button) view.findViewById(R.id.buttonActivate);
        if (buttonActivate != null) {
            buttonActivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //if user is not signed in, then open login screen
                    boolean isSignedIn = SignInManager.isSignedIn();
                    if (!isSignedIn) {
                        Intent loginIntent = new Intent(getActivity(), UserLoginActivity.class);
                        startActivityForResult(loginIntent, 101);
                    }
                    //else check for permissions and services availability and activate device admin privileges
                    else {
                        // Each step can stop the chain. Without location permission a request is
                        // made and the click ends there. With GPS off, location updates are
                        // started instead. Only after both checks is admin status looked at, and
                        // questions are fetched at once when admin is already active.
                        if (ensureLocationPermission()) {
                            if (isGpsEnabled()) {
                                DeviceAdminManager manager = DeviceAdminManager.getInstance(getActivity());
                                if (!manager.isAdminActive()) {
                                    // Starts the add-device-admin intent. Its result arrives in
                                    // onActivityResult under SECURITY_PRIVILEGES, which then
                                    // fetches the questions.
                                    requestUsageAccess();
                                } else {
                                    fetchSecurityQuestions();
                                }
                            } else {
                                startLocationUpdates();
                            }
                        }
                    }
                }
            });
        }
        ImageButton buttonClose = (ImageButton) view.findViewById(R.id.buttonClose);
        if (buttonClose != null) {
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Shows progress, then loads the security questions. onComplete hides progress again, and a
     * usable reply opens SecurityQuestionActivity in activate mode.
     */
    private void fetchSecurityQuestions() {
        QuestionListRequest request = new QuestionListRequest();
        if (actionListener != null) {
            actionListener.setProgressVisible(true);
        }
        new QuestionListApi().execute(request, new ResponseErrorHandler(getActivity(), asSessionListener()) {
            @Override
            protected void onResponse(BaseResponse response) {
                handleQuestions((QuestionListCollResponse) response);
            }

            @Override
            public void onError(ApiError error) {
            }

            @Override
            public void onComplete() {
                if (AntiTheftInitFragment.this.actionListener != null) {
                    AntiTheftInitFragment.this.actionListener.setProgressVisible(false);
                }
            }

            @Override
            protected void handleError(ApiError error) {
                Toast.makeText(AntiTheftInitFragment.this.getActivity(), DortavelApp.appContext.getString(R.string.authentication_list_failure), Toast.LENGTH_SHORT).show();
            }

            protected void handleQuestions(QuestionListCollResponse response) {
                // A null reply, or one without data, counts as a failure and shows the same toast
                // as an API error.
                if (response != null && response.getData() != null) {
                    Intent intent = new Intent(AntiTheftInitFragment.this.getActivity(), SecurityQuestionActivity.class);
                    intent.putExtra(ActionListener.ExtraKey.SECURITY_LAYER_TYPE.getValue(),
                            ActionListener.SecurityLayerType.SECURITY_ACTIVATE_TYPE.getValue());
                    // The cast needs the response type to be Parcelable.
                    intent.putExtra(ActionListener.ExtraKey.SECURITY_QUESTION_DATA.getValue(), (Parcelable) response);
                    AntiTheftInitFragment.this.startActivityForResult(intent,
                            ActionListener.RequestCode.SECURITY_ACT_REQUEST_CODE.getCode());
                } else {
                    Toast.makeText(AntiTheftInitFragment.this.getActivity(), DortavelApp.appContext.getString(R.string.authentication_list_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestUsageAccess() {
        startActivityForResult(DeviceAdminManager.getInstance(getActivity().getApplicationContext()).createAddAdminIntent(),
                ActionListener.RequestCode.SECURITY_PRIVILEGES.getCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base call handles the Play Services dialog result, request code 1, before the codes
        // below are checked.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            //user login code
            if (resultCode != Activity.RESULT_OK) {
                if (getActivity() instanceof MainActivity) {
                    // No actions in case of MainActivity
                } else {
                    getActivity().finish();
                }
            } else {
                // A successful login continues setup only when the login screen returns
                // user_login_key as true. Otherwise the screen stays as it is.
                boolean displayFragment = data.getBooleanExtra("user_login_key", false);
                if (displayFragment) {
                    ensureFirebaseToken();
                    refreshSecurityStatus();
                }
            }
        }
        AntiTheftLog.debug("requestCode:" + requestCode + " resultCode:" + resultCode);
        if (requestCode == ActionListener.RequestCode.SECURITY_PRIVILEGES.getCode() && resultCode == Activity.RESULT_OK) {
            // check if answers are updated before fetching list
            AntiTheftPrefs preferences = AntiTheftPrefs.getInstance(getActivity());
            // When the answers were already saved, no request is made and this screen stays open.
            if (!preferences.isSecurityUpdated()) {
                fetchSecurityQuestions();
            }
        }
        if (requestCode == ActionListener.RequestCode.SECURITY_ACT_REQUEST_CODE.getCode() && resultCode == Activity.RESULT_OK) {
            AntiTheftPrefs preferences = AntiTheftPrefs.getInstance(getActivity());
            // The flag is saved before openHomePage, so later visits pass refreshSecurityStatus
            // straight to the home page.
            preferences.setSecurityUpdated(true);
            openHomePage();
            Toast.makeText(getActivity(), DortavelApp.appContext.getString(R.string.updated_answer_list), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the home page, sets the protect-ready flag and finishes the host activity, so going
     * back does not return to setup.
     */
    private void openHomePage() {
        startActivity(new Intent(getActivity(), AntiTheftHomePage.class));
        AntiTheftPrefs preferences = AntiTheftPrefs.getInstance(getActivity());
        preferences.setProtectReady(true);
        getActivity().finish();
    }
}
