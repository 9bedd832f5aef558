package in.solralio.dortavel.user_module.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.order_history.OrderHistoryFragment;

/**
 * Content of OrderHistoryActivity: holds the order list (OrderHistoryFragment) in its child
 * container.
 */
public class OrderHistoryTabFragment extends UMBaseFragment {

    public static OrderHistoryTabFragment newInstance() {
        return new OrderHistoryTabFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_history_tab_fragment, container, false);
        // On restore the child fragment manager brings the list back by itself.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.order_history_tab_container, new OrderHistoryFragment())
                    .commit();
        }
        return view;
    }
}
