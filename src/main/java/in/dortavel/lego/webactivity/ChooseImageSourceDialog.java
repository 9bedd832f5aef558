/*
 * A bottom-anchored dialog fragment that offers three choices (cancel, camera and gallery) and
 * reports the choice to an ImageSourceListener set by the host. onCreateDialog requests a window
 * feature before any content exists, and onCreateView inflates the layout and makes the fragment
 * the click listener of the three views. onActivityCreated and onStart then style the window.
 * Every choice dismisses the dialog, and because it is made not cancelable, back presses and taps
 * outside it do not close it.
 */
package in.dortavel.lego.webactivity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import android.support.v7.widget.CardView;
import android.support.v4.app.DialogFragment;

import com.solralio.dortavel.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseImageSourceDialog extends DialogFragment implements View.OnClickListener {

    public static final String KEY_QUOTE_RESPONSE = "key_quote_response";
    public static final ChooseImageSourceDialogCompanion Companion = new ChooseImageSourceDialogCompanion(null);
    private ImageView cancelButton;
    private CardView cameraButton;
    private CardView galleryButton;
    /**
     * Held only in this field and not in the arguments, so a fragment the framework recreates
     * starts with it null; every call through it checks for null first.
     */
    private ImageSourceListener imageSourceListener;

    public static final class ChooseImageSourceDialogCompanion {
        public ChooseImageSourceDialogCompanion() {
        }

        /**
         * Attaches an empty argument Bundle, so the fragment carries no arguments and all wiring
         * comes from setImageSourceListener afterwards.
         */
        public final ChooseImageSourceDialog newInstance() {
            ChooseImageSourceDialog dialog = new ChooseImageSourceDialog();
            Bundle bundle = new Bundle();
            dialog.setArguments(bundle);
            return dialog;
        }

        /**
         * Takes a marker argument that is ignored; the static Companion field is built through it
         * with null.
         */
        public ChooseImageSourceDialogCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private void openCamera() {
        if (imageSourceListener != null) {
            imageSourceListener.onCameraSelected();
        }
        // dismissAllowingStateLoss avoids an exception when a choice arrives after the host
        // activity has saved its state.
        dismissAllowingStateLoss();
    }

    private void openGallery() {
        if (imageSourceListener != null) {
            imageSourceListener.onGallerySelected();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Anchors the window to the bottom, applies the DialogUpDownAnimation window animations and a
     * transparent background, so only the layout's own shapes show. setCancelable(false) stops
     * back presses and outside taps from dismissing it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog mDialog = getDialog();
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                setCancelable(false);
                WindowManager.LayoutParams wlp = window.getAttributes();
                if (wlp != null) {
                    wlp.windowAnimations = R.style.DialogUpDownAnimation;
                }
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            // Dismisses first and then tells the listener; for the web activity this answers the
            // page's file request with null.
            case R.id.cancel:
                dismissAllowingStateLoss();
                if (imageSourceListener != null) {
                    imageSourceListener.close();
                    return;
                }
                return;
            case R.id.camera:
                openCamera();
                return;
            case R.id.gallery:
                openGallery();
                return;
            default:
                return;
        }
    }

    /**
     * Window features must be requested before the dialog's content is set, which happens after
     * this method returns, so the request is made here on the fresh dialog.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(1);
        }
        return dialog;
    }

    /**
     * The three views are looked up by id and must exist in the layout, since checkNotNull throws
     * if one is missing.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_choose_image_source_dialog, container, false);
        cancelButton = (ImageView) root.findViewById(R.id.cancel);
        cameraButton = (CardView) root.findViewById(R.id.camera);
        galleryButton = (CardView) root.findViewById(R.id.gallery);
        ImageView imageView = cancelButton;
        Intrinsics.checkNotNull(imageView);
        imageView.setOnClickListener(this);
        CardView cardView = cameraButton;
        Intrinsics.checkNotNull(cardView);
        cardView.setOnClickListener(this);
        CardView cardView2 = galleryButton;
        Intrinsics.checkNotNull(cardView2);
        cardView2.setOnClickListener(this);
        return root;
    }

    /**
     * Repeats the window styling each time the dialog starts, and also stretches the window to
     * full width with its height wrapping the content.
     */
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams wlp = window.getAttributes();
                if (wlp != null) {
                    wlp.windowAnimations = R.style.DialogUpDownAnimation;
                }
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public final CardView getCameraButton() {
        return this.cameraButton;
    }

    public final ImageView getCancelButton() {
        return this.cancelButton;
    }

    public final CardView getGalleryButton() {
        return this.galleryButton;
    }

    public final ImageSourceListener getImageSourceListener() {
        return this.imageSourceListener;
    }

    public final void setCameraButton(CardView cameraButton) {
        this.cameraButton = cameraButton;
    }

    public final void setCancelButton(ImageView cancelButton) {
        this.cancelButton = cancelButton;
    }

    public final void setGalleryButton(CardView galleryButton) {
        this.galleryButton = galleryButton;
    }

    public final void setImageSourceListener(ImageSourceListener imageSourceListener) {
        this.imageSourceListener = imageSourceListener;
    }

    /**
     * onCameraSelected and onGallerySelected run before the dialog is dismissed, while close runs
     * after it.
     */
    public interface ImageSourceListener {
        void close();

        void onCameraSelected();

        void onGallerySelected();
    }
}
