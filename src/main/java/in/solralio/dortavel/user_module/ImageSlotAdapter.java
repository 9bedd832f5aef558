/*
 * Supplies a RecyclerView with six image slots created up front, inflates one row layout per slot,
 * and hands every row's taps to the shared ActionListener through ImageSlotViewHolder. The slot
 * objects live as long as the adapter, so an image picked in a row stays on its slot when the row
 * is rebound. getImageUrls later collects the URLs that rows stored on their slots.
 */
package in.solralio.dortavel.user_module;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.ActionListener;

import java.util.ArrayList;
import java.util.List;

public class ImageSlotAdapter extends RecyclerView.Adapter {

    private List<ImageSlot> slots;
    private ActionListener listener;

    public ImageSlotAdapter(ActionListener listener) {
        this.listener = listener;
        slots = new ArrayList<>();
        // Creates six slots with indices 0 to 5, one for each of the six titles the view holder
        // looks up by index.
        for (int i = 0; i < 6; i++) {
            slots.add(new ImageSlot(i));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ImageSlotViewHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gadget, parent, false);
        return new ImageSlotViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageSlotViewHolder) {
            ImageSlotViewHolder viewHolder = (ImageSlotViewHolder) holder;
            ImageSlot slot = slots.get(position);
            viewHolder.bind(slot);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Every row uses the same view type, so onBindViewHolder only needs the instanceof check
        // before casting.
        return 1;
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    /**
     * Walks the slots in index order and keeps only the URLs that ValidationUtils.isEmpty does not
     * reject. For example, URLs set on slots 1 and 4 give a two-element array in that order, and
     * no URLs give an empty array.
     */
    public String[] getImageUrls() {

        String[] imageUrls = null;
        if (slots != null && !slots.isEmpty()){

            List<String> temp = new ArrayList<>();
            for (ImageSlot slot: slots){
                if (!ValidationUtils.isEmpty(slot.getImageUrl())){
                    temp.add(slot.getImageUrl());
                }
            }

            imageUrls = temp.toArray(new String[temp.size()]);
        }

        return imageUrls;
    }
}
