/*
 * Shows added bank accounts in a RecyclerView: each row has two text lines, an activation status
 * line, an activate/deactivate button and a remove icon. Clicks on either control go to
 * OnAccountActionListener as the row's position, which getAccount turns back into an account. The
 * list can be mutated while displayed through addOrUpdateAccount, removeAccount and addAccounts,
 * and each of them redraws all rows with notifyDataSetChanged.
 */
package in.solralio.dortavel.user_module.profile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solralio.dortavel.R;

import java.util.ArrayList;

import in.solralio.dortavel.payment.api.response.AddedAccount;

public class AccountBankAdapter extends RecyclerView.Adapter<AccountBankAdapter.AccountBankViewHolder> {
    /**
     * Accounts are identified by their first line, compared ignoring case. The two-argument
     * constructor keeps the caller's list object, so later changes made through either side show
     * in both.
     */
    private ArrayList<AddedAccount> accounts;
    private final Context         context;
    private       OnAccountActionListener listener;

    public AccountBankAdapter(Context context) {
        this.context = context;
        accounts = new ArrayList<>();
    }

    public AddedAccount getAccount(int position) {
        return accounts.get(position);
    }

    public void setListener(OnAccountActionListener listener) {
        this.listener = listener;
    }

    /**
     * An account whose first line is null or empty is dropped. If a stored account has the same
     * first line ignoring case, it is replaced in place: a match at index 2 is removed and the new
     * object is inserted at index 2, so the row keeps its position. Otherwise the new account is
     * appended at the end.
     */
    public void addOrUpdateAccount(AddedAccount addedAccount) {
        if (TextUtils.isEmpty(addedAccount.getFirstLine())) return;
        if (accounts == null)
            return;
        for (int i = 0; i < accounts.size(); i++) {
            if (addedAccount.getFirstLine().equalsIgnoreCase(accounts.get(i).getFirstLine())) {
                accounts.remove(i);
                accounts.add(i, addedAccount);
                notifyDataSetChanged();
                return;
            }
        }
        accounts.add(addedAccount);
        notifyDataSetChanged();
    }

    /**
     * Removes by AddedAccount.equals. The list is redrawn even when nothing matched.
     */
    public void removeAccount(AddedAccount addedAccount) {
        if (accounts != null)
            accounts.remove(addedAccount);
        notifyDataSetChanged();
    }

    /**
     * Appends every account as given, so unlike addOrUpdateAccount it can create rows with
     * duplicate first lines. A null argument is ignored.
     */
    public void addAccounts(ArrayList<AddedAccount> addedAccounts) {
        if (addedAccounts == null)
            return;
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        accounts.addAll(addedAccounts);
        notifyDataSetChanged();
    }

    /**
     * A null list is replaced with an empty one, so getItemCount and binding never see null from
     * this path.
     */
    public AccountBankAdapter(Context context, ArrayList<AddedAccount> addedAccounts) {
        if (addedAccounts != null)
            accounts = addedAccounts;
        else accounts = new ArrayList<>();
        this.context = context;
    }

    @Override
    public AccountBankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View    view   = LayoutInflater.from(context).inflate(R.layout.account_bank_view, parent, false);
        return new AccountBankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountBankViewHolder holder, int position) {
        holder.bind(accounts.get(position));
    }

    @Override
    public int getItemCount() {
        return accounts == null ? 0 : accounts.size();
    }

    class AccountBankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView  firstLine;
        private final TextView  secondLine;
        private final TextView  thirdLine;
        private final Button activateButton;

        AccountBankViewHolder(View itemView) {
            super(itemView);
            firstLine = itemView.findViewById(R.id.ABVFirstLine);
            secondLine = itemView.findViewById(R.id.ABVSecondLine);
            thirdLine = itemView.findViewById(R.id.ABVThirdLine);
            activateButton = itemView.findViewById(R.id.abvActivateBtn);
            activateButton.setOnClickListener(this);
            // The cross icon and the activate button share this one handler, which tells them
            // apart by view id.
            itemView.findViewById(R.id.ABVCrossImageView).setOnClickListener(this);
        }

        public void bind(AddedAccount account) {
            firstLine.setText(account.getFirstLine());
            secondLine.setText(account.getSecondLine());
            // The button shows the opposite action: an activated account gets the deactivate
            // label.
            if (account.isActivated()) {
                activateButton.setText(R.string.deactivate);
                thirdLine.setText("Status : Activated");
            } else {
                activateButton.setText(R.string.activate);
                thirdLine.setText("Status : Not Activated");
            }
        }

        @Override
        public void onClick(View v) {
            // Positions come from getLayoutPosition, the row's place in the current layout. Clicks
            // are dropped when no listener is set.
            switch (v.getId()) {
                case R.id.ABVCrossImageView:
                    if (listener != null)
                        listener.onRemoveClicked(getLayoutPosition());
                    break;
                case R.id.abvActivateBtn:
                    if (listener != null)
                        listener.onActivateClicked(getLayoutPosition());
                    break;
            }
        }
    }

    /**
     * Callbacks receive the row position, which the receiver can pass to getAccount to fetch the
     * account.
     */
    public interface OnAccountActionListener {
        void onRemoveClicked(int adapterPosition);

        void onActivateClicked(int adapterPosition);
    }
}
