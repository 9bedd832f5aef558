/*
 * Renders a question as a single tappable tile showing either an image or a text label, plus a
 * tick that marks whether it is answered. bind picks the image or label, sets the tick and name,
 * and reports any stored answer. onClick toggles the first sorted option on or off and reports the
 * change. The listener given to the constructor receives both reports, and subclasses reach the
 * views through the getters.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.listener.ModelListener;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.ui.CalculatorItemHolder;
import in.solralio.dortavel.util.ImageLoaderHolder;
import in.solralio.dortavel.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectorHolder extends CalculatorItemHolder implements View.OnClickListener {
    private ImageView questionIcon;
    private TextView nameView;
    private TextView helpTextView;

    /**
     * Set through setInverted before bind; it only changes which drawable the selected tick uses.
     */
    private boolean inverted;
    private ImageView tickIcon;
    protected ModelListener selectionListener;
    /**
     * Protected so subclasses can show or hide it; this class never changes its visibility.
     */
    protected final ImageView helpIcon;

    public ImageSelectorHolder(View view, ModelListener listener){
        super(view);
        this.selectionListener = listener;
        itemView.setOnClickListener(this);
        tickIcon = (ImageView) view.findViewById(R.id.tick);
        questionIcon = (ImageView) view.findViewById(R.id.ivQuestionIcon);
        helpIcon = (ImageView)view.findViewById(R.id.helpIcon);
        nameView = (TextView) view.findViewById(R.id.questionName);
        helpTextView = (TextView) view.findViewById(R.id.questionHelpText);

    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public ImageView getTickIcon() {
        return tickIcon;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getHelpTextView(){
        return helpTextView;
    }

    public ImageView getQuestionIcon(){
        return questionIcon;
    }

    @Override
    public void bind(CalculatorModel model){
        if (model == null){
            return;
        }
        this.model = model;

        // A URL is built only when ImageUrlUtil says an image exists for the title, subtitle and
        // hint; otherwise imagePath stays null and the label branch runs.
        String imagePath = ImageUrlUtil.isImageAvailable(model.getTitle(), model.getSubtitle(), model.getHint())
                ? ImageUrlUtil.buildImageUrl(this.context, model.getTitle(), model.getSubtitle(), model.getHint(), "thumb")
                : null;
        if (TextUtils.isEmpty(imagePath)){
            // without an image, show the first option's label instead
            getQuestionIcon().setVisibility(View.GONE);
            getHelpTextView().setVisibility(View.VISIBLE);

            List<QuoteOption> options = model.getSortedItems();
            if (options != null && !options.isEmpty()){
                QuoteOption option = options.get(0);
                getHelpTextView().setText(option.getLabel());
            }
        } else {
            getQuestionIcon().setVisibility(View.VISIBLE);
            getHelpTextView().setVisibility(View.GONE);
            ImageLoaderHolder.ImageLoader.loadUrl(imagePath)
                    .placeholder(R.mipmap.empty_image)
                    .into(getQuestionIcon());

        }

        // Selected and inverted gives inverted_tick_active_corner, selected without inversion
        // gives tick_active_corner, and no stored item gives tick_inactive_corners.
        getTickIcon().setImageResource(isSelected(model) ?
                (inverted ? R.mipmap.inverted_tick_active_corner : R.drawable.tick_active_corner) : R.drawable.tick_inactive_corners);
        if (model.getPrimary()){
            getNameView().setVisibility(View.VISIBLE);
            getNameView().setText(model.getCode());
        } else {
            getNameView().setVisibility(View.GONE);
        }

        // The stored answer is reported with false on each bind, so the listener hears it again
        // whenever the tile is rebound.
        List<QuoteOption> selectedOptions = this.model.getItems();
        if (selectedOptions != null && selectedOptions.size() > 0){
            if (selectionListener != null) {
                selectionListener.onCalculationResult(this.model, selectedOptions.get(0), false);
            }
        }

    }

    /**
     * Selection only means the model holds at least one item; which item it is is not checked.
     */
    private boolean isSelected(CalculatorModel model) {
        return model.getItems() != null && !model.getItems().isEmpty();
    }

    @Override
    public void onClick(View view) {
        if (selectionListener == null || model == null || model.getSortedItems().isEmpty()){
            return;
        }
        // toggles the selection of the first option
        List<QuoteOption> items = model.getItems();
        // Only the first sorted option can be chosen from this tile.
        QuoteOption option = model.getSortedItems().get(0);
        if (items == null){
            // When getItems returns null, a fresh local list stands in, so only replaceItems
            // carries the choice to the model.
            items = new ArrayList<>();
        }
        if (items.isEmpty()){
            items.add(option);
            model.replaceItems(option);

            selectionListener.onCalculationResult(model, option, true);
        } else {
            items.clear();
            // Clearing reports null as the option; both branches pass true, unlike bind.
            selectionListener.onCalculationResult(model, null, true);
        }

    }
}
