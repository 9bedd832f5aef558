/*
 * Enumerates every kind of drawer entry, each carrying a config key, a group number, a default
 * title and an icon resource. fromCode maps keys from the app configuration to constants. The
 * title field is package-visible and mutable, and DrawerItemBuilder overwrites it with titles from
 * the config.
 */
package in.solralio.dortavel.appmodule.common.widget.drawer;

import com.solralio.dortavel.R;

public enum DrawerItemType {
    HEADER("cf_hd", 0, "", -1),
    ORDERS("cf_or", 1, "Orders", R.mipmap.ic_order),
    DATA_TRANSFER("cf_dt", 1, "Data Transfer", R.mipmap.ic_transfer),
    REFER_AND_EARN("cf_re", 1, "Refer And Earn", R.mipmap.ic_referal),
    CLOUD_BACKUP("cf_cb", 1, "Cloud Backup/Restore", R.mipmap.ic_backup),
    PHONE_BOOSTER("cf_pb", 1, "Phone Booster", R.mipmap.ic_booster),
    ANTI_THEFT("cf_at", 1, "Anti-theft", R.mipmap.ic_anti_theft),
    MY_PROFILE("cf_mp", 1, "My Profile", R.mipmap.ic_profile),
    HELP("cf_hp", 1, "Help", R.mipmap.ic_help),
    LEGAL("cf_lg", 1, "Legal", R.mipmap.ic_legal),
    ABOUT("cf_ab", 1, "About", R.mipmap.ic_about),
    FEEDBACK("cf_fb", 1, "Send Feedback", R.mipmap.ic_feedback),
    SIGN_OUT("cf_st", 1, "Sign Out", R.mipmap.ic_signout),
    VERSION_CODE("cd_vc", 2, "", -1),
    DEVIDER("cf_d", 3, "Divider", -1),
    SECTION("cd_se", 4, "Section", -1);


    /**
     * Config key matched by fromCode.
     */
    String code;
    public int group;
    /**
     * Starts as the default below; DrawerItemBuilder may replace it, and the change is shared by
     * every user of the constant.
     */
    String title;
    /**
     * HEADER, VERSION_CODE, DEVIDER and SECTION carry -1 instead of a mipmap id.
     */
    int iconRes;

    DrawerItemType(String code, int group, String title, int iconRes) {
        this.code = code;
        this.group = group;
        this.title = title;
        this.iconRes = iconRes;
    }

    /**
     * Matches ignoring case and returns the first hit, so "CF_HP" gives HELP. An unknown or null
     * code returns null.
     */
    public static DrawerItemType fromCode(String code) {
        for (DrawerItemType type : values()) {
            if (type.code.equalsIgnoreCase(code)) {
                return type;
            }
        }
        return null;
    }

    public String getTitle() {
        return this.title;
    }
}
