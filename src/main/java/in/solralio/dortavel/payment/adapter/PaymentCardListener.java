/*
 * Callbacks for a changed account selection, a tapped mode card, the add-account button and the
 * offer info link. These are the same as PaymentSelectionHandler's methods, except for
 * getSelection.
 */
package in.solralio.dortavel.payment.adapter;

import in.solralio.dortavel.payment.api.response.PaymentMode;
import in.solralio.dortavel.payment.api.response.ShortAccountInfo;

public interface PaymentCardListener {
    void onSelectionChanged(ShortAccountInfo shortAccountInfo);

    void onAccountSelected(ShortAccountInfo shortAccountInfo, PaymentMode selection);

    void onAddAccountClicked(PaymentMode paymentMode);

    void onOfferInfoClicked(PaymentMode payment, int position);
}
