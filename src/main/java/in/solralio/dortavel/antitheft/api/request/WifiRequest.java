package in.solralio.dortavel.antitheft.api.request;

import java.util.Map;

/**
 * Wi-Fi networks in range, sent to the location lookup at the url set on the request.
 */
public class WifiRequest extends AntiTheftBaseApiRequest {

    private String url;
    private Map<String, String> queryMap;
    private String browser;
    private boolean sensor;

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getQueryMap() {
        return queryMap;
    }

    public void setQueryMap(Map<String, String> queryMap) {
        this.queryMap = queryMap;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public boolean isSensor() {
        return sensor;
    }

    public void setSensor(boolean sensor) {
        this.sensor = sensor;
    }

    @Override
    public boolean isValid(String apiUrl) {
        return queryMap != null;
    }
}
