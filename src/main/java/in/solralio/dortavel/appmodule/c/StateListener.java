package in.solralio.dortavel.appmodule.c;

/**
 * onOpen signals an open event, and getHost takes nothing and returns nothing.
 */
public interface StateListener {
    void onOpen();

    void getHost();
}
