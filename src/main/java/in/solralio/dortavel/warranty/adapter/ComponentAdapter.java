/*
 * Shows warranty components as RecyclerView rows, each with a title and a selection icon. The
 * constructor wraps each Component in a ComponentItem and preselects it from its status. A click
 * on a row flips that item's flag and redraws the list, and getSelectedIds later collects the ids
 * of the flagged items. A read-only adapter drops row clicks and hides the icons from the start.
 * lockSelection stops further toggling but keeps the current marks visible.
 */
package in.solralio.dortavel.warranty.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.warranty.api.response.Component;

import java.util.ArrayList;
import java.util.List;

public class ComponentAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * One wrapper per source component, in the order given, so an adapter position indexes
     * straight into this list.
     */
    private List<ComponentItem> items = new ArrayList<>();

    private final boolean readOnly;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ComponentViewHolder
        // instances.
        bindComponent((ComponentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createComponentHolder(parent, viewType);
    }

    public ComponentAdapter(Context aContext, ArrayList<Component> aItems, boolean isReadOnly) {
        context = aContext;
        readOnly = isReadOnly;
        // A null list leaves the adapter empty, so getItemCount returns 0.
        if (null != aItems)
            for (int i = 0; i < aItems.size(); i++) {
                ComponentItem ci = new ComponentItem(aItems.get(i));
                // a status of 1 marks the component as already selected
                ci.selected = aItems.get(i).getStatus() == 1;
                items.add(ci);
            }
    }

    public ComponentViewHolder createComponentHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.warranty_component_view, parent, false);
        ComponentViewHolder holder = new ComponentViewHolder(view);
        return holder;
    }

    public void bindComponent(ComponentViewHolder holder, int position) {
        // Only the final row is flagged: with 3 items, position 2 gets true and hides its dotted
        // divider.
        holder.bind(items.get(position), position == items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<String> getSelectedIds() {
        // This local list shadows the field, which is why the loop reads through this.items.
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).selected) {
                items.add(this.items.get(i).device.getId());
            }
        }
        return items;
    }

    /**
     * Checked only in onClick; nothing shown ever resets it, so a lock lasts for the adapter's
     * lifetime.
     */
    private boolean locked;

    public void lockSelection() {
        locked = true;
    }

    class ComponentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ComponentItem item;
        private View root;
        private final TextView label;
        private final ImageView selectionIcon;

        ComponentViewHolder(View v) {
            super(v);
            root = v;
            selectionIcon = (ImageView) v.findViewById(R.id.WCVImageView);
            label = (TextView) v.findViewById(R.id.WCVTextView);
            v.setOnClickListener(this);
            // The listener set just above is removed again here, so read-only rows ignore clicks.
            if (readOnly) {
                v.setOnClickListener(null);
                selectionIcon.setVisibility(View.GONE);
            }
        }

        public void bind(ComponentItem item, boolean lastItem) {
            this.item = item;
            // Both branches are needed because holders are recycled; a holder reused from the last
            // position would otherwise keep its divider hidden.
            if (lastItem) {
                root.findViewById(R.id.wcvDottedLine).setVisibility(View.GONE);
            } else {
                root.findViewById(R.id.wcvDottedLine).setVisibility(View.VISIBLE);
            }
            label.setText(item.device.getTitle());
            // Set in both cases for the same recycling reason, so the icon always matches this
            // item's flag.
            if (item.selected) {
                selectionIcon.setImageResource(R.mipmap.btn_circle_active);
            } else {
                selectionIcon.setImageResource(R.mipmap.btn_circle);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.warrantyComponentView) {
                // Toggling only happens when the clicked view's id is warrantyComponentView.
                if (locked) return;
                item.selected = !item.selected;
                // Rebinding every row redraws this row's icon from the updated flag.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Pairs a component with a mutable selection flag, so toggling never touches the Component
     * itself.
     */
    private class ComponentItem {
        boolean selected;
        Component device;

        ComponentItem(Component device) {
            this.device = device;
        }
    }
}
