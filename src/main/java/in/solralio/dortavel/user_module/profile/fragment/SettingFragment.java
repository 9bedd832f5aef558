/*
 * Shows the signed-in user's profile screen: a header with name, email, mobile and picture, a
 * column of server-defined cards, and rows for notification settings, account settings and
 * sign-out. The profile is fetched on every onStart, and renderProfile rebuilds the header holder
 * and all cards from the response. The profile editor is opened with request code 1002; its result
 * updates the header and sets profileUpdated. onBackPressed2 then hands that data back to the host
 * activity. Each card's header button and footer text build an action through ActionType, with
 * this fragment as the action listener.
 */
package in.solralio.dortavel.user_module.profile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.appmodule.action.Action;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.fragment.ChildFragmentBase.AccountFlowListener;
import in.solralio.dortavel.user_module.activity.AccountSettingsActivity;
import in.solralio.dortavel.user_module.activity.MyProfileActivity;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.profile.api.endpoint.ProfileDetailEndpoint;
import in.solralio.dortavel.user_module.profile.api.request.ProfileRequest;
import in.solralio.dortavel.user_module.profile.api.response.ProfileCard;
import in.solralio.dortavel.user_module.profile.api.response.ProfileData;
import in.solralio.dortavel.user_module.profile.api.response.ProfileDetailResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.CircleCropTransform;
import in.solralio.dortavel.util.UiUtils;
import in.solralio.dortavel.util.helper.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the click handler for its rows, as the action listener that card actions call back into,
 * as the account-flow listener, and as the sign-out callback.
 */
public class SettingFragment extends UMBaseFragment implements View.OnClickListener, Action.ActionListener, AccountFlowListener, SignInManager.SignOutCallback {

    /**
     * Rebuilt on every render and null until the first profile arrives. onActivityResult and
     * onBackPressed2 both check it.
     */
    private ProfileHeaderHolder profileHolder;
    /**
     * Kept so that tapping the header can pass the loaded profile data to the editor.
     */
    private ProfileDetailResponse profileResponse;
    /**
     * Set from each 1002 result. onBackPressed2 returns profile data to the host only when it is
     * true.
     */
    private boolean profileUpdated;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.setting_fragment, parent, false);
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.onScreenNamed(getString(R.string.my_profile));
        // The header is clickable before any data loads. At that point profileResponse is null and
        // the editor opens with no profile extra.
        view.findViewById(R.id.SFProfileView).setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart refreshes the screen each time it becomes visible again, for
        // example after returning from MyProfileActivity.
        loadProfile();
    }

    private void loadProfile() {
        listener.setProgressVisible(true);

        ProfileRequest request = new ProfileRequest();

        ProfileDetailEndpoint endPoint = new ProfileDetailEndpoint();
        endPoint.execute(request, new ApiCallback(getActivity(), sessionListener::onRefresh) {
            @Override
            public void onError(ApiError error) {
                error.printStackTrace();
            }

            @Override
            public void onSuccess(ResponseSpec result) {
                handleProfile((ProfileDetailResponse) result);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                handleProfile((ProfileDetailResponse) response);
            }

            public void handleProfile(ProfileDetailResponse response){
                renderProfile(response);
            }

            @Override
            public void onComplete() {
                // The listener can be null once the fragment is detached before the request
                // finishes.
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }
        });
    }


    private void renderProfile(ProfileDetailResponse response) {
        // Stored before the view check, so the data is kept even if the view is already gone.
        this.profileResponse = response;
        View view = getView();
        if (view == null) return;

        View bottomLayout = view.findViewById(R.id.SFBottomLayout);
        // The bottom rows stay hidden until a profile has been received.
        bottomLayout.setVisibility(View.VISIBLE);

        // Building the holder binds the data at once. That binding also pushes the name and image
        // URL into SignInManager.
        profileHolder = new ProfileHeaderHolder(view.findViewById(R.id.SFProfileView), response.getProfileData());
        profileHolder.view.setOnClickListener(this);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        LinearLayout parentView = (LinearLayout) getView().findViewById(R.id.SFCardParent);
        // Clearing the container first keeps repeated renders, one per onStart, from stacking
        // duplicate cards.
        parentView.removeAllViews();

        List<ProfileCard> cardList = response.getProfileCardList();
        // A null card list leaves the container empty.
        if(cardList!=null){
        for (int i = 0; i < cardList.size(); i++) {
            ProfileCard card = cardList.get(i);
            addCard(parentView, card, inflater);
        }
        }

        // These row listeners are set only after a render, so before the first response these rows
        // do not react.
        view.findViewById(R.id.SFNotificationTextView).setOnClickListener(this);
        view.findViewById(R.id.SFAccountSettingTextView).setOnClickListener(this);
        view.findViewById(R.id.SFLogoutTextView).setOnClickListener(this);
    }

    private void addCard(LinearLayout parentView, ProfileCard card, LayoutInflater inflater) {

        ProfileCardHolder cardHolder = new ProfileCardHolder(inflater, parentView, card);
        parentView.addView(cardHolder.view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.SFNotificationTextView:
                    startActivity(new Intent(getActivity(), AccountSettingsActivity.class));
                break;
            case R.id.SFAccountSettingTextView:
                    startActivityForResult(new Intent(getActivity(), MyProfileActivity.class), 1002);
                break;
            case R.id.SFLogoutTextView:
                    // The host activity is cast to AccountActivity, so this screen must live in
                    // that activity.
                    if (getActivity() == null) {
                         return;
                    }
                    SignInManager.confirmSignOut(getActivity(), activityCallback, (AccountActivity) getActivity(), this);
                break;
            case R.id.SFProfileView:
                    Intent intent = new Intent(getActivity(), MyProfileActivity.class);
                    if(profileResponse != null){
                        // The profile extra is added only once a response has been stored.
                        intent.putExtra("PROFILE_DATA",profileResponse.getProfileData());
                    }
                    startActivityForResult(intent,1002);
                break;
            default:
                    break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            if (data != null) {
                // Each 1002 result overwrites the flag. A first result with the flag true followed
                // by a second without it leaves profileUpdated false, so back press then returns
                // no data.
                profileUpdated = data.getBooleanExtra("update_profile_key", false);
                if (profileUpdated) {
                    String name = data.getStringExtra("user_name_key");
                    String email = data.getStringExtra("email_id_key");
                    String imageUrl = data.getStringExtra("image_url_key");
                    if (profileHolder != null) {
                        // Without a rendered header the returned values are dropped. The next
                        // onStart reload still shows the server's state.
                        profileHolder.update(name, email, imageUrl);
                    }
                }
            }
        } else if (requestCode == 10023) {
            // A 10023 result removes this fragment through UiUtils.
            UiUtils.removeFragment(this);
        }
    }

    /**
     * The next three action-listener callbacks are left empty, so card actions that rely on them
     * have no effect on this screen.
     */
    @Override
    public void showFragment(DialogFragment fragment, String title) {

    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }

    @Override
    public void sendEvent(String category, String label) {

    }

    @Override
    public int getSourceType() {
        // Identifies this screen as the source for actions it creates.
        return R.id.settingFragment;
    }

    /**
     * Actions reuse the host's progress indicator through the fragment listener.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        listener.setProgressVisible(visible);
    }

    @Override
    public FragmentEventListener getEventListener() {
        return listener;
    }

    @Override
    public void onSignOut() {
        // Reports result code 183 to the host and closes it once sign-out finishes.
        if (getActivity() != null) {
            getActivity().setResult(183);
            getActivity().finish();
        }
    }

    @Override
    public void onAccountAdded(int mode, AddedAccount account) {
        // Completing an add-account flow closes this fragment.
        UiUtils.removeFragment(this);
    }

    @Override
    public boolean onBackPressed2() {
        // Checked in order: a child fragment is popped first; otherwise a pending profile update
        // finishes the activity with the new data; otherwise the base class handles the back
        // press.
        if (popChildFragment()) {
            listener.onScreenNamed(getString(R.string.my_profile));
            return true;
        } else {
            final Activity activity = getActivity();
            if (activity != null && profileUpdated == true) {
                Intent data = new Intent();
                // The extras are added only when the header holds data. Even without them the
                // activity still finishes with an empty intent.
                if (profileHolder != null && profileHolder.data != null) {
                    data.putExtra("user_name_key", profileHolder.data.getUsername());
                    data.putExtra("email_id_key", profileHolder.data.getEmail());
                    data.putExtra("image_url_key", profileHolder.data.getImageUrl());
                    data.putExtra("update_profile_key", profileUpdated);
                }
                // The result is sent as RESULT_CANCELED, so the host has to read
                // "update_profile_key" rather than the result code.
                activity.setResult(Activity.RESULT_CANCELED, data);
                activity.finish();
                return true;
            }
        }
        return super.onBackPressed2();
    }

    @Override
    public void onAccountFlowClosed() {
    }

    /**
     * Binds the profile header views and keeps the ProfileData that onBackPressed2 returns.
     */
    class ProfileHeaderHolder{

        private final ImageView profilePic;
        private final TextView username;
        private final TextView email;
        private final TextView mobile;

        View view;
        ProfileData data;

        ProfileHeaderHolder(View itemView,ProfileData data){
            this.view = itemView;
            this.data = data;
            profilePic = (ImageView) itemView.findViewById(R.id.PVProfilePic);
            username = (TextView)itemView.findViewById(R.id.PVUsername);
            email = (TextView)itemView.findViewById(R.id.PVEmail);
            mobile = (TextView)itemView.findViewById(R.id.PVMobileno);
            bind(data);
        }

        /**
         * Without stored data only the name and email text change, and the image is not loaded.
         * With data, the object is updated and rebound, which also refreshes the values in
         * SignInManager.
         */
        void update(String username, String email, String imageUrl) {
            if (data == null) {
                this.username.setText(username);
                this.email.setText(email);
                return;
            }
            data.setUsername(username);
            data.setEmail(email);
            data.setImageUrl(imageUrl);
            bind(data);
        }

        public void bind(ProfileData data) {

            // Null data leaves the header views and SignInManager unchanged.
            if(data == null) {
                return;
            }
            this.username.setText(data.getUsername());
            this.email.setText(data.getEmail());
            this.mobile.setText(data.getMobile());
            // A blank URL skips loading, so whatever image the view already shows stays.
            if (!AppUtils.isBlank(data.getImageUrl())) {
                ImageLoader.loadUrl(data.getImageUrl())
                        .placeholder(R.mipmap.profile_pic_holder)
                        .transform(new CircleCropTransform())
                        .into(profilePic);
            }

            //Set global profile name and image url
            SignInManager.setUserName(data.getUsername());
            SignInManager.setImageUrl(data.getImageUrl());
        }
    }

    /**
     * Inflates one card view, shows or hides its parts based on which card fields are null, and
     * runs the card's actions on tap.
     */
    class ProfileCardHolder implements View.OnClickListener {

        View view;
        ProfileCard card;

        ProfileCardHolder(LayoutInflater inflater, View parent, ProfileCard card) {
            this.card = card;
            // Layout params come from the container's parent. The view is not attached here;
            // addCard attaches it.
            view = inflater.inflate(R.layout.profile_card_view, (ViewGroup) parent.getParent(), false);

            View headerLayout = view.findViewById(R.id.PCVHeaderLayout);
            TextView headerText = (TextView) headerLayout.findViewById(R.id.PCVHeaderTitle);
            Button headerButton = (Button) headerLayout.findViewById(R.id.PCVHeaderButton);
            TextView firstLine = (TextView) view.findViewById(R.id.PCVFirstLine);
            TextView secondLine = (TextView) view.findViewById(R.id.PCVSecondLine);
            TextView footerText = (TextView) view.findViewById(R.id.PCVFooterText);
            View separator = view.findViewById(R.id.PCVDottedLine);

            // A null header title hides the whole header, button included.
            if (card.getHeaderTitle() == null) {
                headerLayout.setVisibility(View.GONE);
            } else {
                headerLayout.setVisibility(View.VISIBLE);
                headerText.setText(card.getHeaderTitle());
                // The body title serves as the button label. INVISIBLE, unlike GONE, keeps the
                // button's space in the header row.
                if (card.getBodyTitle() == null) {
                    headerButton.setVisibility(View.INVISIBLE);
                } else {
                    headerButton.setVisibility(View.VISIBLE);
                    headerButton.setText(card.getBodyTitle());
                    headerButton.setOnClickListener(this);
                }
            }

            firstLine.setText(card.getLine1());
            secondLine.setText(card.getLine2());
            // A null footer hides the footer text and turns the separator invisible. Only a shown
            // footer gets a click listener.
            if (card.getFooterText() == null) {
                separator.setVisibility(View.INVISIBLE);
                footerText.setVisibility(View.GONE);
            } else {
                separator.setVisibility(View.VISIBLE);
                footerText.setVisibility(View.VISIBLE);
                footerText.setText(card.getFooterText());
                footerText.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Stays null for any other view id, so no action runs.
            AppModule action = null;
            switch (v.getId()) {
                case R.id.PCVFooterText:
                    ActionResponse actionResponse = card.getFooterAction();
                    // The card id and header title are merged into the action data, and the map is
                    // created if it is absent. For example, card id 7 overwrites any existing "id"
                    // entry with "7".
                    Map<String, String> actionData = actionResponse.getActionData();
                    if (actionData == null) {
                        actionData = new HashMap<>();
                    }
                    actionData.put("id", String.valueOf(card.getId()));
                    actionData.put("title", card.getHeaderTitle());
                    actionResponse.setActionData(actionData);
                    action = ActionType.createAction(actionResponse, SettingFragment.this);
                    break;

                case R.id.PCVHeaderButton:
                    actionResponse = card.getHeaderAction();
                    actionData = actionResponse.getActionData();
                    if (actionData == null) {
                        actionData = new HashMap<>();
                    }
                    actionData.put("id", String.valueOf(card.getId()));
                    actionData.put("title", card.getHeaderTitle());
                    actionResponse.setActionData(actionData);
                    action = ActionType.createAction(actionResponse, SettingFragment.this);
                    break;
            }

            // An action runs only if it was created and reports itself valid.
            if (action != null && action.isValid()) {
                action.execute();
            }
        }
    }
}
