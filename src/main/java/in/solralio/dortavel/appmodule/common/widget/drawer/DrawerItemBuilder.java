/*
 * Builds the navigation drawer's entry list from the app configuration cached as JSON in
 * preferences. Sections are sorted by priority and each contributes its items filtered by platform
 * bit mask, preceded by a section title or a divider when it adds anything. With no sections a
 * fixed default set is used, and a header entry always ends up first. Titles from the config are
 * also written into the shared DrawerItemType constants, so later getTitle calls see them.
 */
package in.solralio.dortavel.appmodule.common.widget.drawer;

import com.google.gson.GsonBuilder;

import in.solralio.dortavel.appmodule.resource.app_config.response.AppConfigItem;
import in.solralio.dortavel.appmodule.resource.app_config.response.AppConfigResponse;
import in.solralio.dortavel.appmodule.resource.app_config.response.DrawerSectionResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

public class DrawerItemBuilder {
    /**
     * Orders sections by ascending priority, returning 0 for equal priorities; Collections.sort is
     * stable, so ties keep their config order. Example: priorities 3, 1, 2 sort to 1, 2, 3.
     */
    public static Comparator<DrawerSectionResponse> priorityComparator = new Comparator() {
        @Override
        public int compare(Object o, Object t1) {
            DrawerSectionResponse sectionData1 = (DrawerSectionResponse) o;
            DrawerSectionResponse sectionData2 = (DrawerSectionResponse) t1;
            return compareSectionPriority(sectionData1, sectionData2);
        }

        public int compareSectionPriority(DrawerSectionResponse sectionData1, DrawerSectionResponse sectionData2) {
            int result = 0;

            int size1 = sectionData1.getPriority();
            int size2 = sectionData2.getPriority();

            if (size1 > size2) {
                result = 1;
            } else if (size1 < size2) {
                result = -1;

            }

            return result;
        }
    };

    /**
     * platform is a bit flag tested against each item's mode; see hasFlag.
     */
    public static ArrayList<DrawerItem> buildDrawerItems(int platform) {
        ArrayList<DrawerItem> drawerItems = new ArrayList<>();

        AppConfigResponse appConfig = loadAppConfig();
        // A missing or unparsable cache gives a null config, which falls through to the default
        // items.
        List<DrawerSectionResponse> sections = appConfig == null ? null : appConfig.getSections();

        if (sections != null) {
            // Sorts the parsed list in place before the sections are walked.
            Collections.sort(sections, priorityComparator);
        }

        if (hasSections(sections)) {
            for (DrawerSectionResponse sectionData : sections) {
                // Size before this section's items, so the title or divider goes directly ahead of
                // them. Example: 4 entries so far, the section adds 2, and the title is inserted
                // at index 4; a section that adds nothing gets no title.
                int sectionStartIndex = drawerItems.size();
                if (sectionData.getItemDatas() != null && !sectionData.getItemDatas().isEmpty()) {
                    addSectionItems(drawerItems, sectionData.getItemDatas(), platform);
                }
                if (sectionStartIndex < drawerItems.size()) {
                    if (sectionData.isTitleVisibility()) {
                        // Writes the section's title into the shared SECTION constant, which every
                        // later SECTION.getTitle() call returns.
                        DrawerItemType.SECTION.title = sectionData.getTitle();
                        drawerItems.add(sectionStartIndex, new DrawerItem(DrawerItemType.SECTION, sectionData.getTitle()));
                    } else {
                        drawerItems.add(sectionStartIndex, new DrawerItem(DrawerItemType.DEVIDER, DrawerItemType.DEVIDER.getTitle()));
                    }
                }
            }
        } else {
            // Defaults apply only when there are no sections at all; sections that filter down to
            // nothing leave the list holding just the header.
            addDefaultItems(drawerItems);
        }

        // Both branches put the header at index 0; the split only matters when the list is empty.
        if (drawerItems.isEmpty()) {
            drawerItems.add(new DrawerItem(DrawerItemType.HEADER, DrawerItemType.HEADER.getTitle()));
        } else {
            drawerItems.add(0, new DrawerItem(DrawerItemType.HEADER, DrawerItemType.HEADER.getTitle()));
        }

        return drawerItems;
    }

    private static void addDefaultItems(ArrayList<DrawerItem> drawerItems) {
        if (drawerItems != null) {
            drawerItems.add(new DrawerItem(DrawerItemType.ABOUT, DrawerItemType.ABOUT.getTitle()));
            drawerItems.add(new DrawerItem(DrawerItemType.HELP, DrawerItemType.HELP.getTitle()));
            drawerItems.add(new DrawerItem(DrawerItemType.FEEDBACK, DrawerItemType.FEEDBACK.getTitle()));
        }
    }

    /**
     * Orders the items through a PriorityQueue built on AppConfigItem's natural ordering, so
     * AppConfigItem must be Comparable; polling yields them in ascending order. Items whose key
     * matches no DrawerItemType, or whose mode shares no bit with platform, are dropped.
     */
    public static void addSectionItems(ArrayList<DrawerItem> drawerItemList, List<AppConfigItem> appConfigItems, int platform) {

        PriorityQueue<AppConfigItem> appConfigItemQueue = new PriorityQueue<>(appConfigItems);
        while (!appConfigItemQueue.isEmpty()) {
            AppConfigItem drawerItemData = appConfigItemQueue.poll();
            int platFormMode = drawerItemData.getMode();

            DrawerItemType type = DrawerItemType.fromCode(drawerItemData.getKey());
            // Example: mode 3 with platform 2 gives 3 & 2 = 2, so the item is shown; mode 1 with
            // platform 2 gives 0, so it is skipped.
            if (type != null && hasFlag(platFormMode, platform)) {
                if (!AppUtils.isBlank(drawerItemData.getTitle())) {
                    // A non-blank title overwrites the enum constant's shared title for the rest
                    // of the process; the DrawerItem itself always gets the item's raw title,
                    // blank or not.
                    type.title = drawerItemData.getTitle();
                }
                drawerItemList.add(new DrawerItem(type, drawerItemData.getTitle()));
            }
        }
    }

    // The item's mode is a bit mask of the platforms it is shown on
    private static boolean hasFlag(int mode, int platform) {
        return (mode & platform) != 0;
    }

    public static boolean hasSections(List<DrawerSectionResponse> sections) {
        return sections != null && !sections.isEmpty();
    }

    /**
     * Reads the JSON cached under "key_app_config". Gson returns null when that string is null and
     * throws on malformed JSON.
     */
    public static AppConfigResponse loadAppConfig() {
        String cachedResponse = PreferenceStore.getString("key_app_config");
        return new GsonBuilder().create().fromJson(cachedResponse, AppConfigResponse.class);
    }
}
