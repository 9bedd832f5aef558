/*
 * Serves pages from a fixed list of fragments: getItem returns the fragment at that index and
 * getCount the list size, so positions run from 0 to size minus 1.
 */
package in.solralio.dortavel.databackup.wifi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.z;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of fragments
 */
public class TabPagerAdapter extends z {


    private final ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        // The list is kept by reference, so a caller changing it changes the pages served.
        this.fragments = list;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
