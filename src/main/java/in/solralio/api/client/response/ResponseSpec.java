/*
 * Response contract: scenario validity checks that may update or ignore the version, an update
 * from another entity, and a version number.
 */
package in.solralio.api.client.response;

import java.io.Serializable;

public interface ResponseSpec extends Serializable{
    boolean isValid(String scenario, boolean shouldUpdate);
    boolean isValid(String scenario, boolean shouldUpdate, boolean ignoreVersion);
    public <T extends ResponseSpec> void update(T entity);
    int getVersion();
}
