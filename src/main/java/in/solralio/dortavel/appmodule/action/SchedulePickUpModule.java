/*
 * Reads quote, product line, query, pincode and amount parameters. When a host activity exists, it
 * opens SchedulePickUpActivity with them, plus request code 101 and a zero byte. Validity depends
 * only on the query id and pincode; the two integer fields are converted eagerly during parse.
 */
package in.solralio.dortavel.appmodule.action;

import android.text.TextUtils;

import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;

import java.util.Map;

public class SchedulePickUpModule extends AppModule {
    private String quoteId;
    private int    productLineId;
    private String productName;
    private String queryId;
    private String pincode;
    private int    quoteAmount;

    public SchedulePickUpModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    @Override
    public void execute() {
        if (getActivity() != null) {
            SchedulePickUpActivity.startWithQuoteId(getActivity(), this.quoteId, getPincode(), getQueryId(), this.productLineId, this.productName, this.quoteAmount, 101, (byte) 0);
        }
    }

    @Override
    public void parse(Map<String, String> params) {
        this.quoteId = params.get(ParamKey.QUOTE_ID.getValue());
        // Integer.parseInt throws NumberFormatException on null or non-numeric text. A missing or
        // malformed PRODUCT_LINE_ID or QUOTE_AMOUNT therefore makes the constructor throw before
        // isValid can be asked. For example, "12" gives 12, while "" throws.
        this.productLineId = Integer.parseInt(params.get(ParamKey.PRODUCT_LINE_ID.getValue()));
        this.productName = params.get(ParamKey.PRODUCT_NAME.getValue());
        this.queryId = params.get(ParamKey.QUERY_ID.getValue());
        this.pincode = params.get(ParamKey.PINCODE.getValue());
        this.quoteAmount = Integer.parseInt(params.get(ParamKey.QUOTE_AMOUNT.getValue()));
    }

    public String getQueryId() {
        return queryId;
    }

    public String getPincode() {
        return pincode;
    }

    @Override
    public boolean isValid() {
        // quoteId and productName are not checked and are passed to the activity as they are, even
        // when null.
        return !TextUtils.isEmpty(getQueryId()) && !TextUtils.isEmpty(getPincode());
    }
}
