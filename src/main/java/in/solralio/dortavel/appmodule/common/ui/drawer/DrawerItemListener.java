/*
 * Callback that receives the type of the drawer entry the user tapped.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

public interface DrawerItemListener {
    void onDrawerItemClicked(DrawerItemType item);
}
