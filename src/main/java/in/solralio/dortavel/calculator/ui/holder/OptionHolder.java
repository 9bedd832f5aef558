/*
 * Renders a calculator question's options as a vertical list of tappable rows inside the holder's
 * LinearLayout, and reports the option that is tapped. bind rebuilds the rows from the model's
 * sorted items and tags each row with its QuoteOption. onClick reads that tag back, passes it to
 * the model's replaceItems and then to the listener. Subclasses can adjust each row through
 * bindOptionView.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.core.ListTagHandler;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.ui.CalculatorItemHolder;
import in.solralio.dortavel.util.ImageUrlUtil;
import in.solralio.dortavel.util.helper.ImageLoader;

import java.util.List;

public class OptionHolder extends CalculatorItemHolder implements View.OnClickListener {
    public OptionHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final CalculatorModel model) {
        if (model == null) return;
        this.model = model;
        List<QuoteOption> sortedItems = model.getSortedItems();
        LinearLayout container = (LinearLayout) this.itemView;
        // Walks backwards so that removing a child does not shift the indexes still to be visited.
        // Only rows tagged by an earlier bind are dropped; other children of the layout stay.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i).getTag() instanceof QuoteOption) container.removeViewAt(i);
        }

        for (QuoteOption item : sortedItems) {
            // Inflated with attachToRoot false so the row gets the parent's layout params but is
            // added only after it is filled in.
            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_item_verticle_list, (ViewGroup) this.itemView, false);
            // Every row comes from the same layout, so clearing the root id keeps sibling rows
            // from sharing one id.
            itemView.setId(View.NO_ID);
            itemView.setOnClickListener(this);
            itemView.setTag(item);
            final ImageView question_image_view = itemView.findViewById(R.id.questionIcon);
            final TextView question_name_view = itemView.findViewById(R.id.questionName);
            final TextView question_help_view = itemView.findViewById(R.id.questionHelpText);
            String url = ImageUrlUtil.buildThumbUrl(context, item.getCode(), item.getAlias(), item.getHint(), "thumb");
            // The icon is made visible only when a thumbnail URL was built, and empty_image shows
            // while it loads.
            if (!TextUtils.isEmpty(url)) {
                question_image_view.setVisibility(View.VISIBLE);
                ImageLoader.loadUrl(url).placeholder(R.mipmap.empty_image).into(question_image_view);
            }

            question_name_view.setText(item.getLabel());
            if (item.getDescription() != null && !item.getDescription().trim().isEmpty()) {
                question_help_view.setVisibility(View.VISIBLE);

                // From Android N the compact HTML mode keeps styling. Older versions parse list
                // tags with ListTagHandler and set trimmed plain text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    question_help_view.setText(Html.fromHtml(item.getDescription(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    question_help_view.setText(Html.fromHtml(item.getDescription(), null, new ListTagHandler()).toString().trim());
                }
            } else {
                question_help_view.setVisibility(View.GONE);
            }
            bindOptionView(itemView, item);
            ((LinearLayout) this.itemView).addView(itemView);
        }
    }

    /**
     * Empty hook, called for each row after its icon, label and help text are set and before it is
     * added.
     */
    protected void bindOptionView(View itemView, QuoteOption item) {


    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag == null || !(tag instanceof QuoteOption))
            return;
        if (listener != null) {
            QuoteOption quoteOption = (QuoteOption) tag;
            this.model.replaceItems(quoteOption);
            listener.onOptionSelected(this.model, quoteOption, true);
        }
    }


}
