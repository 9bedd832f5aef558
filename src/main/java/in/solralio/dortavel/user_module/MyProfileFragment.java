/*
 * Shows the signed-in user's profile fields (name, email, mobile, photo) together with the list of
 * saved addresses, and lets the user change them. loadData sends a profile request and an
 * address-list request; their callbacks fill the views and keep copies in profileDetail and
 * addresses. A camera capture, then validation and a confirmation dialog, lead to an update
 * request whose success rewrites profileDetail so later change checks compare against the saved
 * values. Address rows are added, edited or removed through AddressActivity results or the delete
 * request, and each of these keeps the addresses list in step with the rows in addressContainer.
 * Back presses check for unsaved changes before the screen closes.
 */
package in.solralio.dortavel.user_module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.profile.api.request.ProfileRequest;
import in.solralio.dortavel.user_module.profile.api.response.ProfileDetailResponse;
import in.solralio.dortavel.user_module.profile.api.endpoint.ProfileDetailEndpoint;
import in.solralio.dortavel.user_module.resource.account_settings.request.AddressListRequest;
import in.solralio.dortavel.user_module.resource.account_settings.request.DeleteAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.AddressListResponse;
import in.solralio.dortavel.user_module.resource.account_settings.response.EditAddressResponse;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;
import in.solralio.dortavel.user_module.resource.account_settings.api.AddressListService;
import in.solralio.dortavel.user_module.resource.account_settings.api.DeleteAddressService;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileUpdateRequest;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileUpdateResponse;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileUpdateService;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.ImageUtils;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.UiUtils;
import in.solralio.dortavel.util.helper.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the photo, the update button, the add-address view and every row's delete
 * view; each row's edit view uses a separate EditAddressClickListener instead.
 */
public class MyProfileFragment extends UMBaseFragment implements View.OnClickListener {

    /**
     * Holds one inflated row per address, in the same order as the addresses list; rows are found
     * again by the address object tagged on their edit view.
     */
    private LinearLayout addressContainer;
    /**
     * One instance is shared by the edit views of all rows built since the last rebuild in
     * showAddresses.
     */
    private EditAddressClickListener addressClickListener = new EditAddressClickListener();

    private EditText nameInput;
    private EditText emailInput;
    private TextView mobileText;
    private ImageView profileImage;

    private Button mUpdateButton;

    /**
     * Last loaded profile, rewritten in place after a successful update; it is the baseline for
     * getSourceType and the source of the values returned on back press.
     */
    private ProfileDetailResponse profileDetail;
    /**
     * Value returned by ImageUtils.captureImage, read back when the camera result arrives in
     * onActivityResult.
     */
    private String imagePath;
    /**
     * Decoded camera photo waiting to be uploaded; null when no new photo is pending, which
     * updateProfile passes on as is.
     */
    private Bitmap profileBitmap;

    /**
     * The same list object handed to showAddresses, so later adds, edits and deletes change that
     * list directly.
     */
    private List<MyAddressResponse> addresses;
    /**
     * Set only after a server-confirmed update; it makes onBackPressed2 return the new values to
     * the calling activity.
     */
    private boolean profileUpdated;
    /**
     * Image URL returned by the last successful update; getSourceType compares it with the stored
     * profile URL.
     */
    private String imageUrl;
    /**
     * When true, a successful update response finishes the activity.
     */
    private boolean finishOnComplete;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (listener != null) {
            listener.onScreenNamed(getString(R.string.toolbar_title_account_settings));
        }
        // The container is passed only for layout parameters; with attachToRoot false the fragment
        // framework attaches the returned view.
        View view =
            layoutInflater.inflate(R.layout.um_fragment_my_profile, viewGroup, false);

        // The view with id profileLayout is hidden while the address section and both dividers are
        // shown, but the profile fields are still looked up and filled below.
        view.findViewById(R.id.profileLayout).setVisibility(View.GONE);

        view.findViewById(R.id.addressesLayout).setVisibility(View.VISIBLE);

        view.findViewById(R.id.devider_1).setVisibility(View.VISIBLE);
        view.findViewById(R.id.devider_2).setVisibility(View.VISIBLE);
        profileImage = (ImageView) view.findViewById(R.id.profilePic);
        nameInput = (EditText) view.findViewById(R.id.user_name);
        emailInput = (EditText) view.findViewById(R.id.user_email);
        mobileText = (TextView) view.findViewById(R.id.user_mobile_no);

        addressContainer = (LinearLayout) view.findViewById(R.id.my_addresses);
        View addNewAddress = view.findViewById(R.id.add_new_address);
        addNewAddress.setOnClickListener(this);


        mUpdateButton = (Button) view.findViewById(R.id.my_profile_update);
        mUpdateButton.setOnClickListener(this);
        profileImage.setOnClickListener(this);

        // Runs after every field above is assigned, since the request callbacks write into
        // nameInput, addressContainer and the other views.
        loadData();

        UiUtils.attachHideKeyboardListener(view, getActivity());
        // Calls onScreenNamed a second time, after the call at the top, this time with a fixed
        // title.
        listener.onScreenNamed("Address");
        return view;
    }

    /**
     * Shows the progress indicator once and starts two requests, each with its own callback. Both
     * onComplete handlers hide the indicator, so it can disappear when either request completes.
     * On error the views are left as they were and the stack trace is printed.
     */
    public void loadData() {

        if (listener != null) {
            listener.setProgressVisible(true);
        }
        ProfileRequest profileRequest = new ProfileRequest();
        profileRequest.setOnlyProfileData(1);
        new ProfileDetailEndpoint().execute(profileRequest,
            new ApiCallback<ProfileDetailResponse>(getActivity(), sessionListener::onRefresh) {

                @Override
                public void onSuccess(ProfileDetailResponse response) {
                    // Responses that arrive once isActivityGone() reports true are dropped before
                    // any view is touched.
                    if (isActivityGone() == true) {
                        return;
                    }
                    showProfile(response);
                }

                @Override
                public void onError(ApiError apiError) {
                    if (isActivityGone() == true) {
                        return;
                    }
                    apiError.printStackTrace();
                }

                @Override
                public void onComplete() {
                    if (listener != null) {
                        listener.setProgressVisible(false);
                    }

                }
            });

        AddressListRequest request = new AddressListRequest();
        // Fills the address rows independently of the profile request; its callback uses the same
        // early return when the activity is gone.
        new AddressListService().execute(request, new ApiCallback<AddressListResponse>(getActivity(), sessionListener::onRefresh) {

            @Override
            public void onSuccess(AddressListResponse response) {
                if (isActivityGone() == true) {
                    return;
                }
                showAddresses(response.getAddressList());
            }

            @Override
            public void onError(ApiError apiError) {
                if (isActivityGone() == true) {
                    return;
                }
                apiError.printStackTrace();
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
     * A null response is ignored and the previous snapshot and fields are kept. Otherwise the
     * response becomes the new baseline for change checks before the fields are filled from its
     * profile data.
     */
    private void showProfile(ProfileDetailResponse profileDetail) {
        if (profileDetail == null) {
            return;
        }

        this.profileDetail = profileDetail;

        // name
        String name = profileDetail.getProfileData().getUsername();
        if (name != null) {
            nameInput.setText(name);
            // Puts the cursor after the last character; for the name "Ana" the selection index is
            // 3.
            nameInput.setSelection(name.length());
        }

        // email
        emailInput.setText(profileDetail.getProfileData().getEmail());

        // mobile
        mobileText.setText(profileDetail.getProfileData().getMobile());

        // image
        String imageUrl = profileDetail.getProfileData().getImageUrl();
        // A null or empty URL leaves the current image in place; otherwise the placeholder is
        // shown until the URL is loaded.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            ImageLoader.loadUrl(imageUrl).
                placeholder(R.mipmap.profile_pic_holder).into(profileImage);
        }

    }

    /**
     * Rebuilds every row from the given list. A null list leaves the current rows and the stored
     * list untouched.
     */
    private void showAddresses(List<MyAddressResponse> addresses) {
        if (addresses == null) {
            return;
        }

        this.addresses = addresses;

        // A new listener is made for each rebuild. addAddressView reuses it, and the field already
        // holds one before the first list load succeeds.
        addressClickListener = new EditAddressClickListener();

        // Clears the old rows first so a rebuild never shows duplicates; deleteAddress relies on
        // this to drop the removed row.
        addressContainer.removeAllViews();

        for (MyAddressResponse item : this.addresses) {
            View addressView = createAddressView(item, addressClickListener);
            addressContainer.addView(addressView);
        }
    }

    /**
     * Inflates one row without attaching it, since the caller picks the insert position. The edit
     * and delete views both carry the same address object as their tag, which the click handlers
     * and the lookup loops later read back.
     */
    private View createAddressView(MyAddressResponse addressResponse, EditAddressClickListener addressClickListener) {
        View addressView = null;

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        addressView = layoutInflater.inflate(R.layout.um_my_addresses_item, addressContainer, false);

        TextView line_1 = (TextView) addressView.findViewById(R.id.address_line1);
        line_1.setText(addressResponse.getAddressLine1());

        TextView line_2 = (TextView) addressView.findViewById(R.id.address_line2);
        line_2.setText(addressResponse.getFormattedAddress());

        View editView = addressView.findViewById(R.id.edit_address);
        editView.setTag(addressResponse);
        editView.setOnClickListener(addressClickListener);

        View deleteView = addressView.findViewById(R.id.delete_address);
        deleteView.setTag(addressResponse);
        deleteView.setOnClickListener(this);

        setAddressTagIcon(addressResponse, addressView);

        return addressView;
    }

    /**
     * NONE and OTHER share one icon. getAddressTag must not return null here, because a switch on
     * a null enum throws NullPointerException.
     */
    private void setAddressTagIcon(MyAddressResponse addressResponse, View addressView) {
        ImageView tagIcon = (ImageView) addressView.findViewById(R.id.address_mode);
        switch (addressResponse.getAddressTag()) {
        case NONE:
            tagIcon.setImageResource(R.drawable.ic_other_focus);
            break;
        case HOME:
            tagIcon.setImageResource(R.drawable.ic_home_focus);
            break;
        case WORK:
            tagIcon.setImageResource(R.drawable.ic_work_focus);
            break;
        case OTHER:
            tagIcon.setImageResource(R.drawable.ic_other_focus);
            break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        case R.id.user_name:
            nameInput.setFocusable(true);
            nameInput.setFocusableInTouchMode(true);
            break;

        case R.id.profilePic:
            // Both camera and storage permissions must already be held; otherwise they are
            // requested with code 100, and onRequestPermissionsResult starts the capture once both
            // are granted.
            if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA)
                && PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                imagePath = ImageUtils.captureImage(this, "profile_pic.jpg");
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
            break;

        case R.id.my_profile_update:
            // When nothing differs from the stored profile, only an info message is shown and no
            // request is sent.
            boolean isSourceType = getSourceType();
            if (!isSourceType && getActivity() != null) {
                View loaderView = getView();
                if (loaderView != null) {
                    ViewGroup mainLayout = (ViewGroup) loaderView.findViewById(R.id.mainLayout);
                    String text = getResources().getString(R.string.msg_profile_up_to_date);
                    UiUtils.showLoader(getActivity(), text, MessageStyle.INFO, mainLayout);
                }
            } else {
                // An update is sent only after the input is valid and the user picks Yes in the
                // confirmation dialog.
                if (validateInput()) {
                    confirmUpdateProfile();
                }
            }
            break;

        case R.id.add_new_address:
            Bundle bundle = new Bundle();
            // Action 1 with request code 1001 opens the add form; the returned address arrives in
            // onActivityResult under that code.
            bundle.putInt("address_action", 1);
            AddressActivity.startForResult(this, bundle, 1001);
            break;

        case R.id.delete_address:
            // The tag was set to the row's address object in createAddressView.
            confirmDeleteAddress((MyAddressResponse) view.getTag());
            break;

        default:
            break;
        }
    }

    /**
     * Only Yes calls deleteAddress; NO dismisses the dialog without changing anything.
     */
    private void confirmDeleteAddress(final MyAddressResponse address) {
        final String message = "Do you want to delete this address ?";
        final ConfirmDialog dialog = ConfirmDialog.newInstance(message, "Yes", "NO");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public boolean onPositiveClick() {
                deleteAddress(address);
                return true;
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });

        dialog.show(getFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    /**
     * Sends the address id to the server. Only a response status of 1 removes the address locally,
     * and the first list entry with a matching id is taken out before the rows are rebuilt. Any
     * other status leaves both the list and the rows as they were.
     */
    private void deleteAddress(final MyAddressResponse address) {

        if (listener != null) {
            listener.setProgressVisible(true);
        }

        DeleteAddressRequest request = new DeleteAddressRequest(address.getAddressId());
        DeleteAddressService apiExecutor = new DeleteAddressService();
        apiExecutor.execute(request,
            new ApiCallback<EditAddressResponse>(getActivity(), (ActionCallback) getActivity()) {

            @Override
            public void onSuccess(EditAddressResponse deleteAddressResponse) {
                if (isActivityGone() == true) {
                    return;
                }

                if (deleteAddressResponse.getStatus() == 1) {
                    if (addresses != null) {
                        // The break right after remove stops the for-each loop before its iterator
                        // advances again, which would otherwise throw
                        // ConcurrentModificationException.
                        for (MyAddressResponse item : addresses) {
                            if (item.getAddressId() == address.getAddressId()) {
                                addresses.remove(item);
                                break;
                            }
                        }

                        // refresh address view
                        showAddresses(addresses);
                    }

                }
            }

            @Override
            public void onError(ApiError apiError) {
                if (isActivityGone() == true) {
                    return;
                }
                apiError.printStackTrace();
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
     * Reports whether the screen holds unsaved changes. Name and email are trimmed and compared
     * with the last loaded or saved profile. A captured photo counts as a change until a
     * successful update clears it. Example: a stored name "A" and a field holding "A " give no
     * change.
     */
    private boolean getSourceType() {
        // Before any profile has loaded there is nothing to compare, so no change is reported.
        if (profileDetail != null) {
            String sourceName = getNameText().trim();
            String sourceEmail = getEmailText().trim();
            String destinatinName = profileDetail.getProfileData().getUsername();
            String destinatinEmail = profileDetail.getProfileData().getEmail();
            // The stored values are not trimmed and may be null. Example: a stored email of null
            // and an empty field give "".equals(null), which is false, so a change is reported.
            if (!sourceName.equals(destinatinName) || !sourceEmail.equals(destinatinEmail)) {
                return true;
            }
            if (profileBitmap == null) {
                return false;
            }
            // With a photo pending, the change is ignored only when imageUrl from an earlier
            // successful update equals the stored image URL.
            if (imageUrl != null) {
                String destinatinImage = profileDetail.getProfileData().getImageUrl();
                if (imageUrl.equals(destinatinImage)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Yes sends the update. NO refills the fields from the stored profile, discards the pending
     * photo, closes the dialog and finishes the activity.
     */
    private void confirmUpdateProfile() {
        final String message = "Do you want to update profile ?";
        final ConfirmDialog dialog = ConfirmDialog.newInstance(message, "Yes", "NO");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public boolean onPositiveClick() {
                updateProfile();
                return true;
            }

            @Override
            public void onNegativeClick() {
                showProfile(profileDetail);
                profileBitmap = null;
                dialog.dismiss();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();

                }
            }
        });

        dialog.show(getFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    /**
     * Code 100 matches the request made from the photo click.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {

            // An empty grantResults means the request was interrupted, so nothing is granted.
            boolean granted = grantResults.length > 0;

            // Example: results of GRANTED then DENIED set granted to false, so the error message
            // is shown instead of opening the camera.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                imagePath = ImageUtils.captureImage(this, "profile_pic.jpg");
            } else {
                View loaderView = getView();
                if (loaderView != null) {
                    ViewGroup mainLayout = (ViewGroup) loaderView.findViewById(R.id.mainLayout);
                    String text = getResources().getString(R.string.permission_not_granted);
                    UiUtils.showLoader(getActivity(), text, MessageStyle.ERROR, mainLayout);
                }
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled camera or address form changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

            // The stored capture path is resolved through ImageUtils.getImagePath and decoded. A
            // missing path or a failed decode keeps the previous photo, and the update button
            // stays in its current state.
            case ImageUtils.REQUEST_CAMERA:
                if (imagePath != null) {
                    String tempPath = ImageUtils.getImagePath(imagePath);
                    if (tempPath != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(tempPath);
                        if (bitmap != null) {
                            profileBitmap = bitmap;
                            profileImage.setImageBitmap(profileBitmap);
                            mUpdateButton.setEnabled(true);
                        }
                    }
                }
                break;

            // Request code 1001 comes from the add-new-address click; a missing extra gives null,
            // which onAddressAdded ignores.
            case 1001:
                if (data != null) {
                    MyAddressResponse addressResponse = data.getParcelableExtra("address_key");
                    onAddressAdded(addressResponse);
                }
                break;

            // Request code 1002 comes from EditAddressClickListener; the returned action decides
            // between an edit and a delete.
            case 1002:
                handleAddressResult(data);
                break;
            }
        }
    }

    /**
     * A missing action extra defaults to 2, so such a result is handled as an edit. Actions other
     * than 2 and 3 are ignored.
     */
    private void handleAddressResult(Intent data) {
        if (data == null) {
            return;
        }

        int action = data.getIntExtra("address_action", 2);
        switch (action) {
        case 2:
            MyAddressResponse addressResponse = data.getParcelableExtra("address_key");
            onAddressEdited(addressResponse);
            break;

        case 3:
            // A missing id extra gives -1, and removeAddressView then removes nothing unless a row
            // carries that id.
            int id = data.getIntExtra("address_id_key", -1);
            onAddressDeleted(id);
            break;
        }
    }

    /**
     * Returns false without a view. The name is checked with isEmpty on the untrimmed text, so a
     * name of a single space passes. The email is optional and is checked only when non-empty.
     * Each field's error is cleared when that field passes.
     */
    private boolean validateInput() {
        View view = getView();
        if (view == null) {
            Log.w("%%%", "view may not be null");
            return false;
        }

        TextInputLayout nameLayout = (TextInputLayout) view.findViewById(R.id.user_name_container);
        String name = getNameText();
        if (name.isEmpty()) {
            nameLayout.setError(getResources().getString(R.string.err_msg_blank_name));
            nameLayout.requestFocus();
            return false;
        } else {
            nameLayout.setErrorEnabled(false);
        }

        // email is optional
        String email = getEmailText();
        if (!email.isEmpty()) {
            TextInputLayout emailLayout = null;
            try {
                emailLayout = (TextInputLayout) view.findViewById(R.id.email_container);
                if (!InputValidator.isValidEmail(email)) {
                    emailLayout.setError(getResources().getString(R.string.err_msg_invalid_email_id));
                    emailLayout.requestFocus();
                    return false;
                } else {
                    emailLayout.setErrorEnabled(false);
                }
            } catch (ApiError e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * Sends the untrimmed name and email and the pending photo, which may be null. On status 1 the
     * stored profile is rewritten with trimmed values and the new image URL, so getSourceType
     * reports no change afterward. The name and a non-empty image URL are also saved through
     * SignInManager.
     */
    private void updateProfile() {

        if (listener != null) {
            listener.setProgressVisible(true);
        }

        MyProfileUpdateRequest request = new MyProfileUpdateRequest(getNameText(), getEmailText(), profileBitmap);
        MyProfileUpdateService service = new MyProfileUpdateService();
        service.execute(request, new ApiCallback<MyProfileUpdateResponse>(getActivity(), sessionListener::onRefresh) {

            @Override
            public void onSuccess(MyProfileUpdateResponse response) {
                super.onSuccess(response);

                if (isActivityGone() == true) {
                    return;
                }

                if (response.getStatus() == 1) {

                    Toast.makeText(MyProfileFragment.this.getActivity(), "Updated", Toast.LENGTH_SHORT).show();


                    profileUpdated = true;

                    imageUrl = response.getImageUrl();
                    profileBitmap = null;

                    // reconstruct the profile detail to re-compare

                    profileDetail.getProfileData().setUsername(getNameText().trim());
                    // Same trimmed value that getSourceType compares with the trimmed field, so an
                    // unchanged field is not reported as a change.
                    profileDetail.getProfileData().setEmail(getEmailText().trim());
                    profileDetail.getProfileData().setImageUrl(imageUrl);

                    // store the new name and image
                    SignInManager.setUserName(getNameText());

                    // An empty or null URL in the response does not overwrite the image saved in
                    // SignInManager, but the stored profile URL above is still replaced.
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        SignInManager.setImageUrl(imageUrl);
                    }
                }

                // Runs for any response status, so a back-press-triggered update closes the screen
                // even when the status is not 1.
                if (finishOnComplete) {
                    FragmentActivity activity = MyProfileFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onError(ApiError apiError) {
                // Cleared before the gone check, so a failed update never closes the screen and
                // the flag is reset even when the error is otherwise ignored.
                finishOnComplete = false;
                if (isActivityGone() == true) {
                    return;
                }
                apiError.printStackTrace();
                Toast.makeText(MyProfileFragment.this.getActivity(), "Update failed", Toast.LENGTH_SHORT).show();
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
     * Unsaved changes open the confirmation dialog and consume the press. Otherwise, after a
     * successful update, the new values are returned and the activity finishes; with no update the
     * press goes to the superclass.
     */
    @Override
    public boolean onBackPressed2() {
        // Set before the check so that, if the user confirms the update, onSuccess finishes the
        // activity. The flag is cleared only when an update fails, so any later successful update
        // also closes the screen when it completes.
        finishOnComplete = true;

        boolean sourceChange = getSourceType();
        if (sourceChange) {
            confirmUpdateProfile();
            return true;
        }

        Activity activity = getActivity();
        if (activity != null && profileUpdated) {
            // send back the new name and image
            Intent intent = new Intent();
            intent.putExtra("user_name_key", profileDetail.getProfileData().getUsername());
            intent.putExtra("email_id_key", profileDetail.getProfileData().getEmail());
            intent.putExtra("image_url_key", profileDetail.getProfileData().getImageUrl());
            intent.putExtra("update_profile_key", profileUpdated);

            // The result code is RESULT_CANCELED even though the extras are attached, so a caller
            // must read the extras without requiring RESULT_OK.
            activity.setResult(Activity.RESULT_CANCELED, intent);
            activity.finish();
        } else {
            listener.onScreenNamed("My Profile");
            return super.onBackPressed2();
        }
        return true;
    }

    /**
     * Returns the raw field text; callers trim it where they need to.
     */
    private String getEmailText() {
        return emailInput.getText().toString();
    }

    private String getNameText() {
        return nameInput.getText().toString();
    }


    /**
     * Called from onActivityResult; a null address is ignored.
     */
    public void onAddressAdded(MyAddressResponse addressResponse) {
        if (addressResponse != null) {
            addAddressView(addressResponse);
        }
    }

    /**
     * A null address is ignored; otherwise the matching row and list entry are replaced.
     */
    public void onAddressEdited(MyAddressResponse addressResponse) {
        if (addressResponse != null) {
            updateAddressView(addressResponse);
        }
    }

    /**
     * An id that matches no row leaves both the rows and the list unchanged.
     */
    public void onAddressDeleted(int id) {
        removeAddressView(id);
    }

    /**
     * The view is removed and the entry is taken out of the addresses list.
     */
    private void removeAddressView(int id) {
        // Every row's edit view must carry its address object as a tag. Only the first row with
        // the id is removed, along with the first list entry with that id.
        int childCount = addressContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = addressContainer.getChildAt(i);
            View editView = view.findViewById(R.id.edit_address);
            MyAddressResponse item = (MyAddressResponse) editView.getTag();
            if (item.getAddressId() == id) {
                addressContainer.removeView(view);
                if (addresses != null) {
                    for (MyAddressResponse entry : addresses) {
                        if (entry.getAddressId() == id) {
                            addresses.remove(entry);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Finds the first row whose tagged address id matches and refreshes its text and icon in
     * place; an id with no row changes nothing.
     */
    private void updateAddressView(MyAddressResponse addressResponse) {

        int childCount = addressContainer.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View addressView = addressContainer.getChildAt(i);
            View editView = addressView.findViewById(R.id.edit_address);
            MyAddressResponse item = (MyAddressResponse) editView.getTag();
            if (item.getAddressId() == addressResponse.getAddressId()) {

                TextView line_1 = (TextView) addressView.findViewById(R.id.address_line1);
                line_1.setText(addressResponse.getAddressLine1());

                TextView line_2 = (TextView) addressView.findViewById(R.id.address_line2);
                line_2.setText(addressResponse.getFormattedAddress());

                setAddressTagIcon(addressResponse, addressView);

                // Only the edit view's tag is replaced. The delete view keeps the earlier object,
                // which has the same address id. The addresses list entry is replaced too.
                editView.setTag(addressResponse);
                if (addresses != null) {
                    for (int j = 0; j < addresses.size(); j++) {
                        if (addresses.get(j).getAddressId() == addressResponse.getAddressId()) {
                            addresses.set(j, addressResponse);
                            break;
                        }
                    }
                }

                break;
            }
        }
    }

    /**
     * The new row and the new list entry both go to index 0, which keeps rows and list in the same
     * order. When no list has loaded yet, a new list is created and stored.
     */
    private void addAddressView(MyAddressResponse addressResponse) {
        View addressView = createAddressView(addressResponse, addressClickListener);
        addressContainer.addView(addressView, 0);

        List<MyAddressResponse> myAddresses = addresses;
        if (myAddresses == null) {
            myAddresses = new ArrayList<>();
            addresses = myAddresses;
        }
        myAddresses.add(0, addressResponse);
    }


    /**
     * Reads the row's address from the tag set in createAddressView and opens the edit form with
     * action 2 and request code 1002, whose result is routed through handleAddressResult.
     */
    class EditAddressClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            MyAddressResponse addressResponse = (MyAddressResponse) view.getTag();

            Bundle bundle = new Bundle();
            bundle.putInt("address_action", 2);
            bundle.putParcelable("address_key", addressResponse);
            AddressActivity.startForResult(MyProfileFragment.this, bundle, 1002);
        }

    }
}
