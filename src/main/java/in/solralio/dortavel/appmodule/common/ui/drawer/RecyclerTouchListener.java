/*
 * Reports single taps on a RecyclerView's children. A GestureDetector whose onSingleTapUp returns
 * true marks a finished tap, and onInterceptTouchEvent then passes the child under the touch and
 * its adapter position to the ItemClickListener. It never intercepts, so the rows still receive
 * every event themselves.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private ItemClickListener listener;
    GestureDetector gestureDetector;

    public interface ItemClickListener  {
        public void onItemClick(View childView, int position);
    }
    public RecyclerTouchListener(Context context, final ItemClickListener clickListener) {
       this.listener=clickListener;
        // Only onSingleTapUp returns true, so onTouchEvent is true just for the event that ends a
        // single tap, and moves or long presses do not count.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent  e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // A touch outside every child gives null, and the event is ignored. The position can be
        // RecyclerView.NO_POSITION when the child has no adapter position yet.
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (childView != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }




}
