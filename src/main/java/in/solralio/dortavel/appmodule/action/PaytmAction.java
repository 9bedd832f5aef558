/*
 * Reads a service number and request type from the parameters and opens PaytmActivity with the
 * service number. Because isValid is always false, callers that check it, such as
 * WebLinkController, never execute this action.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.payment.paytm.PaytmActivity;

import java.util.Map;

public class PaytmAction extends Action {

    private String serviceNumber;
    private int serviceRequestType;

    public PaytmAction(Map<String, String> params, ActionListener host) {
        super(params, host);
    }

    public void execute() {
        launchPaytm();
    }

    public void parseParams(Map<String, String> params) {
        this.serviceNumber = params.get("service_no");
        // Integer.parseInt throws NumberFormatException when service_request_type is absent or not
        // a whole number.
        this.serviceRequestType = Integer.parseInt(params.get("service_request_type"));
    }

    private void launchPaytm() {
        PaytmActivity.start(getActivity(), serviceNumber, 1222);
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
