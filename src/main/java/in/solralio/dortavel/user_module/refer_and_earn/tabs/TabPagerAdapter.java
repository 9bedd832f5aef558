/*
 * Backs a ViewPager with one fragment per PageType from the subclass's getPageTypes, which is read
 * once in the constructor. FragmentPagerAdapter gets each page's fragment from createFragment when
 * it needs a new one. The live fragments are tracked by position in a SparseArray from
 * instantiateItem until destroyItem.
 */
package in.solralio.dortavel.user_module.refer_and_earn.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import in.solralio.dortavel.user_module.refer_and_earn.model.PageType;

public abstract class TabPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments;

    private final PageType[] pageTypes;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new SparseArray<Fragment>();
        // getPageTypes runs here, before any subclass field is assigned, so overrides must not
        // read their own fields.
        pageTypes = getPageTypes();
    }

    @Override
    public final Fragment getItem(int position) {
        return createFragment(pageTypes[position]);
    }

    @Override
    public int getCount() {
        return pageTypes.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps positions past the end: for example, position 3 with two page types
        // gives index 1.
        return pageTypes[position % pageTypes.length].getText();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    protected abstract Fragment createFragment(PageType pageType);

    protected abstract PageType[] getPageTypes();

}
