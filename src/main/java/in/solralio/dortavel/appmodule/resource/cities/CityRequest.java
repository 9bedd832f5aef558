/*
 * Request for the city list with no fields of its own; it is always valid.
 */
package in.solralio.dortavel.appmodule.resource.cities;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

public class CityRequest extends AMBaseRequest {
    @Override
    public boolean isValid(String className) {
        return true;
    }
}
