/*
 * Host activities of CitySelectFragment must implement this callback for the chosen city.
 */
package in.solralio.dortavel.appmodule.listener;

import in.solralio.dortavel.appmodule.resource.cities.CityInfo;

public interface CityChangeListener {
    void onCityChanged(CityInfo newCity);
}
