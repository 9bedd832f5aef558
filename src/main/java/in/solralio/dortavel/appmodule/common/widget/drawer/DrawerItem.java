/*
 * Immutable pairing of a drawer entry's type with the title to display for it.
 */
package in.solralio.dortavel.appmodule.common.widget.drawer;

public class DrawerItem {
    private DrawerItemType type;
    private String title;

    public DrawerItem(DrawerItemType type, String title) {
        this.type = type;
        this.title = title;
    }

    public DrawerItemType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
