/*
 * Shows warranty components as selectable rows, each with a title and a circle icon that marks
 * whether it is selected. The constructor wraps each WarrantyComponent in a ComponentItem whose
 * flag starts from the component's getSelected value. Clicking a row flips that flag and redraws
 * the list. getSelectedIssues collects the keys of selected items in list order, and lockSelection
 * stops further toggling. In read-only mode rows ignore clicks and hide the icon.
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

import java.util.ArrayList;
import java.util.List;

import in.solralio.dortavel.warranty.api.response.WarrantyComponent;

public class IssueAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * One item per component, in input order; stays empty when the constructor gets a null list.
     */
    private List<ComponentItem> items = new ArrayList<>();
    private final boolean readOnly;
    /**
     * False until lockSelection runs; onClick reads it at click time, so locking also affects rows
     * already on screen.
     */
    private boolean locked;

    public IssueAdapter(Context context, ArrayList<WarrantyComponent> warrantyComponents, boolean readOnly) {
        this.context = context;
        this.readOnly = readOnly;
        if (warrantyComponents != null) {
            for (int i = 0; i < warrantyComponents.size(); i++) {
                ComponentItem componentItem = new ComponentItem(warrantyComponents.get(i));
                // Only the value 1 counts as selected; 0 or any other value starts the row
                // unselected.
                componentItem.selected = warrantyComponents.get(i).getSelected() == 1;
                items.add(componentItem);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createComponentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindComponentView((ComponentViewHolder) holder, position);
    }

    public ComponentViewHolder createComponentViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.warranty_component_view, parent, false);
        return new ComponentViewHolder(convertView);
    }

    public void bindComponentView(ComponentViewHolder holder, int position) {
        // Tells the holder whether this is the final row; with 3 items only position 2 gets true.
        holder.bind(items.get(position), position == items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<String> getSelectedIssues() {
        ArrayList<String> issueList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                // Collects keys, not titles; for items A (selected), B and C (selected) the result
                // is [keyA, keyC].
                issueList.add(items.get(i).issue.getKey());
            }
        }
        return issueList;
    }

    // After this, clicks no longer toggle the selection.
    public void lockSelection() {
        this.locked = true;
    }

    class ComponentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView titleView;
        private final ImageView iconView;
        /**
         * The item last bound to this holder, so a click toggles the row currently shown, not the
         * one present when the holder was created.
         */
        private ComponentItem item;
        private View rootView;

        ComponentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = (ImageView) itemView.findViewById(R.id.WCVImageView);
            titleView = (TextView) itemView.findViewById(R.id.WCVTextView);
            itemView.setOnClickListener(this);
            // readOnly is fixed at construction, so every holder clears its listener and hides the
            // icon, and none ever switches mode.
            if (readOnly) {
                itemView.setOnClickListener(null);
                iconView.setVisibility(View.GONE);
            }
        }

        public void bind(ComponentItem componentItem, boolean lastItem) {
            item = componentItem;
            // The dotted connector is hidden below the last item.
            if (lastItem) {
                // Both branches are needed because a recycled holder may have served as the last
                // row before and kept its connector hidden.
                rootView.findViewById(R.id.wcvDottedLine).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.wcvDottedLine).setVisibility(View.VISIBLE);
            }
            titleView.setText(componentItem.issue.getTitle());
            // The icon is set in both cases for the same reason: a recycled holder keeps the
            // previous item's image.
            if (componentItem.selected) {
                iconView.setImageResource(R.mipmap.btn_circle_active);
            } else {
                iconView.setImageResource(R.mipmap.btn_circle);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The listener sits on the row's root view, so this case only matches if that root
                // carries the warrantyComponentView id.
                case R.id.warrantyComponentView:
                    if (!locked) {
                        item.selected = !item.selected;
                        // Rebinding every row redraws the toggled row's icon from its new flag.
                        notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Keeps selection state next to each component, so toggling never changes the
     * WarrantyComponent itself.
     */
    private class ComponentItem {

        boolean selected;
        WarrantyComponent issue;

        ComponentItem(WarrantyComponent warrantyComponent) {
            this.issue = warrantyComponent;
        }
    }
}
