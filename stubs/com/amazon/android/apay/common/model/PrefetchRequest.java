// Stand-in for Amazon Pay's prefetch (eligibility) request.
package com.amazon.android.apay.common.model;

public class PrefetchRequest {
    private final String instrumentType;
    private final String intentType;

    public PrefetchRequest(String instrumentType, String intentType) {
        this.instrumentType = instrumentType;
        this.intentType = intentType;
    }
}
