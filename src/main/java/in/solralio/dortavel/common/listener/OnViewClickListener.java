/*
 * Adds a click callback that carries the clicked view and its position.
 */
package in.solralio.dortavel.common.listener;

import android.view.View;

public interface OnViewClickListener extends ItemClickListener {
    void onItemClick(View view, int position);
}
