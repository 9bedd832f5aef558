/*
 * Fills the offer part of a payment card, used for modes with no saved accounts. The part holds
 * the mode's two text lines, an info link shown only when the mode has info text, and a formatted
 * offer amount shown only when it is positive. A tap on the info link reports the mode and the
 * given position to the PaymentSelectionHandler. setVisibility toggles the whole container, which
 * the card holder uses to hide this part.
 */
package in.solralio.dortavel.payment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.payment.api.response.PaymentMode;
import in.solralio.dortavel.util.PriceFormatter;

public class PaymentOfferSection {
    private final LinearLayout container;
    private final TextView firstLineView;
    private final TextView infoView;
    private final TextView offerAmountView;
    private final PaymentSelectionHandler listener;
    private final TextView secondLineView;

    PaymentOfferSection(View itemView,PaymentSelectionHandler paymentCardListener) {
        this.listener=paymentCardListener;
        container=(LinearLayout)itemView.findViewById(R.id.PCCLinearLayout);
        firstLineView=(TextView)itemView.findViewById(R.id.PCCFirstLineTextView);
        infoView=(TextView)itemView.findViewById(R.id.PCCKnowMoreInfo);
        offerAmountView=(TextView)itemView.findViewById(R.id.PCCOfferAmount);
        secondLineView=(TextView)itemView.findViewById(R.id.PCCSecondLineTextView);
    }

    /**
     * The card holder passes its group id as position, so onOfferInfoClicked receives that group
     * id. Both arguments are final because the click listener captures them.
     */
    public void bind(final PaymentMode mode, final int position){
        setVisibility(View.VISIBLE);
        firstLineView.setText(mode.getFirstLine());
        secondLineView.setText(mode.getSecondLine());
        String text=mode.getInfoText();
        // With no info text, the view is hidden and its listener from an earlier bind stays
        // attached, but it cannot be tapped.
        if(!TextUtils.isEmpty(text)){
            infoView.setVisibility(View.VISIBLE);
            infoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onOfferInfoClicked(mode,position);
                    }
                }
            });
        }else{
            infoView.setVisibility(View.GONE);
        }

        // The amount shows only when the offer is above zero, so an amount of 0 hides the view.
        if(mode.getOfferAmount()>0){
            offerAmountView.setVisibility(View.VISIBLE);
            offerAmountView.setText(PriceFormatter.formatPrice(mode.getOfferAmount()));
        }else{
            offerAmountView.setVisibility(View.GONE);
        }
    }

    public void setVisibility(int visibility) {
        container.setVisibility(visibility);
    }
}
