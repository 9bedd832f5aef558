/*
 * Shows the user's profile (name, email, mobile, photo) and addresses, and saves edits. Data comes
 * from a ProfileData extra on the host intent or else from a fetch request; populateFields keeps
 * it in profileResponse, the baseline that hasProfileChanged compares with and
 * returnResultAndFinish reports. Saving runs hasProfileChanged, then validateInputs (update button
 * only), then the confirm dialog and sendProfileUpdate, whose success moves the baseline to the
 * new values. A camera photo arrives in onActivityResult as selectedBitmap and goes out with the
 * next update. Address rows are added, edited and removed through the address callbacks, matched
 * by the MyAddressResponse tagged on each row's edit button.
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

import in.solralio.dortavel.util.MessageStyle;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.appmodule.listener.AddressListener;
import in.solralio.dortavel.appmodule.listener.AddressSelectListener;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.activity.fragment.EditAddressFragment;
import in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.profile.api.response.ProfileData;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileFetchRequest;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileRequest;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileResponse;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileUpdateRequest;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileUpdateRequestHandler;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileUpdateResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.CircleTransform;
import in.solralio.dortavel.util.ImageFileUtils;
import in.solralio.dortavel.util.ImageUtils;
import in.solralio.dortavel.util.image.ImageLoader;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.ThemeColors;

import java.io.File;

public class ProfileFragment2 extends UMBaseFragment implements View.OnClickListener, AddressListener,
        AddressSelectListener {

    /**
     * Photo taken but not yet uploaded. It is null when there is none, and hasProfileChanged
     * treats a non-null value as a possible change.
     */
    private Bitmap selectedBitmap;
    private EditText nameField;
    private EditText emailField;
    private TextView mobileField;
    private ImageView profileImageView;
    private Button updateButton;
    private LinearLayout addressContainer;
    /**
     * One instance serves every address row; the tapped row is identified by the view's tag.
     */
    private AddressClickListener addressClickListener = new AddressClickListener();
    /**
     * Last loaded or saved profile. While it is null, hasProfileChanged stays false.
     */
    private MyProfileResponse profileResponse;
    /**
     * Path from ImageFileUtils.createImageFilePath. onActivityResult ignores camera results while
     * it is null.
     */
    private String photoPath;
    /**
     * URL returned by the last successful update; null before one.
     */
    private String imageUrl;
    /**
     * Set after a successful update and sent back by returnResultAndFinish. It also makes
     * onBackPressed2 finish the activity.
     */
    private boolean profileUpdated;

    /**
     * Set by onBackPressed2 so that the outcome of a save, including an upgrade-required error,
     * finishes the activity.
     */
    private boolean finishOnSave;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.page_title_my_profile));
        View view = inflater.inflate(R.layout.um_fragment_my_profile, container, false);
        profileImageView = (ImageView) view.findViewById(R.id.profilePic);
        nameField = (EditText) view.findViewById(R.id.user_name);
        emailField = (EditText) view.findViewById(R.id.user_email);
        mobileField = (TextView) view.findViewById(R.id.user_mobile_no);
        addressContainer = (LinearLayout) view.findViewById(R.id.my_addresses);
        view.findViewById(R.id.add_new_address).setOnClickListener(this);
        updateButton = (Button) view.findViewById(R.id.my_profile_update);
        updateButton.setOnClickListener(this);
        profileImageView.setOnClickListener(this);
        // Runs before the view is returned, so the fields may be filled at once when the intent
        // carries profile data.
        loadProfile();
        AppUtils.setupHideKeyboardOnTouch(view,getActivity());
        return view;
    }

    public void loadProfile() {
        // A PROFILE_DATA extra skips the fetch request and its progress indicator.
        if(getActivity()!=null && getActivity().getIntent()!=null){
            ProfileData pd = getActivity().getIntent().getParcelableExtra("PROFILE_DATA");
            if(pd!=null){
                populateFields(convertProfile(pd));
                return;
            }

        }
        if(listener!=null) {
            listener.setProgressVisible(true);
        }
        MyProfileRequest request = new MyProfileRequest();
        MyProfileFetchRequest profileFetchRequest = new MyProfileFetchRequest();
        // The result is applied only while isActivityGone() is false. Progress is hidden in onFinish
        // whatever the outcome.
        profileFetchRequest.execute(request, new SessionAwareCallback<MyProfileResponse>(getActivity(), sessionListener) {

            @Override
            protected void handleUpgradeRequired(ApiError e) {
                // Only prints the error, and only while the activity is still around.
                if(!isActivityGone()) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(MyProfileResponse result) {
                super.onSuccess(result);
                if(!isActivityGone()) {
                    applyProfile(result);
                }
            }

            @Override
            public void onComplete() {
                if(listener!=null) {
                    listener.setProgressVisible(false);
                }
            }
        });
    }

    /**
     * Copies only email, image URL, mobile and user name; every other property of the new response
     * keeps its default.
     */
    private MyProfileResponse convertProfile(ProfileData pd){
        MyProfileResponse response = new MyProfileResponse();
        response.setEmailId(pd.getEmail());
        response.setImageUrl(pd.getImageUrl());
        response.setMobileNumber(pd.getMobile());
        response.setUserName(pd.getUsername());
        return response;
    }

    private void applyProfile(MyProfileResponse response) {
        populateFields(response);

    }

    /**
     * A null response changes nothing, and the previous baseline stays in place.
     */
    private void populateFields(MyProfileResponse response) {
        if (response != null) {
            profileResponse = response;
            String userName = response.getUserName();
            if (userName != null) {
                nameField.setText(userName);
                // Moves the cursor after the last character.
                nameField.setSelection(userName.length());
            }
            // Email and mobile are set even when null, unlike the name.
            emailField.setText(response.getEmailId());
            mobileField.setText(response.getMobileNumber());
            String imageUrl = response.getImageUrl();
            // Without a URL, the image view keeps whatever it already shows.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ImageLoader.loadUrl(imageUrl).showPlaceholder(R.mipmap.profile_pic_holder).
                        applyTransform(new CircleTransform()).
                        intoView(profileImageView);
            }
        }
    }

    private View createAddressView(MyAddressResponse ar, AddressClickListener addressClickListener) {
        LayoutInflater li = LayoutInflater.from(getActivity());
        // Inflated with attachToRoot false, because addAddressView adds the view to the container
        // itself.
        View addressView = li.inflate(R.layout.um_my_addresses_item, addressContainer,false);
        ((TextView) addressView.findViewById(R.id.address_line1)).setText(ar.getAddressLine1());
        ((TextView) addressView.findViewById(R.id.address_line2)).setText(ar.getFormattedAddress());
        View editView = addressView.findViewById(R.id.edit_address);
        // The tag lets AddressClickListener and the update and remove scans find which address a
        // row shows.
        editView.setTag(ar);
        editView.setOnClickListener(addressClickListener);
        return addressView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.profilePic:
                // Both camera and storage permissions are needed. Otherwise they are requested
                // with code 100, which onRequestPermissionsResult handles.
                if(PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA) &&
                        PermissionUtils.hasPermission(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    photoPath = ImageFileUtils.createImageFilePath(this, "profile_pic.jpg");
                } else {
                    PermissionUtils.requestFragmentPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                }
                break;
            case R.id.user_name:
                nameField.setFocusable(true);
                nameField.setFocusableInTouchMode(true);
                break;
            case R.id.my_profile_update:
                // When nothing has changed, the email error is cleared and an up-to-date message
                // is shown, with no validation and no request.
                if(!hasProfileChanged() && getActivity() != null){
                    if (getView() != null) {
                        ((TextInputLayout) getView().findViewById(R.id.email_container)).setErrorEnabled(false);
                        AppUtils.showDialog(getActivity(), getResources().getString(R.string.msg_profile_up_to_date), MessageStyle.DEFAULT, (ViewGroup) getView().findViewById(R.id.mainLayout));
                    }
                    return;
                }
                if(validateInputs()) {
                    confirmUpdate();
                }
                break;
            case R.id.add_new_address:
                // This fragment registers itself as the new fragment's AddressListener; its
                // callbacks here add and remove address rows.
                NewAddressFragment frag = NewAddressFragment.newInstance(-1);
                frag.setAddressListener((AddressListener) this);
                activityCallback.onVisibilityChanged(frag,true);
                break;
        }
    }

    /**
     * True only when a baseline exists and either the trimmed name or email differs from it, or a
     * photo is picked and imageUrl is null or differs from the baseline URL. For example, a stored
     * name "Ann" and a field " Ann " compare equal after trimming, so that edit alone is not a
     * change.
     */
    private boolean hasProfileChanged(){
        boolean changed = (profileResponse != null) && ((!getUserName().trim().equals(profileResponse.getUserName())) ||
                (!getEmail().trim().equals(profileResponse.getEmailId())) ||
                (selectedBitmap !=null && (imageUrl==null || !imageUrl.equals(profileResponse.getImageUrl()))));
        return changed;
    }

    private void confirmUpdate(){
        // Confirming sends the update. Cancelling restores the fields from the baseline, drops the
        // picked photo and finishes the host activity, whether the dialog came from the update
        // button or from a back press.
        final ConfirmDialog dialog = ConfirmDialog.create("Do you want to update profile ?", "Yes", "NO");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                sendProfileUpdate();
                return true;
            }

            @Override
            public void onCancel() {
                populateFields(profileResponse);
                selectedBitmap = null;
                dialog.dismiss();
                // if this fragment is hosted inside an activity:
                FragmentActivity activity=getActivity();
                if(activity!=null) {
                    activity.finish();
                }
            }
        });

        dialog.show(getFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied entry counts as refusal, and so does an empty grantResults array.
        if(requestCode==100){
            boolean granted = grantResults.length > 0;
            for (int r:grantResults){
                if(r==PackageManager.PERMISSION_DENIED){
                    granted = false;
                    break;
                }
            }
            if(granted) {
                // With the permissions granted, this is the same call onClick makes when they were
                // already held.
                photoPath = ImageFileUtils.createImageFilePath(this, "profile_pic.jpg");
            } else {
                if(getView()!=null)
                    AppUtils.showDialog(getActivity(), getResources().getString(R.string.permission_not_granted), ThemeColors.lightColor, (ViewGroup) getView().findViewById(R.id.mainLayout));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK camera result with a known photoPath is handled. If the file cannot be
        // resolved or decoded, nothing changes.
        if(resultCode == Activity.RESULT_OK && requestCode==ImageUtils.REQUEST_CAMERA && photoPath!=null) {
            String path = ImageFileUtils.resolveImageFilePath(getActivity(), photoPath);
            if(path!=null){
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if(bitmap!=null) {
                    selectedBitmap = bitmap;
                    if (path != null && !path.isEmpty()) {
                        ImageLoader.loadFile(new File(path))
                                .showPlaceholder(R.mipmap.profile_pic_holder)
                                .applyTransform(new CircleTransform())
                                .intoView(profileImageView);
                    }
                    updateButton.setEnabled(true);
                }
            }

        }
    }

    /**
     * Requires a non-empty name. An empty email is allowed; any other email must pass
     * ValidationUtils.isValidEmail. Each failure shows its error on the matching TextInputLayout
     * and focuses it, and each passed check clears its error.
     */
    private boolean validateInputs(){
        View view = getView();
        if(view==null){
            Log.w("%%%","view may not be null");
            return false;
        }
        TextInputLayout nameContainer = (TextInputLayout) view.findViewById(R.id.user_name_container);
        if(getUserName().isEmpty()){
            nameContainer.setError(getResources().getString(R.string.err_msg_blank_name));
            nameContainer.requestFocus();
            return false;
        }
        nameContainer.setErrorEnabled(false);
        String email = getEmail();
        if(!email.isEmpty()) {
            try {
                TextInputLayout emailContainer = (TextInputLayout) view.findViewById(R.id.email_container);
                if (!ValidationUtils.isValidEmail(email)) {
                    emailContainer.setError(getResources().getString(R.string.err_msg_invalid_email_id));
                    emailContainer.requestFocus();
                    return false;
                }
                emailContainer.setErrorEnabled(false);
            } catch (ApiError error) {
                // An ApiError from the email check is only printed, and the input is then
                // accepted.
                error.printStackTrace();
            }
        }
        return true;
    }

    class AddressClickListener implements View.OnClickListener {

        ProfileFragment2 fragment = ProfileFragment2.this;

        @Override
        public void onClick(View v) {
            // The row's tag holds its MyAddressResponse. The edit fragment is given this fragment
            // as its AddressSelectListener, and onAddressSelected here refreshes the matching row.
            EditAddressFragment addressFragment = EditAddressFragment.newInstance((MyAddressResponse) v.getTag());
            fragment.activityCallback.onVisibilityChanged(addressFragment,true);
            addressFragment.setAddressSelectListener((AddressSelectListener) fragment);
        }
    }

    /**
     * Sends the name, the email and the picked bitmap (null when none), and keeps progress visible
     * until onComplete.
     */
    private void sendProfileUpdate(){
        if(listener!=null) {
            listener.setProgressVisible(true);
        }
        MyProfileUpdateRequest apiRequest = new MyProfileUpdateRequest(getUserName(),getEmail(),selectedBitmap);
        MyProfileUpdateRequestHandler updateHandler = new MyProfileUpdateRequestHandler();
        updateHandler.execute(apiRequest, new SessionAwareCallback<MyProfileUpdateResponse>(getActivity() ,sessionListener) {
            @Override
            public void onSuccess(MyProfileUpdateResponse result) {
                super.onSuccess(result);
                if(!isActivityGone()) {
                    // Status 1 is treated as success. The baseline takes the trimmed values and
                    // the returned URL, so hasProfileChanged becomes false. SignInManager gets the
                    // name and, if it is non-empty, the new URL.
                    if(result.getStatus() == 1){
                        Toast.makeText(getActivity(),"Updated",Toast.LENGTH_SHORT).show();
                        profileUpdated = true;
                        imageUrl = result.getImageUrl();
                        selectedBitmap = null;
                        profileResponse.setUserName(getUserName().trim());
                        profileResponse.setEmailId(getEmail().trim());
                        profileResponse.setImageUrl(imageUrl);
                        SignInManager.setUserName(getUserName());
                        if(imageUrl!=null && !imageUrl.isEmpty()){
                            SignInManager.setImageUrl(imageUrl);
                        }
                    }
                    // With finishOnSave set, the activity finishes whatever the status was.
                    if(finishOnSave) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            returnResultAndFinish(activity);
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                if(listener!=null) {
                    listener.setProgressVisible(false);
                }
            }

            // An upgrade-required error also finishes the activity when the save started from a
            // back press.
            @Override
            protected void handleUpgradeRequired(ApiError e) {
                e.printStackTrace();
                if(finishOnSave) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        returnResultAndFinish(activity);
                    }
                }
            }
        });
    }

    /**
     * Sets finishOnSave first, so a save started here ends the activity. With changes, it opens
     * the confirm dialog without running validateInputs. Without changes but after an earlier
     * successful update, it returns the result at once. Otherwise the base class decides.
     */
    @Override
    public boolean onBackPressed2() {
        finishOnSave = true;
        if(hasProfileChanged()){
            confirmUpdate();
            return true;
        }
        FragmentActivity activity = getActivity();
        if(activity!=null && profileUpdated){
            returnResultAndFinish(activity);
            return true;
        }
        return super.onBackPressed2();
    }

    /**
     * Reports the baseline values and profileUpdated as extras under RESULT_CANCELED, so a caller
     * learns of an update from update_profile_key rather than from the result code.
     */
    private void returnResultAndFinish(Activity activity){
        Intent resultIntent = new Intent();
        resultIntent.putExtra("user_name_key",profileResponse.getUserName());
        resultIntent.putExtra("email_id_key",profileResponse.getEmailId());
        resultIntent.putExtra("image_url_key",profileResponse.getImageUrl());
        resultIntent.putExtra("update_profile_key",profileUpdated);
        activity.setResult(Activity.RESULT_CANCELED,resultIntent);
        activity.finish();
    }

    private String getEmail() {
        return emailField.getText().toString();
    }

    private String getUserName() {
        return nameField.getText().toString();
    }

    @Override
    public void onAddressLoaded(MyAddressResponse addressResponse) {
        if(addressResponse!=null) {
            addAddressView(addressResponse);
        }
    }

    @Override
    public void onAddressSelected(MyAddressResponse addressResponse) {
        if(addressResponse!=null) {
            updateAddressView(addressResponse);
        }

    }

    @Override
    public void onAddressDeleted(int addressId) {
        removeAddressView(addressId);
    }

    /**
     * Scans the rows for the first one whose tagged address has this id and removes it; an unknown
     * id leaves the list unchanged. This relies on every row carrying its tag, which
     * createAddressView sets.
     */
    private void removeAddressView(int addressId){
        int childCount = addressContainer.getChildCount();
        for(int i=0;i<childCount;i++) {
            View view = addressContainer.getChildAt(i);
            MyAddressResponse ar = (MyAddressResponse) view.findViewById(R.id.edit_address).getTag();
            if (ar.getAddressId() == addressId) {
                addressContainer.removeView(view);
                return;
            }
        }
    }

    /**
     * Uses the same scan as removeAddressView and rewrites both text lines of the first match. An
     * address with no matching row is not added.
     */
    private void updateAddressView(MyAddressResponse addressResponse){
        int childCount = addressContainer.getChildCount();
        for(int i=0;i<childCount;i++) {
            View view = addressContainer.getChildAt(i);
            MyAddressResponse ar = (MyAddressResponse) view.findViewById(R.id.edit_address).getTag();
            if (ar.getAddressId() == addressResponse.getAddressId()) {
                ((TextView) view.findViewById(R.id.address_line1)).setText(addressResponse.getAddressLine1());
                ((TextView) view.findViewById(R.id.address_line2)).setText(addressResponse.getFormattedAddress());
                return;
            }
        }

    }

    private void addAddressView(MyAddressResponse addressResponse){
        View addressView = createAddressView(addressResponse,this.addressClickListener);
        // Index 0 puts each new address at the top of the list.
        this.addressContainer.addView(addressView,0);
    }

    public interface ProfileFieldsListener{
        void onProfileFieldsChanged(String firstName,String lastName,String email);
    }


}
