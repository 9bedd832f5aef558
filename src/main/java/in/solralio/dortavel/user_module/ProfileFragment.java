/*
 * Loads the user's profile and saved addresses from the server and lets the user edit the name,
 * email, picture and address list. At creation the profile section of the layout is hidden and the
 * address section is shown. The fetched response is cached in profile and drives both the input
 * fields and the address rows. Addresses added, edited or deleted in AddressActivity come back
 * through onActivityResult and patch the rows and the cached list in place. Profile edits are
 * compared with the cache, confirmed in a dialog and then sent. Pressing back with unsaved edits
 * opens the same dialog, and leaving makes a successful update close the activity.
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

import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.resource.account_settings.api.DeleteAddressApi;
import in.solralio.dortavel.user_module.resource.account_settings.request.DeleteAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.EditAddressResponse;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileFetchRequest;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileRequest;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileResponse;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileUpdateRequest;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileUpdateRequestHandler;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileUpdateResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ImageFileUtils;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.ThemeColors;
import in.solralio.dortavel.util.image.ImageLoader;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;

import java.util.List;

/**
 * As the name suggests this fragment shows user's details about their profile.
 * It enables them to update name and also upload profile snap.
 *
 * @see UMBaseFragment
 */
public class ProfileFragment extends UMBaseFragment implements View.OnClickListener {

    /**
     * One request code covers both the camera permission request and the camera capture result.
     */
    private static final int REQ_CODE_CAMERA = 100;
    private static final int REQ_CODE_ADD_ADDRESS = 1001;
    private static final int REQ_CODE_UPDATE_ADDRESS = 1002;
    /**
     * Value of the address_action extra that marks a deleted address in AddressActivity's result;
     * 2 marks an edited one.
     */
    private static final int DELETE_ADDRESS_RESULT_CODE = 3;

    /**
     * Path returned by ImageFileUtils.startCamera, kept so onActivityResult can find the captured
     * photo.
     */
    private String imagePath;
    private ImageView profileImage;
    private EditText nameInput;
    private EditText emailInput;
    private TextView mobileText;
    /**
     * Photo decoded from the camera and waiting for updateProfile to send it. It is cleared after
     * a successful update or when the user declines the confirm dialog.
     */
    private Bitmap pendingBitmap;
    /**
     * Image URL the server returned on the last successful update. Once it matches the cached URL,
     * a pending photo no longer counts as a change.
     */
    private String uploadedImageUrl;
    private Button updateButton;
    /**
     * Last profile loaded or updated. While it is null, hasProfileChanges reports no changes.
     */
    private MyProfileResponse profile;
    private LinearLayout addressesContainer;
    /**
     * Set after a successful update so onBackPressed2 returns the new values to the calling
     * activity.
     */
    private boolean profileUpdated;
    /**
     * Set by onBackPressed so that a successful updateProfile closes the activity. A failed update
     * resets it.
     */
    private boolean leaving;
    /**
     * Replaced on every showAddresses. insertAddressView reuses the current instance for rows
     * added later.
     */
    private AddressEditClickListener addressClickListener = new AddressEditClickListener();


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(listener != null){
            setToolbarTitle(getString(R.string.toolbar_title_account_settings));
        }

        View view = inflater.inflate(R.layout.um_fragment_my_profile, container, false);
        // Hides the profile section and shows the address section with its two dividers.
        view.findViewById(R.id.profileLayout).setVisibility(View.GONE);
        view.findViewById(R.id.addressesLayout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.devider_1).setVisibility(View.VISIBLE);
        view.findViewById(R.id.devider_2).setVisibility(View.VISIBLE);
        profileImage = (ImageView) view.findViewById(R.id.profilePic);
        nameInput = (EditText) view.findViewById(R.id.user_name);
        emailInput = (EditText) view.findViewById(R.id.user_email);
        mobileText = (TextView) view.findViewById(R.id.user_mobile_no);
        addressesContainer = (LinearLayout) view.findViewById(R.id.my_addresses);
        view.findViewById(R.id.add_new_address).setOnClickListener(this);
        updateButton = (Button) view.findViewById(R.id.my_profile_update);
        updateButton.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        // The fields and address rows fill in asynchronously when the fetch returns.
        loadProfile();
        AppUtils.setupHideKeyboardOnTouch(view, getActivity());
        // Set after the conditional title above, so the toolbar ends up showing this one.
        setToolbarTitle("Address");
        return view;
    }

    /**
     * This method executes request to load user's profile.
     */
    public void loadProfile() {

        // The progress indicator shown here is hidden in onComplete.
        if (listener != null) {
            listener.setProgressVisible(true);
        }

        MyProfileRequest request = new MyProfileRequest();
        MyProfileFetchRequest fetchRequest = new MyProfileFetchRequest();
        fetchRequest.executeRequest(request, new SessionAwareCallback<MyProfileResponse>(getActivity(), sessionListener) {

            @Override
            protected void handleUpgradeRequired(ApiError apiError) {

                // An upgrade-required error only prints its stack trace.
                if (!ProfileFragment.this.isActivityGone()) {
                    apiError.printStackTrace();
                }
            }

            @Override
            public void onSuccess(MyProfileResponse response) {

                // Skips all UI work if the activity is gone by the time the response arrives.
                if (!ProfileFragment.this.isActivityGone()) {
                    populateProfile(response);
                }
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
     * Fills the fields first, which also caches the response in profile, then rebuilds the address
     * rows. deleteAddress reuses it with the updated cached profile.
     */
    private void populateProfile(MyProfileResponse response) {

        fillProfileFields(response);

        showAddresses(response);

    }

    /**
     * Caches the response and copies its values into the inputs; a null response changes nothing.
     * The decline path of the confirm dialog calls it with the cached profile to undo unsaved
     * edits. A name of five characters puts the cursor at position 5, after the last character.
     */
    private void fillProfileFields(MyProfileResponse response) {

        if (response != null) {

            profile = response;

            String name = response.getUserName();

            if (name != null) {

                nameInput.setText(name);
                nameInput.setSelection(name.length());
            }

            String emailId = response.getEmailId();
            emailInput.setText(emailId);

            mobileText.setText(response.getMobileNumber());

            String url = response.getImageUrl();
            // The picture is loaded only for a non-empty URL; otherwise profileImage keeps
            // whatever it showed before.
            if (url != null && !url.isEmpty()) {

                ImageLoader.loadUrl(url).showPlaceholder(R.mipmap.profile_pic_holder).intoView(profileImage);
            }
        }

    }

    /**
     * Clears all rows and rebuilds one per address in list order. Every rebuild gets a fresh edit
     * listener.
     */
    private void showAddresses(MyProfileResponse response) {

        List<MyAddressResponse> addresses = response.getMyAddressResponseList();

        addressClickListener = new AddressEditClickListener();

        addressesContainer.removeAllViews();

        for (MyAddressResponse address : addresses) {

            View addressView = createAddressView(address, addressClickListener);

            addressesContainer.addView(addressView);
        }
    }

    /**
     * Inflates with the container as parent but does not attach the view, so callers pick the
     * position. The address object set as a tag on the edit and delete views is how the click
     * handlers, removeAddressById and refreshAddressView know which address a row holds. Edit taps
     * go to the edit listener; delete taps go to this fragment's onClick.
     */
    private View createAddressView(MyAddressResponse address, AddressEditClickListener addressClickListener) {

        View addressView = LayoutInflater.from(getActivity()).inflate(R.layout.um_my_addresses_item, addressesContainer, false);

        TextView addressLine1 = (TextView) addressView.findViewById(R.id.address_line1);
        addressLine1.setText(address.getAddressLine1());

        TextView addressLine2 = (TextView) addressView.findViewById(R.id.address_line2);
        addressLine2.setText(address.getFormattedAddress());

        View editAddress = addressView.findViewById(R.id.edit_address);
        editAddress.setTag(address);
        editAddress.setOnClickListener(addressClickListener);

        View removeAddress = addressView.findViewById(R.id.delete_address);
        removeAddress.setTag(address);
        removeAddress.setOnClickListener(this);

        setAddressIcon(address, addressView);

        return addressView;
    }

    private void setAddressIcon(MyAddressResponse address, View addressView) {

        ImageView icon = (ImageView) addressView.findViewById(R.id.address_mode);

        // HOME and WORK get their own icons, while NONE, BOTH and OTHER all share the generic one.
        switch (address.getAddressTag()) {

            case NONE:
                icon.setImageResource(R.mipmap.ic_other);
                break;
            case HOME:
                icon.setImageResource(R.mipmap.ic_home);
                break;
            case WORK:
                icon.setImageResource(R.mipmap.ic_work);
                break;
            case BOTH:
                icon.setImageResource(R.mipmap.ic_other);
                break;
            case OTHER:
                icon.setImageResource(R.mipmap.ic_other);
                break;
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.profilePic:

                // The camera needs both camera and storage permission. If either is missing, both
                // are requested and the flow continues in onRequestPermissionsResult.
                if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA) &&
                        PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    imagePath = ImageFileUtils.startCamera(this, "profile_pic.jpg");

                } else {

                    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                    PermissionUtils.requestFragmentPermissions(this, permissions, REQ_CODE_CAMERA);
                }
                break;

            case R.id.user_name:
                nameInput.setFocusable(true);
                nameInput.setFocusableInTouchMode(true);
                break;

            case R.id.my_profile_update:

                // With nothing changed, only an up-to-date message appears. Otherwise the input
                // must pass validation before the confirm dialog opens.
                if (!hasProfileChanges() && getActivity() != null) {

                    if (getView() != null) {
                        AppUtils.showDialog(getActivity(), getResources().getString(R.string.msg_profile_up_to_date), MessageStyle.DEFAULT, (ViewGroup) getView().findViewById(R.id.mainLayout));
                    }

                } else {

                    if (validateInput()) {

                        confirmProfileUpdate();
                    }
                }
                break;

            case R.id.add_new_address:

                Bundle bundle = new Bundle();
                // address_action 1 asks AddressActivity to add an address; the new one comes back
                // under REQ_CODE_ADD_ADDRESS.
                bundle.putInt("address_action", 1);
                AddressActivity.startForResult(this, bundle, REQ_CODE_ADD_ADDRESS);
                break;

            case R.id.delete_address:

                // The tag is the address object set in createAddressView.
                MyAddressResponse address = (MyAddressResponse) view.getTag();
                confirmDeleteAddress(address);
                break;
        }
    }

    /**
     * Yes runs deleteAddress; No only dismisses the dialog.
     */
    private void confirmDeleteAddress(final MyAddressResponse address) {

        final ConfirmDialog dialog = ConfirmDialog.newInstance("Do you want to delete this address ?", "Yes", "NO");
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

    private void deleteAddress(final MyAddressResponse address) {


        if (listener != null) {
            listener.setProgressVisible(true);
        }

        final DeleteAddressRequest request = new DeleteAddressRequest(address.getAddressId());
        DeleteAddressApi api = new DeleteAddressApi();

        api.executeRequest(request, new BaseApiCallback<EditAddressResponse>(getActivity()) {
            @Override
            public void onSuccess(EditAddressResponse response) {

                if (!ProfileFragment.this.isActivityGone()) {

                    // Only status 1 counts as success. The address is then found by id in the
                    // cached list, removed, and all rows are rebuilt from that list.
                    if (response.getStatus() == 1 && profile != null) {

                        List<MyAddressResponse> addresses = profile.getMyAddressResponseList();
                        // Breaking right after the removal stops the for-each before it reads the
                        // changed list, which would otherwise throw
                        // ConcurrentModificationException.
                        for (MyAddressResponse temp : addresses) {
                            if (temp.getAddressId() == address.getAddressId()) {
                                addresses.remove(temp);
                                break;
                            }
                        }
                        profile.setMyAddressResponseList(addresses);
                        populateProfile(profile);
                    }


                }
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);

                if (!ProfileFragment.this.isActivityGone()) {
                    // After the base class handles the error, the stack trace is printed only
                    // while the activity is still there.
                    error.printStackTrace();
                }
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
     * Returns true when the trimmed name or email differs from the cached profile, or when a photo
     * is pending and the last upload URL is null or differs from the cached URL. For example, a
     * cached name "Ann" and input "Ann " count as unchanged. With no cached profile the result is
     * false.
     */
    private boolean hasProfileChanges() {

        boolean changed = false;

        if (profile != null) {

            String name = getNameText();

            if (!name.trim().equals(profile.getUserName()) ||
                    !getEmailText().trim().equals(profile.getEmailId()) ||
                    (pendingBitmap != null && (uploadedImageUrl == null || !uploadedImageUrl.equals(profile.getImageUrl())))) {
                changed = true;
            }

        }

        return changed;
    }


    /**
     * Yes sends the update. No restores the loaded values, drops the pending photo and closes the
     * activity, whether the dialog came from the update button or from back.
     */
    private void confirmProfileUpdate() {

        final ConfirmDialog dialog = ConfirmDialog.newInstance("Do you want to update profile ?", "Yes", "NO");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onPositiveClick() {

                updateProfile();

                return true;
            }

            @Override
            public void onNegativeClick() {

                fillProfileFields(profile);
                pendingBitmap = null;
                dialog.dismiss();

                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        dialog.show(getFragmentManager(), ConfirmDialog.class.getSimpleName());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQ_CODE_CAMERA) {

            // An empty grantResults, as on an interrupted request, counts as not granted.
            boolean granted = grantResults.length > 0;

            // Any single denial makes the whole request count as denied; for example, camera
            // granted with storage denied gives false.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }


            if (granted) {


                // Starts the camera the same way the click path does, once both permissions are
                // granted.
                imagePath = ImageFileUtils.startCamera(this, "profile_pic.jpg");

            } else {

                if (getView() != null) {
                    AppUtils.showDialog(getActivity(), getResources().getString(R.string.permission_not_granted), ThemeColors.lightColor, (ViewGroup) getView().findViewById(R.id.mainLayout));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQ_CODE_CAMERA && imagePath != null) {

                // If the captured path cannot be resolved or decoded, the old picture and
                // pendingBitmap stay as they were.
                String pathToUse = ImageFileUtils.getCapturedImagePath(getActivity(), imagePath);

                if (pathToUse != null) {

                    Bitmap bm = BitmapFactory.decodeFile(pathToUse);
                    if (bm != null) {

                        // Keeps the photo for the next update; hasProfileChanges now reports a
                        // change until an upload URL matching the cache comes back.
                        pendingBitmap = bm;

                        profileImage.setImageBitmap(bm);

                        updateButton.setEnabled(true);
                    }
                }
            } else if (requestCode == REQ_CODE_ADD_ADDRESS) {

                if (data != null) {

                    // A new address goes in as the first row.
                    MyAddressResponse address = data.getParcelableExtra("address_key");
                    addAddressView(address);
                }

            } else if (requestCode == REQ_CODE_UPDATE_ADDRESS) {

                handleAddressResult(data);
            }
        }
    }

    private void handleAddressResult(Intent data) {

        if(data != null){

            // A missing action extra defaults to 2, an edit. Other action values are ignored.
            int action = data.getIntExtra("address_action", 2);

            switch (action) {
                case 2:

                    MyAddressResponse address = data.getParcelableExtra("address_key");
                    updateAddressView(address);
                    break;

                case DELETE_ADDRESS_RESULT_CODE:
                    // A missing id gives -1, which removeAddressById matches to no row.
                    int addressId = data.getIntExtra("address_id_key", -1);
                    removeAddress(addressId);
                    break;
            }
        }
    }


    /**
     * The name must be non-empty; the check uses the untrimmed text, so a name of only spaces
     * passes. The email is optional but is format-checked when given. A failing field shows its
     * error and takes focus, and a passing field has its error cleared. The email is checked only
     * after the name passes.
     */
    private boolean validateInput() {

        boolean valid = true;

        View view = getView();

        if (view == null) {

            // Without a view the error containers cannot be reached, so the input counts as
            // invalid.
            Log.w("%%%", "view may not be null");
            valid = false;

        } else {

            TextInputLayout nameContainer = (TextInputLayout) view.findViewById(R.id.user_name_container);
            String name = getNameText();
            if (name.isEmpty()) {

                nameContainer.setError(getResources().getString(R.string.err_msg_blank_name));
                nameContainer.requestFocus();
                valid = false;

            } else {

                nameContainer.setErrorEnabled(false);

                String email = getEmailText();

                if (!email.isEmpty()) {


                    // If isValidEmail throws ApiError, only the stack trace is printed and valid
                    // stays true, so the email is accepted.
                    try {
                        TextInputLayout emailContainer = (TextInputLayout) view.findViewById(R.id.email_container);
                        if (!ValidationUtils.isValidEmail(email)) {

                            emailContainer.setError(getResources().getString(R.string.err_msg_invalid_email_id));
                            emailContainer.requestFocus();
                            valid = false;
                        } else {

                            emailContainer.setErrorEnabled(false);
                        }

                    } catch (ApiError apiError) {
                        apiError.printStackTrace();
                    }

                }

            }
        }

        return valid;
    }

    private void updateProfile() {

        if (listener != null) {
            listener.setProgressVisible(true);
        }

        // Sends the untrimmed input and the pending photo, which is null when no new photo was
        // taken.
        MyProfileUpdateRequest request = new MyProfileUpdateRequest(getNameText(), getEmailText(), pendingBitmap);
        MyProfileUpdateRequestHandler handler = new MyProfileUpdateRequestHandler();
        handler.executeRequest(request, new SessionAwareCallback<MyProfileUpdateResponse>(getActivity(), sessionListener) {

            @Override
            protected void handleUpgradeRequired(ApiError apiError) {
                // A failed update clears leaving, so a later update started from the button does
                // not close the activity.
                leaving = false;
                if (!ProfileFragment.this.isActivityGone()) {
                    Toast.makeText(getActivity(), "Update failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(MyProfileUpdateResponse response) {

                super.onSuccess(response);

                if (!ProfileFragment.this.isActivityGone()) {

                    // Only status 1 updates the cache. Any other status skips it but still reaches
                    // the leaving check below, so it also closes the activity when back started
                    // the update.
                    if (response.getStatus() == 1) {

                        Toast.makeText(getActivity(), "Updated", Toast.LENGTH_SHORT).show();

                        /** Set profileUpdated to true. this will help us later to send user's profile data back as
                         *  result.
                         */
                        profileUpdated = true;
                        /** Fetch image url. this url can be used to fetch the stored image.
                         */
                        uploadedImageUrl = response.getImageUrl();
                        // Clearing the photo makes hasProfileChanges stop reporting it.
                        pendingBitmap = null;

                        // The cached profile now holds the sent values, trimmed as
                        // hasProfileChanges compares them.
                        profile.setUserName(getNameText().trim());
                        profile.setEmailId(getEmailText().trim());
                        profile.setImageUrl(uploadedImageUrl);

                        // SignInManager gets the untrimmed name, and the image URL only when it is
                        // non-empty.
                        SignInManager.setUserName(getNameText());
                        if (uploadedImageUrl != null && !uploadedImageUrl.isEmpty()) {

                            SignInManager.setImageUrl(uploadedImageUrl);

                        }
                    }

                    // When the update came from back, the activity closes after it succeeds.
                    if (leaving) {

                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            }

            @Override
            public void onComplete() {

                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }
        });
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean onBackPressed2() {

        // Set first, so that if the confirm dialog leads to a successful update, that update
        // closes the activity.
        leaving = true;

        if (hasProfileChanges()) {
            confirmProfileUpdate();
        } else {

            Activity activity = getActivity();

            // After an earlier successful update with nothing pending, the updated values go back
            // to the caller as result data under RESULT_CANCELED, and the activity closes.
            // Otherwise the title resets and the base class handles back.
            if (activity != null && profileUpdated) {

                Intent intent = new Intent();
                intent.putExtra("user_name_key", profile.getUserName());
                intent.putExtra("email_id_key", profile.getEmailId());
                intent.putExtra("image_url_key", profile.getImageUrl());
                intent.putExtra("update_profile_key", profileUpdated);
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.finish();

            } else {

                setToolbarTitle("My Profile");
                return super.onBackPressed2();
            }
        }
        return true;
    }


    /**
     * Both getters return the raw text; callers trim where they compare.
     */
    private String getEmailText() {

        return emailInput.getText().toString();

    }


    private String getNameText() {

        return nameInput.getText().toString();

    }


    public void addAddressView(MyAddressResponse address) {

        // Null results from AddressActivity are ignored here and in updateAddressView.
        if (address != null) {

            insertAddressView(address);
        }
    }

    public void updateAddressView(MyAddressResponse address) {

        if (address != null) {

            refreshAddressView(address);
        }

    }

    public void removeAddress(int addressId) {

        removeAddressById(addressId);
    }

    /**
     * Finds the first row whose edit view's tag has the given id, removes that row, and removes
     * the tagged object from the cached list by equals. An id that no row has, such as -1, changes
     * nothing.
     */
    private void removeAddressById(int addressId) {

        int count = addressesContainer.getChildCount();

        for (int i = 0; i < count; i++) {


            View view = addressesContainer.getChildAt(i);
            View editView = view.findViewById(R.id.edit_address);
            MyAddressResponse localAddress = (MyAddressResponse) editView.getTag();

            if (localAddress.getAddressId() == addressId) {

                addressesContainer.removeView(view);
                if (profile != null) {
                    profile.getMyAddressResponseList().remove(localAddress);
                }
                break;
            }
        }
    }

    /**
     * Matches the row by id, rewrites its two text lines and icon, retags the edit view with the
     * new object, and puts the new object into the cached list at the old one's index. The delete
     * view keeps its old tag, which still carries the same id.
     */
    private void refreshAddressView(MyAddressResponse address) {

        int count = addressesContainer.getChildCount();
        for (int i = 0; i < count; i++) {

            View addressView = addressesContainer.getChildAt(i);
            View editView = addressView.findViewById(R.id.edit_address);

            MyAddressResponse tempAddress = (MyAddressResponse) editView.getTag();

            if (tempAddress.getAddressId() == address.getAddressId()) {

                TextView addressLine1 = (TextView) addressView.findViewById(R.id.address_line1);
                addressLine1.setText(address.getAddressLine1());

                TextView addressLine2 = (TextView) addressView.findViewById(R.id.address_line2);
                addressLine2.setText(address.getFormattedAddress());
                setAddressIcon(address, addressView);
                editView.setTag(address);
                if (profile != null) {
                    List<MyAddressResponse> addresses = profile.getMyAddressResponseList();
                    int index = addresses.indexOf(tempAddress);
                    if (index >= 0) {
                        addresses.set(index, address);
                    }
                }
                break;
            }
        }

    }

    private void insertAddressView(MyAddressResponse address) {

        View addressView = createAddressView(address, addressClickListener);
        // Index 0 puts a newly added address above the existing rows.
        addressesContainer.addView(addressView, 0);

    }


    /**
     * Opens AddressActivity in edit mode (address_action 2) with the tapped row's address. The
     * result comes back under REQ_CODE_UPDATE_ADDRESS and is handled by handleAddressResult.
     */
    class AddressEditClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            MyAddressResponse addressToEdit = (MyAddressResponse) view.getTag();

            Bundle bundle = new Bundle();
            bundle.putInt("address_action", 2);
            bundle.putParcelable("address_key", addressToEdit);
            AddressActivity.startForResult(ProfileFragment.this, bundle, REQ_CODE_UPDATE_ADDRESS);
        }
    }
}
