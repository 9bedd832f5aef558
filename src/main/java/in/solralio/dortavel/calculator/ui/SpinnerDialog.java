/*
 * Shows a question's options as a vertical list in a dialog and lets the user pick one. onCreate
 * fills the title, wires the back button and builds an OptionAdapter, marking the id of the first
 * already-selected option. The adapter reports taps back to onItemClick. onItemClick updates the
 * question's selected list, tells the ItemClickListener and closes the dialog. The dialog works on
 * the same AnswerGroup object it was given, so its selection changes are seen by whoever passed it
 * in.
 */
package in.solralio.dortavel.calculator.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solralio.dortavel.R;

import java.util.List;

import in.solralio.dortavel.calculator.adapter.OptionAdapter;
import in.solralio.dortavel.calculator.listener.ItemClickListener;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.common.listener.OnViewClickListener;

public class SpinnerDialog extends Dialog implements View.OnClickListener, OnViewClickListener {
    private AnswerGroup question;
    private ItemClickListener listener;

    public SpinnerDialog(Context context, AnswerGroup question, ItemClickListener listener) {
        super(context, R.style.SpinnerTheme);
        this.question = question;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinner_option_list);
        TextView questionName = (TextView) findViewById(R.id.questionName);
        questionName.setText(question.getName());
        findViewById(R.id.backButoon).setOnClickListener(this);
        RecyclerView rvOptionList = (RecyclerView) findViewById(R.id.optionList);
        rvOptionList.setLayoutManager(new LinearLayoutManager(getContext()));
        List<ActionRequest> selectedOptions = question.getSelectedOptions();
        // Stays 0 when nothing is selected. Only the first selected option's id is handed to the
        // adapter as the highlighted one.
        int seleectedId = 0;
        if (selectedOptions != null && selectedOptions.size() > 0) {
            seleectedId = selectedOptions.get(0).getId();
        }
        // The dialog itself is passed as the click listener, so row taps arrive in onItemClick
        // with the adapter position.
        rvOptionList.setAdapter(new OptionAdapter(question.getOptions(), seleectedId, rvOptionList, this));
    }

    @Override
    public void onItemClick(View view, int position) {
        List<ActionRequest> selectedOptions = question.getSelectedOptions();
        // position indexes getOptions() directly, so the adapter must list the options in the same
        // order.
        ActionRequest actionRequest = question.getOptions().get(position);
        // Tapping the option that is already selected clears the selection.
        boolean deselect = isSameOption(selectedOptions, actionRequest);
        // Expects getSelectedOptions to return a non-null list. It is emptied in both the select
        // and the deselect case, so at most one option stays selected.
        selectedOptions.clear();
        if (!deselect) {
            selectedOptions.add(actionRequest);
            // setAnswer is only called on a selection. A deselect leaves the previous answer in
            // place.
            question.setAnswer(actionRequest);
        }
        if (this.listener != null) {
            // On deselect the listener gets null as the option. The true flag is sent for both
            // cases.
            listener.onOptionSelected(question, deselect ? null : actionRequest, true);
        }
        dismiss();
    }

    /**
     * Compares only the first selected option, by id. Example: selected id 7 and tapped id 7 gives
     * true, so the tap deselects; tapped id 8 gives false.
     */
    private boolean isSameOption(List<ActionRequest> selectedOptions, ActionRequest actionRequest) {
        return selectedOptions != null && !selectedOptions.isEmpty()
                && actionRequest != null
                && selectedOptions.get(0).getId() == actionRequest.getId();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

}
