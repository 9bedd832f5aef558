/*
 * Names ViewPager's page-change listener contract without adding any methods of its own.
 */
package in.solralio.dortavel.common.widget;

import android.support.v4.view.ViewPager;

public interface PageListener extends ViewPager.OnPageChangeListener {
}
