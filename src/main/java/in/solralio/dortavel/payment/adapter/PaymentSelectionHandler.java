/*
 * Callbacks that the account, card and offer sections use to report taps, plus getSelection, which
 * supplies the current ShortAccountInfo used to draw ticks and account checkmarks.
 */
package in.solralio.dortavel.payment.adapter;

import in.solralio.dortavel.payment.api.response.PaymentMode;
import in.solralio.dortavel.payment.api.response.ShortAccountInfo;

public interface PaymentSelectionHandler {
    void onSelectionChanged(ShortAccountInfo shortAccountInfo);

    void onAccountSelected(ShortAccountInfo shortAccountInfo, PaymentMode selection);

    void onAddAccountClicked(PaymentMode paymentMode);

    ShortAccountInfo getSelection();

    void onOfferInfoClicked(PaymentMode payment, int position);
}
