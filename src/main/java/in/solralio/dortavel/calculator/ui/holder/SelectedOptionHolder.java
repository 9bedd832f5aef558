/*
 * Shows a question as a row with a thumbnail and either its title alone or its name with the
 * chosen answer, and opens OptionListDialog on tap. bind first copies the stored answer's code,
 * alias and hint onto the model and reports it. It then builds the image from those fields and
 * picks the layout. The dialog gets this holder's model and listener, so a pick made there changes
 * the same model and is reported to the same listener.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.listener.ModelListener;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.ui.CalculatorItemHolder;
import in.solralio.dortavel.calculator.ui.OptionListDialog;
import in.solralio.dortavel.util.ImageLoaderHolder;
import in.solralio.dortavel.util.ImageUrlUtil;

import java.util.List;

public class SelectedOptionHolder extends CalculatorItemHolder implements View.OnClickListener {



    /**
     * Shown only while the model has a stored item, in place of titleView.
     */
    private View selectedLayout;
    private TextView nameView;
    private TextView selectedOptionView;
    private ModelListener selectionListener;

    private ImageView questionIcon;
    private TextView titleView;

    public SelectedOptionHolder(View view, ModelListener listener){
        super(view);
        this.selectionListener = listener;

        view.setOnClickListener(this);
        questionIcon = (ImageView)view.findViewById(R.id.questionIcon);
        titleView = (TextView)view.findViewById(R.id.questionTitle);

        selectedLayout = view.findViewById(R.id.layoutSelected);
        nameView = (TextView) view.findViewById(R.id.questionName);
        selectedOptionView = (TextView) view.findViewById(R.id.selectedOption);
    }

    public ImageView getQuestionIcon() {
        return questionIcon;
    }

    public TextView getTitleView() {
        return titleView;
    }


    public View getSelectedLayout() {
        return selectedLayout;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getSelectedOptionView() {
        return selectedOptionView;
    }


    @Override
    public void bind(CalculatorModel model){
        if (model == null){ return;  }
        this.model = model;

        QuoteOption selectedOption = null;
        List<QuoteOption> selectedOptions = this.model.getItems();
        if (selectedOptions != null && selectedOptions.size() > 0){
            selectedOption = selectedOptions.get(0);
            // These fields are written before the image step below because the image URL is built
            // from them; for an unanswered question they keep whatever values they already held.
            this.model.setTitle(selectedOption.getCode());
            this.model.setSubtitle(selectedOption.getAlias());
            this.model.setHint(selectedOption.getHint());

            if (selectionListener != null) {
                selectionListener.onCalculationResult(this.model, selectedOption, false);
            }
        }



        // Clearing first keeps a recycled row from showing the previous question's image when no
        // new one is loaded.
        getQuestionIcon().setImageDrawable(null);
        if (ImageUrlUtil.isImageAvailable(model.getTitle(), model.getSubtitle(), model.getHint())) {
            String imagePath = ImageUrlUtil.buildImageUrl(this.context, model.getTitle(), model.getSubtitle(), model.getHint(), "thumb");
            // A null or blank URL skips loading, leaving the icon empty.
            if (imagePath != null && imagePath.trim().length() > 0){
                ImageLoaderHolder.ImageLoader.loadUrl(imagePath)
                        .placeholder(R.mipmap.empty_image)
                        .into(getQuestionIcon());
            }
        }

        // With an answer, the row shows the question name and the answer label; without one, it
        // shows only the question code as the title.
        if (model.getItems() != null && !model.getItems().isEmpty()){
            getSelectedLayout().setVisibility(View.VISIBLE);
            getTitleView().setVisibility(View.GONE);

            QuoteOption option = model.getItems().get(0);
            getNameView().setText(model.getCode());
            getSelectedOptionView().setText(option.getLabel());
        } else {
            getSelectedLayout().setVisibility(View.GONE);
            getTitleView().setVisibility(View.VISIBLE);
            getTitleView().setText(this.model.getCode());
        }

    }

    @Override
    public void onClick(View view) {
        // A new dialog is built per tap from the current model; its onItemClick updates that
        // model, calls the listener with true and then closes.
        OptionListDialog dialog = new OptionListDialog(context, model, selectionListener);
        dialog.show();

    }
}
