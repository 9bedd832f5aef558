/*
 * Supplies one tab per payment mode group of a PaymentDetailResponseV2. The constructor builds
 * every PaymentModeListFragment up front, in group order. Each fragment gets the response's cdn
 * and image urls and the same CardSelectedListener. Because groups and fragments are parallel
 * lists, an index in one is the matching page in the other.
 */
package in.solralio.dortavel.payment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import in.solralio.dortavel.payment.api.response.PaymentDetailResponseV2;
import in.solralio.dortavel.payment.api.response.PaymentModeGroup;
import in.solralio.dortavel.payment.fragment.PaymentModeListFragment;

import java.util.ArrayList;
import java.util.List;

public class PaymentGroupPagerAdapter extends FragmentStatePagerAdapter {

    private List<PaymentModeGroup> groups = new ArrayList<>();
    private List<PaymentModeListFragment> fragments = new ArrayList<>();

    public PaymentGroupPagerAdapter(FragmentManager fm, PaymentDetailResponseV2 paymentDetailResponse, CardSelectedListener paymentFragment) {
        super(fm);
        groups.clear();
        groups.addAll(paymentDetailResponse.getPaymentModeGroup());

        for (PaymentModeGroup group : groups) {
            PaymentModeListFragment paymentModeListFragment =
                    PaymentModeListFragment.newInstance(group, paymentDetailResponse.getCdn()
                            , paymentDetailResponse.getImageUrl()
                            , paymentDetailResponse.getGroupImageUrl()
                    );
            paymentModeListFragment.setCallback(paymentFragment);
            fragments.add(paymentModeListFragment);
        }
    }

    /**
     * Lets each page drop its own selection, through clearSelectionIfChanged, when the chosen
     * group id is not its own. It then asks the pager to refresh.
     */
    public void setSelectedItem(int groupId) {
        for (PaymentModeListFragment paymentModeListFragment : fragments) {
            paymentModeListFragment.clearSelectionIfChanged(groupId);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance. Pages are never created here, so the callback set in the
        // constructor stays on each one.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getGroupTitle();
    }

    /**
     * A linear scan that returns the first matching position, which is also the tab index. It
     * returns -1 when no group has that id.
     */
    public int findGroupIndexById(int groupId) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getId() == groupId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
