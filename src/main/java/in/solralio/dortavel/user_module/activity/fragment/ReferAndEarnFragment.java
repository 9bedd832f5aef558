/*
 * Displays a refer code and help text, taking the data either from a "data" parcelable in the
 * fragment arguments or, when that is absent, from a server request. onViewCreated chooses the
 * path. With parceled data it fills the code and shows the share button. Without it, it shows the
 * proceed button, hides the code and calls fetchReferData, whose callback only updates the second
 * help text and fires a page-view analytics event. onClick either opens a system share chooser
 * built from the stored referData or sends a signed-out user to login, both through the host
 * activity's startActivityForResult.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.refer_and_earn.api.ReferAndEarnApiClient;
import in.solralio.dortavel.user_module.refer_and_earn.request.ReferAndEarnRequest;
import in.solralio.dortavel.user_module.refer_and_earn.response.ReferAndEarnResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

/**
 * Shows the user's refer code and lets it be shared.
 */
public class ReferAndEarnFragment extends UMBaseFragment implements View.OnClickListener {

    /**
     * Receives the refer code, in onViewCreated, only when the argument path has data.
     */
    private TextView referCodeText;
    /**
     * Assigned only from the arguments in onViewCreated; the fetch path never sets it, and the
     * share click does nothing while it is null.
     */
    private ReferAndEarnResponse referData;
    private TextView referHelpText;
    private Button shareButton, proceedButton;
    private TextView referHelpText2;

    /**
     * Attaches an empty Bundle, so onViewCreated sees non-null arguments without "data" and takes
     * the fetch branch.
     */
    public static ReferAndEarnFragment newInstance() {
        Bundle args = new Bundle();
        ReferAndEarnFragment fragment = new ReferAndEarnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_refer, container, false);
        referCodeText = view.findViewById(R.id.message);
        referHelpText = view.findViewById(R.id.refer_help_text);
        shareButton = view.findViewById(R.id.share);
        proceedButton = view.findViewById(R.id.proceed);
        referHelpText2 = view.findViewById(R.id.refer_help_text_2);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons share this fragment as listener; onClick tells them apart by view id.
        view.findViewById(R.id.share).setOnClickListener(this);
        view.findViewById(R.id.proceed).setOnClickListener(this);
        Bundle bundle = getArguments();
        // With null arguments nothing is filled or fetched, and the views keep their layout
        // defaults.
        if (bundle != null) {
            referData = bundle.getParcelable("data");
            if (referData != null) {
                referCodeText.setText(referData.getReferCode());
                shareButton.setVisibility(View.VISIBLE);
                proceedButton.setVisibility(View.GONE);
                // The help text is replaced only when non-empty, so an empty value leaves the
                // layout text in place.
                if(!TextUtils.isEmpty(referData.getReferHelpText())){
                    referHelpText2.setText(referData.getReferHelpText());
                }
            }else{
                shareButton.setVisibility(View.GONE);
                proceedButton.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the code's space in the layout, unlike GONE used for the
                // buttons.
                referCodeText.setVisibility(View.INVISIBLE);
                fetchReferData();
            }
        }
    }



    /**
     * Fetches the refer data from the server
     */
    private void fetchReferData() {
        // The listener may be absent, hence the null check; onComplete turns the progress off
        // again.
        if(listener != null) {
            listener.setProgressVisible(true);
        }

        ReferAndEarnRequest request = new ReferAndEarnRequest();
        ReferAndEarnApiClient fetchDtatApi = new ReferAndEarnApiClient();
        // Both onSuccess overloads funnel into onReferLoaded, which casts the response, so the
        // client must deliver a ReferAndEarnResponse or the cast throws ClassCastException.
        fetchDtatApi.sendRequest(request, new ApiCallback(getActivity(), sessionListener::onRefresh) {

            @Override
            public void onSuccess(ResponseSpec spec) {
                onReferLoaded((ReferAndEarnResponse) spec);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                onReferLoaded((ReferAndEarnResponse) response);
            }

            @Override
            public void onError(ApiError error) {
                // Errors are only printed, with no message to the user; onComplete still clears
                // the progress.
                if (isActivityGone()) {
                    return;
                }
                error.printStackTrace();
            }

            public void onReferLoaded(ReferAndEarnResponse referResponse) {
                // The base callback handles the success before the gone check, so that part runs
                // even when the activity has left.
                super.onSuccess(referResponse);
                if (isActivityGone()) {
                    return;
                }
                // getContext returns null once the fragment is detached, so the analytics event is
                // skipped then.
                if (getContext() != null) {
                    AnalyticsEventHelper.fireReferPageViewEvent(getContext(), referResponse.getReferCode());
                }
                showReferHelp(referResponse);
            }

            @Override
            public void onComplete() {
                if(listener != null) {
                    listener.setProgressVisible(false);
                }
            }

            @Override
            public void onConflict(String message, ApiError apiError) {

            }

        });
    }

    /**
     * Unlike the argument path, this sets the text without an emptiness check, so an empty fetched
     * value clears the field.
     */
    private void showReferHelp(ReferAndEarnResponse referResponse) {
        referHelpText2.setText(referResponse.getReferHelpText());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                // Sharing needs parceled refer data with a non-empty code; otherwise the click is
                // ignored.
                if (referData != null && !TextUtils.isEmpty(referData.getReferCode())) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the message and URL joined by one space, so message
                    // "Join" and URL "u" give "Join u".
                    shareIntent.putExtra(Intent.EXTRA_TEXT, referData.getShareMessage() + " " + referData.getShareUrl());
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Refer and Earn");
                    shareIntent.setType("text/plain");
                    Intent intent = new Intent(getActivity(), ReferAndEarnIntentSender.class);
                    // The broadcast PendingIntent targets ReferAndEarnIntentSender;
                    // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this
                    // intent's extras.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // createChooser with an IntentSender exists from API 22, and Android then
                    // notifies that sender of the chosen app; below it, the tracking event fires
                    // here with a null target instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        getActivity().startActivityForResult(Intent.createChooser(shareIntent, getResources().getText(R.string.share_using), pendingIntent.getIntentSender()), 120);
                    } else {
                        AnalyticsEventHelper.fireReferAndEarnTrackingEvent(getActivity(), SignInManager.getSignInType(), null);
                        getActivity().startActivityForResult(Intent.createChooser(shareIntent, getResources().getText(R.string.share_using)), 120);
                    }
                }
                break;
            case R.id.proceed:
                // For a signed-in user the proceed click does nothing.
                if (!SignInManager.isSignedIn()) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    getActivity().startActivityForResult(intent, 110);
                }
                break;
            default:
                break;

        }
    }
}
