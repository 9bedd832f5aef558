/*
 * Works out where sticky headers sit over a RecyclerView. isSectionStart finds items whose header
 * id differs from the item before them. getItemOffsets places a header just before an item,
 * clamped to the list's leading edge, and can shift it while the next section's header pushes in.
 * Header views come from the HeaderViewProvider, extra margins from the HeaderRectProvider, and
 * direction and reversal from the OrientationHelper.
 */
package in.solralio.dortavel.util.stickyheader.calculation;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import in.solralio.dortavel.util.stickyheader.adapter.StickyHeaderAdapter;
import in.solralio.dortavel.util.stickyheader.cache.HeaderViewProvider;
import in.solralio.dortavel.util.stickyheader.orientation.OrientationHelper;

public class HeaderItemDecoration {
    private final StickyHeaderAdapter adapter;
    private final HeaderViewProvider headerProvider;
    private final OrientationHelper orientation;
    private final HeaderRectProvider headerRectProvider;

    /**
     * Scratch rects overwritten by the methods below; a value read from them holds only until the
     * next call that refills them.
     */
    private final Rect headerRect = new Rect();
    private final Rect itemRect = new Rect();

    public HeaderItemDecoration(StickyHeaderAdapter adapter, HeaderViewProvider headerProvider, OrientationHelper orientation, HeaderRectProvider headerRectProvider) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientation = orientation;
        this.headerRectProvider = headerRectProvider;
    }

    /**
     * Checks if the child is under a header view.
     *
     * @param child       the item view
     * @param orientation the orientation of recycler view
     * @return true if the view under the given header
     */
    public boolean isBeyondHeader(View child, int orientation, int adapterPosition) {
        headerRectProvider.getRect(headerRect, child);
        int margin, boundary;

        if (orientation == LinearLayoutManager.VERTICAL) {
            margin = child.getTop();
            boundary = headerRect.top;
        } else {
            margin = child.getLeft();
            boundary = headerRect.left;
        }

        // A child counts when its top (or left) edge is at or before the rect's top (or left); a
        // negative item id means the item has no header, so it never counts.
        return margin <= boundary && adapter.getItemId(adapterPosition) >= 0;
    }

    /**
     * With ids [5, 5, 7] in a normal layout, position 0 is true as the first item, 1 is false
     * since it matches 0, and 2 is true since 7 differs from 5. In a reverse layout the neighbour
     * checked is position + 1, and the last position plays the part of the first.
     */
    public boolean isSectionStart(int position, boolean isReverseLayout) {
        if (isOutOfBounds(position))
            return false;
        final long headerId = adapter.getItemId(position);
        // Negative ids mark items without a header, so they never start a section.
        if (headerId < 0)
            return false;

        final int prevPosition = !isReverseLayout ? position - 1 : position + 1;
        // An out-of-range neighbour yields -1, which cannot equal the non-negative headerId, so
        // edge items still compare correctly.
        final long previousId = !isOutOfBounds(prevPosition)
                ? adapter.getItemId(prevPosition)
                : -1;

        // return true if very first item or previous item is not the same
        return position == (!isReverseLayout ? 0 : adapter.getItemCount() - 1)
                || headerId != previousId;
    }

    private boolean isOutOfBounds(int position) {
        return position < 0 || position >= adapter.getItemCount();
    }

    /**
     * outRect receives the bounds to draw header at for view, not spacing for the item; when
     * pushing is on and the next section is close, offsetForPush moves those bounds further.
     */
    public void getItemOffsets(Rect outRect, RecyclerView parent, View header, View view, boolean pushing) {

        int orientationRecycler = orientation.getOrientation(parent);
        computeHeaderRect(outRect, parent, header, view, orientationRecycler);

        if (pushing && isHeaderPushing(parent, header)) {

            View firstUnderHeader = findFirstUnderHeader(parent, header);
            final int previousPosition = parent.f(firstUnderHeader);
            final View prevHeaderView = headerProvider.getHeaderView(parent, previousPosition);
            // push the current header above the previous one
            offsetForPush(parent, orientation.getOrientation(parent), outRect, header, firstUnderHeader, prevHeaderView);
        }
    }

    private void computeHeaderRect(Rect outRect, RecyclerView parent, View header, View view, int orientationRecycler) {
        headerRectProvider.getRect(headerRect, header);

        // The item's own left and top margins are removed so the header lines up with the item's
        // outer edge.
        int headerOffsetX = 0, headerOffsetY = 0;
        final android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            headerOffsetX = marginParams.leftMargin;
            headerOffsetY = marginParams.topMargin;
        }

        final int left, top;

        if (orientationRecycler == LinearLayoutManager.VERTICAL) {
            left = view.getLeft() - headerOffsetX + headerRect.left;
            // Vertical example: item top 200, no margin, header 48 high, zero rect → top 152. Once
            // the item scrolls to top 20, 20 − 48 = −28, and the max holds the header at
            // getHeaderTopPadding plus headerRect.top instead.
            top = Math.max(view.getTop() - headerOffsetY - header.getHeight() - headerRect.bottom,
                    getHeaderTopPadding(parent) + headerRect.top);
        } else {
            left = Math.max(view.getLeft() - headerOffsetX - header.getWidth() - headerRect.right,
                    getHeaderLeftPadding(parent) + headerRect.left);
            top = view.getTop() - headerOffsetY + headerRect.top;
        }

        outRect.set(left, top, left + header.getWidth(), top + header.getHeight());
    }

    /**
     * Finds the first child not under the current header; NO_POSITION, position 0, or an item that
     * does not start a section means no push.
     */
    private boolean isHeaderPushing(RecyclerView parent, View header) {
        View firstUnderHeader = findFirstUnderHeader(parent, header);
        final int previousPosition = parent.f(firstUnderHeader);
        if (previousPosition == RecyclerView.NO_POSITION)
            return false;

        boolean isReverseLayout = orientation.isReverseLayout(parent);

        // if reached the very first item, stop pushing header
        if (previousPosition <= 0 || !isSectionStart(previousPosition, isReverseLayout))
            return false;

        final View prevHeaderView = headerProvider.getHeaderView(parent, previousPosition);
        headerRectProvider.getRect(headerRect, prevHeaderView);
        headerRectProvider.getRect(itemRect, header);
        if (orientation.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // Vertical example with zero rects and padding: that child at top 100, its header 48
            // high, current header bottom 60 → 100 − 48 = 52 < 60, so pushing starts.
            final int offset = firstUnderHeader.getTop() - headerRect.bottom;
            return offset - prevHeaderView.getHeight() - headerRect.top < parent.getPaddingTop() + header.getBottom()
                    + itemRect.top + itemRect.bottom;
        } else {
            final int offset = firstUnderHeader.getLeft() - headerRect.right;
            return offset - prevHeaderView.getWidth() - headerRect.left < parent.getPaddingLeft() + header.getRight()
                    + itemRect.left + itemRect.right;
        }
    }

    private void offsetForPush(RecyclerView parent, int orientationRecycler, Rect outRect, View header,
                               View firstUnderHeader, View prevHeaderView) {
        headerRectProvider.getRect(headerRect, prevHeaderView);
        headerRectProvider.getRect(itemRect, header);

        // Vertical example with zero rects and padding: child at top 80, both headers 48 high →
        // offset 80 − 48 − 48 = −16, below maxTop 0, so outRect.top moves up 16 and the current
        // header slides out as the next one arrives.
        if (orientationRecycler == LinearLayoutManager.VERTICAL) {
            final int maxTop = getHeaderTopPadding(parent) + itemRect.top + itemRect.bottom;
            final int offset = firstUnderHeader.getTop() - prevHeaderView.getHeight() - headerRect.bottom
                    - headerRect.top - header.getHeight() - maxTop;
            if (offset < maxTop) {
                outRect.top += offset;
            }
        } else {
            final int maxLeft = getHeaderLeftPadding(parent) + itemRect.left + itemRect.right;
            final int offset = firstUnderHeader.getLeft() - prevHeaderView.getWidth() - headerRect.right
                    - headerRect.left - header.getWidth() - maxLeft;
            if (offset < maxLeft) {
                outRect.left += offset;
            }
        }
    }

    /**
     * Scans from the leading end (index 0, or the last child in a reverse layout) and returns the
     * first child not covered by header, or null when every child is.
     */
    private View findFirstUnderHeader(RecyclerView parent, View header) {
        final boolean isReverseLayout = orientation.isReverseLayout(parent);
        final int indexDiff = isReverseLayout ? -1 : 1;
        final int start = isReverseLayout ? parent.getChildCount() - 1 : 0;

        for (int i = start; i >= 0 && i <= parent.getChildCount() - 1; i += indexDiff) {
            final View child = parent.getChildAt(i);
            if (!isChildUnderHeader(parent, child, header, orientation.getOrientation(parent))) {
                return child;
            }
        }
        return null;
    }

    private boolean isChildUnderHeader(RecyclerView parent, View child, View header, int orientationRecycler) {
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        headerRectProvider.getRect(headerRect, header);

        final int adapterPos = parent.f(child);
        // A child with NO_POSITION counts as not under the header.
        if (adapterPos == RecyclerView.NO_POSITION)
            return false;

        final View headerView = headerProvider.getHeaderView(parent, adapterPos);
        // Compares view identity: with HeaderViewCache every item sharing a header id gets the
        // same view object, so this asks whether child is in header's section.
        if (headerView == header) {
            if (orientationRecycler == LinearLayoutManager.VERTICAL) {
                final int offset = child.getTop() - layoutParams.topMargin;
                // Within the section, the child stays under the header until its top, minus its
                // margin, passes the header's bottom plus the rect's top and bottom.
                if (offset > header.getBottom() + headerRect.bottom + headerRect.top)
                    return false;
            } else {
                final int offset = child.getLeft() - layoutParams.leftMargin;
                if (offset > header.getRight() + headerRect.right + headerRect.left)
                    return false;
            }
            return true;
        } else {
            return false;
        }
    }

    private int getHeaderTopPadding(RecyclerView parent) {
        // Either the parent's top padding or 0, chosen by the layout manager's t();
        // computeHeaderRect and offsetForPush stop headers at this edge.
        return parent.getLayoutManager().t() ? parent.getPaddingTop() : 0;
    }

    private int getHeaderLeftPadding(RecyclerView parent) {
        // The left-edge counterpart of getHeaderTopPadding, used for horizontal lists.
        return parent.getLayoutManager().t() ? parent.getPaddingLeft() : 0;
    }

}
