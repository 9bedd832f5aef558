package in.solralio.dortavel.common.tutorial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class OnboardingPagerAdapter extends FragmentPagerAdapter {

    /**
     * This is the caller's list itself, not a copy, so later changes to it show through getItem(int) and
     * getCount().
     */
    private ArrayList<Fragment> fragments;

    public OnboardingPagerAdapter(final FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * The index must be from 0 to getCount() - 1, or get throws IndexOutOfBoundsException.
     */
    @Override
    public Fragment getItem(final int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
