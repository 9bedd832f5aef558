// Stand-in for Amazon Pay's prefetch answer.
package com.amazon.android.apay.common.model;

public class PrefetchResponse {
    private final boolean responseValue;
    private final int responseCode;
    private final String responseDetails;

    public PrefetchResponse(boolean responseValue, int responseCode, String responseDetails) {
        this.responseValue = responseValue;
        this.responseCode = responseCode;
        this.responseDetails = responseDetails;
    }

    public boolean getResponseValue() { return responseValue; }

    public int getResponseCode() { return responseCode; }

    public String getResponseDetails() { return responseDetails; }
}
