/*
 * Shows the user's notification settings as rows fetched from the server, and keeps an address
 * list in step with add, edit and delete callbacks. createView starts loadAccountSettings, whose
 * success renders one row per notification setting into notificationList, each row tagged with its
 * setting object. A row tap sends the opposite YES/NO variation to the server and, on status 1,
 * updates both the tag and the icon so the next tap flips back. Address rows carry their
 * MyAddressResponse on the edit button's tag, which removeAddress and updateAddress use to find a
 * row by address id.
 */
package in.solralio.dortavel.user_module.order_history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.listener.AddressListener;
import in.solralio.dortavel.appmodule.listener.AddressSelectListener;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.user_module.activity.fragment.EditAddressFragment;
import in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.account_settings.api.AccountSettingApi;
import in.solralio.dortavel.user_module.resource.account_settings.api.NotificationSettingApi;
import in.solralio.dortavel.user_module.resource.account_settings.request.AccountSettingRequest;
import in.solralio.dortavel.user_module.resource.account_settings.request.NotificationSettingRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.AccSettingNotificationResponse;
import in.solralio.dortavel.user_module.resource.account_settings.response.AccountSettingResponse;
import in.solralio.dortavel.user_module.resource.account_settings.response.EditAddressResponse;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;

import java.util.List;

/**
 * Shows account related settings like notification settings
 * and addresses.
 */
public class AccountSettingsFragment extends UMBaseFragment
        implements View.OnClickListener, AddressListener,AddressSelectListener {
    /**
     * Parent for the notification rows, and also the layout parent used when inflating address
     * rows.
     */
    private LinearLayout notificationList;
    private LinearLayout addressList;
    /**
     * One listener shared by every address row's edit button; the address to edit comes from the
     * button's tag.
     */
    private AddressEditClickListener addressClickListener = new AddressEditClickListener();
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.toolbar_notification));

        View settingView = inflater.inflate(R.layout.um_fragment_account_setting, container,false);
        notificationList = (LinearLayout) settingView.findViewById(R.id.notification_list);
        // Loading starts each time the view is created, and its rows are appended to the list just
        // inflated.
        loadAccountSettings();
        return settingView;
    }

    /**
     * Method to load account settings from server. The response of the
     * request is handled in {@link #showAccountSettings(AccountSettingResponse)}
     * method and then render settings.
     **/
    public void loadAccountSettings(){
        if(listener != null) {
            listener.setProgressVisible(true);
        }
        AccountSettingRequest request = new AccountSettingRequest();
        AccountSettingApi accountSettingApi = new AccountSettingApi();
        // The base fragment's sessionListener goes to the callback; an upgrade-required error is
        // only printed here.
        accountSettingApi.executeRequest(request, new SessionAwareCallback<AccountSettingResponse>(getActivity(),sessionListener) {
            @Override
            protected void handleUpgradeRequired(ApiError apiError) {
                if(isActivityGone()){
                    return;
                } 
                apiError.printStackTrace();
            }
            @Override
            public void onSuccess(AccountSettingResponse response) {
                super.onSuccess(response);
                if(isActivityGone()){
                    return;
                } 
                showAccountSettings(response);
            }
            @Override
            public void onComplete() {
               if(listener != null) {
                   listener.setProgressVisible(false);
               } 
            }
        });
    }

    /**
     * Render account settings. Only the notification settings
     * get rendered.
     * @param response The {@link AccountSettingResponse} response
     *                 containing the value for account settings.
     *
     **/
    private void showAccountSettings(AccountSettingResponse response) {
        renderNotificationSettings(response);
    }

    private View createAddressView(MyAddressResponse response, AddressEditClickListener addressClickListener) {
        // Inflated against notificationList only for layout parameters and not attached, so the
        // caller must add it; the edit button's tag holds the address that the edit listener and
        // the update and remove lookups read.
        View addressListItem = LayoutInflater.from(getActivity()).inflate(R.layout.um_my_addresses_item, notificationList,false);
        TextView addressLine1= (TextView) addressListItem.findViewById(R.id.address_line1);
        addressLine1.setText(response.getAddressLine1());
        TextView addLine2 = (TextView) addressListItem.findViewById(R.id.address_line2);
        addLine2.setText(response.getFormattedAddress());
        View editBtn = addressListItem.findViewById(R.id.edit_address);
        editBtn.setTag(response);
        editBtn.setOnClickListener(addressClickListener);
        return addressListItem;
    }

    /**
     * List of notification settings are rendered. YES/NO
     * values are displayed for different notification.
     * @param response The {@link AccountSettingResponse} containing
     *                 settings values for notification.
     **/
    private void renderNotificationSettings(AccountSettingResponse response) {
        List<AccSettingNotificationResponse> notificationSettingList = response.getNotificationSettingList();
        NotificationClickListener clickListener = new NotificationClickListener();
        // Each setting becomes one row appended in list order; only the RADIO_BUTTON style sets
        // the icon, from a case-insensitive YES check on the selected variation, so other styles
        // keep the layout's default image.
        for (AccSettingNotificationResponse settingRes : notificationSettingList) {
            int uiType = settingRes.getUiType();
            AccSettingNotificationResponse.UIVariation selectedUiVariation = settingRes.getSelectedVariation();
            View notificationItem = LayoutInflater.from(getActivity()).inflate(R.layout.um_notification_list_item, notificationList, false);
            if(uiType == AccSettingNotificationResponse.DisplayStyle.RADIO_BUTTON.getCode()) {
                ImageView imageView = (ImageView) notificationItem.findViewById(R.id.notification_selection);
                imageView.setImageResource(selectedUiVariation.getValue().equalsIgnoreCase("YES")?R.mipmap.btn_circle_active:R.mipmap.btn_circle);
            }
            TextView title = (TextView) notificationItem.findViewById(R.id.notification_title);
            TextView description = (TextView) notificationItem.findViewById(R.id.notification_subtitle);
            title.setText(settingRes.getTitle());
            description.setText(settingRes.getSubTitle());
            // The tag holds the setting object itself, so the click listener can read and change
            // its selected variation.
            notificationItem.setOnClickListener(clickListener);
            notificationItem.setTag(settingRes);
            notificationList.addView(notificationItem);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_new_address:
                // NewAddressFragment receives -1 and this fragment as its AddressListener, so a
                // saved address comes back through onAddressLoaded.
                NewAddressFragment fragment = NewAddressFragment.newInstance(-1);
                fragment.setAddressListener((AddressListener) this);
                activityCallback.onVisibilityChanged(fragment,true);
                break;
        }
    }

    @Override
    public void onAddressLoaded(MyAddressResponse address) {
        // Null results are ignored; a new address is added to the top of the list.
        if(address !=null) {
            addAddress(address);
        }
    }

    @Override
    public void onAddressSelected(MyAddressResponse response) {
        if(response!=null){
            updateAddress(response);
        }
    }

    @Override
    public void onAddressDeleted(int addressId) {
        removeAddress(addressId);
    }

    /**
     * Reads the setting from the row tag and asks the server to switch to the other variation;
     * nothing local changes until the server answers.
     */
    class NotificationClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            final AccSettingNotificationResponse settingResp =
                    (AccSettingNotificationResponse) v.getTag();
            AccSettingNotificationResponse.UIVariation variation
                    = settingResp.getSelectedVariation();
            AccSettingNotificationResponse.UIVariation[] variations
                    = settingResp.getUiVariations();

            final ImageView selectionIcon
                    = (ImageView) v.findViewById(R.id.notification_selection);
            // With variations YES and NO and YES selected, the opposite is NO, so the request
            // carries NO's id.
            final AccSettingNotificationResponse.UIVariation  oppositeVariation
                    = findOppositeVariation(variations, variation);

            if(oppositeVariation!=null) {
                if(listener != null) {
                    listener.setProgressVisible(true);
                }
                NotificationSettingRequest request =
                        new NotificationSettingRequest(settingResp.getNotificationId(),oppositeVariation.getId());
                NotificationSettingApi notificationSettingApi = new NotificationSettingApi();
                notificationSettingApi.executeRequest(request,new BaseApiCallback<EditAddressResponse>(getActivity()) {
                    @Override
                    public void onSuccess(EditAddressResponse response) {
                        if(isActivityGone()){
                            return;
                        } 
                        // Only status 1 commits the switch; the tag and the icon change together,
                        // so the row and its setting agree on the next tap.
                        if(response.getStatus() == 1){
                            settingResp.setSelectedVariation(oppositeVariation);
                            int resourceId = oppositeVariation.getValue().equalsIgnoreCase("YES")?R.mipmap.btn_circle_active:R.mipmap.btn_circle;
                            selectionIcon.setImageResource(resourceId);
                        }
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        if(isActivityGone()){
                            return;
                        } 
                        apiError.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden here after both success and failure.
                        if(listener != null) {
                            listener.setProgressVisible(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Any selected value other than YES, compared without case, targets YES, and the first
     * case-insensitive match wins; with an empty array the fallback to variations[0] throws.
     */
    private AccSettingNotificationResponse.UIVariation
    findOppositeVariation(AccSettingNotificationResponse.UIVariation[] variations,
                          AccSettingNotificationResponse.UIVariation variation) {
        AccSettingNotificationResponse.UIVariation  oppositeVariation = null;
        String oppVal = variation.getValue().equalsIgnoreCase("YES")?"NO":"YES";
        for (AccSettingNotificationResponse.UIVariation variation1 : variations) {
            if(variation1.getValue().equalsIgnoreCase(oppVal)){
                oppositeVariation = variation1;
                break;
            }
        }
        // fall back to the first variation when no opposite value exists
        if(oppositeVariation == null){
            oppositeVariation = variations[0];
        }
        return oppositeVariation;
    }

    /**
     * The edit screen is shown first and then given this fragment as its AddressSelectListener, so
     * edits come back through onAddressSelected.
     */
    class AddressEditClickListener  implements  View.OnClickListener{

        @Override
        public void onClick(View v) {
            MyAddressResponse addressResponse = (MyAddressResponse) v.getTag();
            EditAddressFragment editAddressFragment = EditAddressFragment.newInstance(addressResponse);
            activityCallback.onVisibilityChanged(editAddressFragment,true);
            editAddressFragment.setAddressSelectListener((AddressSelectListener) AccountSettingsFragment.this);

        }
    }

    /**
     * Called when address is deleted.
     * @param addressId The id of address which
     *                  is to be deleted.
     */
    private void removeAddress(int addressId) {
        // Rows are matched by the address id on each edit button's tag; the loop stops at the
        // first match, so removing a view inside it never reads a shifted index.
        int childCount = addressList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = addressList.getChildAt(i);
            MyAddressResponse addressTag =
                    (MyAddressResponse) view.findViewById(R.id.edit_address).getTag();
            if(addressTag.getAddressId() == addressId){
                addressList.removeView(view);
                break;
            }
        }
    }

    /**
     * Called when address is edited.
     * @param address The {@link MyAddressResponse} to update.
     */
    private void updateAddress(MyAddressResponse address) {
        // Updates the first matching row's two text lines in place; the tag keeps the old object,
        // whose id still matches later lookups.
        int childCount = addressList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = addressList.getChildAt(i);
            MyAddressResponse addressTag = (MyAddressResponse) view.findViewById(R.id.edit_address).getTag();
            if(addressTag.getAddressId() == address.getAddressId()){
                TextView addressLine1 = (TextView) view.findViewById(R.id.address_line1);
                addressLine1.setText(address.getAddressLine1());
                TextView addressLine2 = (TextView) view.findViewById(R.id.address_line2);
                addressLine2.setText(address.getFormattedAddress());
                break;
            }
        }
    }

    /**
     * Called when new address is added.
     * @param response The {@link MyAddressResponse} response
     *                 containing new address.
     */
    private void addAddress(MyAddressResponse response) {
        // Index 0 puts the newest address first.
        View addressAdded = createAddressView(response,addressClickListener);
        addressList.addView(addressAdded,0);
    }

}
