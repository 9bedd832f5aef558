/*
 * Backs a list view of transfer sessions: each row shows one SessionInfo's label and its progress
 * against its total. setItems swaps the list and refreshes the view, and getView fills rows from
 * it.
 */
package in.solralio.dortavel.databackup.wifi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.wifi.d.c.b.SessionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TransferStatsAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount is 0 before any items are set.
     */
    private List<SessionInfo> items = new ArrayList<>();

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    public void setItems(List<SessionInfo> items) {
        // A null or empty list is ignored, so the rows shown before stay on screen. The list is
        // kept by reference, not copied.
        if (items != null && !items.isEmpty()) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public SessionInfo getItemAt(int i) {
        return items.get(i);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // Reuses a recycled row when one is given. The layout is inflated without attaching it,
        // because the list view adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_data_transfer_file_stats, viewGroup, false);
        }

        SessionInfo item = getItemAt(i);
        TextView fileCount = convertView.findViewById(R.id.transfer_file_count);
        // A progress of 3 and a total of 10 gives "3 / 10".
        fileCount.setText(String.format(Locale.getDefault(), "%d / %d", item.getProgress(), item.getTotal()));
        TextView fileName = convertView.findViewById(R.id.transfer_file_name);
        fileName.setText(item.getLabel());
        return convertView;
    }
}
