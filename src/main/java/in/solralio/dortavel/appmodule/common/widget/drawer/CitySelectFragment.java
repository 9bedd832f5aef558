/*
 * Screen for choosing a city: it fetches the city list, shows it sorted by name, filters it as the
 * user types, and reports the chosen city. Control runs from createView into an asynchronous load;
 * only a successful, non-empty result builds the adapter, which then registers itself as the
 * search listener. Typed text flows through the text watcher to that adapter, and a tap reports
 * the city to the host activity and to an optional selected-city listener before the fragment
 * removes itself. The host activity must implement CityChangeListener or onActivityCreated throws.
 */
package in.solralio.dortavel.appmodule.common.widget.drawer;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.listener.CityChangeListener;
import in.solralio.dortavel.appmodule.listener.SearchQueryListener;
import in.solralio.dortavel.appmodule.resource.cities.CityApi;
import in.solralio.dortavel.appmodule.resource.cities.CityInfo;
import in.solralio.dortavel.appmodule.resource.cities.CityRequest;
import in.solralio.dortavel.appmodule.resource.cities.CityResponse;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CitySelectFragment extends BaseFragment {
    /**
     * Set in createView; the adapter is attached later, once cities arrive.
     */
    private RecyclerView recyclerView;
    private CityChangeListener cityChangeListener;
    /**
     * Filled in by the adapter's constructor; stays null until a list has loaded, so earlier
     * typing is ignored.
     */
    private SearchQueryListener searchListener;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.um_nav_select_city_frag, container, false);
        EditText input = (EditText) rootView.findViewById(R.id.et_filter_city);
        input.addTextChangedListener(new SearchTextWatcher());

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Starts the request; the adapter is attached only from its success callback.
        loadCities();
        AppUtils.setupHideKeyboardOnTouch(rootView, getActivity());
        return rootView;
    }

    /**
     * Only afterTextChanged acts. It lowercases the text because the adapter compares it against
     * lowercased city names.
     */
    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String search = s.toString().toLowerCase();
            if (searchListener != null) {
                searchListener.onSearchQueryChanged(search);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //Clear focus here from edittext
        recyclerView.requestFocus();
    }

    /**
     * Optional second receiver of the chosen city, separate from the host activity's
     * CityChangeListener.
     */
    public interface CitySelectedListener {
        public void onCitySelected(CityInfo cityInfo);
    }

    /**
     * The loader shows only when a host listener exists; onFinished hides it after either success or
     * error.
     */
    private void loadCities() {
        if (listener != null) {
            listener.setProgressVisible(true);
        }

        CityRequest cityRequest = new CityRequest();
        CityApi cityApi = new CityApi();
        cityApi.execute(cityRequest, new BaseApiCallback<CityResponse>(getActivity()) {
            @Override
            public void onSuccess(CityResponse cityResponse) {
                super.onSuccess(cityResponse);
                // Stops if the activity is gone, so no views or adapters are touched after the
                // screen has been torn down.
                if (CitySelectFragment.this.isActivityGone())
                    return;

                ArrayList<CityInfo> cityInfoList = cityResponse.getCityInfoList();

                // A null or empty list leaves the RecyclerView with no adapter, so the screen
                // stays blank and typing has no effect.
                if (cityInfoList == null || cityInfoList.isEmpty()) {
                    return;
                }
                // Sorts in place by name ignoring case. Example: "agra", "Bhopal", "Ajmer" becomes
                // "agra", "Ajmer", "Bhopal".
                Collections.sort(cityInfoList, new Comparator() {
                    @Override
                    public int compare(Object o, Object t1) {
                        CityInfo item1 = (CityInfo) o;
                        CityInfo item2 = (CityInfo) t1;
                        return compareCities(item1, item2);
                    }

                    public int compareCities(CityInfo item1, CityInfo item2) {
                        return item1.getCityName().compareToIgnoreCase(item2.getCityName());
                    }
                });
                showCities(cityInfoList);
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                // Shows the error dialog only while the activity is alive and an error object
                // exists; it is attached to this fragment's root view.
                if (CitySelectFragment.this.isActivityGone() || error == null) {
                    return;
                }
                AppUtils.showDialog(CitySelectFragment.this.getActivity(), error.getMessage(), ThemeColors.lightColor,
                        (ViewGroup) CitySelectFragment.this.getView());
            }

            @Override
            public void onComplete() {
                // Hides the loader that loadCities showed, again only when a host listener exists.
                if (CitySelectFragment.this.listener != null) {
                    CitySelectFragment.this.listener.setProgressVisible(false);
                }
            }
        });
    }

    private void showCities(ArrayList<CityInfo> cityInfoList) {
        setupCityList(cityInfoList);
    }

    private CitySelectedListener citySelectedListener;

    public void setCitySelectedListener(CitySelectedListener citySelectedListener) {
        this.citySelectedListener = citySelectedListener;
    }

    /**
     * Runs after createView and before any tap can be handled, so cityChangeListener is set by the
     * time onItemClick reads it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            this.cityChangeListener = (CityChangeListener) getActivity();
        } catch (ClassCastException e) {
            e.printStackTrace();
            // A host that does not implement CityChangeListener fails here with an
            // IllegalStateException rather than later on a tap.
            throw new IllegalStateException("Activity must implement CityChangeListener");
        }
    }

    /**
     * The cities list handed to the adapter is filtered by it in place, so the tapped position
     * indexes the visible filtered rows, not the full list.
     */
    private void setupCityList(final ArrayList<CityInfo> cities) {
        CityListAdapter adapter = new CityListAdapter(this, cities);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The activity is told only when it is a BaseActivity.
                if (cityChangeListener instanceof BaseActivity) {
                    cityChangeListener.onCityChanged(cities.get(position));
                }
                if (citySelectedListener != null) {
                    citySelectedListener.onCitySelected(cities.get(position));
                }
                // After a tap is reported, the fragment removes itself from the screen.
                closeWithAnimation();
            }
        }));

    }

    public void setSearchListener(SearchQueryListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Removes the fragment registered under this class's name as its tag, with no enter animation
     * and slide_down as the exit, then pops the back stack. It relies on the fragment having been
     * added with that tag.
     */
    private void closeWithAnimation() {
        FragmentManager fm = getFragmentManager();
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(0, R.anim.slide_down);
        fragmentTransaction.remove(fm.findFragmentByTag(CitySelectFragment.class.getName()));
        fragmentTransaction.commit();
        fm.popBackStack();
    }

    /**
     * Same removal and back-stack pop as closeWithAnimation, without the exit animation.
     */
    public void close() {
        FragmentManager fm = getFragmentManager();
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(fm.findFragmentByTag(CitySelectFragment.class.getName()));
        fragmentTransaction.commit();
        fm.popBackStack();
    }
}
