/*
 * Callback reporting a click on an item's view together with its position.
 */
package in.solralio.dortavel.common.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
