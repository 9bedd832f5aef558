/*
 * Adapter for the city picker's RecyclerView that also receives search text and filters the rows
 * shown. It keeps two lists: the live list it renders, which is the very list object the fragment
 * passed in, and a private copy of every city. Each query rebuilds the live list from the copy and
 * refreshes the view.
 */
package in.solralio.dortavel.appmodule.common.widget.drawer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.listener.SearchQueryListener;
import in.solralio.dortavel.appmodule.resource.cities.CityInfo;

import java.util.ArrayList;

public class CityListAdapter extends RecyclerView.Adapter implements SearchQueryListener {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCityViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCityViewHolder((CityViewHolder) holder, position);
    }

    /**
     * The same list object the caller passed in, filtered in place, so the caller's click
     * positions index the rows currently shown.
     */
    private ArrayList<CityInfo> queriedCities = null;
    /**
     * Full unfiltered copy made once at construction; it is the only source filterCities rebuilds
     * from.
     */
    private final ArrayList<CityInfo> allCities;

    public CityListAdapter(CitySelectFragment citySelectFragment, ArrayList<CityInfo> cities) {
        this.queriedCities = cities;
        allCities = new ArrayList<>();
        allCities.addAll(queriedCities);

        // Registering here is what routes the fragment's text-watcher output to filterCities.
        citySelectFragment.setSearchListener(this);
    }

    public CityListAdapter.CityViewHolder createCityViewHolder(ViewGroup parent, int viewType) {
        CityViewHolder cityViewHolder = null;
        // getItemViewType returns 1 for every row, so this branch always runs; any other type
        // would leave the holder null.
        if (viewType == 1) {// city view
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_name, null);
            cityViewHolder = new CityViewHolder(view, viewType);
        }
        return cityViewHolder;
    }

    public void bindCityViewHolder(CityViewHolder cityViewHolder, int i) {
        cityViewHolder.cityNameView.setText(queriedCities.get(i).getCityName());
    }

    @Override
    public int getItemCount() {
        return queriedCities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onSearchQueryChanged(String query) {
        filterCities(query);
    }

    /**
     * Holds the city name view; type 0 binds no views, and any other type looks up the city name
     * text view.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        int viewType;
        TextView cityNameView;

        public CityViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case 0:
                    this.viewType = 0;
                    break;
                default:
                    cityNameView = (TextView) itemView.findViewById(R.id.tv_city_name);
                    this.viewType = 1;
            }
        }
    }

    /**
     * The query arrives already lowercased from the fragment, and names are lowercased before a
     * substring test, so matching ignores case. Example: query "pu" keeps "Pune" and "Kanpur" and
     * drops "Delhi". An empty query restores every city.
     */
    private void filterCities(String query) {
        queriedCities.clear();

        if (query.length() == 0) {
            queriedCities.addAll(allCities);
            notifyDataSetChanged();
        } else {
            for (CityInfo city : allCities) {
                if (city.getCityName().toLowerCase().contains(query)) {
                    queriedCities.add(city);
                }
                notifyDataSetChanged();
            }
        }
    }

}
