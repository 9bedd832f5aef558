package in.solralio.dortavel.util.stickyheader.cache;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Contract to provide access to your header views.
 */
public interface HeaderViewProvider {

    /**
     * Get the sticky header view for the item at the given position.
     *
     * @param parent the RecyclerView to find header views in
     * @param position the position of a list item to get the header view for
     * @return the header view for the given list item
     */
    View getHeaderView(RecyclerView parent, int position);
}
