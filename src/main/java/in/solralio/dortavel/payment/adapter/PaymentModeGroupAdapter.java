/*
 * Adapts the payment modes of a single PaymentModeGroup to RecyclerView cards. The constructor
 * copies the group's modes and builds two thumbnail base URLs. Each bind picks one base URL,
 * appends the mode's image name and passes it, with the group id, to a PaymentModeCardViewHolder.
 * The selection handler set through setListener is given to every holder created afterwards.
 * addAccount appends to a mode's account list and redraws every card.
 */
package in.solralio.dortavel.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.api.response.PaymentMode;
import in.solralio.dortavel.payment.api.response.PaymentModeGroup;
import in.solralio.dortavel.util.ImageUrlUtil;

import java.util.ArrayList;

public class PaymentModeGroupAdapter extends RecyclerView.Adapter {
    private String thumbUrl;
    private String groupThumbUrl;
    private ArrayList<PaymentMode> paymentModes = new ArrayList<>();
    private PaymentSelectionHandler listener;
    private int  groupId;

    /**
     * The list is a copy, but the PaymentMode objects in it are the group's own, so addAccount
     * changes the group's modes too.
     */
    public PaymentModeGroupAdapter(Context context, PaymentModeGroup paymentModeGroup, String cdn, String imageUrl,String groupImageUrl) {
        paymentModes.clear();
        paymentModes.addAll(paymentModeGroup.getPaymentModes());
        groupId=paymentModeGroup.getId();

        // Both base URLs are built once here with an empty image name. Each card appends its own
        // image name later.
        thumbUrl= ImageUrlUtil.buildUrl(context,cdn,imageUrl,"","thumb");
        groupThumbUrl= ImageUrlUtil.buildUrl(context,cdn,groupImageUrl,"","thumb");
    }

    /**
     * Holders capture the listener when they are created, so it must be set before the
     * RecyclerView asks for views.
     */
    public void setListener(PaymentSelectionHandler listener) {
        this.listener = listener;
    }

    @Override
    public PaymentModeCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCardViewHolder((PaymentModeCardViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        return paymentModes.size();
    }

    /**
     * Only the first mode with a matching id gets the account, and that mode's account list must
     * be non-null. With no match, nothing changes and nothing is redrawn.
     */
    public void addAccount(int modeId, AddedAccount addedAccount) {
       for(int i=0;i<paymentModes.size();i++){
           if(paymentModes.get(i).getModeId()==modeId){
               paymentModes.get(i).getAccounts().add(addedAccount);
               notifyDataSetChanged();
               break;
           }
       }
    }

    public  PaymentModeCardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_card_cash,parent,false);
        return new PaymentModeCardViewHolder(view,listener);
    }

    public void bindCardViewHolder(PaymentModeCardViewHolder holder, int position) {
        PaymentMode paymentMode=paymentModes.get(position);
        // A mode with a positive sub-mode group id uses the thumbUrl base, and any other mode uses
        // the group base. Either way the mode's image name is appended directly.
        String url=(paymentMode.getSubModeGroupId()>0?thumbUrl:groupThumbUrl)+paymentMode.getImageName();
        holder.bind(paymentMode,groupId,url);
    }
}
