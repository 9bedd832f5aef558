/*
 * Shows the EXCHANGE_COUPON_URL page in a WebViewFragment and passes what the page selects on to
 * the host. The module registers itself as the fragment's SelectionListener. Each
 * onSelected(target, data) therefore becomes forwardResult(target, data), which is dropped when
 * there is no host.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.common.CommonUtils;

import java.util.Map;

public class ExchangeCouponModule extends AppModule implements WebViewFragment.SelectionListener {
    private String exchangeCouponUrl;
    public ExchangeCouponModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    @Override
    public void execute() {
        // The tag is the fragment's simple class name, the same tag the other web-view modules
        // use.
        String tag = WebViewFragment.class.getSimpleName();
        WebViewFragment createExchangeFragment = WebViewFragment.newInstance(getExchangeCouponUrl(), null);
        createExchangeFragment.setSelectionListener(this);
        showFragment(createExchangeFragment, tag);
    }

    @Override
    public void parse(Map<String, String> params) {
        this.exchangeCouponUrl = params.get(ParamKey.EXCHANGE_COUPON_URL.getValue());
    }

    public String getExchangeCouponUrl() {
        return exchangeCouponUrl;
    }

    @Override
    public boolean isValid() {
        // Valid only when CommonUtils.isValidUrl accepts the coupon URL.
        return CommonUtils.isValidUrl(exchangeCouponUrl);
    }

    @Override
    public void onSelected(String target, String data) {
        forwardResult(target, data);
    }
}
