/*
 * Backs a RecyclerView of saved payment accounts, binding each AddedAccount to a three-line row
 * with an activate/deactivate button and a remove icon. The adapter keeps the caller's list as its
 * data, so addAccount and removeAccount change that same list. Taps are reported only as row
 * positions through AccountActionListener; the listener turns a position back into an account with
 * getAccount.
 */
package in.solralio.dortavel.user_module.profile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.payment.api.response.AddedAccount;

import java.util.ArrayList;

public class AccountAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * The same list object passed to the constructor, not a copy; getItemCount alone treats null
     * as empty.
     */
    private final ArrayList<AddedAccount> accounts;
    /**
     * Optional; while null, button and remove taps do nothing.
     */
    private AccountActionListener listener;

    public AccountAdapter(Context context, ArrayList<AddedAccount> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    public void setListener(AccountActionListener listener){
        this.listener = listener;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.account_bank_view, viewGroup, false);

        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final AccountViewHolder holder = (AccountViewHolder) viewHolder;
        holder.bind(accounts.get(i));
    }

    @Override
    public int getItemCount() {
        return accounts == null ? 0 : accounts.size();
    }

    public AddedAccount getAccount(int index){
        return accounts.get(index);
    }

    public void addAccount(AddedAccount account){
        accounts.add(account);
        // Redraws every row rather than only the inserted one.
        notifyDataSetChanged();
    }

    public void removeAccount(AddedAccount account){
        // ArrayList.remove(Object) drops the first element equal to the account and leaves the
        // list unchanged if none matches.
        accounts.remove(account);
        notifyDataSetChanged();
    }

    class AccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final TextView firstLine;
        private final TextView secondLine;
        private final TextView thirdLine;
        private final Button activateButton;

        public AccountViewHolder(View itemView) {
            super(itemView);

            firstLine = itemView.findViewById(R.id.ABVFirstLine);
            secondLine = itemView.findViewById(R.id.ABVSecondLine);
            thirdLine = itemView.findViewById(R.id.ABVThirdLine);

            activateButton = itemView.findViewById(R.id.abvActivateBtn);
            activateButton.setOnClickListener(this);
            // The remove icon shares this holder's click handler; onClick tells the two apart by
            // view id.
            itemView.findViewById(R.id.ABVCrossImageView).setOnClickListener(this);
        }

        public void bind(final AddedAccount account){
            firstLine.setText(account.getFirstLine());
            secondLine.setText(account.getSecondLine());

            // The activation flag decides both labels: an activated account shows the deactivate
            // action and "Activated" status, otherwise the reverse.
            if(account.isActivated()){
                activateButton.setText(R.string.deactivate);
                thirdLine.setText("Status : Activated");
            } else {
                activateButton.setText(R.string.activate);
                thirdLine.setText("Status : Not Activated");
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.abvActivateBtn:
                    if(listener != null){
                        // Sends the row's current adapter position, not the account, so the
                        // listener must look the account up.
                        listener.onActivateClicked(getAdapterPosition());
                    }
                    break;

                case R.id.ABVCrossImageView:
                    if(listener != null){
                        listener.onRemoveClicked(getAdapterPosition());
                    }
            }
        }
    }

    /**
     * Indexes are adapter positions into the list, usable with getAccount.
     */
    public interface AccountActionListener{
        void onRemoveClicked(int index);
        void onActivateClicked(int index);
    }
}
