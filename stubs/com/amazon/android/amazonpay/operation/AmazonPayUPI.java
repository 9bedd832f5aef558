// Stand-in for Amazon Pay UPI (billing SDK, not available): no device is eligible, so nothing can
// be paid with it.
package com.amazon.android.amazonpay.operation;

import android.content.Context;

import com.amazon.android.apay.common.model.PrefetchRequest;
import com.amazon.android.apay.common.model.PrefetchResponse;

public class AmazonPayUPI {
    public static PrefetchResponse prefetch(PrefetchRequest request, Context context) {
        return new PrefetchResponse(false, 200, "Amazon Pay UPI is not available on this device");
    }
}
