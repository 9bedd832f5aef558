/*
 * Draws the saved-account part of a payment card and turns taps on it into selection events.
 * bind() rebuilds one PaymentAccountViewHolder row per account inside the radio group, keeps the
 * holders in a list, and gives each row a view id. onClick then finds the tapped row by that id
 * and reports a ShortAccountInfo to the PaymentSelectionHandler, which also supplies the current
 * selection used to check rows. The add button reports the PaymentMode instead. bind() must run
 * before any click, because onClick reads the mode, group and mode id that bind() stores.
 */
package in.solralio.dortavel.payment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.api.response.PaymentMode;
import in.solralio.dortavel.payment.api.response.ShortAccountInfo;

import java.util.ArrayList;
import java.util.List;

public class PaymentAccountsSection  implements View.OnClickListener {
    private final View sectionView;
    private final RadioGroup accountRadioGroup;
    private final Button addAccountButton;
    private final TextView titleView;
    private PaymentMode paymentMode;
    private List<PaymentAccountViewHolder> accountViewHolders;
    private PaymentSelectionHandler listener;
    private int selectionId;
    private String groupName;
    private int position;

    PaymentAccountsSection(View itemView,PaymentSelectionHandler paymentCardListener){
        this.listener=paymentCardListener;
        sectionView=itemView.findViewById(R.id.PCCAddedAccountLayout);
        addAccountButton=(Button)itemView.findViewById(R.id.pccAddNewButton);
        accountRadioGroup=(RadioGroup)itemView.findViewById(R.id.PCCAccountRadioGroup);
        accountViewHolders=new ArrayList<>();
        titleView=(TextView)itemView.findViewById(R.id.PCCTitleTextView);
    }

    /**
     * With no accounts, the whole section is hidden and the rows from an earlier bind stay in
     * place. The card holder passes the group id as groupId, and the mode's minimum amount as
     * minRequiredAccountNumber.
     */
    public void bind(PaymentMode paymentMode,int groupId,int minRequiredAccountNumber,String title){
        this.paymentMode=paymentMode;
        this.selectionId=paymentMode.getModeId();
        this.groupName=paymentMode.getFirstLine();
        this.position =groupId;
        ArrayList<AddedAccount> accounts = paymentMode.getAccounts();
        if(accounts!=null && accounts.size()>0){
            setVisibility(View.VISIBLE);
            titleView.setText(title);
            // The add button shows only while there are fewer accounts than the limit. With a
            // limit of 2, one account shows it and two accounts hide it.
            if(accounts.size()>=minRequiredAccountNumber){
                addAccountButton.setVisibility(View.GONE);
            }else{
                addAccountButton.setVisibility(View.VISIBLE);
                addAccountButton.setOnClickListener(this);
            }
            // The radio group and the holder list are cleared together, so onClick only ever
            // matches rows from the current bind.
            accountRadioGroup.removeAllViews();
            accountViewHolders.clear();// drop the rows of a previous bind
            ShortAccountInfo selection=null;
            if(listener !=null ){
                selection= listener.getSelection();
            }

            for(int i=0;i<accounts.size();i++) {
                AddedAccount addedAccount=accounts.get(i);
                // A row's view id comes from its account id parsed as an int, so "42" gives 42. A
                // null account or an empty id falls back to the 1-based index, so index 0 gives id
                // 1. onClick relies on these ids to tell rows apart.
                int id=addedAccount!=null && !TextUtils.isEmpty(addedAccount.getAccountId())?Integer.parseInt(addedAccount.getAccountId()):i+1;
                // The selection's first label carries the selected account id. An empty string is
                // passed when there is no listener or no selection.
                PaymentAccountViewHolder viewHolder=createAccountView(id,addedAccount,sectionView,selection!=null?selection.getFirstLabel():"");
                viewHolder.getView().setOnClickListener(this);
                accountRadioGroup.addView(viewHolder.getView());
                accountRadioGroup.requestLayout();
                accountViewHolders.add(viewHolder);
            }
        }else{
            setVisibility(View.GONE);
        }
    }

    private PaymentAccountViewHolder createAccountView( int id, AddedAccount addedAccount, View itemView, String selectionString) {
        PaymentAccountViewHolder paymentAccountViewHolder =new PaymentAccountViewHolder(itemView,addedAccount,selectionString);
        paymentAccountViewHolder.getView().setId(id);
        return paymentAccountViewHolder;
    }

    public void setVisibility(int visibility) {
        sectionView.setVisibility(visibility);
    }

    /**
     * Clicks on the add button are told apart from clicks on a row by the button's resource id.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.pccAddNewButton){
            if(listener !=null){
                listener.onAddAccountClicked(paymentMode);
            }
        }else {
            for (int i = 0; i < accountViewHolders.size(); i++) {
                PaymentAccountViewHolder viewHolder=accountViewHolders.get(i);
                if (viewHolder.getView().getId() == v.getId()) {
                    if (listener != null) {
                        // The first two constructor values are the group id and the mode id, which
                        // the card holder reads back through getWidth and getHeight. The account
                        // id goes in the first label, so the next bind can check that row.
                        ShortAccountInfo shortAccountInfo = new ShortAccountInfo(this.position,selectionId,groupName);
                        shortAccountInfo.setFirstLabel(viewHolder.getAccount().getAccountId());
                        listener.onSelectionChanged(shortAccountInfo);
                    }
                }
            }
        }
    }
}
