/*
 * Shows and edits the user's profile: name, email, a read-only mobile number and a picture taken
 * with the camera. createView wires the views and calls loadProfile, which uses profile data
 * passed in the launching intent or fetches it; showProfile then caches it in profileDetail. The
 * update button and the back key both call getSourceType to compare the fields and pickedBitmap
 * against that cache. confirmUpdate asks before submitUpdate sends the change. returnResult hands
 * the values back to the calling activity and finishes it.
 */
package in.solralio.dortavel.user_module;

import de.keyboardsurfer.android.widget.crouton.Style;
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
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.profile.api.endpoint.ProfileDetailEndpoint;
import in.solralio.dortavel.user_module.profile.api.request.ProfileRequest;
import in.solralio.dortavel.user_module.profile.api.response.ProfileData;
import in.solralio.dortavel.user_module.profile.api.response.ProfileDetailResponse;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileUpdateRequest;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileUpdateResponse;
import in.solralio.dortavel.user_module.resource.my_profile.MyProfileUpdateService;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.CircleCropTransform;
import in.solralio.dortavel.util.ImageUtils;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.UiUtils;
import in.solralio.dortavel.util.helper.ImageLoader;

import java.io.File;

public class MyProfileFragment2 extends UMBaseFragment implements  View.OnClickListener{


    private ImageView profileImage;
    private EditText nameEdit;
    private EditText emailEdit;
    private TextView mobileText;
    /**
     * Holds the image URL returned by the last successful update. showProfile never sets it, so it
     * stays null until an update succeeds.
     */
    private String imageUrl;
    private Button updateButton;

    /**
     * Bitmap decoded from the last camera result. It is sent with the update request and cleared
     * when the confirm dialog is cancelled.
     */
    private Bitmap pickedBitmap;
    /**
     * Path from ImageUtils.getTempImagePath. onActivityResult resolves it to find the captured
     * photo, so it must be set before the REQUEST_CAMERA result arrives.
     */
    private String imagePath;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.page_title_my_profile));
        View view = inflater.inflate(R.layout.um_fragment_my_profile,container,false);

        profileImage = view.findViewById(R.id.profilePic);
        nameEdit = view.findViewById(R.id.user_name);
        emailEdit = view.findViewById(R.id.user_email);
        mobileText = view.findViewById(R.id.user_mobile_no);
        updateButton = view.findViewById(R.id.my_profile_update);
        updateButton.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        // Loading starts only after the views are found, because showProfile writes into them.
        loadProfile();
        UiUtils.attachHideKeyboardListener(view,getActivity());
        return view;
    }

    public void loadProfile(){

        // Profile data passed under PROFILE_DATA is shown directly, and no request is made.
        Intent intent = getActivity()==null ? null : getActivity().getIntent();
        if(intent!=null){
            ProfileData profileData = intent.getParcelableExtra("PROFILE_DATA");
            if(profileData!=null){
                showProfile(toDetailResponse(profileData));
                return;
            }
        }

        // no profile passed in the intent, fetch it from the server
        if(activityCallback!=null) activityCallback.setProgressVisible(true);
        ProfileRequest request = new ProfileRequest(1);
        new ProfileDetailEndpoint().sendRequest(request, new ApiCallback<ProfileDetailResponse>(getActivity(),sessionListener::onRefresh) {
            @Override
            public void onError(ApiError error) {
                // A failed fetch is only logged. The fields stay empty and profileDetail stays
                // null, so getSourceType later reports no changes.
                if(isActivityGone()) return;
                error.printStackTrace();
            }

            @Override
            public void onSuccess(ProfileDetailResponse response) {
                super.onSuccess(response);
                if(isActivityGone()) return;
                handleProfileResponse( response);
            }

            @Override
            public void onComplete() {
                // Hides the progress indicator that loadProfile showed before sending the request.
                if(activityCallback != null) activityCallback.setProgressVisible(false);
            }
        });
    }

    private ProfileDetailResponse toDetailResponse(ProfileData profileData) {
        ProfileDetailResponse profileDetailResponse = new ProfileDetailResponse();
        profileDetailResponse.setProfileData(profileData);
        return profileDetailResponse;
    }

    private void handleProfileResponse(ProfileDetailResponse response){
        showProfile(response);
    }

    /**
     * Last loaded profile. It is the baseline for change detection, what cancel restores, and the
     * source of the values returned by returnResult.
     */
    private ProfileDetailResponse profileDetail;

    private void showProfile(ProfileDetailResponse response){
        // A null response leaves both the fields and the cached profile unchanged.
        if(response == null) return;
        profileDetail = response;
        String name = response.getProfileData().getUsername();
        if(name!=null){
            nameEdit.setText(name);
            // Puts the cursor after the last character of the name.
            nameEdit.setSelection(name.length());
        }

        emailEdit.setText(response.getProfileData().getEmail());
        mobileText.setText(response.getProfileData().getMobile());
        // This local imageUrl shadows the field of the same name, so showing a profile never
        // changes the field that getSourceType reads.
        String imageUrl = response.getProfileData().getImageUrl();

        // With no image URL, the view keeps its current picture.
        if(imageUrl!=null && !imageUrl.isEmpty()){
            ImageLoader.loadUrl(imageUrl)
                    .placeholder(R.mipmap.profile_pic_holder)
                    .transform(new CircleCropTransform())
                    .into(profileImage);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.my_profile_update:{
                // When nothing changed, the email error is cleared and an up-to-date message is
                // shown instead of sending a request.
                if(!getSourceType() && getActivity() != null){
                    if(getView()!=null){
                        TextInputLayout emailLayout = getView().findViewById(R.id.email_container);
                        emailLayout.setErrorEnabled(false);
                        UiUtils.showLoader(getActivity(),getResources().getString(R.string.msg_profile_up_to_date),
                                Style.CONFIRM,(ViewGroup)getView().findViewById(R.id.mainLayout));
                    }
                    return;
                }
                // Only input that passes validation reaches the confirm dialog.
                if(validateInputs())
                    confirmUpdate();
            }
            break;

            case R.id.profilePic:{
                // Camera and storage permissions are both needed before a temp image path is
                // prepared. Otherwise both are requested with code 100, which
                // onRequestPermissionsResult handles.
                if(PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA)
                        && PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    imagePath = ImageUtils.getTempImagePath(this,"profile_pic.jpg");
                } else {
                    // Request both storage and camera permissions
                    String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    PermissionUtils.requestFragmentPermissions(this,PERMISSIONS,100);
                }
            }
            break;
            case R.id.user_name: {
                // Makes the name field editable by touch once it is clicked.
                nameEdit.setFocusable(true);
                nameEdit.setFocusableInTouchMode(true);
            }
            break;

            default:
        }
    }

    // true when the entered name, email or picked picture differ from the loaded profile
    private boolean getSourceType() {
        // Without a loaded profile this returns false, so no update can be offered before loading
        // succeeds. When name and email are unchanged, a picked picture counts as a change unless
        // imageUrl is non-null and equals the cached URL. For example, after a successful update
        // both hold the server's URL, so the same picture is not offered again.
        if(profileDetail!=null ){
            if(getNameText().trim().equals(profileDetail.getProfileData().getUsername()) &&
                    getEmailText().trim().equals(profileDetail.getProfileData().getEmail())){
                if(pickedBitmap==null) return false;
                else {
                    if(imageUrl!=null && imageUrl.equals(profileDetail.getProfileData().getImageUrl()))
                        return false;
                }
           }
        } else return false;
        return true;
    }

    private void confirmUpdate() {
        final ConfirmDialog dialog = ConfirmDialog.newInstance("Do you want to update profile ?",
                "Yes","NO");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                // submitUpdate only starts the request; its callbacks decide whether the activity
                // finishes.
                submitUpdate();
                return true;
            }

            @Override
            public void onCancel() {
                // Cancel puts the cached profile back into the fields and drops the picked
                // picture, so getSourceType no longer sees changes. The picture shown is reloaded
                // only if the cached profile has a URL.
                showProfile(profileDetail);
                pickedBitmap = null;
                dialog.dismiss();
            }
        });

        dialog.show(getFragmentManager(),ConfirmDialog.class.getSimpleName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission_grant, int[] grant_grant) {
        super.onRequestPermissionsResult(requestCode, permission_grant, grant_grant);
        switch (requestCode){
            case 100:{
                // Starts true, so an empty grant array counts as granted. Any single denial sets
                // it false; for example, [GRANTED, DENIED] fails.
                boolean permission_given = true;
                // loop through grants and check if each permission is granted
                for(int perm : grant_grant){
                    if(perm == PackageManager.PERMISSION_DENIED){
                        permission_given = false;
                        break;
                    }
                }
                if(permission_given){
                    try {
                        // Same step as the click handler once both permissions are granted. Any
                        // exception is swallowed, leaving imagePath as it was.
                        imagePath = ImageUtils.getTempImagePath(this,"profile_pic.jpg");
                    } catch (Exception e) {
                        // ignored
                    }
                } else {
                    // Display error message
                    if(getView() != null){
                        UiUtils.showLoader(getActivity(),getResources().getString(R.string.permission_not_granted), MessageStyle.ERROR,(ViewGroup) getView().findViewById(R.id.mainLayout));
                    }
                }
            }
            break;

            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result is handled; cancelling the camera leaves pickedBitmap
        // and the shown picture unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == ImageUtils.REQUEST_CAMERA) {
            if(imagePath != null){
                String photoPath = ImageUtils.resolvePath(imagePath);
                if(photoPath != null){
                    // If the file cannot be decoded, bitmap is null and the previous pickedBitmap
                    // stays in place.
                    Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                    if(bitmap!=null){
                        pickedBitmap = bitmap;
                        if(!photoPath.isEmpty())
                            ImageLoader.loadFile(new File(photoPath))
                                    .placeholder(R.mipmap.profile_pic_holder)
                                    .transform(new CircleCropTransform())
                                    .into(profileImage);
                        // Enabling the button after a new picture lets the user submit it.
                        updateButton.setEnabled(true);
                    }
                }
            }
        }
    }

    private boolean validateInputs(){
        View view = getView();
        if(view==null) {
            Log.w("%%%","view may not be null");
            return false;
        }

        TextInputLayout nameLayout = view.findViewById(R.id.user_name_container);
        // The name is required. An empty email is allowed and skips the format check.
        if(getNameText().isEmpty()){
            nameLayout.setError(getResources().getString(R.string.err_msg_blank_name));
            nameLayout.requestFocus();
            return false;
        } else nameLayout.setErrorEnabled(false);

        String emailText = getEmailText();
        if(!emailText.isEmpty()){
            try {
                TextInputLayout emailLayout = view.findViewById(R.id.email_container);
                if (!InputValidator.isValidEmail(emailText)) {
                    emailLayout.setError(getResources().getString(R.string.err_msg_invalid_email_id));
                    emailLayout.requestFocus();
                    return false;
                } else emailLayout.setErrorEnabled(false);
            } catch (ApiError apiError) {
                apiError.printStackTrace();
            }
        }

        return true;
    }

    /**
     * Set once an update succeeds with status 1. returnResult and onBackPressed2 use it to report
     * the change.
     */
    private boolean profileUpdated;
    private void submitUpdate(){
        if(activityCallback!=null) activityCallback.setProgressVisible(true);
        MyProfileUpdateRequest request = new MyProfileUpdateRequest(getNameText(),getEmailText(),pickedBitmap);
        new MyProfileUpdateService().sendRequest(request, new ApiCallback<MyProfileUpdateResponse>(getActivity(),sessionListener::onRefresh) {
            @Override
            public void onSuccess(MyProfileUpdateResponse response) {
                super.onSuccess(response);
                if(isActivityGone()) return;
                // Only status 1 refreshes the cached profile and SignInManager. profileDetail
                // takes the returned URL even when it is null, while SignInManager keeps its old
                // URL unless the new one is non-empty.
                if(response.getStatus() == 1){
                    profileUpdated = true;
                    imageUrl = response.getImageUrl();
                    profileDetail.getProfileData().setUsername(getNameText());
                    profileDetail.getProfileData().setEmail(getEmailText());
                    profileDetail.getProfileData().setImageUrl(imageUrl);
                    SignInManager.setUserName(getNameText());
                    if(imageUrl != null && !imageUrl.isEmpty()) SignInManager.setImageUrl(imageUrl);

                }
                // Any successful response finishes the activity through returnResult, whatever its
                // status.
                FragmentActivity activity = getActivity();
                if(activity !=null) returnResult(activity);
            }

            @Override
            public void onConflict(String msg, ApiError error) {
                super.onConflict(msg, error);
                // Shows the conflict message in the fragment's root view.
                UiUtils.showLoader(getActivity(),msg, MessageStyle.ERROR,(ViewGroup)getView());
            }

            @Override
            public void onError(ApiError error) {
                error.printStackTrace();
                // close the activity if the user is leaving the screen
                if(exiting){
                    FragmentActivity activity = getActivity();
                    if(activity !=null) returnResult(activity);
                }
            }

            @Override
            public void onComplete() {
                if(activityCallback!=null) activityCallback.setProgressVisible(false);
            }
        });
    }

    private boolean exiting;

    @Override
    public boolean onBackPressed2() {
        // Because exiting is set, a failed update still finishes the activity after the user
        // pressed back.
        exiting = true;
        // Unsaved changes open the confirm dialog and consume the back press. Otherwise a
        // completed update is returned to the caller before the default handling.
        if(getSourceType()) {
            confirmUpdate();
            return true;
        } else {
            FragmentActivity activity = getActivity();
            if(activity !=null && profileUpdated){
               returnResult(activity);
               return true;
            }
        }
        return super.onBackPressed2();
    }

    private void returnResult(Activity activity){

        // Sends the cached profile values, which submitUpdate refreshed on success, and requires
        // profileDetail to be non-null. The result code is RESULT_CANCELED even after an update,
        // so the caller has to read update_profile_key to know whether anything changed.
        Intent intent = new Intent();
        intent.putExtra("user_name_key",profileDetail.getProfileData().getUsername());
        intent.putExtra("email_id_key",profileDetail.getProfileData().getEmail());
        intent.putExtra("image_url_key",profileDetail.getProfileData().getImageUrl());
        intent.putExtra("update_profile_key",profileUpdated);
        activity.setResult(Activity.RESULT_CANCELED,intent);
        activity.finish();
    }

    private String getEmailText(){
        return emailEdit.getText().toString().trim();
    }

    private String getNameText(){
        return nameEdit.getText().toString().trim();
    }


    /**
     * Callback shape for reporting an updated name, email and image URL.
     */
    public interface ProfileUpdateListener{
        void onProfileUpdate(String name, String email,String imageUrl);
    }
}
