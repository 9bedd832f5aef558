/*
 * A vertical scroll picker. The items are padded with offset blank rows at each end and laid out
 * as equal-height TextViews in one LinearLayout. The view is sized to show 2*offset+1 rows, so the
 * middle row, marked by a band in the custom background, is the selection. Each scroll step
 * re-highlights the nearest row. When the finger lifts, a polling Runnable waits for the scroll to
 * stop, snaps to the nearest row and reports it. selectedPosition counts padded rows, so caller
 * index i is padded index i+offset. setOffset must come before setItems.
 */
package in.solralio.dortavel.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import java.util.ArrayList;
import java.util.List;

public class UMWheelView extends ScrollView {

    private List<WheelItem> items;
    /**
     * Shared blank rows used for every pad; they are never flagged selected, so they are always
     * drawn in the dim colour.
     */
    private final WheelItem blankItemTop = new WheelItem(-1, "", false);
    private final WheelItem blankItemBottom = new WheelItem(-1, "", false);

    private final static int OFF_SET_DEFAULT = 1;
    /**
     * Blank rows added at each end, which is also the number of rows shown above and below the
     * band.
     */
    private int offset = OFF_SET_DEFAULT;// 偏移量（需要在最前面和最后面补全）

    /**
     * Index into the padded list, so the first real item sits at index offset.
     */
    private int selectedPosition = 1;

    private Context context;
    private LinearLayout container;

    /**
     * Measured from the first row created and reused for every row; the scroll arithmetic divides
     * by it, so rows must exist before any scroll handling.
     */
    private int itemHeight = 0;

    private Paint paint;
    private int viewWidth;
    /**
     * Top and bottom y of the selection band, computed once on first use.
     */
    private int[] indicatorBounds;

    private OnWheelViewListener listener;

    private Runnable scrollChecker;
    private int scrollDelay = 50;
    /**
     * Scroll position at the previous poll, compared with the current one to detect that scrolling
     * has stopped.
     */
    private int lastScrollY;

    private int visibleCount;

    /**
     * 1 after a scroll that increased scrollY, 0 otherwise, and -1 before any scroll.
     */
    private int scrollDirection = -1;

    public UMWheelView(Context context) {
        super(context);
        init(context);
    }

    public UMWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UMWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private List<WheelItem> getItems() {
        return items;
    }

    /**
     * Copies the caller's list and wraps it in blank rows, e.g. [A,B,C] with offset 1 becomes
     * [blank,A,B,C,blank]. The old row views are removed before populate rebuilds them.
     */
    public void setItems(List<WheelItem> list) {
        if (null == items) {
            items = new ArrayList<WheelItem>();
        }
        items.clear();
        items.addAll(list);

        container.removeAllViews();

        // 前面和后面补全
        for (int i = 0; i < offset; i++) {
            items.add(0, blankItemTop);
            items.add(blankItemBottom);
        }

        populate();
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        // Takes effect only at the next setItems; band bounds already computed keep the old
        // offset.
        this.offset = offset;
    }

    private void init(Context context) {
        this.context = context;
        setVerticalScrollBarEnabled(false);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // ScrollView takes a single child, so all rows go into this container.
        addView(container);

        // Once scrolling has stopped, snap to the nearest item and report the selection
        scrollChecker = new Runnable() {
            @Override
            public void run() {
                // Equal readings one scrollDelay apart mean scrolling has stopped. For example,
                // with itemHeight 100, offset 1 and lastScrollY 260, the remainder 60 is over
                // half, so the view snaps to 300 and selects padded 4, caller index 3. At 240 it
                // snaps to 200 and selects padded 3.
                int scrollY = getScrollY();
                if (lastScrollY - scrollY == 0) {
                    final int remainder = lastScrollY % itemHeight;
                    final int base = lastScrollY / itemHeight;
                    if (remainder == 0) {
                        selectedPosition = base + offset;
                        notifyListener();
                    } else {
                        if (remainder > itemHeight / 2) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    setSmoothScrollingEnabled(true);
                                    smoothScrollTo(0, lastScrollY - remainder + itemHeight);
                                    selectedPosition = base + offset + 1;
                                    notifyListener();
                                }
                            });
                        } else {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    smoothScrollTo(0, lastScrollY - remainder);
                                    selectedPosition = base + offset;
                                    notifyListener();
                                }
                            });
                        }

                    }
                } else {
                    // Still moving, so record the position and check again after scrollDelay.
                    lastScrollY = getScrollY();
                    postDelayed(scrollChecker, scrollDelay);
                }
            }
        };
    }

    public void scheduleScrollCheck() {
        // Called on ACTION_UP to start polling from the current position.
        lastScrollY = getScrollY();
        postDelayed(scrollChecker, scrollDelay);
    }

    private void populate() {

        // Must be set before createItemView, which uses it to size the view.
        visibleCount = offset * 2 + 1;

        for (WheelItem item : items) {
            container.addView(createItemView(item.text, item.selected));
        }

        // Scroll 0 highlights padded row offset, which is the first real item.
        updateSelectionFromScroll(0);

    }

    private TextView createItemView(String item, boolean selected) {
        LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutinflater.inflate(R.layout.um_wheel_item_time, null);
        TextView textView = (TextView) itemView.findViewById(R.id.tv_wheel);
        textView.setSingleLine(true);
        textView.setText(item);
        textView.setGravity(Gravity.CENTER);
        int padding = AppUtils.dpToPx(15f,context);
        textView.setPadding(0, padding, 0, padding);

        // Only the first row is measured: line height plus top and bottom padding, e.g. 40 px of
        // line and 30 px of padding on each side give 100.
        if (0 == itemHeight) {
            itemHeight = textView.getLineHeight() + textView.getPaddingTop() + textView.getPaddingBottom();

            Log.d("WHEEL",""+itemHeight);

            // The container is exactly visibleCount rows tall, e.g. 3 rows of 100 px give 300.
            container.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, itemHeight * visibleCount));

            // Needs existing LinearLayout params on this view, or the cast throws
            // ClassCastException. The width is kept and weight is set to 1.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this
                    .getLayoutParams();

            lp = new LinearLayout.LayoutParams(lp.width,
                    itemHeight * visibleCount);
            lp.weight = 1;
            this.setLayoutParams(lp);
        }
        return textView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs on every scroll step, including the snapping scrolls.
        updateSelectionFromScroll(t);
        if (t > oldt) {
            scrollDirection = 1;
        } else {
            scrollDirection = 0;
        }

    }

    private void updateSelectionFromScroll(int t) {
        // Rounds to the nearest row, and an exact half rounds down: with itemHeight 100, t of 150
        // gives base 1+offset, while 151 gives 2+offset.
        int base = (t / itemHeight + offset);
        final int remainder = t % itemHeight;
        final int base1 = t / itemHeight;
        if (remainder == 0) {
            base = base1 + offset;
        } else {
            if (remainder > itemHeight / 2) {
                base = base1 + offset + 1;
            }
        }

        highlightItem(base);
    }

    private int[] getIndicatorBounds() {
        if (null == indicatorBounds) {
            indicatorBounds = new int[2];
            // With offset 1 and itemHeight 100 the band spans y 100 to 200, which is the row just
            // below the top pad.
            indicatorBounds[0] = itemHeight * offset;
            indicatorBounds[1] = itemHeight * (offset + 1);

        }
        return indicatorBounds;
    }


    @Override
    public void setBackgroundDrawable(Drawable background) {

        // Falls back to the full display width when no size is known yet; this cast requires the
        // context to be an Activity.
        if (viewWidth == 0) {
            viewWidth = ((Activity) context).getWindowManager()
                    .getDefaultDisplay().getWidth();
        }

        if (null == paint) {
            paint = new Paint();
            paint.setStrokeWidth(2);
        }

        // Any drawable passed in is replaced by this one, which fills the band white and draws
        // lines in the primary colour along its top and bottom edges.
        background = new Drawable() {
            @Override
            public void draw(Canvas canvas) {

                paint.setColor(Color.WHITE);
                canvas.drawRect(0, getIndicatorBounds()[0], viewWidth,
                        getIndicatorBounds()[1], paint);

                paint.setColor(getResources().getColor(R.color.primary));
                canvas.drawLine(0, getIndicatorBounds()[0], viewWidth,
                        getIndicatorBounds()[0], paint);
                canvas.drawLine(0, getIndicatorBounds()[1], viewWidth,
                        getIndicatorBounds()[1], paint);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter cf) {
            }

            @Override
            public int getOpacity() {
                return 0;
            }
        };

        super.setBackgroundDrawable(background);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // Rebuilds the background so the band spans the new width.
        setBackgroundDrawable(null);
    }

    private void notifyListener() {
        if (listener != null) {
            // Reports the caller's index together with the row's text.
            listener.onItemSelected(selectedPosition - offset,
                    items.get(selectedPosition).text);
        }
    }


    public void setSelection(int position) {
        final int p = position;
        // position is a caller index. Scrolling to position*itemHeight puts that row in the band,
        // because the band sits offset rows below the top. The scroll is posted so it runs after
        // layout, and it does not notify the listener.
        selectedPosition = p + offset;
        this.highlightItem(position + offset);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, p * itemHeight);
            }
        });
    }


    private void highlightItem(int position) {
        int count = container.getChildCount();
        // Positions outside the rows leave all colours unchanged.
        if (position < 0 || position >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            TextView t = (TextView) container.getChildAt(i);
            if (t == null) {
                return;
            }

            if (position == i) {
                // The row in the band gets the text_color_opacity_60 colour only if its item is
                // flagged selected; otherwise it matches the other rows.
                int color = (items.get(i).selected) ? getResources().getColor(R.color.text_color_opacity_60) : getResources().getColor(R.color.text_color_opacity_20);
                t.setTextColor(color);
            } else {
                t.setTextColor(getResources().getColor(R.color.text_color_opacity_20));
            }
        }
    }

    public WheelItem getSelectedItem() {
        return items.get(selectedPosition);
    }

    public int getSelectedIndex() {
        // Converts the padded position back to the caller's index.
        return selectedPosition - offset;
    }

    @Override
    public void fling(int velocityY) {
        // Divides the fling velocity by three, e.g. 3000 becomes 1000, so flings travel less far.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A fling that keeps going after release keeps the poller rescheduling until the
            // scroll settles.
            this.scheduleScrollCheck();
        }

        return super.onTouchEvent(ev);
    }


    public OnWheelViewListener getOnWheelViewListener() {
        return listener;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.listener = onWheelViewListener;
    }

    public static interface OnWheelViewListener {
        public void onItemSelected(int position, String item);
    }

    public static class WheelItem {
        private int index;
        /**
         * The text shown in the row; selected picks the brighter colour when the row is in the
         * band.
         */
        private String text;
        private boolean selected;

        public WheelItem(int index, String text, boolean selected) {
            this.index = index;
            this.text = text;
            this.selected = selected;
        }
    }
}
