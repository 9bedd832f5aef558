/*
 * Hosts the signed-in drawer. It builds items with DrawerItemBuilder.buildItems(2), wires them
 * into a DrawerAdapter, and forwards menu taps to the activity when the activity implements
 * DrawerItemListener. The fragment is also the header's click listener: tapping the picture opens
 * the camera, asking for camera and storage permission first if needed, and tapping the name
 * container opens My Profile. The captured photo is decoded and uploaded while the header progress
 * bar shows. On success the local file appears in the header and the returned URL is saved in
 * SignInManager. Loading and profile-update callbacks push new user data into the header.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solralio.dortavel.R;

import de.keyboardsurfer.android.widget.crouton.Style;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.appmodule.listener.LoadingListener;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.MyProfileFragment2.ProfileUpdateListener;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.user_module.resource.sign_in.api.ImageUploadApi;
import in.solralio.dortavel.user_module.resource.sign_in.request.ImageUploadRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.ImageUploadResponse;
import in.solralio.dortavel.util.ImageUtils;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.UiUtils;

import java.io.File;
import java.util.ArrayList;

public class DrawerFragment extends UMBaseFragment implements View.OnClickListener, LoadingListener, ProfileUpdateListener {
    private DrawerItemListener drawerListener;
    private RecyclerView recyclerView;
    private DrawerAdapter adapter;
    /**
     * The path returned when the camera is launched. It is read back in onActivityResult, so it
     * must still be set when the camera returns.
     */
    private String profileImagePath;

    /**
     * A null title is stored as an empty string under "user_name_key", which onActivityCreated
     * reads back as the header name.
     */
    public static DrawerFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("user_name_key",
                title != null ? title : "");
        final DrawerFragment fragment = new DrawerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean shouldLoadData() {
        return false;
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        if (activity instanceof DrawerItemListener) {
            // If the activity implements DrawerItemListener, it becomes the listener
            drawerListener = (DrawerItemListener) activity;
        }
    }

    /**
     * Relies on createView having already set recyclerView. The header picture comes from
     * SignInManager at this moment, and the name comes from the fragment arguments.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String name = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            name = arguments.getString("user_name_key");
        }

        String userImage = SignInManager.getImageUrl();
        final ArrayList<DrawerItem> itemModels = DrawerItemBuilder.buildItems(2);
        adapter = new DrawerAdapter(itemModels, name, userImage, this);

        Activity activity = getActivity();
        LinearLayoutManager layoutManager = null;
        if (activity != null) {
            layoutManager = new LinearLayoutManager(activity.getApplicationContext());
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Taps go through onMenuItemClicked, which reads drawerListener at tap time and drops taps
        // when the activity is not a DrawerItemListener.
        adapter.setDrawerListener(item -> onMenuItemClicked(item));
    }

    private void onMenuItemClicked(DrawerItemType item) {
        if (drawerListener != null) {
            drawerListener.onDrawerItemClicked(item);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.um_nav_main_frag, container, false);

        recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
        UiUtils.attachHideKeyboardListener(layout, getActivity());
        return layout;
    }

    @Override
    public void onClick(View view) {
        // The header picture and the name container share this listener, so the view id decides
        // the action.
        switch (view.getId()) {
            case R.id.profilePic:
                // Both permissions must already be held. Otherwise they are requested with code
                // 100, and onRequestPermissionsResult opens the camera once they are granted.
                if ((PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA)) && (PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    profileImagePath = ImageUtils.openCamera(getActivity(), "profile_pic.jpg");
                } else {
                    PermissionUtils.requestFragmentPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                }
                break;
            case R.id.profileNameContainer:
                if (drawerListener != null) {
                    drawerListener.onDrawerItemClicked(DrawerItemType.MY_PROFILE);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 100 matches the request made in onClick.
            case 100:
                // If grantResults is empty, the request was interrupted and nothing is granted.
                boolean allGranted = grantResults.length > 0;

                // One denial is enough to fail. For example, results [GRANTED, DENIED] stop at the
                // second entry with allGranted false, and the alert is shown.
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    profileImagePath = ImageUtils.openCamera(getActivity(), "profile_pic.jpg");
                } else {
                    UiUtils.showLoader(getActivity(), "Permission not granted", Style.ALERT, (ViewGroup) getView());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result is handled. A null path, an unresolvable path or an
        // undecodable file each end the handling silently, with no upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ImageUtils.REQUEST_CAMERA:
                    if (profileImagePath != null) {
                        String fpath = ImageUtils.resolveImagePath(profileImagePath);
                        if (fpath != null) {
                            Bitmap bmap = BitmapFactory.decodeFile(fpath);
                            if (bmap != null) {
                                uploadProfilePicture(bmap, fpath);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The progress bar is captured once, so onComplete hides the same bar it showed. The bar is
     * null if no header has been created yet. The hosting activity must implement ActionCallback,
     * or the cast below fails.
     */
    private void uploadProfilePicture(Bitmap bmap, final String imagePath) {
        final ProgressBar bar = adapter.getProgressBar();
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }
        ImageUploadRequest uploadRequest = new ImageUploadRequest(bmap);
        ImageUploadApi uploadApi = new ImageUploadApi();
        uploadApi.execute(uploadRequest, new ApiCallback(getActivity(), (ActionCallback) getActivity()) {
            @Override
            public void onError(ApiError error) {
                // When the activity is gone the error is dropped. Otherwise it is only printed to
                // the log.
                if (DrawerFragment.this.isActivityGone()) {
                    return;
                }
                error.printStackTrace();
            }

            // Both generic success overloads cast to ImageUploadResponse and forward, so any other
            // response type throws ClassCastException.
            @Override
            public void onSuccess(ResponseSpec response) {
                onSuccess((ImageUploadResponse) response);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                onSuccess((ImageUploadResponse) response);
            }

            // The header shows the local file rather than downloading the returned URL. Both that
            // update and saving the URL happen only when the server returns a non-null URL.
            public void onSuccess(ImageUploadResponse response) {
                super.onSuccess(response);
                String userImage = response.getImageUrl();
                if (userImage != null) {
                    adapter.loadProfileImage(new File(imagePath));
                    SignInManager.setImageUrl(userImage);
                }
            }

            @Override
            public void onComplete() {
                if (bar != null) {
                    bar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Re-reads the user data from SignInManager. The null check covers calls made before
     * onActivityCreated has built the adapter.
     */
    @Override
    public void onLoadStart() {
        if (adapter != null) {
            adapter.refreshHeader();
        }
    }

    @Override
    public void onLoadEnd() {
        // Brings the header back into view.
        recyclerView.scrollToPosition(0);
    }

    /**
     * The email is not shown in the drawer, so only the name and image are forwarded. Null or
     * empty values keep the current ones.
     */
    @Override
    public void onProfileUpdate(String name, String email, String userImage) {
        if (adapter != null) {
            adapter.updateUserInfo(name, userImage);
        }
    }
}
