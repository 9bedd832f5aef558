/*
 * Callback through which a payment mode list reports the option the user picked.
 */
package in.solralio.dortavel.payment.adapter;

import in.solralio.dortavel.payment.api.response.PaymentAddAccountResponse2;

public interface CardSelectedListener {
    void onCardSelected(PaymentAddAccountResponse2 paymentAddAccountResponse);
}
