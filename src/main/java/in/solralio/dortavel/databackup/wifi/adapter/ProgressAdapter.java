/*
 * Fills one RecyclerView row per TransferItem with an icon and a SeekBar that only displays how
 * much of the item has been transferred. onCreateViewHolder inflates the row layout, and the
 * holder looks up its views once. onBindViewHolder then reads the item at that position from the
 * list passed to the constructor, and getItemCount reports that same list's size.
 */
package in.solralio.dortavel.databackup.wifi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.wifi.TransferItem;

import java.util.List;

/**
 * List adapter showing the transfer progress of each item
 */
public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder> {
    private List<TransferItem> items;
    private Context context;
    private RecyclerView recyclerView;

    public ProgressAdapter(List<TransferItem> items, RecyclerView recycleView) {
        this.items = items;
        this.recyclerView = recycleView;
    }

    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.db_adapter_progress_item, parent, false);
        return new ProgressViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProgressViewHolder holder, int position) {
        // The item's type value is used directly as the drawable resource id for the icon.
        holder.icon.setImageResource(items.get(position).getType());
        long size = items.get(position).getSize();
        // SeekBar max and progress are ints, so the size is halved by right shifts until it fits;
        // for 5,000,000,000 bytes the shift goes 0, 1, 2 and max becomes 1,250,000,000.
        int shift = 0;
        while ((size >> shift) > Integer.MAX_VALUE) shift++;
        holder.progressBar.setMax((int) (size >> shift));
        // Transferred bytes get the same shift so the ratio to max is kept; with shift 2,
        // 2,500,000,000 transferred gives progress 625,000,000, half the bar.
        holder.progressBar.setProgress((int) (items.get(position).getTransferred() >> shift));
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        SeekBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain an ImageView with id icon and a SeekBar with id seekBar,
            // or these casts fail.
            icon = (ImageView) itemView.findViewById(R.id.icon);
            progressBar = (SeekBar) itemView.findViewById(R.id.seekBar);
            // consume all touches so the seek bar only displays progress
            progressBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    return true;
                }
            });
        }
    }


}
