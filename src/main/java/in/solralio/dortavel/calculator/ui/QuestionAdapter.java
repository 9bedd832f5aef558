package in.solralio.dortavel.calculator.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.listener.ItemClickListener;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.repair.holder.PartDetailHolder;
import in.solralio.dortavel.calculator.repair.holder.VariantHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of the repair calculator, one cell each: a part with help (UI type 414) shows its
 * details on a long press, any other is a variant cell. Choices go to the listener.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionViewHolder> implements ItemClickListener {

    /** Told when a part's option is chosen (isChecked) or cleared. */
    public interface QuestionAdapterListener {
        void onItemSelected(AnswerGroup group, ActionRequest actionRequest, boolean isChecked);
    }

    private final RecyclerView recyclerView;
    private final QuestionAdapterListener listener;
    private final List<AnswerGroup> items = new ArrayList<>();

    public QuestionAdapter(RecyclerView recyclerView, QuestionAdapterListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public void setItems(List<AnswerGroup> groups) {
        items.clear();
        if (groups != null) {
            items.addAll(groups);
        }
        notifyDataSetChanged();
    }

    /** The options chosen so far, over all parts. */
    public List<ActionRequest> getSelections() {
        List<ActionRequest> selections = new ArrayList<>();
        for (AnswerGroup group : items) {
            selections.addAll(group.getSelectedOptions());
        }
        return selections;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getUiType();
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuestionViewHolder holder = viewType == UiType.UI_TYPE_REPAIR_SELECTOR_HELP.getId()
                ? new PartDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calculator_item_selectable, parent, false), this)
                : new VariantHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calculator_item_selectable, parent, false), this);
        holder.setCallback(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onOptionSelected(AnswerGroup group, ActionRequest option, boolean byUser) {
        if (listener != null) {
            listener.onItemSelected(group, option, option != null);
        }
        if (byUser && recyclerView != null && !recyclerView.isComputingLayout()) {
            notifyDataSetChanged();
        }
    }
}
