/*
 * Loads the INTERNAL_URL parameter inside the app's WebViewFragment. The module acts as the
 * fragment's SelectionListener, so a selection made in the page comes back through onSelected and
 * is handed to the host via forwardResult.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.common.CommonUtils;

import java.util.Map;

public class InternalUrlModule extends AppModule implements WebViewFragment.SelectionListener {
    private String internalUrl;

    public InternalUrlModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    @Override
    public void execute() {
        // The simple-name tag is shared with ExchangeModule and ExchangeCouponModule.
        String tag = WebViewFragment.class.getSimpleName();
        WebViewFragment createExchangeFragment = WebViewFragment.newInstance(getInternalUrl(), null);
        createExchangeFragment.setSelectionListener(this);
        showFragment(createExchangeFragment, tag);
    }

    @Override
    public void parse(Map<String, String> params) {
        this.internalUrl = params.get(ParamKey.INTERNAL_URL.getValue());
    }

    public String getInternalUrl() {
        return internalUrl;
    }

    @Override
    public boolean isValid() {
        // Only a URL accepted by CommonUtils.isValidUrl counts as valid.
        return CommonUtils.isValidUrl(internalUrl);
    }

    @Override
    public void onSelected(String target, String data) {
        forwardResult(target, data);
    }
}
