/*
 * Shows AppItem rows in a RecyclerView using the app-list row layout, each with an icon, label,
 * size text and a checkbox bound to the item's enabled flag. Tapping the size text or checkbox
 * flips enabled, redraws the row and notifies an optional SelectionListener. sortItems reorders
 * the rows with either shared comparator and redraws everything. The list passed to the
 * constructor is kept by reference, so addItem and sorting change the caller's list too.
 */
package in.solralio.dortavel.stickyfeature.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.crash.FirebaseCrash;
import com.solralio.dortavel.R;

import in.solralio.dortavel.stickyfeature.b.AppItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StorageAdapter extends RecyclerView.Adapter {
    /**
     * Raw-typed comparators, accepted where sortItems expects Comparator<AppItem> through
     * unchecked conversion; they hold no state and can be shared.
     */
    public static final FileNameComparator nameComparator = new FileNameComparator();
    public static final FileSizeComparator sizeComparator = new FileSizeComparator();

    private Context context;
    private List<AppItem> items;

    /**
     * Optional; while null, toggles are shown in the row but reported to no one.
     */
    private SelectionListener listener;

    public void setListener(SelectionListener listener){
        this.listener = listener;
    }

    /**
     * Appends at the end without sorting, then rebinds all rows; call sortItems to reorder.
     */
    public void addItem(AppItem item){
        this.items.add(item);
        this.notifyDataSetChanged();
    }

    public StorageAdapter(Context context, List<AppItem> items){
        this.context = context;
        if (items == null){
            this.items = new ArrayList<>();
        }else {
            this.items = items;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FileHolder) holder, position);
    }

    public FileHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sf_app_item, parent,
                        false);
        return new FileHolder(view);
    }

    public void bindHolder(FileHolder holder, int position) {
        AppItem item = items.get(position);
        holder.icon.setImageDrawable(item.icon);
        holder.title.setText(item.label);
        // Passes the item's timestamp field to formatFileSize, which renders a byte count as a
        // short size string with units.
        holder.size.setText(android.text.
                format.Formatter.formatFileSize(context,
                item.timestamp));
        // Set on every bind so a recycled row shows this item's state, not the previous one's.
        holder.checkBox.setChecked(item.enabled);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Live list; the listener's owner reads enabled flags from here, since the callback carries no
     * data.
     */
    public List<AppItem> getItems() {
        return items;
    }

    /**
     * Sorts in place; an exception from sorting is reported to Firebase Crash Reporting instead of
     * being thrown, and all rows are rebound either way.
     */
    public void sortItems(Comparator<AppItem> comparator){

        try {
            Collections.sort(this.items, comparator);
        }catch (Exception e){
            FirebaseCrash.report(e);
        }

        this.notifyDataSetChanged();
    }

    /**
     * Fired after each toggle with no arguments, so the receiver must read getItems to learn the
     * new state.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    public class FileHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        ImageView icon;
        TextView title;
        TextView size;
        CheckBox checkBox;

        FileHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.sfItemAppIconImageView);
            title = (TextView) itemView.findViewById(R.id.sfItemAppTitleTextView);
            size = (TextView) itemView.findViewById(R.id.sfAppItemSizeTextView);
            checkBox = (CheckBox) itemView.findViewById(R.id.tickCheckBox);

            icon.setOnClickListener(this);
            title.setOnClickListener(this);
            size.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the size text and checkbox react; taps on the icon or title reach here but are
            // ignored.
            switch (view.getId()){
                case R.id.sfAppItemSizeTextView:
                case R.id.tickCheckBox:
                    toggleChecked(this.getAdapterPosition());
                    break;
            }
        }

        /**
         * The flag is flipped and the row rebound before the listener runs, so the listener
         * already sees the new value.
         */
        private void toggleChecked(int pos){
            AppItem item = items.get(pos);
            item.enabled = !item.enabled;
            StorageAdapter.this.notifyItemChanged(pos);

            if (listener != null){
                listener.onSelectionChanged();
            }
        }
    }

    public static class FileNameComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByName((AppItem) o1, (AppItem) o2);
        }

        /**
         * Uses selected, not enabled: two selected items compare by label with String.compareTo;
         * if only lhs is selected it returns 1 and if only rhs is selected it returns -1, so
         * selected items sort after unselected ones; two unselected items tie and keep their
         * order.
         */
        public int compareByName(final AppItem lhs, final AppItem rhs) {
            return lhs.selected && rhs.selected ? (lhs.label.compareTo(rhs.label)) :
                    (lhs.selected ? 1 : rhs.selected ? -1 : 0);
        }
    }

    public static class FileSizeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareBySize((AppItem) o1, (AppItem) o2);
        }

        /**
         * Orders by timestamp descending: 9 against 4 returns -1, so the larger value comes first;
         * equal values return 0.
         */
        public int compareBySize(final AppItem lhs, final AppItem rhs) {
            return lhs.timestamp > rhs.timestamp ? -1 :
                    lhs.timestamp < rhs.timestamp ? 1 : 0;
        }
    }
}
