package lib.chat.core.touch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import lib.chat.core.listener.ItemClickListener;

/** Turns taps and long presses on the chat list's rows into the listener's calls with the row's position. */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector detector;

    public RecyclerTouchListener(final Context context, final RecyclerView list, final ItemClickListener listener) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View row = list.findChildViewUnder(e.getX(), e.getY());
                if (row != null) {
                    listener.onClick(context, list.getChildAdapterPosition(row));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View row = list.findChildViewUnder(e.getX(), e.getY());
                if (row != null) {
                    listener.onLongClick(context, list.getChildAdapterPosition(row));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent e) {
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView list, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
