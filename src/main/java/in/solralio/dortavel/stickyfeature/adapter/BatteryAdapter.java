/*
 * Lists per-app battery usage in a RecyclerView, each row showing the app icon, name, a
 * LinearProgressBar and the percentage text. setItems replaces the contents, sorts them by
 * percentage with the highest first via LevelComparator, and then redraws; the constructor keeps
 * the list it is given without sorting. Each new holder tints its progress bar background light
 * grey once through tintProgressBar and tintBitmap, and bindHolder maps the percentage onto the
 * bar with a small correction.
 */
package in.solralio.dortavel.stickyfeature.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.stickyfeature.custom.LinearProgressBar;
import in.solralio.dortavel.stickyfeature.fragment.batteryboost.AppBatteryInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class BatteryAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * When the constructor gets a non-null list this is that same list object, so setItems clears
     * and refills the caller's list.
     */
    private List<AppBatteryInfo> items;
    /**
     * Public and not final, so reassigning it changes the order setItems uses in every adapter.
     */
    public static LevelComparator comparator = new LevelComparator();

    /**
     * Copies the given items into the held list, sorts them by percentage descending, then rebinds
     * all rows.
     */
    public void setItems(ArrayList<AppBatteryInfo> items){
        this.items.clear();
        this.items.addAll(items);
        Collections.sort(this.items, BatteryAdapter.comparator);
        this.notifyDataSetChanged();
    }

    /**
     * Swaps the bar's background bitmap for a light grey tinted copy; runs once per holder, from
     * its constructor.
     */
    private void tintProgressBar(LinearProgressBar progressBar) {
        progressBar.setBackgroundBitmap(tintBitmap(progressBar.getBackgroundBitmap(),
                Color.LTGRAY));
    }

    // Returns a copy of the bitmap, one pixel narrower and shorter, tinted with the given colour
    private Bitmap tintBitmap(Bitmap bitmap, int color) {
        // The crop is one pixel smaller in each direction, and copy yields a mutable ARGB_8888
        // bitmap, which a Canvas needs in order to draw into it.
        Bitmap targetBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth() - 1, bitmap.getHeight() - 1)
                .copy(Bitmap.Config.ARGB_8888, true);
        Paint p = new Paint();
        // SRC_ATOP keeps the bitmap's alpha and lays the colour over its opaque pixels, so the
        // shape stays and only the colour changes.
        p.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        Canvas canvas = new Canvas(targetBitmap);
        // Drawing the bitmap onto its own canvas through the filtered paint recolours it in place.
        canvas.drawBitmap(targetBitmap, 0, 0, p);
        return targetBitmap;
    }

    public BatteryAdapter(Context context, List<AppBatteryInfo> items){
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
        bindHolder((BatteryHolder) holder, position);
    }

    public BatteryHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sf_battery_item, parent, false);
        return new BatteryHolder(view);
    }

    public void bindHolder(BatteryHolder holder, int position) {
        AppBatteryInfo item = items.get(position);
        // Clearing the icon when it is missing stops a recycled holder from showing the previous
        // row's drawable.
        if (item.icon != null){
            holder.icon.setImageDrawable(item.icon);
        }else {
            holder.icon.setImageDrawable(null);
        }
        holder.title.setText(item.appName);

        // Adds 10*(1 - p/50) to percentage p: p=0 gives 10, p=25 gives 30, p=50 gives 50 and p=100
        // gives 90, so low values are raised and high ones lowered around 50.
        float ca = 10 * (1-(((float)item.percentage)/50));
        holder.progressBar.setProgress(ca+item.percentage);

        // Locale-aware integer followed by a literal percent sign, so 42 shows as "42%".
        holder.percent.setText(String.format(Locale.getDefault(),"%d%%",item.percentage));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BatteryHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        ImageView icon;
        TextView title;
        LinearProgressBar progressBar;
        TextView percent;

        BatteryHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.sfBatteryViewImageView);
            title = (TextView) itemView.findViewById(R.id.sfBatteryViewTitleTextView);
            percent = (TextView) itemView.findViewById(R.id.sfBatteryViewPerTextView);
            progressBar = (LinearProgressBar) itemView.findViewById
                    (R.id.sfBatteryViewProgressBar);
            BatteryAdapter.this.tintProgressBar(progressBar);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){

            }
        }
    }

    public static class LevelComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByLevel((AppBatteryInfo) o1, (AppBatteryInfo) o2);
        }

        /**
         * Descending by getPercentage: 80 against 30 returns -1, so 80 comes first; ties return 0
         * and keep their order under the stable sort.
         */
        public int compareByLevel(final AppBatteryInfo lhs, final AppBatteryInfo rhs) {
            return lhs.getPercentage() > rhs.getPercentage() ? -1 :
                    lhs.getPercentage() < rhs.getPercentage() ? 1 : 0;
        }
    }
}
