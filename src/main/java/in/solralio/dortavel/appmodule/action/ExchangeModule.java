/*
 * Shows the EXCHANGE_URL page in a WebViewFragment. This module is registered as the fragment's
 * listener. Every selection the page reports is therefore relayed unchanged through forwardResult
 * to the host, and nothing is relayed when no host exists.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.common.CommonUtils;

import java.util.Map;

public class ExchangeModule extends AppModule implements WebViewFragment.SelectionListener {
    private String exchangeUrl;
    public ExchangeModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    @Override
    public void execute() {
        // Uses the fragment's simple class name as the tag, matching the coupon and internal URL
        // modules.
        String tag = WebViewFragment.class.getSimpleName();
        WebViewFragment createExchangeFragment = WebViewFragment.newInstance(getExchangeUrl(), null);
        createExchangeFragment.setSelectionListener(this);
        showFragment(createExchangeFragment, tag);
    }

    @Override
    public void parse(Map<String, String> params) {
        this.exchangeUrl = params.get(ParamKey.EXCHANGE_URL.getValue());
    }

    public String getExchangeUrl() {
        return exchangeUrl;
    }

    @Override
    public boolean isValid() {
        // Whether the page opens is decided by CommonUtils.isValidUrl on the parsed URL.
        return CommonUtils.isValidUrl(exchangeUrl);
    }

    @Override
    public void onSelected(String target, String data) {
        forwardResult(target, data);
    }
}
