/*
 * Hosts the order-history tabs (OrderHistoryTabFragment) in one container, adding the fragment
 * only on a fresh start, and passes progress requests to the base class's show and hide calls.
 */
package in.solralio.dortavel.user_module.activity;

import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.user_module.ui.OrderHistoryTabFragment;

public class OrderHistoryActivity extends SessionBaseActivity {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(onCleared());
        if(savedInstanceState == null) {
            onToggle(OrderHistoryTabFragment.newInstance(),false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.um_activity_order_history;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * Unlike the matching helpers in the other screens, this one is public.
     */
    public int onCleared() {
        return  R.id.order_history_container;
    }
}
