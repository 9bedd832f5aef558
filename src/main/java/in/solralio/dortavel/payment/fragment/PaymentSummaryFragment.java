package in.solralio.dortavel.payment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.solralio.dortavel.common.BaseFragment;

/**
 * Payment summary screen; a key of WarrantyActivity's fragment injector map, the component fills its BaseFragment members.
 */
public class PaymentSummaryFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
