/*
 * Abstract FragmentPagerAdapter that builds one page per TabType. Subclasses supply the ordered
 * tab list through getTabTypes and a page for each tab through createFragment. getItem maps a
 * position to its tab, and titles come from TabType.getText. instantiateItem and destroyItem keep
 * fragmentsByPosition in step with the fragments the pager currently holds.
 */
package in.solralio.dortavel.user_module.refer_and_earn.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import in.solralio.dortavel.user_module.refer_and_earn.model.TabType;

public abstract class BaseTabPagerAdapter extends FragmentPagerAdapter {
    private final TabType[] tabTypes;
    // Fragments currently instantiated by the pager, keyed by position
    private SparseArray<Fragment> fragmentsByPosition = new SparseArray<>();


    public BaseTabPagerAdapter(FragmentManager fm) {
        super(fm);
        // getTabTypes runs inside this constructor, before any subclass field initializers, so it
        // must not read subclass instance fields.
        tabTypes = getTabTypes();
    }

    @Override
    public final Fragment getItem(int position) {
        return createFragment(tabTypes[position]);
    }

    @Override
    public int getCount() {
        return tabTypes.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index in range; with two tabs, position 2 gives index 0.
        return tabTypes[position % tabTypes.length].getText();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentsByPosition.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentsByPosition.remove(position);
        super.destroyItem(container, position, object);
    }

    protected abstract Fragment createFragment(TabType tabType);

    protected abstract TabType[] getTabTypes();
}
