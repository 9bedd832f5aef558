/*
 * Builds the ordered list of drawer rows from the app config's sections, falling back to About,
 * Help and Feedback when there are no sections, and always puts a HEADER row first. Sections are
 * sorted by ascending priority; each section's items come out of a PriorityQueue in their natural
 * order and are kept only when their mode bits overlap drawerMode. A section that added rows gets
 * a SECTION title or a DIVIDER inserted in front of them. Config titles are also written into the
 * shared enum constants, so they persist past one build.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

import android.text.TextUtils;

import in.solralio.dortavel.appmodule.resource.app_config.response.AppConfigResponse;
import in.solralio.dortavel.appmodule.resource.app_config.response.AppConfigItem;
import in.solralio.dortavel.appmodule.resource.app_config.response.DrawerSectionResponse;
import in.solralio.dortavel.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

public class DrawerItemBuilder {

    /**
     * Orders by ascending getPriority; equal priorities compare as 0, and Collections.sort is
     * stable, so such sections keep their config order.
     */
    public static Comparator<DrawerSectionResponse> PRIORITY_COMPARATOR = comparatorNew();

    public static ArrayList<DrawerItem> buildItems(int drawerMode) {

        ArrayList<DrawerItem> items = new ArrayList<>();

        // Config is loaded through the widget-package builder of the same name; a null config is
        // treated as having no sections.
        AppConfigResponse config = in.solralio.dortavel.appmodule.common.widget.drawer.DrawerItemBuilder.loadAppConfig();
        List<DrawerSectionResponse> sections = config == null ? null : config.getSections();

        if (sections != null) {
            // The section list is sorted in place.
            Collections.sort(sections, PRIORITY_COMPARATOR);
        }
        if (hasSections(sections)) {
            for (DrawerSectionResponse section : sections) {
                // Marks where this section's rows start, so the title or divider can be inserted
                // before them.
                int index = items.size();
                List<AppConfigItem> itemDatas = section.getItemDatas();
                if (itemDatas != null && !itemDatas.isEmpty()) {
                    addSectionItems(items, section.getItemDatas(), drawerMode);
                }
                // A section that added items gets a title or divider in front of them
                if (index < items.size()) {
                    if (section.isTitleVisibility()) {
                        // This overwrites the title on the shared SECTION constant, so readers of
                        // DrawerItemType.SECTION.getTitle see the last visible section title.
                        DrawerItemType.SECTION.title = section.getTitle();
                        items.add(index, new DrawerItem(DrawerItemType.SECTION,
                                section.getTitle()));
                    } else {
                        items.add(index, new DrawerItem(DrawerItemType.DIVIDER,
                                DrawerItemType.DIVIDER.getTitle()));
                    }
                }
            }
        } else {
            addDefaultItems(items);
        }
        // Both branches leave HEADER at index 0. When sections exist but none yield rows, no
        // defaults are added and the list holds only the header.
        if (items.isEmpty()) {
            items.add(new DrawerItem(DrawerItemType.HEADER, DrawerItemType.HEADER.getTitle()));
        } else {
            items.add(0, new DrawerItem(DrawerItemType.HEADER, DrawerItemType.HEADER.getTitle()));
        }
        return items;
    }

    private static void addDefaultItems(ArrayList<DrawerItem> items) {
        if (items == null) {
            return;
        }
        items.add(new DrawerItem(DrawerItemType.ABOUT, DrawerItemType.ABOUT.getTitle()));
        items.add(new DrawerItem(DrawerItemType.HELP, DrawerItemType.HELP.getTitle()));
        items.add(new DrawerItem(DrawerItemType.FEEDBACK, DrawerItemType.FEEDBACK.getTitle()));
    }

    /**
     * The queue orders items by AppConfigItem's natural ordering and poll returns the smallest
     * first, so rows follow that order, not the list order. buildItems only calls this with a
     * non-empty list.
     */
    public static void addSectionItems(ArrayList<DrawerItem> items, List<AppConfigItem> sectionItemDataList, int drawerMode) {
        PriorityQueue<AppConfigItem> drawerItemResponseQueue = new PriorityQueue<>(sectionItemDataList);
        while (!drawerItemResponseQueue.isEmpty()) {
            AppConfigItem drawerItemResponse = drawerItemResponseQueue.poll();
            int mode = drawerItemResponse.getMode();
            // fromCode gives null for an unknown key; such items are skipped, as are items whose
            // mode shares no bit with drawerMode.
            DrawerItemType itemType = DrawerItemType.fromCode(drawerItemResponse.getKey());
            if (itemType != null && matchesFlags(mode, drawerMode)) {
                if (!TextUtils.isEmpty(drawerItemResponse.getTitle())) {
                    // A non-empty config title replaces the shared title on the enum constant, but
                    // the row always gets the config title, even when it is empty.
                    itemType.title = drawerItemResponse.getTitle();
                }
                items.add(new DrawerItem(itemType, drawerItemResponse.getTitle()));
            }
        }
    }

    private static Comparator<DrawerSectionResponse> comparatorNew() {
        return new Comparator<DrawerSectionResponse>() {
            @Override
            public int compare(DrawerSectionResponse lhs, DrawerSectionResponse rhs) {

                // Compares explicitly rather than subtracting, so large priorities cannot overflow
                // the result.
                if (lhs.getPriority() > rhs.getPriority()) {
                    return 1;
                } else if (lhs.getPriority() < rhs.getPriority()) {
                    return -1;
                }
                return 0;
            }
        };
    }

    public static boolean hasSections(List<DrawerSectionResponse> sections) {
        // Null and empty lists both count as no sections, which sends buildItems to the default
        // rows.
        return sections != null && !sections.isEmpty();
    }

    private static boolean matchesFlags(int sectionFlags, int mask) {
        // True when any bit is shared: mode 3 (binary 11) against drawerMode 2 matches, while mode
        // 1 against drawerMode 2 does not.
        return (sectionFlags & mask) != 0;
    }
}
