/*
 * Callback for passing on a city that was selected.
 */
package in.solralio.dortavel.appmodule.c;

import in.solralio.dortavel.appmodule.resource.cities.CityInfo;

public interface CityListener {
    void onCitySelected(CityInfo city);
}
