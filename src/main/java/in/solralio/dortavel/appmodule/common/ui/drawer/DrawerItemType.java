/*
 * Lists each kind of drawer row with its config key code, a group number, a default title and an
 * icon resource, or -1 where no icon is given. fromCode maps a config key back to its constant.
 * title is not final and DrawerItemBuilder overwrites it at run time, so getTitle returns the most
 * recent config title once one has been set.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

import com.solralio.dortavel.R;

public enum DrawerItemType {
    HEADER("cf_hd", 0, "", -1),
    ORDERS("cf_or", 1, "Orders", R.drawable.ic_order),
    REFER_AND_EARN("cf_re", 1, "Refer And Earn", R.drawable.ic_referal),
    MY_PROFILE("cf_mp", 1, "My Profile", R.drawable.ic_profile),
    HELP("cf_hp", 1, "Help", R.drawable.ic_help),
    LEGAL("cf_lg", 1, "Legal", R.drawable.ic_legal),
    ABOUT("cf_ab", 1, "About", R.drawable.ic_about),
    FEEDBACK("cf_fb", 1, "Send Feedback", R.drawable.ic_feedback),
    SIGN_OUT("cf_st", 1, "Sign Out", R.drawable.ic_signout),
    CALL_TO_CUSTOMER("cf_cs", 1, "Call To Customer", R.drawable.ic_call_customer),
    REPAIR("cf_rp", 1, "Repair", R.drawable.ic_about),
    VERSION_CODE("cd_vc", 2, "", -1),
    DIVIDER("cf_d", 3, "Divider", -1),
    SECTION("cd_se", 4, "Section", -1),;

    /**
     * These fields are package-visible and shared by every user of the constant, so any change
     * made to them is seen across the app.
     */
    String code, title;
    int iconRes;
    public int group;

    DrawerItemType(String code, int group, String title, int iconRes) {
        this.code = code;
        this.group = group;
        this.title = title;
        this.iconRes = iconRes;
    }

    /**
     * Matching ignores case, so cf_OR finds ORDERS; an unknown code, or null, since
     * equalsIgnoreCase(null) is false, returns null.
     */
    public static DrawerItemType fromCode(String code) {
        for (DrawerItemType itemType : values()) {
            if (itemType.code.equalsIgnoreCase(code)) {
                return itemType;
            }
        }
        return null;
    }

    public String getTitle() {
        return title;
    }
}
