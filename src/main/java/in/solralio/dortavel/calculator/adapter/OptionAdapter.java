/*
 * Shows a list of ActionRequest entries, each with a label and a tick. The tick is active only on
 * entries whose id equals the selected value. Every item view sends its clicks to this adapter. A
 * click is mapped back to a position through the RecyclerView, that entry's id becomes the new
 * selection, all rows are redrawn, and the listener is told the position.
 */
package in.solralio.dortavel.calculator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.common.listener.OnViewClickListener;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> implements View.OnClickListener {

    private List<ActionRequest> options;
    private RecyclerView recyclerView;
    private OnViewClickListener listener;
    /**
     * Holds an ActionRequest id, not a list position, so the tick stays with the entry and not
     * with a row index.
     */
    private int selectedValue;

    private Context context;

    public OptionAdapter(List<ActionRequest> options, int selected, RecyclerView recyclerView, OnViewClickListener listener) {
        this.options = options;
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.selectedValue = selected;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.calculator_spinner_item, parent, false);
        itemView.setOnClickListener(this);

        OptionHolder vh = new OptionHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        ActionRequest option = options.get(position);
        holder.getNameView().setText(option.getLabel());

        // Example: with selectedValue 7, only rows whose option id is 7 get tick_active. If
        // several entries share that id, each of them is ticked.
        holder.getTickView().setImageResource(option.getId() == selectedValue ? R.mipmap.tick_active : R.mipmap.tick_notactive);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onClick(View v) {
        if(listener != null) {
            // getChildAdapterPosition returns -1 for a view not bound to a position, and the range
            // check below filters that out. Nothing happens at all when no listener is set.
            int selectedIndex = recyclerView.getChildAdapterPosition(v);
            if(selectedIndex >= 0 && selectedIndex < options.size()) {
                this.selectedValue = options.get(selectedIndex).getId();
                notifyDataSetChanged();
                listener.onItemClick(v, selectedIndex);
            }
        }
    }

    class OptionHolder extends RecyclerView.ViewHolder {

        private ImageView tickView;
        private TextView nameView;

        public OptionHolder(View itemView) {
            super(itemView);

            tickView = (ImageView) itemView.findViewById(R.id.actionTick);
            nameView = (TextView) itemView.findViewById(R.id.optionName);
        }

        public TextView getNameView() {
            return nameView;
        }

        public ImageView getTickView() {
            return tickView;
        }
    }
}
