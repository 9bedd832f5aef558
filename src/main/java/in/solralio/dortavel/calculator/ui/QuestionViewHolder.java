package in.solralio.dortavel.calculator.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.solralio.dortavel.calculator.listener.ItemClickListener;
import in.solralio.dortavel.calculator.model.AnswerGroup;

/**
 * Shows one question of a calculator page and reports the options chosen on it to callback.
 */
public abstract class QuestionViewHolder extends RecyclerView.ViewHolder {

    protected final Context context;
    protected AnswerGroup group;
    protected ItemClickListener callback;

    public QuestionViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setCallback(ItemClickListener callback) {
        this.callback = callback;
    }

    public abstract void bind(AnswerGroup data);
}
