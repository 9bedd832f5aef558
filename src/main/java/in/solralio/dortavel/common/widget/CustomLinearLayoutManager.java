/*
 * Measures a grid's content so the RecyclerView can wrap its items. onMeasure visits every adapter
 * position and gets each item's full footprint from measureChildAt through the shared childSize
 * array. It groups items into lines of spanCount and adds up line sizes along the scroll
 * direction, keeping the largest across it. It then fits that total to the incoming spec modes.
 */
package in.solralio.dortavel.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * CustomLinearLayoutManager is GridLayoutManager implementation.
 * This layout manager support wrap_content for grid layout manager
 */
public class CustomLinearLayoutManager extends GridLayoutManager {

    /**
     * Holds width at index 0 and height at index 1; it is reused for every item and keeps its last
     * values between calls.
     */
    private int[] childSize = new int[2];

    public CustomLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                                       int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        int spanCount = getSpanCount();
        int offsetWidth = 0;
        int offsetHeight = 0;
        int measuredWidth = 0;
        int measuredHeight = 0;

        for (int i = 0; i < getItemCount(); i++) {
            // UNSPECIFIED mode lets each item report its own size rather than one imposed by the
            // parent.
            int widthSpecDefault = View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED);
            int heightSpecDefault = View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED);
            measureChildAt(recycler, i, widthSpecDefault, heightSpecDefault, childSize);

            // Each item counts as one span cell. In VERTICAL a line is a row: widths add and the
            // height is the tallest item. HORIZONTAL swaps the roles. The first item of a line
            // resets the running values.
            if (i % spanCount == 0) {
                offsetWidth = childSize[0];
                offsetHeight = childSize[1];
            } else {
                if (getOrientation() == GridLayoutManager.VERTICAL) {
                offsetWidth += childSize[0];
                    offsetHeight = Math.max(offsetHeight, childSize[1]);
                } else {
                    offsetWidth = Math.max(offsetWidth, childSize[0]);
                    offsetHeight += childSize[1];
                }
            }

            // A line closes at its last span or at the final item. For example, with vertical
            // layout, spanCount 2 and items 100x40, 120x60 and 90x30, the rows are 220x60 and
            // 90x30, giving 220x90.
            if (i % spanCount == spanCount - 1 || i == getItemCount() - 1) {
                if (getOrientation() == GridLayoutManager.VERTICAL) {
                    measuredWidth = Math.max(measuredWidth, offsetWidth);
                    measuredHeight += offsetHeight;
                } else {
                    measuredWidth += offsetWidth;
                    measuredHeight = Math.max(measuredHeight, offsetHeight);

                }
            }
        }

        // AT_MOST caps the content size at the parent limit; with no items the content size is
        // 0x0.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
                width = Math.min(widthSize, measuredWidth);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                width = measuredWidth;
                break;
            default:
                width = widthSize;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
                height = Math.min(heightSize, measuredHeight);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                height = measuredHeight;
                break;
            default:
                height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    private void measureChildAt(RecyclerView.Recycler recycler,
                                    int position,
                                    int widthSpecDefault,
                                    int heightSpecDefault,
                                    int[] childSize) {
        View view = null;
        // If the recycler cannot supply the position, the exception is swallowed and childSize is
        // left as it was, so that item reuses the previous item's size, or zeros for the first.
        try {
            view = recycler.getViewForPosition(position);
        } catch (Exception e) {
            // no view for this position; nothing is measured
        }
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view
                    .getLayoutParams();

            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpecDefault,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpecDefault,
                    getPaddingTop() + getPaddingBottom(), p.height);

            view.measure(childWidthSpec, childHeightSpec);

            // Adding margins and decoration insets gives the full space the item takes in the
            // grid, not just its view.
            childSize[0] = view.getMeasuredWidth() + p.leftMargin
                    + p.rightMargin;
            childSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

            Rect r = new Rect();
            calculateItemDecorationsForChild(view, r);

            childSize[0] += r.left;
            childSize[0] += r.right;

            childSize[1] += r.top;
            childSize[1] += r.bottom;

            // Returns the measured view to the recycler so layout can reuse it.
            recycler.recycleView(view);
        }
    }
}
