/*
 * Feeds a RecyclerView with city groups, one row per group. Each group's getType picks the holder
 * class, and every holder gets the listener passed to the constructor so it can report a chosen
 * city. Binding hands the group's city list to the holder, which draws it. setCities only replaces
 * the list reference; it does not notify the adapter, so the caller has to trigger a refresh.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.c.StringListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class CityGroupAdapter extends RecyclerView.Adapter<CitySelectFragment.CitySectionHolder> implements StringListener {

    @NotNull
    private final CityClickListener listener;
    @NotNull
    private ArrayList<CitySelectFragment.CityGroup> cities;

    public final void setCities(@NotNull ArrayList<CitySelectFragment.CityGroup> cities) {
        this.cities = cities;
    }

    @Override
    public void onBindViewHolder(@NotNull CitySelectFragment.CitySectionHolder holder, int position) {
        // Positions index straight into the current list, so the list must not shrink between the
        // count query and binding.
        CitySelectFragment.CityGroup itemModel = this.cities.get(position);
        holder.bindCities(itemModel.getCities());
    }

    @NotNull
    @Override
    public CitySelectFragment.CitySectionHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView;
        // Type 1 gives a popular-cities holder. Type 0 and any other value fall back to the
        // other-cities holder. All branches inflate the same city_list layout, so only the holder
        // class differs.
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_list, parent, false);
                return new CitySelectFragment.OtherCitiesHolder(itemView, this.listener);
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_list, parent, false);
                return new CitySelectFragment.PopularCitiesHolder(itemView, this.listener);
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_list, parent, false);
                return new CitySelectFragment.OtherCitiesHolder(itemView, this.listener);
        }
    }

    @Override
    public int getItemCount() {
        return this.cities.size();
    }

    @Override
    public int getItemViewType(int position) {
        CitySelectFragment.CityGroup itemModel = this.cities.get(position);
        return itemModel.getType();
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so a row's ID changes when groups are reordered.
        return (long) position;
    }

    /**
     * Text changes are received but ignored; filtering does not happen here.
     */
    @Override
    public void onValueChanged(@NotNull String changedText) {
    }

    public CityGroupAdapter(@NotNull CityClickListener onCityItemListener, @NotNull ArrayList<CitySelectFragment.CityGroup> citiesList) {
        super();
        this.listener = onCityItemListener;
        this.cities = citiesList;
    }
}
