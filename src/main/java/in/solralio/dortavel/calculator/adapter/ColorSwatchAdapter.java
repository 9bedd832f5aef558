/*
 * Shows each AutomateItem as a bare ImageView with its icon tinted by the item's status code.
 * Every view reports its clicks to a listener along with its adapter position. onCreateViewHolder
 * hands off to createSwatchHolder, which also saves the parent's context. refreshHighlight needs
 * that context to resolve colors, so it does nothing until at least one holder has been created.
 * Highlighting works by changing the status code of the matching item and then rebinding the whole
 * list.
 */
package in.solralio.dortavel.calculator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.fragment.AutomateFragment.AutomateItem;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.common.listener.ItemClickListener;
import in.solralio.dortavel.util.UiUtils;

import java.util.List;

/**
 * This adapter displays a tinted icon for each item.
 */
public class ColorSwatchAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<AutomateItem> items;
    /**
     * Set only in createSwatchHolder, and null until the first view holder is created.
     */
    private Context context;
    private ItemClickListener clickListener;
    private RecyclerView recyclerView;

    public ColorSwatchAdapter(List<AutomateItem> items, RecyclerView recyclerView, ItemClickListener itemClickListener) {
        this.items = items;
        this.recyclerView = recyclerView;
        this.clickListener = itemClickListener;
    }

    public SwatchViewHolder createSwatchHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ImageView view = new ImageView(context);
        // The adapter is the one click listener for all swatches, and it works out the position
        // when a click happens instead of storing it per view.
        view.setOnClickListener(this);
        return new SwatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSwatch((SwatchViewHolder) holder, position);
    }

    public void bindSwatch(SwatchViewHolder holder, int position) {
        AutomateItem item = items.get(position);
        holder.getSwatch().setImageResource(item.getIcon());
        // The status code is used directly as the ARGB tint, so it must hold a color value such as
        // one set by refreshHighlight.
        holder.getSwatch().setColorFilter(item.getStatusCode());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (clickListener == null) {
            return;
        }
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view's position
        // is unknown, and that value is passed on unchanged.
        clickListener.onItemClick(v, recyclerView.getChildAdapterPosition(v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSwatchHolder(parent, viewType);
    }

    /**
     * ViewHolder for color swatches.
     */
    class SwatchViewHolder extends RecyclerView.ViewHolder {

        private ImageView swatch;

        public SwatchViewHolder(View itemView) {
            super(itemView);
            // The cast holds because createSwatchHolder always passes an ImageView.
            swatch = (ImageView) itemView;
        }

        public ImageView getSwatch() {
            return swatch;
        }
    }

    /**
     * Recolors the first item whose key equals the model's footer. If value equals the minimum it
     * gets progress_bar_color, if it equals the maximum it gets tintColorFailed, and otherwise it
     * gets text_color_opacity_30. For example, with min 0 and max 10, a value of 0 gives the
     * progress color, 10 gives the failed color, and 5 gives the 30% opacity color. When min
     * equals max, the minimum check wins.
     */
    public void refreshHighlight(CalculatorModel model, int value) {
        if (items == null || items.isEmpty() || model == null || context == null) {
            return;
        }
        String footer = model.getFooter();
        if (footer == null || footer.trim().isEmpty()) {
            return;
        }
        for (int ii = 0; ii < items.size(); ii++) {
            AutomateItem item = items.get(ii);
            if (footer.equals(item.getKey())) {
                if (value == model.getMinValue()) {
                    item.setStatusCode(UiUtils.getColor(context, R.color.progress_bar_color));
                } else if (value == model.getMaxValue()) {
                    item.setStatusCode(UiUtils.getColor(context, R.color.tintColorFailed));
                } else {
                    item.setStatusCode(UiUtils.getColor(context, R.color.text_color_opacity_30));
                }
                // Only the first matching key is updated.
                break;
            }
        }
        // The whole list is rebound even when no key matched.
        notifyDataSetChanged();
    }

    public AutomateItem getItem(int position) {
        // The position must be between 0 and getItemCount() - 1.
        return items.get(position);
    }
}
