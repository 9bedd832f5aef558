package app.ui.drawer.events.hooks;

/**
 * Hook BaseActivity calls each time its navigation drawer closes. This program attaches nothing to
 * it.
 */
public final class DrawerCloseHook {
    private DrawerCloseHook() {
    }

    public static void onDrawerClosed() {
    }
}
