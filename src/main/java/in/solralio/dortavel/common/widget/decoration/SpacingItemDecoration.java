package in.solralio.dortavel.common.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds the given spacing around items, choosing the edges from the layout manager's orientation or
 * grid columns (as the item decoration of GadgetImageUploadFragment does): horizontal lists space
 * every item left, top and bottom and only the last one right; vertical lists every item left, right
 * and top and only the last one bottom; grids every item left and top, the last column right and the
 * last row bottom.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final int MODE_UNKNOWN = -1;
    private static final int MODE_HORIZONTAL = 0;
    private static final int MODE_VERTICAL = 1;
    private static final int MODE_GRID = 2;

    private final int spacing;
    private int spanMode;

    public SpacingItemDecoration(int spacing) {
        this(spacing, MODE_UNKNOWN);
    }

    public SpacingItemDecoration(int spacing, int spanMode) {
        this.spacing = spacing;
        this.spanMode = spanMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (spanMode == MODE_UNKNOWN) {
            spanMode = layoutManager instanceof GridLayoutManager ? MODE_GRID
                    : layoutManager.canScrollHorizontally() ? MODE_HORIZONTAL : MODE_VERTICAL;
        }
        switch (spanMode) {
            case MODE_HORIZONTAL:
                outRect.left = spacing;
                outRect.right = position == itemCount - 1 ? spacing : 0;
                outRect.bottom = outRect.top = spacing;
                break;
            case MODE_VERTICAL:
                outRect.left = outRect.right = outRect.top = spacing;
                outRect.bottom = position == itemCount - 1 ? spacing : 0;
                break;
            case MODE_GRID:
                if (layoutManager instanceof GridLayoutManager) {
                    int columnCountPerRow = ((GridLayoutManager) layoutManager).getSpanCount();
                    int totalRowCount = (itemCount + columnCountPerRow - 1) / columnCountPerRow;
                    outRect.left = spacing;
                    outRect.right = position % columnCountPerRow == columnCountPerRow - 1 ? spacing : 0;
                    outRect.top = spacing;
                    outRect.bottom = position / columnCountPerRow == totalRowCount - 1 ? spacing : 0;
                }
                break;
        }
    }
}
