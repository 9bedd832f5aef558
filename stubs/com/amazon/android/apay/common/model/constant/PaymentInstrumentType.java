// Stand-in for Amazon Pay's payment instrument types.
package com.amazon.android.apay.common.model.constant;

public enum PaymentInstrumentType {
    UPI("UPI");

    private final String type;

    PaymentInstrumentType(String type) { this.type = type; }

    public String getType() { return type; }
}
