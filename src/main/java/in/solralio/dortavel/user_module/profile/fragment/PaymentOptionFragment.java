/*
 * Shows the user's payment options as a column of cards built from the server's payment-option
 * response. Each onStart reloads the data, and renderCards clears the card container and inflates
 * one ProfileCardHolder per card. A card's header button or footer text turns the card's
 * server-supplied action into an AppModule through ActionType.createAction. The card id and header
 * title are added to the action data, and this fragment acts as the Action.ActionListener. The
 * fragment also reacts to the add-account flow, sign-out and certain activity results by closing
 * itself or its activity.
 */
package in.solralio.dortavel.user_module.profile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.action.Action;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.fragment.ChildFragmentBase;
import in.solralio.dortavel.user_module.activity.AccountSettingsActivity;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.profile.api.endpoint.PaymentOptionEndpoint;
import in.solralio.dortavel.user_module.profile.api.request.PaymentOptionRequest;
import in.solralio.dortavel.user_module.profile.api.response.PaymentOptionResponse;
import in.solralio.dortavel.user_module.profile.api.response.ProfileCard;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.UiUtils;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.api.client.error.ApiError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentOptionFragment extends UMBaseFragment implements View.OnClickListener, Action.ActionListener,
        ChildFragmentBase.AccountFlowListener, SignInManager.SignOutCallback {

    /**
     * Takes no arguments; everything shown comes from the server response.
     */
    public static BaseFragment newInstance() {
        return new PaymentOptionFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_option_fragment, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener may be absent, so the screen name is set only when one is attached.
        if (listener != null) {
            listener.onScreenNamed(getString(R.string.payemnt_option));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart means the cards are fetched again each time the fragment becomes
        // visible, including after returning from an activity that an action started.
        loadPaymentOptions();
    }


    private void loadPaymentOptions() {
        if (listener != null) {
            listener.setProgressVisible(true);
        }

        PaymentOptionRequest request = new PaymentOptionRequest();
        new PaymentOptionEndpoint().sendRequest(request, new ApiCallback(getActivity(), sessionListener::onRefresh) {
            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                handleResponse((PaymentOptionResponse) responseSpec);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                handleResponse((PaymentOptionResponse) baseResponse);
            }

            public void handleResponse(PaymentOptionResponse response) {
                renderCards(response);
            }

            // Errors are only printed to the log, and the user sees no message.
            @Override
            public void onError(ApiError error) {
                error.printStackTrace();
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }
        });
    }


    private void renderCards(PaymentOptionResponse response) {
        View content = getView();
        // The response can arrive after the view is destroyed, so rendering is skipped in that
        // case.
        if (content == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        LinearLayout parent = (LinearLayout) getView().findViewById(R.id.SFCardParent);
        // Clearing first keeps repeated loads from onStart from stacking duplicate cards; a null
        // card list leaves the container empty.
        parent.removeAllViews();
        List<ProfileCard> cardList = response.getProfileCardList();
        if (cardList != null) {
            for (int i = 0; i < cardList.size(); i++) {
                ProfileCard profileCard = cardList.get(i);
                addCard(parent, profileCard, inflater);
            }
        }

    }

    private void addCard(LinearLayout parent, ProfileCard profileCard, LayoutInflater inflater) {
        ProfileCardHolder profileCardHolder = new ProfileCardHolder(inflater, parent, profileCard);
        parent.addView(profileCardHolder.cardView);

    }

    /**
     * A tap on SFNotificationTextView opens AccountSettingsActivity; other views are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.SFNotificationTextView:
                Intent intent = new Intent(getActivity(), AccountSettingsActivity.class);
                startActivity(intent);
                break;

            default:
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1002 is ignored, and 10023 removes this fragment whatever the result code;
        // any other code does nothing.
        switch (requestCode) {

            case 1002:
                break;

            case 10023: {
                UiUtils.removeFragment(this);
            }
            break;

        }


    }


    /**
     * Inflates and binds one card view, and listens for taps on its header button and footer text.
     */
    private class ProfileCardHolder implements View.OnClickListener {
        ProfileCard card;
        View cardView;

        ProfileCardHolder(LayoutInflater inflater, View parent, ProfileCard card) {
            this.card = card;
            // attachToRoot is false, so the root only supplies layout params; addCard adds the
            // view to the LinearLayout.
            cardView = inflater.inflate(R.layout.profile_card_view, (ViewGroup) parent.getParent(), false);

            View headerLayout = cardView.findViewById(R.id.PCVHeaderLayout);
            TextView headerTitle = (TextView) headerLayout.findViewById(R.id.PCVHeaderTitle);
            Button headerButton = (Button) headerLayout.findViewById(R.id.PCVHeaderButton);
            TextView line1 = (TextView) cardView.findViewById(R.id.PCVFirstLine);
            TextView line2 = (TextView) cardView.findViewById(R.id.PCVSecondLine);
            TextView footer = (TextView) cardView.findViewById(R.id.PCVFooterText);
            View footerSep = cardView.findViewById(R.id.PCVDottedLine);

            // A null header title hides the whole header row, including the button; a null body
            // title makes the button INVISIBLE, so it keeps its space and gets no click listener.
            if (card.getHeaderTitle() == null) {
                headerLayout.setVisibility(View.GONE);
            } else {
                headerLayout.setVisibility(View.VISIBLE);
                headerTitle.setText(card.getHeaderTitle());
                if (card.getBodyTitle() == null) {
                    headerButton.setVisibility(View.INVISIBLE);
                } else {
                    headerButton.setVisibility(View.VISIBLE);
                    headerButton.setText(card.getBodyTitle());
                    headerButton.setOnClickListener(this);
                }
            }

            line1.setText(card.getLine1());
            line2.setText(card.getLine2());
            // Without footer text, the dotted separator becomes INVISIBLE and keeps its space,
            // while the footer is removed from layout with GONE.
            if (card.getFooterText() == null) {
                footerSep.setVisibility(View.INVISIBLE);
                footer.setVisibility(View.GONE);
            } else {
                footerSep.setVisibility(View.VISIBLE);
                footer.setVisibility(View.VISIBLE);
                footer.setText(card.getFooterText());
                footer.setOnClickListener(this);
            }

        }

        /**
         * Picks the footer or header action by which view was tapped and adds "id" (for example,
         * card id 7 becomes "7") and "title" to its data, overwriting any existing keys.
         * setActionData writes the map back, so the card's action keeps these entries on later
         * taps. The action runs only if it is non-null and valid.
         */
        @Override
        public void onClick(View v) {
            AppModule action = null;

            switch (v.getId()) {
                case R.id.PCVFooterText: {
                    ActionResponse r = card.getFooterAction();
                    Map<String, String> data = r.getActionData();
                    if (data == null) {
                        data = new HashMap<>();
                    }

                    data.put("id", String.valueOf(card.getId()));
                    data.put("title", card.getHeaderTitle());
                    r.setActionData(data);

                    action = ActionType.createAction(r, PaymentOptionFragment.this);
                }
                break;

                case R.id.PCVHeaderButton: {
                    ActionResponse r = card.getHeaderAction();
                    Map<String, String> data = r.getActionData();
                    if (data == null) {
                        data = new HashMap<>();
                    }

                    data.put("id", String.valueOf(card.getId()));
                    data.put("title", card.getHeaderTitle());
                    r.setActionData(data);

                    action = ActionType.createAction(r, PaymentOptionFragment.this);
                }
                break;

            }

            if (action != null && action.isValid()) {
                action.execute();
            }
        }
    }

    /**
     * Forwards to the fragment's listener without a null check, unlike the guarded calls in
     * loadPaymentOptions.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        listener.setProgressVisible(visible);
    }

    @Override
    public FragmentEventListener getEventListener() {
        return listener;
    }

    /**
     * showFragment, showProductLine and sendEvent do nothing here, so actions that use them have
     * no effect on this screen.
     */
    @Override
    public void showFragment(DialogFragment fragment, String tag) {

    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }

    @Override
    public void sendEvent(String eventCategory, String action) {

    }


    /**
     * Signing out ends the host activity.
     */
    @Override
    public void onSignOut() {
        getActivity().finish();
    }

    /**
     * Once an account is added through the account flow, this fragment is removed.
     */
    @Override
    public void onAccountAdded(int modeId, AddedAccount account) {
        UiUtils.removeFragment(this);
    }

    @Override
    public boolean onBackPressed2() {
        if (popChildFragment()) {
            return true;
        }
        return super.onBackPressed2();
    }

    @Override
    public int getSourceType() {
        return R.id.settingFragment;
    }

    @Override
    public void onAccountFlowClosed() {

    }
}
