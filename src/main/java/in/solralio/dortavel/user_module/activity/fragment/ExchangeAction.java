/*
 * Lets a customer attach an invoice photo and device photos to an exchange quote, uploads each
 * picture as soon as it is picked, and then starts pickup scheduling with the quote. A tap on the
 * invoice slot, or onUserAction for a device slot, opens a camera-or-gallery chooser. Request
 * codes 20/21 mark invoice pictures and 23/24 device pictures, and that code is carried through
 * the permission request, onActivityResult and processImage to choose the upload path. The camera
 * file path is held in currentImagePath between launching the camera and its result. The invoice's
 * server image id is held as the invoiceImage view tag, which the skip and next buttons check.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.dortavel.ActionListener;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.ImageSlot;
import in.solralio.dortavel.user_module.ImageSlotAdapter;
import in.solralio.dortavel.user_module.ProfileCallbacks;
import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.sign_in.api.CustomerImageUploader;
import in.solralio.dortavel.user_module.resource.sign_in.request.CustomerImageUploadRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.CustomerUploadImageResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.ParcelData;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ImageFileUtils;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.PhotoSources;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.RoundedCornerTransform;
import in.solralio.dortavel.util.ThemeColors;
import in.solralio.dortavel.util.image.ImageLoader;

import java.io.File;

public class ExchangeAction extends UMBaseFragment implements View.OnClickListener, ActionListener, AppModule.Host {

    private RecyclerView imageList;
    /**
     * Read from the fragment arguments in onCreate; createContentView and onClick dereference it
     * without a null check, so the fragment must be built through newInstance.
     */
    private QuoteResponse quoteResponse;
    /**
     * Added to the quote amount in proceedToSchedule before the pickup screen is started.
     */
    private int couponAmount;
    private ViewGroup parentLayout;
    private ProgressBar progressBar;
    /**
     * Set when the camera is launched and cleared once its result has been processed; saved in
     * onSaveInstanceState and restored in onCreate, so the path survives the fragment being
     * recreated while the camera is open.
     */
    private String currentImagePath;
    private ImageSlotAdapter adapter;
    /**
     * Source picked in the chooser dialog; the OK handler reads it to decide between camera and
     * gallery.
     */
    private PhotoSources.PhotoSource imageSource;
    private ImageView invoiceImage, removeInvoiceButton;
    /**
     * Supplied by onUserAction for device-image slots; uploadImage reports progress and the
     * uploaded image id through it.
     */
    private ProfileCallbacks callback;
    /**
     * Only passed on to SchedulePickUpActivity unchanged.
     */
    private byte deviceType;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Packs the quote, device type and coupon amount into the arguments that onCreate reads back
     * under the same keys.
     */
    public static UMBaseFragment newInstance(QuoteResponse quoteResponse, byte deviceType, int couponAmount) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("quote_response", quoteResponse);
        bundle.putByte("current_device", deviceType);
        bundle.putInt("coupon_amount", couponAmount);
        UMBaseFragment fragment = new ExchangeAction();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera path; a fresh start leaves it null.
        if (savedInstanceState != null)
            currentImagePath = savedInstanceState.getString("current_image_path");
        setPickupTitle();
        Bundle extras = getArguments();
        if (extras != null) {
            quoteResponse = (QuoteResponse) extras.getParcelable("quote_response");
            deviceType = extras.getByte("current_device");
            couponAmount = extras.getInt("coupon_amount");
        }
        // Sent after setPickupTitle, so the upload-pictures title is the last message
        // commonSettings receives here.
        if (commonSettings!=null)
            commonSettings.onMessage(getString(R.string.title_upload_pictures));

    }

    private void setPickupTitle() {
        if (commonSettings != null)
            commonSettings.onMessage(getString(R.string.page_title_schedule_pickup));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("current_image_path", currentImagePath);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View createContentView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View contentView = inflater.inflate(R.layout.um_fragment_upload_invoice, container, false);
        // Sections the quote does not need are hidden, and the button handlers skip their checks
        // for them as well.
        if(!quoteResponse.isInvoiceRequired())
            contentView.findViewById(R.id.layoutInvoiceUpload).setVisibility(View.GONE);
        if(!quoteResponse.isDeviceImageRequired())
            contentView.findViewById(R.id.layoutDeviceImageUpload).setVisibility(View.GONE);

        contentView.findViewById(R.id.btn_skip).setOnClickListener(this);
        contentView.findViewById(R.id.btn_next).setOnClickListener(this);

        invoiceImage = (ImageView) contentView.findViewById(R.id.addInvoiceImage);
        TextView discountTv = (TextView) contentView.findViewById(R.id.discount_message);

        String discountMsg = quoteResponse.getDeviceUploadMessage();
        // A null or empty upload message hides the discount text instead of showing a blank line.
        if (TextUtils.isEmpty(discountMsg))
            discountTv.setVisibility(View.GONE);
        else
            discountTv.setText(discountMsg);

        // Kept as the anchor view for every error dialog this fragment shows through
        // getParentLayout.
        parentLayout = (RelativeLayout) contentView.findViewById(R.id.parentLayout);

        contentView.findViewById(R.id.arrowLeft).setOnClickListener(this);
        contentView.findViewById(R.id.arrowRight).setOnClickListener(this);

        removeInvoiceButton = (ImageView) contentView.findViewById(R.id.removeInvoice);
        removeInvoiceButton.setOnClickListener(this);

        progressBar = (ProgressBar) contentView.findViewById(R.id.invoice_progress_bar);
        invoiceImage.setOnClickListener(this);

        imageList = (RecyclerView) contentView.findViewById(R.id.gadgets_image);
        imageList.setNestedScrollingEnabled(true);
        // Device-image slots are laid out in one horizontal row.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        imageList.setLayoutManager(layoutManager);

        // The adapter calls back into this fragment through bindImage and onUserAction when a slot
        // is tapped.
        adapter = new ImageSlotAdapter(this);
        imageList.setAdapter(adapter);
        return contentView;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_skip: {
                // A missing tag means no invoice upload has succeeded, so a required invoice
                // blocks leaving the screen.
                if (quoteResponse.isInvoiceRequired() && invoiceImage.getTag() == null) {
                    AppUtils.showDialog(getActivity(), getResources().getString(R.string.error_upload_invoice_image), ThemeColors.lightColor, getParentLayout());
                    break;
                }
                    // Skip passes on the invoice id (null when none was uploaded and none is
                    // required) but does not attach any device images.
                    quoteResponse.setInvoiceImage((String) invoiceImage.getTag());
                    proceedToSchedule(Activity.RESULT_OK, quoteResponse, 0);
                }
                break;

            case R.id.btn_next: {
                // Same invoice gate as skip.
                if (quoteResponse.isInvoiceRequired() && invoiceImage.getTag() == null) {
                    AppUtils.showDialog(getActivity(), getResources().getString(R.string.error_upload_invoice_image), ThemeColors.lightColor, getParentLayout());
                    break;
                }
                if (adapter != null) {
                    quoteResponse.setInvoiceImage((String) invoiceImage.getTag());
                    if(quoteResponse.isDeviceImageRequired()) {
                        // Example: with 3 images the error dialog is shown and nothing proceeds;
                        // with 0 images or null the check passes and the empty list is set; with 6
                        // or more the images are attached.
                        String[] images = adapter.getImageUrls();
                        // Some but fewer than six device pictures uploaded
                        if (images != null && images.length > 0 && images.length < 6) {
                            AppUtils.showDialog(getActivity(), getString(R.string.error_upload_pictures), ThemeColors.lightColor, getParentLayout());
                            break;
                        }
                        quoteResponse.setDeviceImageList(images);
                    }
                    proceedToSchedule(Activity.RESULT_OK, quoteResponse, 0);
                }
            }
            break;

            case R.id.addInvoiceImage:
                // Code 20 marks an invoice picture; the gallery option later turns it into 21.
                showPhotoChooser(20);
                break;

            case R.id.removeInvoice:
                // The invoice is removed only after the user confirms.
                showConfirmDialog(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public boolean onConfirm() {
                        ImageLoader.loadFile(new File("")).showPlaceholder(R.drawable.ic_upload).intoView(invoiceImage).fetchWithCallback(null);
                        removeInvoiceButton.setVisibility(View.GONE);
                        // Clearing the tag makes the skip and next checks treat the invoice as
                        // missing again.
                        invoiceImage.setTag(null);
                        return true;
                    }
                });

                break;

            case R.id.arrowLeft:
                imageList.b(0);
                break;

            case R.id.arrowRight:
                imageList.b(imageList.getChildCount());
                break;
        }
    }


    @Override
    public void bindImage(final View view, final ImageView imageView, final ImageSlot slot) {
        showConfirmDialog(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                // Sized to the slot's current view dimensions.
                ImageLoader.loadFile(new File("")).showPlaceholder(R.drawable.ic_upload).intoView(imageView).resize(imageView.getWidth(), imageView.getHeight()).fetchWithCallback(null);
                // Hides the view passed in by the adapter for this slot, which is the delete
                // control.
                view.setVisibility(View.GONE);

                // Clearing file, label and URL empties the slot.
                slot.setImageFile(null);
                slot.setLabel(null);
                slot.setImageUrl(null);
                return true;
            }

            @Override
            public void onCancel() {

            }
        });


    }

    private void showConfirmDialog(ConfirmDialog.ConfirmDialogListener listener) {
        // Both the invoice and device-image deletions use this dialog; the chosen action lives in
        // the listener passed in.
        ConfirmDialog dialog = ConfirmDialog.newInstance("", "Would you like to delete this image ?", "Yes", "No", false);
        dialog.setListener(listener);
        dialog.show(getChildFragmentManager(), "");
    }

    void proceedToSchedule(int resultCode, QuoteResponse response, int selectedAddress) {
        // Falls back to a fixed default when no postal code has been saved.
        String pincode = PreferenceStore.getStringOrDefault("postal_code_key", "122001");

        FragmentActivity activity = getActivity();
        int amount = response.getQuoteAmount();
        // Example: a quote amount of 5000 with a couponAmount of 300 sends 5300 to the pickup
        // screen.
        amount = amount + couponAmount;
        SchedulePickUpActivity.startWithQuote(activity, response, amount, deviceType, pincode, 0, resultCode, 101, selectedAddress);
    }

    /*
     * Check if the required permission is granted
     * or not and open Camera according to it
     */
    private void openCamera(final int requestCode) {
        // Both camera and storage are required; a missing one asks for both with the same request
        // code, and onRequestPermissionsResult then opens the camera.
        if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA) && PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            //If you have already permission
            //Just open the camera
            currentImagePath = ImageFileUtils.createImageFile(getActivity(), "image.jpg", requestCode);
        }else{
            //You do not have permission request it
            PermissionUtils.requestFragmentPermissions(this,
                    new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    /*
     * Check if the required permission is granted
     * or not and open Gallery according to it
     */
    private void openGallery(final int requestCode){
        // Asks for the same pair of permissions as the camera path; on grant,
        // onRequestPermissionsResult opens the gallery with this code.
        if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA) && PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            //If you have already permission
            //Just open the Gallery
            ImageFileUtils.openGallery(getActivity(), requestCode);
        }else{
            //You do not have permission request it
            PermissionUtils.requestFragmentPermissions(this,
                    new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    @Override
    public void showFragment(final android.support.v4.app.o fragment, final String tag) {}

    @Override
    public void forwardResult(final String source, final String result) {}

    @Override
    public void showProductLine(final ProductLine productLine) {}

    @Override
    public void setProgressVisible(final boolean visible) {
        // Passes straight to commonSettings, which must be set at that point.
        commonSettings.setProgressVisible(visible);
    }

    @Override
    public OnItemActionListener getCommonSettings() {
        return commonSettings;
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the four picture request codes are handled here; any other code is left to the
        // superclass.
        if (requestCode == 20 || requestCode == 21 || requestCode == 23 || requestCode == 24) {
            // A grant needs every entry not denied. An empty grantResults array is no grant.
            boolean granted = grantResults.length > 0;
            for(int result : grantResults){
                if(result == PackageManager.PERMISSION_DENIED){
                    granted = false;
                }
            }
            if (granted) {
                switch (requestCode) {
                    //Open Camera
                    case 20:
                        // Repeats what openCamera would have done had the permissions already been
                        // granted.
                        currentImagePath = ImageFileUtils.createImageFile(getActivity(), "image.jpg", requestCode);
                        break;
                    //Open Gallery
                    case 21:
                        ImageFileUtils.openGallery(getActivity(), requestCode);
                        break;

                    case 23:
                        //Open Camera
                        currentImagePath = ImageFileUtils.createImageFile(getActivity(), "image.jpg", requestCode);
                        break;

                    case 24:
                        //Open Gallery
                        ImageFileUtils.openGallery(getActivity(), requestCode);
                        break;
                }
            } else {
                //Show error message if permission not granted
                AppUtils.showDialog(getActivity(), getResources().getString(R.string.permission_not_granted), ThemeColors.lightColor, getParentLayout());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //If the request is successful then process the picked image
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case 20:
                    //From camera
                    if (currentImagePath != null) {
                        // The path is cleared after use, so a second result for the same code does
                        // not upload the file again.
                        processImage(20, currentImagePath);
                        currentImagePath = null;
                    }
                    break;
                case 21:
                    //From gallery
                    handleIntentResult( data,requestCode);
                    break;

                case 23:
                    if(currentImagePath != null) {
                        processImage(23,currentImagePath);
                        currentImagePath = null;
                    }
                    break;

                case 24:
                    handleIntentResult( data,requestCode);
                    break;

                    default:
                        //Unhandled request code
                        AppUtils.showDialog(getActivity(), getResources().getString(R.string.cancelled), ThemeColors.lightColor, getParentLayout());
                        break;
            }}
    }

    private void handleIntentResult(Intent data,int requestCode) {
        try {
            // A null intent makes data.getData() throw, and the catch below turns that into the
            // same not-available dialog as a null path.
            final String picturePath = getPathFromUri(data.getData());
            if (picturePath == null) {
                AppUtils.showDialog(getActivity(), getResources().getString(R.string.not_available), ThemeColors.lightColor, getParentLayout());
            } else {
                processImage(requestCode, picturePath);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppUtils.showDialog(getActivity(), getResources().getString(R.string.not_available), ThemeColors.lightColor, getParentLayout());
        }
    }

    /**
     * Resolves a URI through the content resolver's DATA column, falling back to the URI's own
     * path when the query returns no cursor; returns null when the fragment is detached, the
     * cursor has no row, or the column is absent.
     */
    public String getPathFromUri(Uri uri) {
        String result = null;
        if (isAdded()) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                result = uri.getPath();
            } else {
                boolean hasRow = cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (hasRow && idx != -1) {
                    result = cursor.getString(idx);
                }
                // Closed on every non-null cursor, whether or not a value was read.
                cursor.close();
            }
        }
        return result;
    }

    private void processImage(int requestCode, String picturePath) {
        // Empty paths, and paths that getRealPath cannot resolve, are dropped without a message.
        if (!TextUtils.isEmpty(picturePath)) {
            picturePath = ImageFileUtils.getRealPath(getActivity(), picturePath);
            if (picturePath != null) {
                // Device pictures (type 2) go through uploadImage with the slot callback; invoice
                // pictures (type 1) go through uploadAndShowImage, which updates the invoice
                // preview.
                if (getImageType(requestCode) == 2) {
                    uploadImage(requestCode, picturePath, callback);
                } else if (getImageType(requestCode) == 1) {
                    uploadAndShowImage(requestCode, picturePath);
                }
            }
        }
    }

    @Override
    public void onUserAction(ProfileCallbacks callback) {
        // The callback is stored before the chooser opens, so the later upload reports to the slot
        // that was tapped.
        this.callback = callback;
        showPhotoChooser(23);
    }

    @Override
    public void onMessage(String message) {

    }


    private void showPhotoChooser(final int requestCode) {

        // Nothing is shown when the fragment is not attached.
        if(isAdded()) {

            // Reset before each dialog, so pressing OK without changing the choice takes a photo.
            imageSource = PhotoSources.PhotoSource.TAKE_PHOTO;

            final CharSequence[] choices = new CharSequence[]{DortavelApp.appContext.getString(R.string.text_take_photo),
                    DortavelApp.appContext.getString(R.string.text_choose_galary)
            };

            android.support.v7.app.d.a_2 builder = new android.support.v7.app.d.a_2(getActivity());
            builder.a(R.string.text_add_photo);
            builder.b(R.mipmap.app_icon);
            builder.a(choices, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The tapped entry is matched by its label text against the same two strings
                    // used to build the list.
                    if (choices[which].equals(DortavelApp.appContext.getString(R.string.text_take_photo))) {
                        imageSource = PhotoSources.PhotoSource.TAKE_PHOTO;
                    } else if (choices[which].equals(DortavelApp.appContext.getString(R.string.text_choose_galary))) {
                        imageSource = PhotoSources.PhotoSource.CHOOSE_FROM_GALLERY;
                    }
                }
            });

            builder.b(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.a(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The camera keeps the incoming request code; the gallery maps 20 to 21 and 23
                    // to 24, and any other code opens nothing.
                    switch (imageSource) {
                        case TAKE_PHOTO:
                            //Open Camera
                            ExchangeAction.this.openCamera(requestCode);
                            break;
                        case CHOOSE_FROM_GALLERY:
                            //Open gallery
                            if(requestCode == 20)
                                ExchangeAction.this.openGallery(21);
                            else if(requestCode == 23)
                                ExchangeAction.this.openGallery(24);
                            break;
                    }
                }
            });
            builder.b().show();
        }
    }

    //Upload image
    private void uploadImage(int requestCode, final String picturePath, final ProfileCallbacks callback) {
        // onConfirm is called before the upload starts and onCancel when it completes, so the
        // callback brackets the request.
        if (callback != null)
            callback.onConfirm();
        // The quote id, file path and image type go into one request.
        ParcelData data = new ParcelData(quoteResponse.getQuoteId(), picturePath, getImageType(requestCode));
        final CustomerImageUploadRequest request = new CustomerImageUploadRequest(data);
        final CustomerImageUploader imageUploader = new CustomerImageUploader(getActivity());
        final int imageRequestType = requestCode;

        imageUploader.upload(request, new SessionAwareCallback<CustomerUploadImageResponse>(getActivity(), null) {
            @Override
            public void onComplete() {
                if (callback != null)
                    callback.onCancel();
            }

            @Override
            protected void handleUpgradeRequired(final ApiError error) {
                // Dialogs are shown only while the fragment is still attached, since the response
                // may come back after the user has left.
                if (!isFragmentDetached()) {
                    error.printStackTrace();
                    AppUtils.showDialog(getActivity(), getResources().getString(R.string.error_somthing_wrong), ThemeColors.lightColor, getParentLayout());
                }
            }

            @Override
            public void showErrorDialog(final String message) {
                if (!isFragmentDetached()) {
                    // Null or empty server messages are replaced by the default error text.
                    String msg = (message == null || message.isEmpty() ? getResources().getString(R.string.default_error_msg) : message);
                    AppUtils.showDialog(getActivity(), msg, ThemeColors.lightColor, getParentLayout());
                }
            }

            @Override
            public ResponseType<CustomerUploadImageResponse> getParser() {
                return null;
            }

            @Override
            public void onSuccess(final CustomerUploadImageResponse response) {
                super.onSuccess(response);
                if (response.isSuccess()) {
                    if (getImageType(imageRequestType) == 1) {
                        ImageLoader.loadFile(new File(picturePath)).intoView(invoiceImage).showPlaceholder(R.drawable.ic_upload).fetchWithCallback(null);
                    } else if (getImageType(imageRequestType) == 2 && callback != null) {
                        // Hands the local path and the server image id back to the slot that
                        // started the upload.
                        callback.onSelect(picturePath, response.getImageId());
                    }

                }
            }
        });
    }

    //Upload image
    private void uploadAndShowImage(final int requestCode, final String picturePath) {
        // Shown for the length of the upload; onComplete hides it again.
        progressBar.setVisibility(View.VISIBLE);
        ParcelData data = new ParcelData(quoteResponse.getQuoteId(), picturePath, getImageType(requestCode));
        final CustomerImageUploadRequest request = new CustomerImageUploadRequest(data);
        final CustomerImageUploader imageUploader = new CustomerImageUploader(getActivity());
        final int imageRequestType = requestCode;

        imageUploader.upload(request, new SessionAwareCallback<CustomerUploadImageResponse>(getActivity(), null) {
            @Override
            public void onComplete() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            protected void handleUpgradeRequired(final ApiError error) {
                if (!isFragmentDetached()) {
                    error.printStackTrace();
                    AppUtils.showDialog(getActivity(), getResources().getString(R.string.error_somthing_wrong), ThemeColors.lightColor, getParentLayout());
                }
            }

            @Override
            public void showErrorDialog(final String message) {
                if (!isFragmentDetached()) {
                    String msg = (message == null || message.isEmpty() ? getResources().getString(R.string.default_error_msg) : message);
                    AppUtils.showDialog(getActivity(), msg, ThemeColors.lightColor, getParentLayout());
                }
            }

            @Override
            public ResponseType<CustomerUploadImageResponse> getParser() {
                return null;
            }

            @Override
            public void onSuccess(final CustomerUploadImageResponse response) {
                super.onSuccess(response);
                if (response.isSuccess()) {

                    if (getImageType(imageRequestType) == 1) {

                        // Sized to the invoice view's measured dimensions; on success the delete
                        // button appears and the tag is set, and on error the delete button stays
                        // hidden.
                        ImageLoader.loadFile(new File(picturePath)).showPlaceholder(R.drawable.ic_upload).applyTransform(new RoundedCornerTransform(15, 0)).resize(invoiceImage.getMeasuredWidth(), invoiceImage.getMeasuredHeight()).centerCrop().intoView(invoiceImage).fetchWithCallback(new ImageLoader.ImageLoadCallback() {
                            @Override
                            public void onSuccess() {
                                removeInvoiceButton.setVisibility(View.VISIBLE);
                                invoiceImage.setTag(response.getImageId());
                            }

                            @Override
                            public void onError() {
                                removeInvoiceButton.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                        // The tag is set here as well as in onSuccess, so the invoice counts as
                        // uploaded once the server reports success, even if the preview fails to
                        // load.
                        invoiceImage.setTag(response.getImageId());

                    }
                }
            }
        });
    }

    // 1: invoice image (request codes 20, 21), 2: device image
    public int getImageType(int requestCode) {
        // Example: 24 returns 2 and 21 returns 1; codes 1, 2, 3, 23 and any unlisted code all give
        // 2, so only 20 and 21 select the invoice path.
        switch (requestCode) {
            case 1:
                return 2;
            case 2:
                return 2;
            case 3:
                return 2;

            case 23:
                return 2;
            case 24:
                return 2;

            case 20:
                return 1;
            case 21:
                return 1;
            default:
                return 2;
        }
    }

    public ViewGroup getParentLayout() {
        return parentLayout;
    }
}
