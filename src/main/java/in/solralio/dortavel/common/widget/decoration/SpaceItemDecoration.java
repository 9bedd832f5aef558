package in.solralio.dortavel.common.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the cells of a grid: the horizontal drawable's width between columns, the vertical
 * drawable's height between rows.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public SpaceItemDecoration(Context context, int horizontalDrawableRes, int verticalDrawableRes) {
        Drawable horizontal = ContextCompat.getDrawable(context, horizontalDrawableRes);
        Drawable vertical = ContextCompat.getDrawable(context, verticalDrawableRes);
        horizontalSpace = horizontal != null ? Math.max(horizontal.getIntrinsicWidth(), 0) : 0;
        verticalSpace = vertical != null ? Math.max(vertical.getIntrinsicHeight(), 0) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Every column but the first is spaced from its left neighbour, every row but the first
        // from the row above.
        if (position % spanCount != 0) {
            outRect.left = horizontalSpace;
        }
        if (position >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
