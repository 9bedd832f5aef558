/*
 * Starts the pickup scheduling screen for a quote, using quote, product and location values read
 * from the action parameters. parseParams must succeed first: product line id and quote amount are
 * parsed as integers there. isValid only requires a query id and a pincode; execute then starts
 * the activity with defaults for the remaining arguments.
 */
package in.solralio.dortavel.appmodule.action;

import android.text.TextUtils;

import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;

import java.util.Map;

public class SchedulePickUpAction extends Action {

    private String quoteId;
    private String queryId;
    private String pincode;
    private int productLineId;
    private int quoteAmount;
    private String productName;

    public SchedulePickUpAction(Map<String, String> params, ActionListener listener) {
        super(params, listener);
    }

    @Override
    public void execute() {
        if (getActivity() != null) {
            // The request type is 2 unless an event listener is available, in which case its
            // status is used instead.
            int serviceRequestType = 2;
            if (null != listener && null != listener.getEventListener()) {
                serviceRequestType = listener.getEventListener().getStatus();
            }
            // Only the values read in parseParams and the request type vary; every other argument
            // is a fixed default.
            SchedulePickUpActivity.startWithDefaults(getActivity(), quoteId, getQueryId(),
                    productLineId, quoteAmount, getPincode(), productName, (byte) 0, 0, -1,
                    serviceRequestType, null, null, null);
        }
    }

    @Override
    public void parseParams(Map<String, String> params) {
        quoteId = params.get(ActionKey.QUOTE_ID.getKey());
        // Integer.parseInt throws NumberFormatException if the key is missing or not a number, so
        // this value and the quote amount must be present.
        productLineId = Integer.parseInt(params.get(ActionKey.PRODUCT_LINE_ID.getKey()));
        productName = params.get(ActionKey.PRODUCT_NAME.getKey());
        queryId = params.get(ActionKey.QUERY_ID.getKey());
        pincode = params.get(ActionKey.PINCODE.getKey());
        quoteAmount = Integer.parseInt(params.get(ActionKey.QUOTE_AMOUNT.getKey()));
    }

    public String getQueryId() {
        return queryId;
    }

    public String getPincode() {
        return pincode;
    }

    @Override
    public boolean isValid() {
        // Quote id, product name and the numeric values are not checked here; they may be null or
        // 0.
        return !TextUtils.isEmpty(getQueryId()) && !TextUtils.isEmpty(getPincode());
    }
}
