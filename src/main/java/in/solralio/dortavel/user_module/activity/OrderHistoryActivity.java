package in.solralio.dortavel.user_module.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.user_module.ui.OrderHistoryTabFragment;

/**
 * Shows the order history tabs in the container whose id onCleared returns. onCleared is public,
 * so other classes can look up the same id.
 */
public class OrderHistoryActivity extends SessionBaseActivity {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        registerContainer(onCleared());
        // First creation only, since a restore re-adds the fragment.
        if(savedInstanceState == null) {
            onFragmentVisibility(OrderHistoryTabFragment.getHost(),false);
        }
    }

    @Override
    protected void setupContent(ViewGroup contentLayout, boolean savedInstanceState) {
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.um_activity_order_history, contentLayout, true);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    public int onCleared() {
        return  R.id.order_history_container;
    }
}
