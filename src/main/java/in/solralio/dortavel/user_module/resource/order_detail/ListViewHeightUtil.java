/*
 * Sets a ListView's height to the sum of every row's measured height plus the dividers between
 * rows, so the list lays out all of its rows at full length instead of scrolling inside its own
 * bounds.
 */
package in.solralio.dortavel.user_module.resource.order_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHeightUtil {

    public static void fitListViewHeight(ListView listView){

        ListAdapter listAdapter = listView.getAdapter();
        if(listAdapter==null)
            return;
        int size = listAdapter.getCount();
        int totalHeight = 0;

        for(int i=0; i<size; i++){
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0,0) passes UNSPECIFIED specs, so each row reports its natural height with
            // no width limit from the list.
            listItem.measure(0,0);
            totalHeight+=listItem.getMeasuredHeight();
        }

        // n rows have n-1 gaps: 3 rows with 2px dividers add 4px, and max keeps an empty adapter
        // at 0 rather than -2px.
        int dividerHeight = listView.getDividerHeight() * Math.max(0, listAdapter.getCount()-1);
        totalHeight+=dividerHeight;

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = totalHeight;
        listView.setLayoutParams(layoutParams);
    }
}
