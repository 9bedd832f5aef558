/*
 * Orders drawer items by ascending priority through compareValues, so lower values come first.
 */
package `in`.solralio.dortavel.module.profile.ui

import `in`.solralio.dortavel.module.profile.api.DrawerItemData

import java.util.Comparator

class DrawerItemPriorityComparator : Comparator<DrawerItemData> {
    override fun compare(o1: DrawerItemData, o2: DrawerItemData): Int =
        compareValues(o1.priority, o2.priority)
}
