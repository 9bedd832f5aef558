package in.solralio.dortavel.common.tutorial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.z;

import java.util.ArrayList;

public class OnboardingPagerAdapter extends z {

    /**
     * This is the caller's list itself, not a copy, so later changes to it show through a(int) and
     * b().
     */
    private ArrayList<Fragment> fragments;

    public OnboardingPagerAdapter(final FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * The index must be from 0 to b() - 1, or get throws IndexOutOfBoundsException.
     */
    @Override
    public Fragment a(final int i) {
        return fragments.get(i);
    }

    @Override
    public int b() {
        return fragments.size();
    }

}
