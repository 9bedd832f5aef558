/*
 * Contract a request fulfils: validity per scenario, target URL, headers, scenario and a settable
 * version.
 */
package in.solralio.api.client.request;

import java.util.Map;

public interface RequestSpec {
    public boolean isValid(String scenario);
    public String getUrl();
    public Map<String,String> getHeaders();
    public String getScenario();
    public void setVersion(int version);
}
