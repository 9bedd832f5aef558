/*
 * Supplies the two refer-and-earn tab pages, in the fixed order REFER then MY_EARNING, on top of
 * TabPagerAdapter's mapping from position to PageType. The ReferAndEarnResponse given at
 * construction is kept and passed to each page as a Parcelable argument when the base class asks
 * for that page's fragment.
 */
package in.solralio.dortavel.user_module.refer_and_earn.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import in.solralio.dortavel.user_module.activity.fragment.EarningsFragment;
import in.solralio.dortavel.user_module.activity.fragment.ReferAndEarnFragment;
import in.solralio.dortavel.user_module.refer_and_earn.model.PageType;
import in.solralio.dortavel.user_module.refer_and_earn.response.ReferAndEarnResponse;
import in.solralio.dortavel.user_module.refer_and_earn.tabs.TabPagerAdapter;

public class ReferPagerAdapter extends TabPagerAdapter {

    private ReferAndEarnResponse referResponse;

    public ReferPagerAdapter(final FragmentManager fm, final ReferAndEarnResponse response, final int tabCount) {
        super(fm);
        this.referResponse = response;
    }

    @Override
    protected PageType[] getPageTypes() {
        // Called from the base constructor before referResponse is assigned, so it must return
        // only constants.
        return new PageType[]{PageType.REFER, PageType.MY_EARNING};
    }

    @Override
    protected Fragment createFragment(final PageType pageType) {
        final Fragment result;
        final Bundle bundle = new Bundle();
        switch (pageType) {
            case REFER:
                result = new ReferAndEarnFragment();
                bundle.putParcelable("data", referResponse);
                result.setArguments(bundle);
                break;
            case MY_EARNING:
                result = new EarningsFragment();
                bundle.putParcelable(EarningsFragment.DATA_ARG_KEY, referResponse);
                result.setArguments(bundle);
                break;
            default:
                // Any PageType without a case here gets a bare Fragment with no arguments.
                result = new Fragment();
        }
        return result;
    }

}
