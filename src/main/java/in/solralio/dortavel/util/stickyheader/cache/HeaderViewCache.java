/*
 * Builds, binds, measures and lays out sticky header views on demand. Each view is kept in a
 * LongSparseArray keyed by the adapter's item id for the requested position, so every item sharing
 * an id gets the same view. Once cached, a header is returned exactly as first built; nothing here
 * rebinds, remeasures or evicts it.
 */
package in.solralio.dortavel.util.stickyheader.cache;

import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import in.solralio.dortavel.util.stickyheader.adapter.StickyHeaderAdapter;
import in.solralio.dortavel.util.stickyheader.orientation.OrientationHelper;

/**
 * Default implementation of {@link HeaderViewProvider}.
 */
public class HeaderViewCache implements HeaderViewProvider {

    private final StickyHeaderAdapter adapter;
    private final OrientationHelper orientation;
    private final LongSparseArray<View> viewCache = new LongSparseArray<>();

    public HeaderViewCache(StickyHeaderAdapter adapter, OrientationHelper orientation) {
        this.adapter = adapter;
        this.orientation = orientation;
    }

    @Override
    public View getHeaderView(RecyclerView parent, int position) {
        final long headerId = adapter.getItemId(position);

        View headerView = viewCache.get(headerId);
        if (headerView == null) {
            final RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent);
            // Bound with the position of whichever item first asked for this id; later items with
            // the same id receive this view unchanged.
            adapter.onBindViewHolder(holder, position);
            headerView = holder.itemView;

            // if width or height are not specified use the wrap_content measure spec
            if (headerView.getLayoutParams() == null) {
                // getChildMeasureSpec below reads the width and height from the layout params, so
                // they must exist.
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            final int widthSpec, heightSpec;

            // A vertical list fixes the header's width to the parent's and leaves its height free;
            // a horizontal list does the reverse.
            if (orientation.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }

            // Padding is taken off the parent size: a parent 1080 wide with 16 px padding on each
            // side gives EXACTLY 1048 for a MATCH_PARENT width and AT_MOST 1048 for WRAP_CONTENT.
            headerView.measure(
                    ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                            headerView.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                            headerView.getLayoutParams().height));

            // The view is not added to the parent here; laying it out at the origin gives it
            // bounds matching its measured size so it can be drawn as is.
            headerView.layout(0, 0, headerView.getMeasuredWidth(),
                    headerView.getMeasuredHeight());

            viewCache.put(headerId, headerView);
        }
        return headerView;
    }
}
