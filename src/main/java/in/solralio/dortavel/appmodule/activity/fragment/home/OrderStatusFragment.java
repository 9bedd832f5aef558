/*
 * Shows an order's progress as a sequence of status steps inside a StatusLayout. The tracking
 * points and CDN base arrive in the arguments, and the points are sorted by priority before
 * drawing. Each point becomes a label, plus an image marker when its image URL is valid, and is
 * colored as completed or pending by its status.
 */
package in.solralio.dortavel.appmodule.activity.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.resource.featured_products.response.TrackingPoint;
import in.solralio.dortavel.common.widget.StatusLayout;
import in.solralio.dortavel.common.widget.TypefaceTextView;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderStatusFragment extends Fragment {
    private static final String ARG_CDN_URL = "arg_cdn_url";
    private static final String ARG_TRACKING_POINTS = "arg_tracking_points";
    private String cdnUrl;
    /**
     * Holds the list taken from the arguments, and onViewCreated sorts it in place.
     */
    List<TrackingPoint> trackingPoints;

    public static OrderStatusFragment newInstance(ArrayList<TrackingPoint> points, String cdnUrl) {
        OrderStatusFragment fragment = new OrderStatusFragment();
        Bundle args = new Bundle();
        // Takes an ArrayList because the bundle stores parcelable lists only as ArrayList.
        args.putParcelableArrayList(ARG_TRACKING_POINTS, points);
        args.putString(ARG_CDN_URL, cdnUrl);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            cdnUrl = args.getString(ARG_CDN_URL);
            trackingPoints = args.getParcelableArrayList(ARG_TRACKING_POINTS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final StatusLayout statusLayout = (StatusLayout) view.findViewById(R.id.layout_order_status);
        // Completed steps use the primary color, and pending steps use a text color with 20
        // opacity.
        statusLayout.setCompletedColor(AppUtils.getColorCompat(view.getContext(), R.color.primary));
        statusLayout.setPendingColor(AppUtils.getColorCompat(view.getContext(), R.color.text_color_opacity_20));

        if (trackingPoints != null && !trackingPoints.isEmpty()) {
            // Sorts by ascending priority, for example priorities 3, 1, 2 become 1, 2, 3. Sorting
            // again when the view is recreated keeps the same order.
            Collections.sort(trackingPoints, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return comparePoints((TrackingPoint) lhs, (TrackingPoint) rhs);
                }

                public int comparePoints(TrackingPoint lhs, TrackingPoint rhs) {
                    return lhs.getPriority() - rhs.getPriority();
                }
            });

            LayoutInflater inflater = LayoutInflater.from(view.getContext());
            // The marker image is capped at this dimension, in pixels, in both directions.
            int size = (int) getResources().getDimension(R.dimen.space_30dp);
            for (TrackingPoint point : trackingPoints) {
                TypefaceTextView tv = (TypefaceTextView) inflater.inflate(R.layout.order_status_item, statusLayout, false);
                tv.setText(point.getLabel());
                String url = cdnUrl + point.getImageUri();
                // Both checks are needed: an empty image URI would still leave the CDN base, which
                // can itself pass as a valid URL.
                if (!TextUtils.isEmpty(point.getImageUri()) && URLUtil.isValidUrl(url)) {
                    ImageView iv = new ImageView(view.getContext());
                    iv.setMaxHeight(size);
                    iv.setMaxWidth(size);
                    ImageLoader.loadUrl(url)
                            .showPlaceholder(R.mipmap.empty_image)
                            .intoView(iv);
                    statusLayout.addStatusViewWithMarker(tv, iv, point.getStatus());
                } else {
                    // A point without a usable image is drawn with a plain marker for its status.
                    statusLayout.addStatusView(tv, point.getStatus());
                }
            }
        }
    }
}
