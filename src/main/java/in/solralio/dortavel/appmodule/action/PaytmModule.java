/*
 * Starts PaytmActivity with the service_no parameter and request code 1222.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.payment.paytm.PaytmActivity;

import java.util.Map;

public class PaytmModule extends AppModule {
    private String serviceNo;
    private int    requestType;

    public PaytmModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    @Override
    public void execute() {
        openPaytm();
    }

    @Override
    public void parse(Map<String, String> params) {
        this.serviceNo = params.get("service_no");
        // An absent key leaves requestType at 0. A present but non-integer value throws
        // NumberFormatException out of parse and so out of the constructor.
        final String temp = params.get("setvice_request_type");
        if (temp != null) {
            this.requestType = Integer.parseInt(temp);
        }
    }

    @Override
    public boolean isValid() {
        // Returns false regardless of what was parsed.
        return false;
    }

    private void openPaytm() {
        // Without a host, getActivity() passes null here.
        PaytmActivity.start(getActivity(), serviceNo, 1222);
    }

}
