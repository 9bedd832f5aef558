/*
 * Shows a search card on the home screen whose whole view opens SearchActivity when tapped,
 * tagging the launch with the home-card search origin for product tracking.
 */
package in.solralio.dortavel.appmodule.activity.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.analytics.event.ProductTrackingEvent;
import in.solralio.dortavel.appmodule.activity.SearchActivity;

public class FeaturedSearchFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_featured_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view is the only click target, so any tap on the card starts a search.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        FragmentActivity context = getActivity();
        // getActivity() can be null once the fragment is detached, so the tap is ignored then.
        if (context != null) {
            Intent intent = new Intent(context, SearchActivity.class);
            // SearchActivity reads this extra to attribute the search to the home card.
            intent.putExtra("search_origin_key", ProductTrackingEvent.ProductOrigin.SEARCH_HOME_CARD.getValue());
            startActivity(intent);
        }
    }
}
