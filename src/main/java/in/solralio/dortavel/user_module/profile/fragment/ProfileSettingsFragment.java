/*
 * Drives the profile screen from a single profile request whose result flows into showProfile.
 * showProfile keeps the response for the profile-edit launch and builds a ProfileInfoHolder for
 * the header. It also rebuilds the card views, tracking them in cardViews so a reload removes the
 * old cards before inserting new ones. Edit results on request code 1002 patch the header in place
 * and set profileUpdated, which onBackPressed2 later uses to return the edited fields to the host
 * activity. Most Action.ActionListener overrides either forward to activityCallback or do nothing,
 * and request code 10023 removes this fragment.
 */
package in.solralio.dortavel.user_module.profile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.action.Action;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.CommonUtils;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.fragment.PaymentFragment.AccountResultListener;
import in.solralio.dortavel.user_module.activity.AccountSettingsActivity;
import in.solralio.dortavel.user_module.activity.MyProfileActivity;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.profile.api.request.ProfileRequest;
import in.solralio.dortavel.user_module.profile.api.response.ProfileCard;
import in.solralio.dortavel.user_module.profile.api.response.ProfileData;
import in.solralio.dortavel.user_module.profile.api.response.ProfileDetailResponse;
import in.solralio.dortavel.user_module.profile.api.client.ProfileApi;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager.SignOutCallback;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.CircleTransform;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile settings screen. It loads the profile, shows the info header and server-driven cards,
 * and links to profile editing, notification settings and sign-out. As the Action listener it
 * runs the card actions. Adding an account from a card loads the cards again.
 */
public class ProfileSettingsFragment extends UMBaseFragment implements View.OnClickListener, Action.ActionListener,
        AccountResultListener, SignOutCallback
{
    /**
     * Holds only the card views that showProfile inserted. Other children of SFLinearLayout are
     * never removed through it.
     */
    private final List<View> cardViews = new ArrayList<>();
    /**
     * Null until the first successful load. onActivityResult and onBackPressed2 both check for
     * null before using it.
     */
    private ProfileInfoHolder profileHolder;
    /**
     * Takes the flag from the latest 1002 result. A later result without the flag resets it to
     * false.
     */
    private boolean profileUpdated;
    /**
     * The latest profile response, or null before the first load. Profile clicks attach its data
     * only when present.
     */
    private ProfileDetailResponse profileDetail;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate( R.layout.setting_fragment, container, false );
    }

    public static ProfileSettingsFragment newInstance()
    {
        ProfileSettingsFragment viewFragment = new ProfileSettingsFragment();
        return viewFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The title is set before the request, so it shows while loading.
        activityCallback.onMessage(getString(R.string.my_profile));
        loadProfile();
        // Set here so the header responds even before the load. showProfile sets it again on the
        // holder's root, which is the same view.
        view.findViewById( R.id.SFProfileView ).setOnClickListener(this);
    }

    private void loadProfile()
    {
        activityCallback.setProgressVisible( true );
        ProfileRequest request = new ProfileRequest();
        new ProfileApi().execute( request, new SessionAwareCallback<ProfileDetailResponse>(getActivity(), sessionListener){
            @Override
            public void onSuccess(ProfileDetailResponse response)
            {
                showProfile( response );
            }

            @Override
            protected void handleUpgradeRequired(ApiError error) {
                // An upgrade-required error is only printed; the screen is left as it is.
                error.printStackTrace();
            }

            @Override
            public void onComplete() {
                // activityCallback is checked because it may be gone by the time the request
                // completes.
                if (activityCallback != null)
                    activityCallback.setProgressVisible( false );
            }
        } );
    }

    private void showProfile(ProfileDetailResponse profileDetail)
    {
        this.profileDetail = profileDetail;
        View rootView = getView();
        if (rootView != null) {
            // The bottom section stays hidden until a profile has loaded.
            rootView.findViewById(R.id.SFBottomLayout).setVisibility(View.VISIBLE);

            View profileView = rootView.findViewById(R.id.SFProfileView);
            profileHolder = new ProfileInfoHolder(profileView, profileDetail.getProfileData());
            profileHolder.rootView.setOnClickListener(this);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.SFLinearLayout);
            // Old cards are removed before new ones are added, so a reload after onAccountAdded
            // does not duplicate cards.
            for (View cardView : cardViews) {
                linearLayout.removeView(cardView);
            }
            cardViews.clear();
            List<ProfileCard> cardList = profileDetail.getProfileCardList();
            if (cardList != null) {
                // Cards are inserted at position 1 from last to first so they end up in list order
                for (int counter = cardList.size() - 1; counter >= 0; counter--) {
                    ProfileCard profileCard = cardList.get(counter);
                    // Example with cards A, B, C: C goes to index 1, then B pushes it to 2, then A
                    // pushes both down. The result is A, B, C below the child at index 0.
                    addProfileCard(linearLayout, profileCard, inflater);
                }
            }
            // These rows get listeners only after a successful load.
            rootView.findViewById(R.id.SFNotificationTextView).setOnClickListener(this);
            rootView.findViewById(R.id.SFAccountSettingTextView).setOnClickListener(this);
            rootView.findViewById(R.id.SFLogoutTextView).setOnClickListener(this);
        }
    }

    private void addProfileCard(LinearLayout parentLayout, ProfileCard profileCard, LayoutInflater inflater)
    {
        ProfileCardHolder cardHolder = new ProfileCardHolder(inflater, parentLayout, profileCard);
        // Index 1 keeps the layout's first child above every card. The layout must already hold at
        // least one child, or ViewGroup.addView throws IndexOutOfBoundsException.
        parentLayout.addView(cardHolder.cardView, 1);
        cardViews.add(cardHolder.cardView);
    }

    /**
     * Inflates one card for a ProfileCard and turns clicks on its header button or footer text
     * into an AppModule action.
     */
    class ProfileCardHolder implements View.OnClickListener{
        View cardView;
        ProfileCard card;

        public ProfileCardHolder(LayoutInflater inflater, View viewTobeAddToParent, ProfileCard profileCard)
        {
            this.card = profileCard;
            // Inflated against the layout's parent only for layout params and not attached.
            // addProfileCard inserts it.
            cardView = inflater.inflate(R.layout.profile_card_view, (ViewGroup) viewTobeAddToParent.getParent(), false);
            View headerLayout = cardView.findViewById(R.id.PCVHeaderLayout);
            TextView headerTitle = (TextView) headerLayout.findViewById(R.id.PCVHeaderTitle);
            Button headerButton = (Button) headerLayout.findViewById(R.id.PCVHeaderButton);

            TextView viewFirstLine = (TextView) cardView.findViewById(R.id.PCVFirstLine);
            TextView viewSecondLine = (TextView) cardView.findViewById(R.id.PCVSecondLine);
            TextView viewFooterText = (TextView) cardView.findViewById(R.id.PCVFooterText);
            View viewDotLine = cardView.findViewById(R.id.PCVDottedLine);
            // With no header title, the header and its button are hidden. With a title but no body
            // title, the button is INVISIBLE, keeps its space and gets no listener.
            if (profileCard.getHeaderTitle() == null) {
                headerLayout.setVisibility(View.GONE);
            } else {
                headerLayout.setVisibility(View.VISIBLE);
                headerTitle.setText(profileCard.getHeaderTitle());
                if (profileCard.getBodyTitle() == null) {
                    headerButton.setVisibility(View.INVISIBLE);
                } else {
                    headerButton.setVisibility(View.VISIBLE);
                    headerButton.setText(profileCard.getBodyTitle());
                    headerButton.setOnClickListener(this);
                }
            }
            viewFirstLine.setText(profileCard.getLine1());
            viewSecondLine.setText(profileCard.getLine2());
            // With no footer, the dotted line keeps its space while the footer text collapses, and
            // nothing is clickable.
            if (profileCard.getFooterText() == null) {
                viewDotLine.setVisibility(View.INVISIBLE);
                viewFooterText.setVisibility(View.GONE);
            } else {
                viewDotLine.setVisibility(View.VISIBLE);
                viewFooterText.setVisibility(View.VISIBLE);
                viewFooterText.setText(profileCard.getFooterText());
                viewFooterText.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v)
        {
            AppModule appModule = null;
            switch (v.getId()) {
                case R.id.PCVHeaderButton: {
                    ActionResponse headerAction = card.getHeaderAction();
                    // The action's own map is filled in place, or a new one is made when it is
                    // null. Repeated clicks overwrite the same id and title keys.
                    Map<String, String> actionData = headerAction.getActionData();
                    if (actionData == null) {
                        actionData = new HashMap<>();
                    }
                    // A card id of 7 is stored as the string 7. The header title is sent for both
                    // header and footer actions.
                    actionData.put("id", String.valueOf(card.getId()));
                    actionData.put("title", card.getHeaderTitle());
                    headerAction.setActionData(actionData);
                    appModule = ActionType.createAction(headerAction, ProfileSettingsFragment.this);
                    break;
                }
                case R.id.PCVFooterText: {
                    ActionResponse footerAction = card.getFooterAction();
                    Map<String, String> actionData = footerAction.getActionData();
                    if (actionData == null) {
                        actionData = new HashMap<>();
                    }
                    actionData.put("id", String.valueOf(card.getId()));
                    actionData.put("title", card.getHeaderTitle());
                    footerAction.setActionData(actionData);
                    appModule = ActionType.createAction(footerAction, ProfileSettingsFragment.this);
                    break;
                }
            }
            // appModule stays null for any other view id. An action is run only when isValid
            // accepts it.
            if (appModule != null && appModule.isValid()) {
                appModule.execute();
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.SFProfileView:
                Intent intent1 = new Intent(getActivity(), MyProfileActivity.class);
                if (profileDetail!=null)
                    intent1.putExtra( "PROFILE_DATA", profileDetail.getProfileData() );
                // The profile view and the account-settings row both use 1002, so either edit
                // result updates the header. Only the profile view attaches PROFILE_DATA, and only
                // once it has loaded.
                startActivityForResult(intent1, 1002);
                break;
            case R.id.SFNotificationTextView:

                // Started without a result, so nothing comes back to onActivityResult.
                startActivity(new Intent(getActivity(), AccountSettingsActivity.class));
                break;
            case R.id.SFAccountSettingTextView:
                Intent intent = new Intent(getActivity(), MyProfileActivity.class);
                startActivityForResult(intent, 1002);
                break;
            case R.id.SFLogoutTextView:
                // The host activity must be an AccountActivity for this cast. A completed sign-out
                // calls onSignOut, which finishes it.
                SignInManager.confirmSignOut(getActivity(), activityCallback, (AccountActivity) getActivity(), this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            if (data != null) {
                profileUpdated = data.getBooleanExtra("update_profile_key", false);
                // The header is patched in place from the returned extras rather than reloaded
                // from the server.
                if (profileUpdated) {
                    String userName = data.getStringExtra("user_name_key");
                    String emailId = data.getStringExtra("email_id_key");
                    String imageUrl = data.getStringExtra("image_url_key");
                    if (profileHolder != null) {
                        profileHolder.updateProfile(userName, emailId, imageUrl);
                    }
                }
            }
        } else if (requestCode == 10023) {
            // Result code 10023 removes this fragment whatever the result.
            AppUtils.removeFragment( this );
        }
    }

    /**
     * Binds the header views to a ProfileData. updateProfile changes that same object, and
     * onBackPressed2 reads it back.
     */
    class ProfileInfoHolder{
        View rootView;
        private final ImageView profilePicView;
        private final TextView usernameView;
        private final TextView emailView;
        private final TextView mobileView;
        ProfileData profileData;

        public ProfileInfoHolder(View profileView, ProfileData profileData) {
            this.rootView = profileView;
            this.profileData = profileData;
            profilePicView = (ImageView) profileView.findViewById(R.id.PVProfilePic);
            usernameView = (TextView) profileView.findViewById(R.id.PVUsername);
            emailView = (TextView) profileView.findViewById(R.id.PVEmail);
            mobileView = (TextView) profileView.findViewById(R.id.PVMobileno);
            bind(profileData);
        }

        public void updateProfile(String userName, String emailId, String imageUrl)
        {
            // The object held by this holder is changed, so later reads in onBackPressed2 return
            // the edited values.
            profileData.setUsername( userName );
            profileData.setEmail( emailId );
            profileData.setImageUrl( imageUrl );
            bind( profileData );
        }

        public void bind(ProfileData profileData) {
            if (profileData != null) {
                usernameView.setText(profileData.getUsername());
                emailView.setText(profileData.getEmail());
                mobileView.setText(profileData.getMobile());
                // An empty URL skips image loading, so the view keeps whatever image it already
                // had.
                if (!CommonUtils.isEmpty(profileData.getImageUrl())) {
                    ImageLoader.loadUrl(profileData.getImageUrl())
                            .showPlaceholder(R.mipmap.profile_pic_holder)
                            .applyTransform(new CircleTransform()).intoView(profilePicView);
                }
                // Every bind copies the name and image URL into SignInManager, including binds
                // after edits.
                SignInManager.setUserName(profileData.getUsername());
                SignInManager.setImageUrl(profileData.getImageUrl());
            }
        }
    }

    /**
     * Card actions never show dialogs or forward results through this fragment; these overrides
     * are empty.
     */
    @Override
    public void showFragment(android.support.v4.app.DialogFragment fragment, String tag)
    {
    }

    @Override
    public void forwardResult(String productId, String paymentResult)
    {
    }

    @Override
    public void showProductLine(ProductLine productLine)
    {
    }

    @Override
    public void setProgressVisible(boolean visible)
    {
        // Progress for card actions is shown through the same activity callback as the profile
        // load.
        activityCallback.setProgressVisible(visible);
    }

    @Override
    public OnItemActionListener getCommonSettings()
    {
        return activityCallback;
    }

    @Override
    public int getRequestCode()
    {
        // The layout id serves as the request code, and getSourceType returns the same value.
        return R.id.settingFragment;
    }

    @Override
    public FragmentEventListener getEventListener()
    {
        return listener;
    }

    @Override
    public int getSourceType()
    {
        return getRequestCode();
    }

    @Override
    public void sendEvent(String eventCategory, String eventAction)
    {
    }

    @Override
    public void onSignOut() {
        // The host activity is closed once sign-out finishes.
        getActivity().finish();
    }

    @Override
    public void onAccountAdded(int mode, AddedAccount accountData)
    {
        activityCallback.onMessage(getString(R.string.my_profile));
        // A card action that added an account triggers a full reload, which replaces all cards,
        // and the title is restored.
        loadProfile();
    }

    @Override
    public void onAccountCancelled()
    {
    }

    @Override
    public boolean onBackPressed2()
    {
        // An open child screen is popped first and the title is restored.
        if (popChildFragment()) {
            activityCallback.onMessage(getString(R.string.my_profile));
            return true;
        }
        Activity activity = getActivity();
        // Applies only after an edit was reported. The extras are filled only when profile data
        // exists.
        if (activity != null && profileUpdated) {
            // Hand the edited profile fields back to the caller
            Intent intent = new Intent();
            if (profileHolder!=null && profileHolder.profileData!=null) {
                intent.putExtra("user_name_key", profileHolder.profileData.getUsername());
                intent.putExtra("email_id_key", profileHolder.profileData.getEmail());
                intent.putExtra("image_url_key", profileHolder.profileData.getImageUrl());
                intent.putExtra("update_profile_key", profileUpdated);
            }
            // The result code is RESULT_CANCELED even after an edit, so the caller must read
            // update_profile_key to detect a change.
            activity.setResult(Activity.RESULT_CANCELED, intent);
            activity.finish();
            return true;
        }
        // Without an edit or a child screen, the base class handles back.
        return super.onBackPressed2();
    }
}
