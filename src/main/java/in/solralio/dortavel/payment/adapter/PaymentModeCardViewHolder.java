/*
 * Holds one payment-mode card in the RecyclerView and binds it to a PaymentMode. bind() loads the
 * icon and shows either the saved-accounts section or the offer section. It also stores a
 * ShortAccountInfo for the card in the item view's tag and draws the tick from the handler's
 * current selection. A tap on the card sends that tag and the bound mode to onAccountSelected.
 * Both sections share the same item view and listener, so they report through the one
 * PaymentSelectionHandler.
 */
package in.solralio.dortavel.payment.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.payment.api.response.PaymentMode;
import in.solralio.dortavel.payment.api.response.ShortAccountInfo;
import in.solralio.dortavel.util.helper.ImageLoader;

class PaymentModeCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
    private final PaymentSelectionHandler listener;
    private final ImageView tickView;
    private final ImageView iconView;
    private final PaymentAccountsSection accountsSection;
    private PaymentMode paymentMode;
    private final PaymentOfferSection offerSection;

    PaymentModeCardViewHolder(View itemView, PaymentSelectionHandler paymentCardListener) {
        super(itemView);
        // The whole card is clickable, and onClick relies on the tag that bind() sets.
        itemView.setOnClickListener(this);
        this.listener=paymentCardListener;
        tickView =(ImageView)itemView.findViewById(R.id.PCCTick);
        iconView =(ImageView)itemView.findViewById(R.id.PCCImageViewIcon);
        accountsSection=new PaymentAccountsSection(itemView, paymentCardListener);
        offerSection=new PaymentOfferSection(itemView,listener);
    }

    public void bind(PaymentMode paymentMode,int positionGroupId,String imageUrl) {
        this.paymentMode=paymentMode;
        // With an empty URL nothing is loaded, so the placeholder is shown instead.
        if(!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadUrl(imageUrl).placeholder(R.mipmap.empty_image).into(iconView);
        } else {
            iconView.setImageResource(R.mipmap.empty_image);
        }
        // Exactly one of the two sections is visible after each bind. The other is hidden
        // explicitly because a recycled holder keeps the visibility from its previous mode.
        if( paymentMode.getAccounts()!=null && paymentMode.getAccounts().size()>0){
            accountsSection.bind(paymentMode,positionGroupId,paymentMode.getMinAmount(),paymentMode.getFirstLine());
            offerSection.setVisibility(View.GONE);
        }else{
            offerSection.bind(paymentMode,positionGroupId);
            accountsSection.setVisibility(View.GONE);
        }

        // The tag records the group id, mode id and first line, plus the package name as first
        // label when it has one. onClick passes this tag back unchanged.
        ShortAccountInfo shortAccountInfo=new ShortAccountInfo(positionGroupId,paymentMode.getModeId(),paymentMode.getFirstLine());
        if(!TextUtils.isEmpty(paymentMode.getPackageName())){
            shortAccountInfo.setFirstLabel(paymentMode.getPackageName());
        }
        itemView.setTag(shortAccountInfo);

        // getSelection is called without a null check, so the handler must be set before cards are
        // bound.
        ShortAccountInfo selection= listener.getSelection();
        int tickImageId=R.drawable.tick_inactive_corners;

        // The tick is active only when the selection's group id (width) and mode id (height) are
        // both positive and both match this card. A selection of (3, 7) activates the card with
        // group 3 and mode 7, while (3, 8) or (0, 7) leaves it inactive.
        if(selection!=null && selection.getWidth()>0 && selection.getHeight()>0){
            boolean isActive=selection.getWidth()==positionGroupId && selection.getHeight()==paymentMode.getModeId();
            if(isActive){
                tickImageId=R.drawable.tick_active_corner;
            }
            tickView.setBackgroundResource(tickImageId);
        }else{
            tickView.setBackgroundResource(R.drawable.tick_inactive_corners);
        }
    }

    @Override
    public void onClick(View v) {
        if(listener!=null){
            ShortAccountInfo accountInfo=(ShortAccountInfo)v.getTag();

            listener.onAccountSelected(accountInfo, paymentMode);
        }
    }
}
