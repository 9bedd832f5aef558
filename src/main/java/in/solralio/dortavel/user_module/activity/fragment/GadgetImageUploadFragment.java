/*
 * Lets the user attach photos of a device to a quote, uploads each photo to the server, and then
 * moves on to pickup scheduling. handleUser opens a source dialog, which either starts the camera
 * or gallery directly or first asks for permissions. The result comes back through
 * onRequestPermissionsResult or onActivityResult. From there the chosen file path goes through
 * getRealPathFromUri, ContentFetchTask and uploadImage, which reports progress to the stored
 * ProfileActionListener. imagePath is shared between launching the camera and handling its result,
 * and it survives recreation through the saved state. The skip and next buttons forward the quote
 * and the argument values to SchedulePickUpActivity, while the inner decoration spaces the
 * three-column image grid.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.cache.key.CacheKey;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.ProfileCallbacks;
import in.solralio.dortavel.appmodule.action.Action;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.calculator.api.response.ProductDetail;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.payment.api.response.ShortAccountInfo;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.ImageAdapter;
import in.solralio.dortavel.user_module.ImageItem;
import in.solralio.dortavel.user_module.ProfileActionListener;
import in.solralio.dortavel.user_module.activity.ContentFetchTask;
import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.sign_in.api.CustomerImageUploadApi;
import in.solralio.dortavel.user_module.resource.sign_in.request.CustomerImageUploadRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.CustomerUploadImageResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.ParcelData;
import in.solralio.dortavel.util.PhotoSources;
import in.solralio.dortavel.util.ImageLoaderHolder;
import in.solralio.dortavel.util.ImageUtils;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.UiUtils;

import java.io.File;

public class GadgetImageUploadFragment extends UMBaseFragment implements View.OnClickListener, ProfileCallbacks, Action.ActionListener {
    /**
     * Each code serves both as a permission request code and as an activity request code, so
     * onRequestPermissionsResult and onActivityResult route on the same values. The source dialog
     * is opened with TAKE_PICTURE, and PICK_IMAGE is used only once the gallery is chosen.
     */
    private static final int PICK_IMAGE = 24;
    private static final int TAKE_PICTURE = 23;
    /**
     * currentDevice, couponAmount and opmSelectionData are read from the arguments and are only
     * forwarded to SchedulePickUpActivity in navigateToSchedulePickup.
     */
    private byte currentDevice;
    private ShortAccountInfo opmSelectionData;
    private QuoteResponse quoteResponse;
    private int couponAmount;
    /**
     * Written by the source dialog and reset to TAKE_PHOTO each time the dialog opens, so it
     * matches the pre-checked first row when the user presses OK without tapping a row.
     */
    private PhotoSources.PhotoSource imageSource;
    /**
     * Output path handed to the camera; it has to outlive the trip to the camera app, so it is
     * saved in onSaveInstanceState, restored in onCreate and cleared once onActivityResult has
     * used it.
     */
    private String imagePath;
    private ImageAdapter imageAdapter;
    private ViewGroup parentLayout;
    /**
     * Set in handleUser; uploadImage calls onCancel on it before sending, onConfirm on an accepted
     * upload and onDismiss on completion.
     */
    private ProfileActionListener uploadListener;

    /**
     * Stores the values under the same keys onCreate reads back, so a key changed on one side only
     * would leave that field at its default.
     */
    public static UMBaseFragment newInstance(QuoteResponse quoteResponse, byte currentDevice, int couponAmount,
                                             ShortAccountInfo ShortAccountInfo) {
        Bundle args = new Bundle();
        args.putParcelable("quote_response", quoteResponse);
        args.putByte("current_device", currentDevice);
        args.putInt("coupon_amount", couponAmount);
        args.putParcelable("opm_selection_data", ShortAccountInfo);
        GadgetImageUploadFragment fragment = new GadgetImageUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and with it quoteResponse and the pending imagePath,
        // across activity recreation caused by configuration changes.
        setRetainInstance(true);
        if (savedInstanceState != null)
            imagePath = savedInstanceState.getString("image_path");
        // updateTitle sends the pickup title first and the call below then sends the
        // upload-pictures title, so the listener receives both names in that order.
        updateTitle();
        // createView dereferences quoteResponse, so the arguments built by newInstance must be
        // present before the view is created.
        Bundle arguments = getArguments();
        if (arguments != null) {
            quoteResponse = arguments.getParcelable("quote_response");
            currentDevice = arguments.getByte("current_device");
            couponAmount = arguments.getInt("coupon_amount");
            opmSelectionData = arguments.getParcelable("opm_selection_data");
        }
        if (listener != null)
            listener.onScreenNamed(getString(R.string.title_upload_pictures));
    }

    private void updateTitle() {
        if (listener != null) {
            listener.onScreenNamed(getString(R.string.page_title_schedule_pickup));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the pending camera path lets onActivityResult still find the captured file after
        // the fragment was recreated while the camera app was in front.
        outState.putString("image_path", imagePath);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.um_fragment_upload_gadget_image, container, false);
        // The layout also holds an invoice section; this screen hides it and shows only the
        // device-image section.
        v.findViewById(R.id.layoutInvoiceUpload).setVisibility(View.GONE);
        v.findViewById(R.id.layoutDeviceImageUpload).setVisibility(View.VISIBLE);
        v.findViewById(R.id.btn_skip).setOnClickListener(this);
        v.findViewById(R.id.btn_next).setOnClickListener(this);
        v.findViewById(R.id.tv_skip).setOnClickListener(this);
        TextView discountMsg = (TextView) v.findViewById(R.id.discount_message);
        String deviceUploadMessage = quoteResponse.getDeviceUploadMessage();
        // The discount banner appears only when the quote carries a non-empty upload message.
        if (TextUtils.isEmpty(deviceUploadMessage)) {
            discountMsg.setVisibility(View.GONE);
        } else {
            discountMsg.setVisibility(View.VISIBLE);
            discountMsg.setText(deviceUploadMessage);
        }
        parentLayout = (RelativeLayout) v.findViewById(R.id.parentLayout);
        RecyclerView gadgetsImageLV = (RecyclerView) v.findViewById(R.id.gadgets_image);
        gadgetsImageLV.setNestedScrollingEnabled(true);
        FragmentActivity context = getActivity();
        // The grid layout manager and spacing are set only while attached to an activity, but the
        // adapter is attached either way.
        if (context != null) {
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space_8dp);

            // Three columns; SpacingItemDecoration detects the grid on first use and spaces items
            // by column and row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            gadgetsImageLV.addItemDecoration(new SpacingItemDecoration(spacingInPixels));
            gadgetsImageLV.setLayoutManager(layoutManager);
        }

        imageAdapter = new ImageAdapter(this);
        gadgetsImageLV.setAdapter(imageAdapter);
        return v;
    }

    @Override
    public void handleMessage(String message) {

    }

    @Override
    public void sendEvent(String eventLabel, String eventCategory) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == TAKE_PICTURE || requestCode == PICK_IMAGE) {
            // The request counts as granted only when the result array is non-empty and no entry
            // is denied; an interrupted request delivers an empty array and is treated as refused.
            // For example, camera granted but storage denied gives false.
            boolean permissionGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    permissionGranted = false;
                }
            }
            FragmentActivity context = getActivity();
            if (permissionGranted) {
                // Repeats the action that triggered the request: the camera path replaces
                // imagePath, and the picker opens only while attached to an activity.
                switch (requestCode) {
                    case TAKE_PICTURE:
                        imagePath = ImageUtils.captureImage(context, "image.jpg", TAKE_PICTURE);
                        return;
                    case PICK_IMAGE:
                        if (context != null) {
                            ImageUtils.pickImage(context, PICK_IMAGE);
                        }
                        return;
                }
            } else {
                // A refusal ends with a message in parentLayout; no new request is made.
                final Resources resources = getResources();
                UiUtils.showLoader(context, resources.getString(R.string.permission_not_granted), MessageStyle.DEFAULT_STYLE, getParentLayout());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of the camera, end here with no
        // message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE: {
                    // A result without a pending path is ignored, and clearing the path after
                    // loading means a later result cannot reload the same file.
                    if (imagePath != null) {
                        loadImageFile(TAKE_PICTURE, imagePath);
                        imagePath = null;
                    }
                    break;
                }

                case PICK_IMAGE:
                    handleImageResult(data, PICK_IMAGE);

                    break;
                // Reached only for an OK result whose request code is neither of the two codes
                // above.
                default: {
                    FragmentActivity context = getActivity();
                    UiUtils.showLoader(context, getResources().getString(R.string.cancelled), MessageStyle.DEFAULT_STYLE, getParentLayout());
                }
            }
        }
    }

    /**
     * Any failure here ends in the not-available message instead of an upload: a null resolved
     * path, or any exception such as a null data intent or a read from an empty cursor.
     */
    private void handleImageResult(Intent data, int requestCode) {
        try {
            String imagePath = getRealPathFromUri(data.getData());
            if (imagePath == null) {
                FragmentActivity context = getActivity();
                UiUtils.showLoader(context, getResources().getString(R.string.not_available), MessageStyle.DEFAULT_STYLE, getParentLayout());
                return;
            }
            loadImageFile(requestCode, imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            FragmentActivity context = getActivity();
            UiUtils.showLoader(context, getResources().getString(R.string.not_available), MessageStyle.DEFAULT_STYLE, getParentLayout());
        }
    }

    /**
     * Queries the content resolver for the URI and reads the MediaStore DATA column from the first
     * row. With no cursor (no activity, or a query that returns null), the URI's own path is used
     * instead, and a missing column gives null. The cursor is closed in finally even when reading
     * throws.
     */
    public String getRealPathFromUri(Uri contentUri) {
        // Returns null once detached, which handleImageResult reports as not available.
        if (!isAdded()) return null;
        Cursor cursor;
        String filePath;
        FragmentActivity context = getActivity();
        cursor = context != null ? context.getContentResolver().query(contentUri, null, null, null, null) : null;
        if (cursor == null) {
            filePath = contentUri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                filePath = (idx != -1 ? cursor.getString(idx) : null);
            } finally {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Null or empty paths stop here. Otherwise ContentFetchTask is given the path, and its
     * callback passes the resulting selection to uploadImageFile along with the original request
     * code.
     */
    private void loadImageFile(final int requestCode, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        new ContentFetchTask(imagePath, selection -> uploadImageFile(requestCode, selection)).execute();
    }

    /**
     * A null selection ends the chain silently. getMaxImageCount returns 2 for every code, so any
     * non-null selection reaches uploadImage with the listener stored by handleUser.
     */
    private void uploadImageFile(int requestCode, String selection) {
        if (selection == null) {
            return;
        }
        int imageCount = getMaxImageCount(requestCode);
        if (imageCount == 2) {
            uploadImage(requestCode, selection, uploadListener);
        }
    }

    @Override
    public void setProgressVisible(boolean active) {
        // Forwards directly to the base listener, which is dereferenced without a check.
        listener.setProgressVisible(active);
    }

    @Override
    public FragmentEventListener getEventListener() {
        return listener;
    }

    @Override
    public void showFragment(android.support.v4.app.DialogFragment fragment, String tag) {

    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }

    /**
     * Starts adding a photo: it remembers the listener for the upload that follows and opens the
     * source dialog with TAKE_PICTURE as the request code.
     */
    @Override
    public void handleUser(ProfileActionListener listener) {
        uploadListener = listener;
        showImageSourceDialog(TAKE_PICTURE);
    }

    /**
     * Builds a single-choice dialog from the take-photo and gallery strings. Tapping a row only
     * updates imageSource; nothing launches until OK. It returns early when detached because the
     * dialog needs an activity.
     */
    private void showImageSourceDialog(final int requestCode) {
        FragmentActivity context = getActivity();
        if (context == null) return;
        if (!isAdded()) return;
        imageSource = PhotoSources.PhotoSource.TAKE_PHOTO;
        CharSequence[] charSequence = {DortavelApp.appContext.getString(R.string.text_take_photo), DortavelApp.appContext.getString(R.string.text_choose_galary)};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.text_add_photo);
        builder.setIcon(R.mipmap.app_icon);
        builder.setSingleChoiceItems(charSequence, 0, (dialog, which) ->
                onSourceSelected(charSequence, dialog, which));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which));
        builder.setPositiveButton(R.string.ok, (dialog, which) ->
                onSourceConfirmed(requestCode, dialog, which));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void onSourceSelected(CharSequence[] charSequence, DialogInterface dialog, int which) {
        // Identifies the tapped row by comparing its text with the same two strings used to build
        // the dialog, so a row matching neither leaves imageSource unchanged.
        if (charSequence[which].equals(DortavelApp.appContext.getString(R.string.text_take_photo))) {
            imageSource = PhotoSources.PhotoSource.TAKE_PHOTO;
        } else if (charSequence[which].equals(DortavelApp.appContext.getString(R.string.text_choose_galary))) {
            imageSource = PhotoSources.PhotoSource.CHOOSE_FROM_GALLERY;
        }
    }

    private static void dismissDialog(DialogInterface dialog, int item) {
        dialog.dismiss();
    }

    /**
     * The camera keeps the dialog's request code. The gallery switches to PICK_IMAGE, but only
     * when the dialog was opened with TAKE_PICTURE; any other code makes the gallery choice do
     * nothing.
     */
    private void onSourceConfirmed(int requestCode, DialogInterface dialog, int item) {

        switch (imageSource) {
            case TAKE_PHOTO:
                launchCamera(requestCode);
                break;
            case CHOOSE_FROM_GALLERY:
                if (requestCode == TAKE_PICTURE) {
                    launchGallery(PICK_IMAGE);
                }
                break;
        }
    }

    /**
     * Captures straight away when both camera and storage permissions are held, storing the output
     * path for onActivityResult. Otherwise it requests both under the same code, and
     * onRequestPermissionsResult starts the capture after a grant.
     */
    private void launchCamera(int requestCode) {
        boolean cameraPermissionGranted = PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA);
        boolean storagePermissionGranted = PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (cameraPermissionGranted && storagePermissionGranted) {
            imagePath = ImageUtils.captureImage(getActivity(), "image.jpg", requestCode);
        } else {
            String camera = Manifest.permission.CAMERA;
            String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            String[] permission = {camera, storage};
            PermissionUtils.requestFragmentPermissions(this, permission, requestCode);
        }
    }

    /**
     * Needs the same two permissions as the camera before opening the picker. A missing permission
     * triggers a request under the given code (PICK_IMAGE from the dialog), which
     * onRequestPermissionsResult turns into the picker on grant.
     */
    private void launchGallery(int requestCode) {
        boolean cameraPermissionGranted = PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA);
        boolean storagePermissionGranted = PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (cameraPermissionGranted && storagePermissionGranted) {
            FragmentActivity context = getActivity();
            if (context != null) {
                ImageUtils.pickImage(context, requestCode);
            }
        } else {
            String camera = Manifest.permission.CAMERA;
            String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            String[] permission = {camera, storage};
            PermissionUtils.requestFragmentPermissions(this, permission, requestCode);
        }
    }

    @Override
    public void onClick(View view) {
        // Skip and next both navigate with transaction id -1 and screen number 2; only next checks
        // the device images and stores them on the quote first.
        switch (view.getId()) {
            case R.id.btn_skip:
            case R.id.tv_skip: {
                navigateToSchedulePickup(-1, quoteResponse, 2);

            }
            break;
            case R.id.btn_next: {
                if (imageAdapter == null) return;
                // When images are required, a partial set of one to five names shows an error and
                // keeps the user here, while six or more names are stored on the quote. A null or
                // empty array is stored as well and navigation continues. For example, three
                // uploaded images block, and six pass.
                if (quoteResponse.isDeviceImageRequired()) {
                    String[] images = imageAdapter.getNonEmptyNames();
                    if (images != null && images.length > 0 && images.length < 6) {
                        UiUtils.showLoader(getActivity(), getString(R.string.error_upload_pictures), MessageStyle.DEFAULT_STYLE, getParentLayout());
                        break;
                    }
                    quoteResponse.setDeviceImageList(images);
                }
                navigateToSchedulePickup(-1, quoteResponse, 2);

            }
            break;
        }
    }

    /**
     * Stops silently without a quote or product detail. The amount sent is the quote amount plus
     * the coupon, e.g. 5000 + 200 = 5200, and the coupon is also passed on its own. The postal
     * code comes from preferences with a fixed fallback.
     */
    void navigateToSchedulePickup(int transId, QuoteResponse quoteResponse, int screenNo) {
        if (quoteResponse == null || quoteResponse.getProductDetail() == null) return;

        ProductDetail productDetail = quoteResponse.getProductDetail();
        String postCode = Preferences.getInstance().getString("postal_code_key", "122001");
        SchedulePickUpActivity.start(getActivity(),
                quoteResponse.getQuoteId(), quoteResponse.getQueryId(), productDetail.getProductLineId(),
                quoteResponse.getQuoteAmount() + couponAmount, postCode, productDetail.getProductName(), currentDevice, couponAmount,
                transId, screenNo, quoteResponse.getInvoiceImage(), quoteResponse.getDeviceImageList(), opmSelectionData,
                productDetail.getId(), productDetail.getBrandName(), productDetail.getPriceUpTo());
    }

    @Override
    public void loadImage(View parent, final ImageView imageView, final ImageItem imageItem) {
        showDeleteDialog(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                File file = new File("");
                ImageLoaderHolder.ImageLoader.loadFile(file).placeholder(R.drawable.group_157).into(imageView)
                        .fetch((ImageLoaderHolder.ImageLoader.Callback) null);
                parent.setVisibility(View.GONE);
                imageItem.setFile(null);
                imageItem.setPath(null);
                imageItem.setName(null);
                return true;
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Shown through the child fragment manager, so the dialog belongs to this fragment rather than
     * to the activity.
     */
    private void showDeleteDialog(final ConfirmDialog.ConfirmDialogListener listener) {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", "Would you like to delete this image ?", "Yes", "No", false);
        confirmDialog.setListener(listener);
        confirmDialog.show(getChildFragmentManager(), "");
    }

    @Override
    public int getSourceType() {
        return 0;
    }

    /**
     * Uploads one image keyed by the quote id, the local path and the max image count (2). The
     * listener's onCancel is posted to the UI thread before the request is sent. The response then
     * decides between onConfirm, which gets the path and the server's image id, and the error
     * messages.
     */
    private void uploadImage(final int requestCode, final String imagePath, final ProfileActionListener callback) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        boolean loadCallback = callback != null;
        if (loadCallback) {
            activity.runOnUiThread(callback::onCancel);
        }
        ParcelData keyValue = new ParcelData(quoteResponse.getQuoteId(), imagePath,
                getMaxImageCount(requestCode));
        CustomerImageUploadRequest request = new CustomerImageUploadRequest(keyValue);
        CustomerImageUploadApi imageUploadApi = new CustomerImageUploadApi(activity);
        // The host activity is cast to ActionCallback, so it must implement that interface or this
        // line throws ClassCastException.
        imageUploadApi.sendRequest(request, new ApiCallback(getActivity(), (ActionCallback) getActivity()) {
            @Override
            public void onSuccess(ResponseSpec response) {
                CustomerUploadImageResponse uploadResponse = (CustomerUploadImageResponse) response;
                handleSuccess(uploadResponse);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                CustomerUploadImageResponse uploadResponse = (CustomerUploadImageResponse) response;
                handleSuccess(uploadResponse);
            }

            @Override
            public void onError(ApiError error) {
                // Errors that arrive after the activity has gone are dropped; otherwise a generic
                // message is shown.
                if (GadgetImageUploadFragment.this.isActivityGone()) return;
                error.printStackTrace();
                UiUtils.showLoader(GadgetImageUploadFragment.this.getActivity(),
                        GadgetImageUploadFragment.this.getResources().getString(R.string.error_somthing_wrong),
                        MessageStyle.DEFAULT_STYLE, GadgetImageUploadFragment.this.getParentLayout());
            }

            @Override
            public void onConflict(String response, ApiError apiError) {
                if (GadgetImageUploadFragment.this.isActivityGone()) return;
                // Prefers the server's conflict text, falling back to the default message when
                // that text is null or empty.
                String errorMsg = response != null && !response.isEmpty() ? response
                        : GadgetImageUploadFragment.this.getResources().getString(R.string.default_error_msg);
                UiUtils.showLoader(GadgetImageUploadFragment.this.getActivity(), errorMsg, MessageStyle.DEFAULT_STYLE,
                        GadgetImageUploadFragment.this.getParentLayout());
            }

            @Override
            public CacheKey<CustomerUploadImageResponse> getDBDataType() {
                return null;
            }

            public void handleSuccess(CustomerUploadImageResponse uploadResponse) {
                // Runs the base success handling before checking whether the server accepted the
                // image.
                super.onSuccess(uploadResponse);
                boolean accepted = uploadResponse.isSuccess();
                // onConfirm fires only on an accepted upload with a listener present; a rejected
                // upload notifies nobody here.
                if (accepted && GadgetImageUploadFragment.this.getMaxImageCount(requestCode) == 2) {
                    if (callback != null) callback.onConfirm(imagePath, uploadResponse.getImageId());
                }
            }

            @Override
            public void onComplete() {
                // Closes the sequence that began with onCancel before the request.
                if (callback != null) callback.onDismiss();
            }
        });
    }

    public ViewGroup getParentLayout() {
        return parentLayout;
    }

    /**
     * Returns 2 whatever the request code; this value gates both uploadImageFile and handleSuccess
     * and is sent inside ParcelData.
     */
    public int getMaxImageCount(int requestCode) {
        return 2;
    }

    /**
     * Adds the given spacing around items, choosing the edges from the layout manager's orientation or grid columns.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Spacing in pixels, applied to item edges as chosen by spanMode.
         */
        private final int spacing;
        /**
         * -1 means not yet known; 0 is a horizontal list, 1 a vertical list and 2 a grid. A
         * detected mode is cached, so a later change of layout manager is not noticed.
         */
        private int spanMode;

        SpacingItemDecoration(int spacing) {
            this(spacing, -1);
        }

        SpacingItemDecoration(int spacing, int spanMode) {
            this.spacing = spacing;
            this.spanMode = spanMode;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an item is being
            // removed. In the grid, -1 % 3 is -1 in Java, so that item gets no right spacing, and
            // -1 / 3 is 0, so it counts as row 0.
            int position = parent.getChildViewHolder(view).getAdapterPosition();
            int itemCount = state.getItemCount();
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

            applySpacing(outRect, layoutManager, position, itemCount);
        }

        private void applySpacing(Rect outRect, RecyclerView.LayoutManager layoutManager, int position, int itemCount) {
            if (spanMode == -1) {
                spanMode = detectSpanMode(layoutManager);
            }

            switch (spanMode) {
                // Horizontal list: every item gets left, top and bottom spacing and only the last
                // also gets right, so the gaps between items are one spacing wide. With 4 items,
                // only position 3 gets right spacing.
                case 0:
                    outRect.left = spacing;
                    outRect.right = position == itemCount - 1 ? spacing : 0;
                    outRect.bottom = outRect.top = spacing;
                    break;
                // Vertical list: every item gets left, right and top spacing and only the last
                // also gets bottom, so the stacked gaps are one spacing each.
                case 1:
                    outRect.left = outRect.right = outRect.top = spacing;
                    outRect.bottom = position == itemCount - 1 ? spacing : 0;
                    break;
                case 2:

                    // If mode 2 was given explicitly with a non-grid manager, the offsets are left
                    // as they arrived.
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                        int columnCountPerRow = gridLayoutManager.getSpanCount();
                        // Ceiling division gives the row count: 7 items in 3 columns gives (7 + 2)
                        // / 3 = 3 rows, so only position 6, alone in row 2, gets bottom spacing.
                        int totalRowCount = (itemCount + columnCountPerRow - 1) / columnCountPerRow;

                        outRect.left = spacing;
                        // With 3 columns and 6 items, totalRowCount is (6 + 2) / 3 = 2. Positions 2 and
                        // 5 get right spacing because 2 % 3 and 5 % 3 both equal 2. Positions 3 to
                        // 5 get bottom spacing because they sit in row 1, the last row.
                        outRect.right = position % columnCountPerRow == columnCountPerRow - 1 ? spacing : 0;
                        outRect.top = spacing;
                        outRect.bottom = position / columnCountPerRow == totalRowCount - 1 ? spacing : 0;
                    }

                    break;
            }
        }

        /**
         * The grid is checked first because GridLayoutManager also reports a scroll direction as a
         * LinearLayoutManager subclass; for other managers, horizontal scrolling picks mode 0 and
         * anything else mode 1.
         */
        private int detectSpanMode(RecyclerView.LayoutManager layoutManager) {
            if (layoutManager instanceof GridLayoutManager)
                return 2;
            else return layoutManager.canScrollHorizontally() ? 0 : 1;
        }
    }
}
