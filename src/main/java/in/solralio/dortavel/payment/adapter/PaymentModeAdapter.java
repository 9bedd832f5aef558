/*
 * Shows one group's payment options as cards in a RecyclerView and tracks which card the user
 * picked. The shared state is selectedIndex (-1 for none) and interactedPositions. Taps on a card,
 * its tick or its know-more link go through onSelectClicked, and taps on a saved-account row go
 * through AccountListHolder.onClick. Both paths update that state, tell the PaymentModeListener
 * when one is set, and call notifyDataSetChanged. Each card then rebinds and reads the state back
 * to choose between saved accounts and details and to decide which tick and row are checked.
 */
package in.solralio.dortavel.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.api.response.PaymentAddAccountResponse2;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.PriceFormatter;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PaymentModeAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list, filled from the constructor argument. selectedIndex and
     * interactedPositions both index into it.
     */
    private ArrayList<PaymentAddAccountResponse2> options = new ArrayList<>();
    /**
     * -1 means nothing is selected. Any other value must be a valid index into options, because
     * the getters call options.get(selectedIndex) without a bound check.
     */
    private int selectedIndex = -1;
    /**
     * Positions the user has tapped. Entries are only ever added, so a tapped position stays
     * expanded for as long as the adapter lives.
     */
    private final Set<Integer> interactedPositions = new HashSet<>();
    protected Context context;

    /**
     * Appends addedAccount to the first option whose account id equals accountCode and refreshes
     * every row. If no option matches, nothing changes and no refresh happens.
     */
    public void addAccount(int accountCode, AddedAccount addedAccount){
        for (int i = 0; i < options.size(); i++) {
            PaymentAddAccountResponse2 paymentAddAccountResponse = options.get(i);
            if (paymentAddAccountResponse.getAccountId() == accountCode) {
                paymentAddAccountResponse.getAccounts().add(addedAccount);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Receives the adapter's events: a tap that may have changed the selection, a mode that needs
     * a new account, and a tap on a card's know-more link.
     */
    public interface PaymentModeListener {
        void onSelectionChanged();

        void onAddNewRequested(PaymentAddAccountResponse2 key);

        void onPaymentSelected(PaymentAddAccountResponse2 paymentModeResponse);
    }

    private PaymentModeListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCardHolder(((CardViewHolder) holder), position);
    }

    public void setListener(PaymentModeListener listener) {
        this.listener = listener;
    }

    /**
     * Prefers the option's account code, which AccountListHolder.onClick sets to the chosen saved
     * account's id. When that code is null or empty it falls back to the numeric account id as
     * text, so id 7 gives "7". Returns null when nothing is selected.
     */
    public String getSelectedId() {
        if (selectedIndex == -1) {
            return null;
        } else {
            String accountCode = options.get(selectedIndex).getAccountCode();
            if (TextUtils.isEmpty(accountCode)) {
                accountCode = String.valueOf(options.get(selectedIndex).getAccountId());
            }
            return accountCode;
        }
    }

    public PaymentAddAccountResponse2 getSelectedOption() {
        return selectedIndex == -1 ? null : options.get(selectedIndex);
    }


    public int getSelectedCardId() {
        return selectedIndex != -1 ? options.get(selectedIndex).getAccountId() : -1;
    }

    /**
     * A linear scan that returns the first option with that account id, or null when none matches.
     */
    public PaymentAddAccountResponse2 findOptionById(int selectedCardId) {
        for (int j = 0; j < options.size(); j++) {
            if (options.get(j).getAccountId() == selectedCardId)
                return options.get(j);
        }
        return null;
    }

    /**
     * userInteracted is reloaded on each bind from the tapped positions kept by the adapter, so it
     * follows the option rather than the holder.
     */
    class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CardSelectable {

        private final ImageView tickView;
        private final ImageView iconView;
        private final AccountListHolder accountHolder;
        private final CardDetailsHolder cardHolder;
        private boolean userInteracted;

        CardViewHolder(View view) {
            super(view);
            tickView = (ImageView) view.findViewById(R.id.PCCTick);
            iconView = (ImageView) view.findViewById(R.id.PCCImageViewIcon);
            accountHolder = new AccountListHolder(view);
            cardHolder = new CardDetailsHolder(view, this);
        }

        /**
         * Binds one option. It picks the icon source, chooses between the saved-account list and
         * the detail block, sets the tick from selectedIndex, and wires taps on the card and the
         * tick to onClick.
         */
        public void bind(int position, String imageCdn, String groupImageUrl, String imageUrl) {
            PaymentAddAccountResponse2 paymentModeResponse = PaymentModeAdapter.this.options.get(position);
            userInteracted = interactedPositions.contains(position);
            // Options with an sms group id of zero or less use the group image path and the rest
            // use the per-mode image path. The bank name and the "thumb" size complete the url.
            String imageSource = paymentModeResponse.getSmsGroupId() <= 0 ? groupImageUrl : imageUrl;
            String iconUrl = ImageUrls.buildUrl(itemView.getContext(),
                    imageCdn,
                    imageSource,
                    paymentModeResponse.getBankName(),
                    "thumb");
            ImageLoader.loadUrl(iconUrl).showPlaceholder(R.mipmap.empty_image).intoView(iconView);

            // Saved accounts are listed only after the user has tapped the card.
            if (userInteracted && paymentModeResponse.getAccounts() != null && paymentModeResponse.getAccounts().size() > 0) {
                accountHolder.bind(paymentModeResponse.getAccounts(), paymentModeResponse.getMaxLength(), paymentModeResponse.getFirstLine());
                cardHolder.setVisibility(View.GONE);
            } else {
                // Untapped cards, and tapped cards with no saved accounts, show the detail block
                // and hide the account list.
                cardHolder.bind(paymentModeResponse);
                accountHolder.setVisibility(View.GONE);
            }

            // Each bind sets the tick both ways, so a recycled holder never keeps the tick of its
            // previous option. The account code decides which saved-account row gets checked.
            if (position == PaymentModeAdapter.this.selectedIndex){
                setSelected(true, paymentModeResponse.getAccountCode());
            }else {
                setSelected(false, paymentModeResponse.getAccountCode());
            }


            // Both listeners are this holder, so onClick tells the tick from the card by view id.
            tickView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        private void setSelected(boolean selected, String accountCode) {
            tickView.setBackgroundResource(selected ? R.mipmap.tick_active_corner : R.mipmap.tick_inactive_corners);
            accountHolder.updateChecked(selected, accountCode);
        }

        /**
         * The add-new button also arrives here, because AccountListHolder registers this holder as
         * its click listener.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.PCCTick:
                    onSelectClicked();
                    break;
                case R.id.pccAddNewButton:
                    onAddNewClicked();
                    if (listener != null) {
                        PaymentAddAccountResponse2 value = options.get(getAdapterPosition());
                        listener.onAddNewRequested(value);
                    }
                    break;
                default:
                    onSelectClicked();
                    break;
            }
        }

        private void onAddNewClicked() {

        }

        /**
         * Handles taps on the card, the tick and the know-more link. The position is recorded as
         * interacted first, so the next bind lists the option's saved accounts if it has any.
         */
        private void onSelectClicked() {
            userInteracted = true;
            int position = getAdapterPosition();
            interactedPositions.add(position);
            PaymentAddAccountResponse2 paymentModeResponse = PaymentModeAdapter.this.options.get(position);

            // A mode that needs an account but has none asks for a new one instead of being selected.
            if (paymentModeResponse != null && paymentModeResponse.getAction() != null &&
                    (paymentModeResponse.getAccounts() == null || paymentModeResponse.getAccounts().size() == 0)
                    ) {
                // The early return happens only when a listener is set. Without one, the tap falls
                // through to the refresh below and selectedIndex stays unchanged.
                if (listener != null) {
                    PaymentModeAdapter.this.listener.onAddNewRequested(paymentModeResponse);
                    return;
                }
            } else {
                // Toggles the selection. With selectedIndex 2, tapping position 2 clears it to -1,
                // and tapping position 3 moves it to 3.
                PaymentModeAdapter.this.selectedIndex = PaymentModeAdapter.this.selectedIndex == position ? -1 : position;
            }

            if (listener != null) {
                listener.onSelectionChanged();
            }

            // A full refresh rebinds every card, which is how the previously selected card loses
            // its tick.
            PaymentModeAdapter.this.notifyDataSetChanged();
        }

        /**
         * Lets CardDetailsHolder start the same path as a card tap without holding a reference to
         * CardViewHolder.
         */
        @Override
        public void select() {
            onSelectClicked();
        }

        /**
         * Manages the saved-account rows inside a card's radio group and rebuilds them on every
         * bind.
         */
        class AccountListHolder implements View.OnClickListener {

            List<AccountItemHolder> accountHolders;
            private final View addedAccountLayout;
            private final Button addNewButton;
            private final RadioGroup radioGroup;
            private final TextView titleView;

            AccountListHolder(View view) {
                this.addedAccountLayout = view.findViewById(R.id.PCCAddedAccountLayout);
                addNewButton = (Button) view.findViewById(R.id.pccAddNewButton);
                radioGroup = (RadioGroup) view.findViewById(R.id.PCCAccountRadioGroup);
                accountHolders = new ArrayList<>();
                titleView = (TextView) view.findViewById(R.id.PCCTitleTextView);
            }

            public void setVisibility(int visibility) {
                addedAccountLayout.setVisibility(visibility);
            }

            /**
             * Shows the list only when accounts is non-empty. The add-new button is hidden once
             * the count reaches maxItems: with maxItems 3, three accounts hide it and two show it.
             */
            public void bind(ArrayList<AddedAccount> accounts, int maxItems, String title) {
                if (accounts != null && accounts.size() > 0) {
                    setVisibility(View.VISIBLE);
                    titleView.setText(title);
                    if (accounts.size() >= maxItems) {
                        addNewButton.setVisibility(View.GONE);
                    } else {
                        addNewButton.setVisibility(View.VISIBLE);
                        addNewButton.setOnClickListener(CardViewHolder.this);
                    }
                    // Rows are rebuilt from scratch because this holder may have been bound to
                    // another option before. The ids 1..n set below are what onClick matches
                    // against.
                    radioGroup.removeAllViews();
                    accountHolders.clear();

                    for (int i = 0; i < accounts.size(); i++) {
                        AddedAccount addedAccount = accounts.get(i);
                        AccountItemHolder listItem = createAccountHolder(i + 1, addedAccount, addedAccountLayout);
                        listItem.view.setOnClickListener(this);
                        radioGroup.addView(listItem.view);
                        radioGroup.requestLayout();
                        accountHolders.add(listItem);
                    }
                } else {
                    setVisibility(View.GONE);
                }
            }

            // Each account row gets its 1-based position as view id so clicks can be matched back.
            private AccountItemHolder createAccountHolder(int id, AddedAccount addedAccount, View containerView) {
                AccountItemHolder holder = new AccountItemHolder(containerView, addedAccount);
                holder.view.setId(id);
                return holder;
            }

            /**
             * Checks the tapped row, unchecks the rest, and stores the chosen account's id as the
             * option's account code. It then makes this card the selection, and the rebind
             * re-checks the row through updateChecked using that code.
             */
            @Override
            public void onClick(View v) {

                for (int i = 0; i < accountHolders.size(); i++) {
                    if (accountHolders.get(i).view.getId() == v.getId()) {
                        accountHolders.get(i).setChecked(true);
                        PaymentAddAccountResponse2 paymentAddAccountResponse = options.get(getAdapterPosition());
                        ArrayList<AddedAccount> addedAccounts = paymentAddAccountResponse.getAccounts();
                        options.get(getAdapterPosition()).setAccountCode(addedAccounts.get(i).getAccountId());
                        if (listener != null) {
                            listener.onSelectionChanged();
                        }
                    } else
                        accountHolders.get(i).setChecked(false);
                }
                // Set outright rather than toggled, so tapping an account row never deselects the
                // card.
                selectedIndex = getAdapterPosition();

                PaymentModeAdapter.this.notifyDataSetChanged();
            }

            /**
             * A row is checked only when the card is selected and the row's account id equals the
             * option's account code. On an unselected card every row is unchecked.
             */
            void updateChecked(boolean isChecked, String accountId) {
                for (int i = 0; i < accountHolders.size(); i++) {
                    boolean checked = isChecked && accountHolders.get(i).account.getAccountId().equals(accountId);
                    accountHolders.get(i).setChecked(checked);
                }
            }
        }

    }

    /**
     * Lets the detail block ask its owning card to run the selection path.
     */
    interface CardSelectable {
        void select();
    }

    /**
     * Shows an option's two text lines, an optional know-more link and an optional offer amount
     * while the card is not listing saved accounts.
     */
    private class CardDetailsHolder {

        private final LinearLayout container;
        private final TextView firstLineView;
        private final TextView knowMoreView;
        private final TextView offerAmountView;
        private final TextView secondLineView;
        private CardSelectable selectionListener;

        CardDetailsHolder(View view, CardSelectable selectionListener) {
            container = (LinearLayout) view.findViewById(R.id.PCCLinearLayout);
            firstLineView = (TextView) view.findViewById(R.id.PCCFirstLineTextView);
            knowMoreView = (TextView) view.findViewById(R.id.PCCKnowMoreInfo);
            offerAmountView = (TextView) view.findViewById(R.id.PCCOfferAmount);
            secondLineView = (TextView) view.findViewById(R.id.PCCSecondLineTextView);
            this.selectionListener = selectionListener;
        }

        public void setVisibility(int visibility) {
            container.setVisibility(visibility);
        }

        public void bind(final PaymentAddAccountResponse2 paymentModeResponse) {
            setVisibility(View.VISIBLE);
            firstLineView.setText(paymentModeResponse.getFirstLine());
            secondLineView.setText(paymentModeResponse.getSecondLine());

            // The know-more link appears only when the option has a mobile number. A tap first
            // reports the option through onPaymentSelected and then selects the card, and it does
            // neither when no listener is set.
            if (!TextUtils.isEmpty(paymentModeResponse.getMobileNumber())) {
                knowMoreView.setVisibility(View.VISIBLE);
                knowMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPaymentSelected(paymentModeResponse);
                            if (selectionListener != null) {
                                selectionListener.select();
                            }
                        }
                    }
                });
            } else {
                knowMoreView.setVisibility(View.GONE);
            }

            // Only a positive offer amount is shown, formatted by PriceFormatter. Zero or a
            // negative amount hides the view.
            if (paymentModeResponse.getOfferAmount() > 0) {
                offerAmountView.setVisibility(View.VISIBLE);
                offerAmountView.setText(PriceFormatter.formatPrice(paymentModeResponse.getOfferAmount()));
            } else {
                offerAmountView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One saved-account row, inflated with the adapter's context. The container serves only as the
     * layout parent and is not attached; AccountListHolder adds the row to the radio group.
     */
    private class AccountItemHolder {
        private final View view;
        private final ImageView checkImage;
        private AddedAccount account;

        AccountItemHolder(View container, AddedAccount account) {
            this.account = account;
            LayoutInflater inflater = LayoutInflater.from(context);
            this.view = inflater.inflate(R.layout.payment_account_layout, (ViewGroup) container, false);
            checkImage = (ImageView) view.findViewById(R.id.PALCheckImageView);
            ((TextView) view.findViewById(R.id.PALFirstLine)).setText(account.getFirstLine());
            TextView secondLineText = (TextView) view.findViewById(R.id.PALSecondLine);
            // Only a null second line hides the view; an empty string leaves it visible.
            if (account.getSecondLine() == null) {
                secondLineText.setVisibility(View.GONE);
            } else {
                secondLineText.setVisibility(View.VISIBLE);
                secondLineText.setText(account.getSecondLine());
            }
        }

        public void setChecked(boolean isChecked) {
            if (isChecked) {
                checkImage.setBackgroundResource(R.mipmap.btn_circle_active);
            } else {
                checkImage.setBackgroundResource(R.mipmap.btn_circle);
            }
        }
    }

    /**
     * Copies the given options into the adapter's own list, so later changes to the caller's list
     * do not shift positions here. The option objects themselves are shared with the caller.
     */
    public PaymentModeAdapter(Context context,
                              ArrayList<PaymentAddAccountResponse2> options,
                              String cdn, String imageUrl, String groupImageUrl) {
        this.context = context;
        this.options.addAll(options);
        this.cdn = cdn;
        this.imageUrl = imageUrl;
        this.groupImageUrl = groupImageUrl;
    }

    /**
     * Sets the selection from outside without notifying the listener. Callers must pass -1 or a
     * valid index into options.
     */
    public void setSelectedPosition(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    public CardViewHolder createCardHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.payment_card_cash, container, false);
        return new CardViewHolder(view);
    }

    /**
     * Passes the url parts stored at construction so each bind can build its icon url.
     */
    public void bindCardHolder(CardViewHolder holder, int position) {
        holder.bind(position, cdn, groupImageUrl, imageUrl);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    private String cdn;
    private String imageUrl;
    private String groupImageUrl;
}
