package in.solralio.dortavel.appmodule.c;

/**
 * Told when the drawer opens, and asked to scroll its list back to the top.
 */
public interface StateListener {
    void onOpen();

    void scrollToTop();
}
