/*
 * Shows installed-app entries in a RecyclerView, each row with its icon, package name and
 * formatted cache size, and keeps a running total of those cache sizes. Each entry is wrapped in a
 * SelectableApp that starts out selected, and both the constructor and addEntry wrap entries and
 * add to the total. AppSizeComparator, passed to addApp, reorders the wrapped rows by cache size
 * with the largest first. Holders route taps: the size text or the hidden checkbox flips a row's
 * selection, and the icon or title opens the system app-details screen built from the entry's
 * label.
 */
package in.solralio.dortavel.stickyfeature.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.crash.FirebaseCrash;
import com.solralio.dortavel.R;

import in.solralio.dortavel.stickyfeature.d.AppEntry;
import in.solralio.dortavel.stickyfeature.d.ScanStatus;
import in.solralio.dortavel.util.FileSizeFactory;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SelectableApp> items;
    /**
     * Sum of getCacheSize over every entry added by the constructor or addEntry; selection toggles
     * do not change it, so it counts all rows whether selected or not.
     */
    private long totalSize;
    public static final AppSizeComparator sizeComparator = new AppSizeComparator();

    /**
     * Appends the entry as a selected row, asks the view to rebind all rows, then adds its cache
     * size to totalSize.
     */
    public void addEntry(AppEntry entry) {
        items.add(new SelectableApp(entry));
        this.notifyDataSetChanged();
        totalSize += entry.getCacheSize();
    }

    public long getTotalSize() { return totalSize; }

    /**
     * Copies the given entries into a fresh list of SelectableApp wrappers, so later changes to
     * the caller's list are not seen; a null list gives an empty adapter with total 0. Example:
     * entries with cache sizes 300 and 700 give two rows and totalSize 1000.
     */
    public AppAdapter(Context context, List<AppEntry> items){
        this.context = context;
        this.items = new ArrayList<>();
        this.totalSize = 0;
        if (items != null) {
            for (int i = 0; i < items.size(); ++i) {
                this.items.add(new SelectableApp(items.get(i)));
                this.totalSize += items.get(i).getCacheSize();
            }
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
        // The cast holds because holders here come only from createHolder, which always returns
        // AppHolder.
        bindHolder((AppHolder) holder, position);
    }

    public AppHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sf_app_item, parent, false);
        return new AppHolder(view);
    }

    /**
     * Converts the raw cache size through FileSizeFactory.toFileSize and shows its progress number
     * with at most one fraction digit, then its status text; a progress of 12.34 shows as "12.3"
     * followed by the status. The selected flag is not drawn.
     */
    public void bindHolder(AppHolder holder, int position) {
        SelectableApp entry = items.get(position);
        AppEntry item = entry.getApp();

        NumberFormat f = NumberFormat.getNumberInstance();
        f.setMaximumFractionDigits(1);

        holder.icon.setImageDrawable(item.getIcon());
        holder.title.setText(item.getPackageName());
        ScanStatus status = FileSizeFactory.toFileSize(item.getCacheSize());
        holder.size.setText(
                String.format("%s %s",f.format(status.getProgress()),status.getStatus())
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list so callers can read each row's selected flag; changes made through it
     * bypass totalSize and change notifications.
     */
    public List<SelectableApp> getItems() { return items; }

    /**
     * Sorts the rows in place with the given comparator; any exception from sorting is reported to
     * Firebase Crash Reporting instead of being thrown, and all rows are rebound either way.
     */
    public void addApp(AppSizeComparator comparator){
        try {
            Collections.sort(this.items, comparator);
        }catch (Exception e){
            FirebaseCrash.report(e);
        }
        this.notifyDataSetChanged();
    }

    public class AppHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        ImageView icon;
        TextView title;
        TextView size;
        CheckBox checkBox;

        AppHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.sfItemAppIconImageView);
            title = (TextView) itemView.findViewById(R.id.sfItemAppTitleTextView);
            size = (TextView) itemView.findViewById(R.id.sfAppItemSizeTextView);
            checkBox = (CheckBox) itemView.findViewById(R.id.tickCheckBox);
            // The checkbox is hidden, yet its click listener is still registered below.
            checkBox.setVisibility(View.GONE);

            icon.setOnClickListener(this);
            title.setOnClickListener(this);
            size.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Size text and checkbox share the toggle branch, icon and title share the settings
            // branch; any other id does nothing.
            switch (view.getId()){
                case R.id.sfAppItemSizeTextView:
                case R.id.tickCheckBox:
                    toggleSelection(this.getAdapterPosition());
                    break;
                case R.id.sfItemAppIconImageView:
                case R.id.sfItemAppTitleTextView:
                    openAppSettings(this.getAdapterPosition());
            }
        }

        /**
         * Flips only this row's flag and rebinds only that position.
         */
        private void toggleSelection(final int pp) {
            final SelectableApp item = items.get(pp);
            item.selected = !item.selected;
            AppAdapter.this.notifyItemChanged(pp);
        }

        /**
         * Builds an application-details settings intent whose data is "package:" followed by the
         * entry's label, with FLAG_ACTIVITY_CLEAR_TOP set, and launches it from the adapter's
         * context; a null or empty label does nothing.
         */
        private void openAppSettings(int pos){
            AppEntry entry = items.get(pos).getApp();
            String packageName = entry.getLabel();
            if (packageName != null && !packageName.isEmpty()) {
                final Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:"+entry.getLabel()));
                AppAdapter.this.context.startActivity(intent);
            }
        }
    }

    /**
     * Raw Comparator that casts both arguments, so the sorted list must hold only SelectableApp
     * objects.
     */
    public static class AppSizeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareBySize((SelectableApp) o1, (SelectableApp) o2);
        }

        /**
         * Orders by cache size descending: 500 against 200 returns -1, so 500 comes first; equal
         * sizes return 0, and the stable Collections.sort keeps their earlier order.
         */
        public int compareBySize(final SelectableApp lhs, final SelectableApp rhs) {
            return lhs.getApp().getCacheSize() > rhs.getApp().getCacheSize() ? -1 :
                    (lhs.getApp().getCacheSize() < rhs.getApp().getCacheSize()) ? 1 : 0;
        }
    }

    /**
     * Inner class, so each instance holds a reference to its adapter; selected starts as true.
     */
    public class SelectableApp {
        AppEntry app;
        boolean selected;

        public SelectableApp(AppEntry app) {
            this.selected = true;
            this.app = app;
        }

        public AppEntry getApp() { return app; }
    }
}
