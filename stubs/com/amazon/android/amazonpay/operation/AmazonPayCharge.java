// Stand-in for Amazon Pay's charge (billing SDK, not available): no charge can be started, the
// payment stays unpaid.
package com.amazon.android.amazonpay.operation;

import android.app.Activity;
import android.content.Intent;

import com.amazon.android.apay.common.exception.APayException;
import com.amazon.android.apay.common.model.AmazonPaymentRequest;

public class AmazonPayCharge {
    public static Intent getChargeIntent(AmazonPaymentRequest request, Activity activity) throws APayException {
        throw new APayException("Amazon Pay is not available");
    }
}
