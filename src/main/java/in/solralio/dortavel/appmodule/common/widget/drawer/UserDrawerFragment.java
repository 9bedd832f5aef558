/*
 * Hosts the drawer and lets the header picture be replaced by a camera photo. It builds a
 * UserDrawerAdapter from the name in its arguments and the image URL from SignInManager, then
 * forwards row taps to the host activity. A tap on the picture checks camera and storage
 * permissions, asks for them if needed, and records a temporary photo path. When a camera result
 * arrives, the photo at that path is decoded and uploaded while the adapter's progress bar shows.
 * Loading and profile-change callbacks refresh the header and scroll the list.
 */
package in.solralio.dortavel.appmodule.common.widget.drawer;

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
import in.solralio.dortavel.appmodule.listener.LoadingListener;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.ProfileFragment2.ProfileFieldsListener;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.user_module.resource.sign_in.api.ImageUploader;
import in.solralio.dortavel.user_module.resource.sign_in.request.ImageUploadRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.ImageUploadResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ImageFileUtils;
import in.solralio.dortavel.util.ImageUtils;
import in.solralio.dortavel.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;

public class UserDrawerFragment extends UMBaseFragment implements View.OnClickListener, LoadingListener,
        ProfileFieldsListener {
    /**
     * Argument key for the user name; createInstance writes it and onActivityCreated reads it.
     */
    private static final String USER_NAME_KEY = "user_name_key";

    private RecyclerView recyclerView;
    private UserDrawerAdapter adapter;
    private DrawerItemClickListener listener;
    /**
     * Temporary photo path, set once permissions are confirmed and read when the camera result
     * arrives; while it is null, onActivityResult ignores camera results.
     */
    private String photoPath;

    public static UserDrawerFragment createInstance(String userName) {
        Bundle bundle = new Bundle();
        // A null name is stored as an empty string, so the argument is always present.
        if (userName == null) {
            userName = "";
        }

        bundle.putString(USER_NAME_KEY, userName);
        UserDrawerFragment fragment = new UserDrawerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        try {
            // Stays null if the host does not implement DrawerItemClickListener, and row taps are
            // then dropped.
            listener = (DrawerItemClickListener) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        String userName = null;
        if (arguments != null) {
            userName = arguments.getString(USER_NAME_KEY);
        }

        String imageUrl = SignInManager.getImageUrl();
        ArrayList<DrawerItem> drawerItems = DrawerItemBuilder.buildDrawerItems(2);
        // The fragment is the header picture's click listener, so taps on the picture arrive in
        // onClick.
        adapter = new UserDrawerAdapter(drawerItems, userName, imageUrl, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Reads the fragment's field at each tap and skips the call while it is null.
        adapter.setListener(new DrawerItemClickListener() {
            @Override
            public void onItemClick(DrawerItemType item) {
                if (UserDrawerFragment.this.listener != null) {
                    UserDrawerFragment.this.listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.um_nav_main_frag, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        AppUtils.setupHideKeyboardOnTouch(view, getActivity());
        return view;
    }

    protected boolean isHomeEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.profilePic) {
            // Both permissions must already be held to create the photo path; otherwise both are
            // requested under code 100, and onRequestPermissionsResult takes over.
            if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA) && PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                photoPath = ImageFileUtils.createTempImagePath(getActivity(), "profile_pic.jpg");
            } else {
                PermissionUtils.requestFragmentPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Starts true only for a non-empty result, so a request that returns no results counts
            // as refused; any denial then clears it. For example, granted plus denied gives false
            // and shows the alert.
            boolean isAllGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                photoPath = ImageFileUtils.createTempImagePath(getActivity(), "profile_pic.jpg");
            } else {
                AppUtils.showDialog(getActivity(), "Permission not granted", Style.ALERT, (ViewGroup) getView());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each step stops without notice on a non-OK result, another request code, no recorded
        // path, an unresolved path or a file that does not decode.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImageUtils.REQUEST_CAMERA) {
                if (photoPath != null) {
                    String path = ImageFileUtils.resolveImagePath(getActivity(), photoPath);
                    if (path != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        if (bitmap != null) {
                            uploadImage(bitmap, path);
                        }
                    }
                }
            }
        }
    }

    private void uploadImage(Bitmap bitmap, final String path) {
        // May be null if no header row was created; this same captured bar is hidden in
        // onComplete.
        final ProgressBar progressBar = adapter.getProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ImageUploadRequest request = new ImageUploadRequest(bitmap);
        ImageUploader uploader = new ImageUploader();
        SessionAwareCallback<ImageUploadResponse> callback = new SessionAwareCallback<ImageUploadResponse>(getActivity(), sessionListener) {
            @Override
            protected void handleUpgradeRequired(ApiError apiError) {
                // Prints the error only when the fragment is no longer added; otherwise nothing
                // happens here.
                if (!UserDrawerFragment.this.isAdded()) {
                    apiError.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ImageUploadResponse response) {
                super.onSuccess(response);
                String imageUrl = response.getImageUrl();
                if (imageUrl != null) {
                    // Shows the local file that was just uploaded rather than fetching the
                    // returned URL, then stores that URL through SignInManager.
                    adapter.loadProfileImage(new File(path));
                    SignInManager.setImageUrl(imageUrl);
                }
            }

            @Override
            public void onComplete() {
                // Hides the bar that was shown at the start of uploadImage.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        uploader.execute(request, callback);
    }

    @Override
    public void onLoadStart() {
        // The adapter exists only after onActivityCreated, so a load that starts earlier skips the
        // refresh.
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    public void onLoadEnd() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onProfileFieldsChanged(String name, String dob, String email) {
        // Same guard as onLoadStart; the adapter keeps its cached values for null or empty
        // arguments and always rebinds.
        if (adapter != null) {
            adapter.updateUserInfo(name, email);
        }
    }
}
