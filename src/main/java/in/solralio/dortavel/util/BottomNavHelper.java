package in.solralio.dortavel.util;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * Styles the home bottom navigation: every item keeps its label and the items do not shift when
 * one is selected.
 */
public final class BottomNavHelper {

    private BottomNavHelper() {
    }

    public static void styleBottomNav(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
