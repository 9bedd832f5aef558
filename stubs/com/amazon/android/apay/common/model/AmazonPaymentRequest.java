// Stand-in for Amazon Pay's payment request.
package com.amazon.android.apay.common.model;

import com.amazon.android.apay.common.model.constant.PaymentInstrumentType;

public class AmazonPaymentRequest {
    private final PaymentInstrumentType instrumentType;
    private final String paymentUrl;

    private AmazonPaymentRequest(PaymentInstrumentType instrumentType, String paymentUrl) {
        this.instrumentType = instrumentType;
        this.paymentUrl = paymentUrl;
    }

    public static class Builder {
        private final PaymentInstrumentType instrumentType;
        private String paymentUrl;

        public Builder(PaymentInstrumentType instrumentType, String requestUri) {
            this.instrumentType = instrumentType;
            this.paymentUrl = requestUri;
        }

        public Builder paymentUrl(String paymentUrl) {
            this.paymentUrl = paymentUrl;
            return this;
        }

        public AmazonPaymentRequest build() {
            return new AmazonPaymentRequest(instrumentType, paymentUrl);
        }
    }
}
