/*
 * Opens an in-app web view on the exchange URL from the action parameters and relays page
 * selections back out. parseParams fills exchangeUrl from its key, isValid checks it with
 * DeviceUtils, and execute builds the fragment and shows it under the fragment class name as tag.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.common.DeviceUtils;

import java.util.Map;

public class ExchangeAction extends Action implements WebViewFragment.SelectionListener {
    private String exchangeUrl;

    public ExchangeAction(Map<String, String> params, ActionListener listener) {
        super(params, listener);
    }

    @Override
    public void execute() {
        String tag = WebViewFragment.class.getSimpleName();
        WebViewFragment fragment = WebViewFragment.newInstance(getExchangeUrl(), null);
        // This action becomes the fragment's selection listener, so events from the page go to
        // onSelected and then to sendEvent.
        fragment.setSelectionListener(this);
        showFragment(fragment, tag);
    }

    @Override
    public void parseParams(Map<String, String> params) {
        exchangeUrl = params.get(ActionKey.EXCHANGE_URL.getKey());
    }

    public String getExchangeUrl() {
        return exchangeUrl;
    }

    @Override
    public boolean isValid() {
        return DeviceUtils.isValidUrl(exchangeUrl);
    }

    /**
     * Selections from the web view go to the listener's sendEvent unchanged.
     */
    @Override
    public void onSelected(String event, String data) {
        sendEvent(event, data);
    }
}
