/*
 * Opens an in-app web view on the internal URL from the action parameters and relays page
 * selections back out. parseParams reads internalUrl, isValid checks it with DeviceUtils, and
 * execute builds the fragment, registers this action as its listener and shows it tagged with the
 * fragment class name.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.common.DeviceUtils;

import java.util.Map;

public class InternalUrlAction extends Action implements WebViewFragment.SelectionListener {

    private String internalUrl;

    public InternalUrlAction(Map<String, String> params, ActionListener listener) {
        super(params, listener);
    }

    @Override
    public void execute() {
        String tag = WebViewFragment.class.getSimpleName();
        WebViewFragment fragment = WebViewFragment.newInstance(getInternalUrl(), null);
        // Set before showing, so selections from the page reach onSelected and go on to sendEvent.
        fragment.setSelectionListener(this);
        showFragment(fragment, tag);
    }

    @Override
    public void parseParams(Map<String, String> params) {
        internalUrl = params.get(ActionKey.INTERNAL_URL.getKey());
    }

    public String getInternalUrl() {
        return internalUrl;
    }

    @Override
    public boolean isValid() {
        return DeviceUtils.isValidUrl(internalUrl);
    }

    /**
     * Selections from the web view go to the listener's sendEvent unchanged.
     */
    @Override
    public void onSelected(String event, String data) {
        sendEvent(event, data);
    }
}
