package app.ui.drawer.events.hooks;

/**
 * Called by BaseActivity each time its navigation drawer closes. Nothing else in the app hooks into
 * the drawer, so there is nothing to tell.
 */
public final class DrawerCloseHook {
    private DrawerCloseHook() {
    }

    public static void onDrawerClosed() {
    }
}
