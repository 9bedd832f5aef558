/*
 * Paints a drawable as a line between the rows of a RecyclerView. It reserves space above each
 * item except the first and draws the divider into that space.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    DividerItemDecoration(Drawable drawable) {

        divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        // Position 0 gets no offset, so the list starts without a gap above the first item.
        int itemPosition = parent.getChildAdapterPosition(view);

        if (itemPosition == 0) {

            return;
        }

        // The gap equals the drawable's intrinsic height, which is the same height onDraw paints
        // below the previous child.
        outRect.top = divider.getIntrinsicHeight();
    }

    // Draws the divider below every child except the last one.
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount - 1; i++) {

            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // For example, a child ending at 200 px with a bottom margin of 8 and a 2 px drawable
            // gets the divider from 208 to 210, inside the next item's top gap.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
