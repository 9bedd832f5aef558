package lib.chat.core.listener;

import android.content.Context;

import com.solnebex.kapchatsdk.activity.KapchatScreenActivity;

/** Taps on the chat list's rows (RecyclerTouchListener): a long press selects a message, a tap changes the selection while one is made. */
public interface ItemClickListener {
    default void onClick(Context context, int position) {
        if (context instanceof KapchatScreenActivity && ((KapchatScreenActivity) context).inSelectionMode) {
            KapchatScreenActivity.toggleSelection((KapchatScreenActivity) context, position);
        }
    }

    default void onLongClick(Context context, int position) {
        if (context instanceof KapchatScreenActivity) {
            KapchatScreenActivity.toggleSelection((KapchatScreenActivity) context, position);
        }
    }
}
