/*
 * Shows the help questions for one order, whose id comes from the launching intent's
 * "key_order_id" extra. On a fresh start, onInit sends a signed-out user to UserLoginActivity
 * under request code 101 and otherwise calls loadHelpQuestions. onActivityResult resumes the load
 * after a successful login, or opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP when login does not
 * return RESULT_OK. loadHelpQuestions shows progress and sends the request. On success it fires an
 * analytics event and switches to HelpQuestionListFragment; on failure it shows an error message,
 * and onComplete hides progress again. orderId is the state these steps share.
 */
package in.solralio.dortavel.user_module;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.IntercomHelper;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.activity.fragment.HelpQuestionListFragment;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.resource.order_history.api.HelpQuestionApi;
import in.solralio.dortavel.user_module.resource.order_history.request.HelpQuestionRequest;
import in.solralio.dortavel.user_module.resource.order_history.response.HelpQuestionListResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.UiUtils;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;

import io.intercom.android.sdk.Intercom;

public class HelpQuestionActivity extends SessionBaseActivity implements ActionCallback {

    /**
     * Read once in onInit and reused by onActivityResult, so the load after login targets the same
     * order.
     */
    private String orderId;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.help_question_container);
        orderId = getIntent().getStringExtra("key_order_id");
        // Skipped when the activity is recreated from saved state, so the login prompt and the
        // load are not repeated on recreation.
        if (savedInstanceState == null) {
            if (!SignInManager.isSignedIn()) {
                Intent intent = new Intent(this, UserLoginActivity.class);
                // The code 101 must match the check in onActivityResult, or the load after login
                // never happens.
                startActivityForResult(intent, 101);
                return;
            } else {
                // With no order id, no request is sent.
                if (orderId != null)
                    loadHelpQuestions(orderId);
            }
        }
    }

    void loadHelpQuestions(final String orderId) {
        setProgressVisible(true);
        HelpQuestionRequest request = new HelpQuestionRequest(orderId);
        HelpQuestionApi api = new HelpQuestionApi();
        // Both onSuccess overloads cast the result to HelpQuestionListResponse and share
        // handleResponse, so either delivery path ends the same way.
        api.sendRequest(request, new ApiCallback(this) {
            @Override
            public void onSuccess(ResponseSpec spec) {
                handleResponse((HelpQuestionListResponse) spec);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                handleResponse((HelpQuestionListResponse) response);
            }

            public void handleResponse(HelpQuestionListResponse response) {
                // Runs the ApiCallback base success handling before the analytics event and the
                // fragment switch.
                super.onSuccess(response);
                AnalyticsEventHelper.fireNeedHelpEvent(getContext(), orderId);
                onToggle(HelpQuestionListFragment.newInstance(response, orderId), false);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
                // Stops before touching views once the activity is closing.
                if(isFinishing()) return;
                if (error.hasMessage()) {
                    // Falls back to a generic text when the details message is empty. Nothing is
                    // shown at all when the error carries no message.
                    String errorMessage = TextUtils.isEmpty(error.details.getMessage()) ? "Something went wrong!!" : error.details.getMessage();
                    UiUtils.showLoader(HelpQuestionActivity.this, errorMessage
                            , MessageStyle.ERROR, (ViewGroup) findViewById(R.id.main_layout));
                }
            }

            @Override
            public void onComplete() {
                // Hides the indicator turned on at the start of loadHelpQuestions.
                setProgressVisible(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // Any result other than RESULT_OK, such as backing out of login, leads to MainActivity
            // instead of loading the order.
            if (resultCode != RESULT_OK) {
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            } else {
                loadHelpQuestions(orderId);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.um_activity_help_question;
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        // Maps the flag onto the base class's showProgress and hideProgress.
        if(isVisible) showProgress();
        else hideProgress();
    }

    @Override
    public void onAction() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IntercomHelper.hideLauncher();
        Intercom.client().hideMessenger();
    }
}
