/*
 * Callback through which drawer rows report the tapped item's type.
 */
package in.solralio.dortavel.appmodule.common.widget.drawer;

public interface DrawerItemClickListener {
    void onItemClick(DrawerItemType item);
}
