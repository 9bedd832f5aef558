/*
 * Defines the callback a city list uses to report the city the user picked.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

import in.solralio.dortavel.appmodule.resource.cities.CityInfo;

import org.jetbrains.annotations.NotNull;

public interface CityClickListener {
    void onCitySelected(@NotNull CityInfo city);
}
