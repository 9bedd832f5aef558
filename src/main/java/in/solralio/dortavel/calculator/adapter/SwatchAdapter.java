/*
 * Shows TestItem swatches as bare ImageViews, each drawing the item's icon tinted with its status
 * color. updateSelection turns an answer for one AnswerGroup into a status color on the item with
 * the same key, then redraws the list. Clicks are forwarded to the listener with the adapter
 * position. The context needed for color lookups is captured when the first view holder is
 * created.
 */
package in.solralio.dortavel.calculator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.fragment.AutomateFragment.TestItem;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.util.AppUtils;

import java.util.List;

public class SwatchAdapter extends RecyclerView.Adapter<SwatchAdapter.SwatchHolder> implements View.OnClickListener {

    /**
     * Set in onCreateViewHolder. Until then it is null, and updateSelection does nothing.
     */
    private Context context;
    private List<TestItem> items;
    private RecyclerView recyclerView;
    private OnViewClickListener listener;

    public SwatchAdapter(List<TestItem> items, RecyclerView recyclerView, OnViewClickListener listener) {
        this.items = items;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();

        ImageView view = new ImageView(context);
        view.setOnClickListener(this);

        SwatchHolder vh = new SwatchHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        TestItem item = items.get(position);
        holder.getSwatchView().setImageResource(item.getIconRes());
        // setColorFilter(int) tints the icon with the status color using SRC_ATOP blending.
        holder.getSwatchView().setColorFilter(item.getStatusCode());
    }

    /**
     * Tints the item whose key matches the group's key: passed, failed or neutral.
     */
    public void updateSelection(AnswerGroup answerGroup, int paletteIndex) {
        // Example: with a pass value of 1 and a fail value of 2, a paletteIndex of 1 gives
        // progress_bar_color, 2 gives tintColorFailed, and any other value gives
        // text_color_opacity_30.
        if(items != null && !items.isEmpty() && answerGroup != null && context != null) {
            String key = answerGroup.getKey();
            // A null or blank key matches nothing, so the list is left untouched and is not
            // redrawn.
            if (key != null && !key.trim().isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    TestItem item = items.get(i);
                    if (key.equals(item.getKey())) {
                        if(paletteIndex == answerGroup.getPassValue()) {
                            item.setStatusCode(AppUtils.getColorCompat(context, R.color.progress_bar_color));
                        } else if(paletteIndex == answerGroup.getFailValue()) {
                            item.setStatusCode(AppUtils.getColorCompat(context, R.color.tintColorFailed));
                        } else {
                            item.setStatusCode(AppUtils.getColorCompat(context, R.color.text_color_opacity_30));
                        }
                        // Only the first item carrying the key is updated.
                        break;
                    }
                }
                // This runs even when no item matched, and it redraws every row.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if(listener != null) {
            listener.onItemClick(v, recyclerView.getChildAdapterPosition(v));
        }
    }

    public TestItem getItem(int index) {
        return items.get(index);
    }

    class SwatchHolder extends RecyclerView.ViewHolder {

        private ImageView swatchView;

        public SwatchHolder(View itemView) {
            super(itemView);

            this.swatchView = (ImageView) itemView;
        }

        public ImageView getSwatchView() {
            return swatchView;
        }
    }
}
