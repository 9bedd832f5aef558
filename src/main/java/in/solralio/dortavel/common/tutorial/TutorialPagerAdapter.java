/*
 * Feeds a ViewPager from a list of prebuilt pages. getItem and getCount read straight from the
 * list passed in, which is held by reference, not copied.
 */
package in.solralio.dortavel.common.tutorial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TutorialPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<TutorialPageFragment> pages;

    public TutorialPagerAdapter(FragmentManager fragmentManager,
                                ArrayList<TutorialPageFragment> pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int i) {
        return getFragment(i);
    }

    /**
     * Returns the typed page so callers can reach clearIcon; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public TutorialPageFragment getFragment(int index) {
        return pages.get(index);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

}
