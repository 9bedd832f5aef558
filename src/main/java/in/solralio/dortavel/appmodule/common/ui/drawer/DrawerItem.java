/*
 * Holds one drawer row: its DrawerItemType and the title to show, as built by DrawerItemBuilder.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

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
