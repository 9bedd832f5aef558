/*
 * Opens an in-app web view on the coupon URL from the action parameters and passes selections made
 * in the page back out. parseParams reads the URL, isValid checks it with DeviceUtils, and execute
 * shows the fragment tagged with its class name.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.common.DeviceUtils;

import java.util.Map;

public class CouponAction extends Action implements WebViewFragment.SelectionListener {

    private String couponUrl;

    public CouponAction(Map<String, String> params, ActionListener listener) {
        super(params, listener);
    }

    @Override
    public void execute() {
        String tag = WebViewFragment.class.getSimpleName();
        WebViewFragment fragment = WebViewFragment.newInstance(getCouponUrl(), null);
        // Registering this action before the fragment is shown lets page selections reach
        // onSelected.
        fragment.setSelectionListener(this);
        showFragment(fragment, tag);
    }

    @Override
    public void parseParams(Map<String, String> params) {
        couponUrl = params.get(ActionKey.EXCHANGE_COUPON_URL.getKey());
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    @Override
    public boolean isValid() {
        return DeviceUtils.isValidUrl(couponUrl);
    }

    /**
     * Selections from the web view go to the listener's sendEvent unchanged.
     */
    @Override
    public void onSelected(String event, String data) {
        sendEvent(event, data);
    }
}
