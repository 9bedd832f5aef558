/*
 * Provides the two refer-and-earn tabs, REFER first and MY_EARNING second, to BaseTabPagerAdapter.
 * Each tab's fragment gets the same ReferAndEarnResponse as a parcelable argument.
 */
package in.solralio.dortavel.user_module.refer_and_earn.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import in.solralio.dortavel.user_module.activity.fragment.EarningFragment;
import in.solralio.dortavel.user_module.activity.fragment.ReferAndEarnFragment;
import in.solralio.dortavel.user_module.refer_and_earn.ui.BaseTabPagerAdapter;
import in.solralio.dortavel.user_module.refer_and_earn.model.TabType;
import in.solralio.dortavel.user_module.refer_and_earn.response.ReferAndEarnResponse;

public class ReferAndEarnPagerAdapter extends BaseTabPagerAdapter {

    private ReferAndEarnResponse response;

    public ReferAndEarnPagerAdapter(FragmentManager fm, ReferAndEarnResponse response, int paymentAccountType) {
        super(fm);
        this.response = response;
    }

    @Override
    protected TabType[] getTabTypes() {
        return new TabType[]{TabType.REFER, TabType.MY_EARNING};
    }

    @Override
    protected Fragment createFragment(TabType tabType) {
        // A plain Fragment with no arguments is returned for any tab type not handled below.
        Fragment fragment = new Fragment();
        Bundle bundle = new Bundle();
        switch (tabType) {
            case REFER:
                // Each fragment reads its data under its own key: "data" for the refer tab and
                // EarningFragment.DATA_KEY for earnings.
                bundle.putParcelable("data", response);
                fragment = new ReferAndEarnFragment();
                fragment.setArguments(bundle);
                break;
            case MY_EARNING:
                bundle.putParcelable(EarningFragment.DATA_KEY, response);
                fragment = new EarningFragment();
                fragment.setArguments(bundle);
                break;
            default:
                break;
        }
        return fragment;
    }
}
