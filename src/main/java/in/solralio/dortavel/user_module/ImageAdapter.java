/*
 * Backs a RecyclerView with a fixed list of six ImageItem slots, indexed 0 to 5. Each slot is
 * shown by an ImageItemViewHolder, inflated from list_item_gadget and given the ProfileCallbacks
 * listener. Every position reports view type 1, so one holder type serves the whole list.
 * getNonEmptyNames gathers the names that have been set on the slots.
 */
package in.solralio.dortavel.user_module;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.ProfileCallbacks;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled in the constructor, and no shown method adds or removes entries, so the count stays
     * at six.
     */
    private List<ImageItem> items;
    private ProfileCallbacks listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ImageAdapter(ProfileCallbacks listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
        // one slot per photo side (front, back, left, right, top, bottom)
        for (int i = 0; i < 6; i++) {
            // Each slot's index equals its list position.
            items.add(new ImageItem(i));
        }
    }

    public ImageItemViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ImageItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_gadget, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if(holder instanceof ImageItemViewHolder)
            ((ImageItemViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String[] getNonEmptyNames() {
        // Returns null only for a missing or empty list. When slots exist but none is named, the
        // result is an empty array instead. Example: names on slots 0 and 3 only give a
        // two-element array in slot order, with blank names skipped as judged by
        // InputValidator.isBlank.
        if(items == null || items.isEmpty()) return null;
        List<String> nameList = new ArrayList<>();
        for(ImageItem item : items) {
            if(!InputValidator.isBlank(item.getName()))
                nameList.add(item.getName());
        }
        return nameList.toArray(new String[nameList.size()]);
    }
}
