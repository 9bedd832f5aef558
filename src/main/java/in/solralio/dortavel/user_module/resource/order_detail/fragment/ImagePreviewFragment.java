/*
 * Shows one image full screen from a URL passed in its arguments. newInstance stores the URL under
 * "url" and onCreate reads it back. createView inflates the layout and, half a second later, loads
 * the image centre-cropped to the view's measured size, hiding the progress bar in onComplete. The
 * AppModule.Host methods either do nothing or hand progress and settings requests to
 * activityCallback.
 */
package in.solralio.dortavel.user_module.resource.order_detail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.util.image.ImageLoader;

public class ImagePreviewFragment extends UMBaseFragment implements AppModule.Host {

    private ImageView imageView;
    private ProgressBar progressBar;

    private String imageUrl;

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * The parameter is the image URL. A null is stored as well and reaches ImageLoader.loadUrl
     * unchanged.
     */
    public static ImagePreviewFragment newInstance(String response) {

        Bundle args = new Bundle();
        args.putString("url", response);
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two titles are sent in turn, the schedule pickup title first and then the pictures
        // title. Both are skipped when activityCallback is null.
        setPickupTitle();

        Bundle extras = getArguments();
        // Without arguments imageUrl stays null.
        if (extras != null) {
            imageUrl = extras.getString("url");
        }

        if (activityCallback != null) {
            activityCallback.onMessage(getString(R.string.title_pictures));
        }
    }

    private void setPickupTitle() {
        if (activityCallback != null) {
            activityCallback.onMessage(getString(R.string.page_title_schedule_pickup));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View createView(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.um_fragment_full_image, container, false);

        imageView = (ImageView) view.findViewById(R.id.imageView);
        progressBar = (ProgressBar) view.findViewById(R.id.invoice_progress_bar);

        // Delayed so the image view has been measured before the image is resized to it
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The size passed to resize is read when the runnable runs, not when createView
                // returns.
                ImageLoader.loadUrl(imageUrl)
                        .showPlaceholder(R.mipmap.empty_image)
                        .resize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                        .centerCrop()
                        .intoView(imageView)
                        .fetchWithCallback(new ImageLoader.ImageLoadCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onComplete() {
                                // INVISIBLE rather than GONE keeps the progress bar's space in the
                                // layout.
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        });
            }
        }, 500);

        return view;
    }

    @Override
    public void showFragment(DialogFragment appModuleFragment, String title) {
    }

    @Override
    public void forwardResult(String key, String result) {
    }

    @Override
    public void showProductLine(ProductLine productLine) {
    }

    /**
     * Requires activityCallback to be set, since the request is passed straight to it.
     */
    @Override
    public void setProgressVisible(boolean show) {
        activityCallback.setProgressVisible(show);
    }

    /**
     * The activity callback also serves as the common settings listener.
     */
    @Override
    public OnItemActionListener getCommonSettings() {
        return activityCallback;
    }

    /**
     * Always reports request code 0.
     */
    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }
}
