package in.solralio.dortavel.calculator.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.callback.CalculatorCallbacks;
import in.solralio.dortavel.calculator.fragment.CalculatorFragment.ButtonState;
import in.solralio.dortavel.calculator.listener.ItemClickListener;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageResult;
import in.solralio.dortavel.calculator.ui.holder.ButtonsHolder;
import in.solralio.dortavel.calculator.ui.holder.DetailHelpHolder;
import in.solralio.dortavel.calculator.ui.holder.EditTextViewHolder;
import in.solralio.dortavel.calculator.ui.holder.HelpIconOptionHolder;
import in.solralio.dortavel.calculator.ui.holder.HelpVerticalItemHolder;
import in.solralio.dortavel.calculator.ui.holder.QuestionSummaryHolder;
import in.solralio.dortavel.calculator.ui.holder.SelectableOptionHolder;
import in.solralio.dortavel.calculator.ui.holder.VerticalListHolder;

import java.util.List;

/**
 * The questions of one calculator page, one holder each by its UI type. A choice is handed to
 * the host as an answer; it moves the questionnaire on when the page has no NEXT button.
 */
public class CalculatorView implements ItemClickListener {

    private final List<AnswerGroup> items;
    private final CalculatorCallbacks callbacks;
    private ButtonState config;

    public CalculatorView(List<AnswerGroup> items, CalculatorCallbacks callbacks) {
        this.items = items;
        this.callbacks = callbacks;
    }

    /**
     * Returns null when there are no questions. The view's tag is the page's button settings,
     * those of the first question's UI type.
     */
    public View createView(Context context) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        for (AnswerGroup group : items) {
            QuestionViewHolder holder = createHolder(inflater, root, group.getUiType());
            holder.setCallback(this);
            root.addView(holder.itemView);
            holder.bind(group);
        }
        config = UiType.fromId(items.get(0).getUiType()).getConfig();
        root.setTag(config);
        return root;
    }

    private QuestionViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int uiType) {
        switch (UiType.fromId(uiType)) {
            case UI_TYPE_SELECTOR:
            case UI_TYPE_REPAIR_SELECTOR:
                return new SelectableOptionHolder(inflater.inflate(R.layout.calculator_item_selectable, parent, false), this);
            case UI_TYPE_SELECTOR_INVERTED: {
                SelectableOptionHolder holder = new SelectableOptionHolder(inflater.inflate(R.layout.calculator_item_selectable, parent, false), this);
                holder.setSelected(true);
                return holder;
            }
            case UI_TYPE_SELECTOR_HELP:
            case UI_TYPE_SELECTOR_INVERTED_HELP:
            case UI_TYPE_REPAIR_SELECTOR_HELP:
                return new HelpIconOptionHolder(inflater.inflate(R.layout.calculator_item_selectable, parent, false), this);
            case UI_TYPE_DROPDOWN:
            case UI_TYPE_SPINNER:
                return new QuestionSummaryHolder(inflater.inflate(R.layout.calculator_item_summary, parent, false), this);
            case UI_TYPE_SPINNER_HELP:
                return new DetailHelpHolder(inflater.inflate(R.layout.calculator_item_summary, parent, false), this);
            case UI_TYPE_YES_NO:
                return new ButtonsHolder(inflater.inflate(R.layout.calculator_item_buttons, parent, false));
            case UI_TYPE_EDIT_TEXT:
                return new EditTextViewHolder(inflater.inflate(R.layout.calculator_item_edit_text, parent, false));
            case UI_TYPE_LIST_VERTICAL_HELP:
                return new HelpVerticalItemHolder(inflater.inflate(R.layout.calculator_item_list, parent, false));
            default:
                return new VerticalListHolder(inflater.inflate(R.layout.calculator_item_list, parent, false));
        }
    }

    /**
     * Invalid, with the question's own error message, while a required question has no choice.
     */
    public PageResult getResult() {
        if (items != null) {
            for (AnswerGroup group : items) {
                List<ActionRequest> selected = group.getSelectedOptions();
                if (group.isRequired() && (selected == null || selected.isEmpty())) {
                    return new PageResult(false, group.getErrorMessage());
                }
            }
        }
        return new PageResult(true);
    }

    @Override
    public void onOptionSelected(AnswerGroup group, ActionRequest option, boolean byUser) {
        if (callbacks != null && group != null) {
            boolean noNextButton = config != null && config.getFlag() != View.VISIBLE;
            callbacks.onAnswerSelected(group.getId(), option, byUser && noNextButton);
        }
    }
}
