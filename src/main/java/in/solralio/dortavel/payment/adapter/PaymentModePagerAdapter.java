/*
 * Creates one PaymentModeListFragment for each payment mode group in the detail response, all at
 * construction time and in response order. Each fragment gets the group, the CDN and image URL
 * settings, and the initial selection. Pages are served by position from the fragment list, and
 * titles come from each fragment's group title. Lookup helpers search the groups by id. A
 * data-change notification is also passed on to every fragment so that it refreshes its own list.
 */
package in.solralio.dortavel.payment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.p;
import android.view.ViewGroup;

import in.solralio.dortavel.payment.api.response.PaymentDetailResponseV2;
import in.solralio.dortavel.payment.api.response.PaymentMode;
import in.solralio.dortavel.payment.api.response.PaymentModeGroup;
import in.solralio.dortavel.payment.api.response.ShortAccountInfo;
import in.solralio.dortavel.payment.fragment.PaymentModeListFragment;

import java.util.ArrayList;
import java.util.List;

public class PaymentModePagerAdapter extends p {

    private List<PaymentModeGroup> groups=new ArrayList<>();
    private List<PaymentModeListFragment> fragments=new ArrayList<>();
    /**
     * groups and fragments are filled in the same order, so a group's index is also its page
     * index. indexOfGroup relies on this.
     */
    public PaymentModePagerAdapter(FragmentManager fm, PaymentDetailResponseV2 detailResponseV2, ShortAccountInfo selection) {
        super(fm);
        groups.clear();
        groups.addAll(detailResponseV2.getPaymentModeGroup());
        for(PaymentModeGroup group:groups){
            PaymentModeListFragment fragment=PaymentModeListFragment.newInstance(group,detailResponseV2.getCdn(),detailResponseV2.getImageUrl(),detailResponseV2.getGroupImageUrl(),selection);
            fragments.add(fragment);
        }
    }

    /**
     * The method searches every group with a matching id, checks modes by mode id, and returns the
     * first hit. It returns null when the group or mode is absent or the group has no modes.
     */
    public PaymentMode findPaymentMode(int groupId, int modeId) {
       for(PaymentModeGroup group:groups){
           if(group.getId()==groupId){
              ArrayList<PaymentMode> modes= group.getPaymentModes();
               if(modes!=null && !modes.isEmpty()){
                   for(PaymentMode mode:modes){
                       if(mode.getModeId()==modeId){
                           return mode;
                       }
                   }
               }
           }
       }
       return null;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The returned page index is -1 when no group has this id.
     */
    public int indexOfGroup(int groupId) {
        for(int i=0;i<groups.size();i++){
            if (groups.get(i).getId() == groupId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * After the base notification, each fragment refreshes its adapter, because the fragments
     * themselves are never rebuilt.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for(PaymentModeListFragment fragment:fragments){
            fragment.refreshAdapter();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
       return fragments.get(position).getGroupTitle();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);//remove from pager
    }
}
