/*
 * Shows a city picker fragment and, once a city is chosen, passes it to onCityChanged, opens
 * MainActivity with this activity's intent extras and closes itself. Pressing back with no stored
 * city name closes the activity.
 */
package in.solralio.dortavel.appmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.appmodule.common.widget.drawer.CitySelectFragment;
import in.solralio.dortavel.appmodule.resource.cities.CityInfo;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.util.Preferences;

/**
 * User selects city
 */
public class SelectCityActivity extends SessionBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.city_list_container);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
        CitySelectFragment fragment = new CitySelectFragment();
        // Selecting a city is the only way this screen reaches MainActivity.
        fragment.setCitySelectedListener(this::saveCityInfo);
        ft.add(R.id.city_list_container, fragment, CitySelectFragment.class.getName());
        // Putting the picker on the back stack lets the default back handling pop it once a city
        // name is stored.
        ft.addToBackStack(null).commit();
    }

    private void saveCityInfo(CityInfo cityInfo) {
        onCityChanged(cityInfo);
        // Passes along whatever extras this activity was launched with.
        startActivity(new Intent(this, MainActivity.class).putExtras(getIntent()));
        // Finishing here means back from MainActivity does not return to the picker.
        finish();
    }

    @Override
    public void setProgressVisible(boolean show) {
        if(show){
            showProgress();
        }else{
            hideProgress();
        }
    }

    @Override
    public void onBackPressed() {
        String cityName = Preferences.getInstance().getString("city_name");
        // A null name means no city has been saved yet, so the activity closes instead of popping
        // the fragment.
        if(cityName==null){
            finish();
        }else {
            super.onBackPressed();
        }
    }
}
