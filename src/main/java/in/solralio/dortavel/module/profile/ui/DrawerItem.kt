/*
 * Builds one expandable drawer section from a DrawerSectionResponse. The init block sorts the
 * section's items by priority, then keeps in option only items that have a listed action type and
 * pass a login-mode check and an active-service check against the app's service list. getChildList
 * exposes option as the section's children, and hasOption tells whether any item was kept.
 */
package `in`.solralio.dortavel.module.profile.ui

import base.app.core.common.AppComponent
import base.app.core.util.widget.expandable.ExpandableItem

import `in`.solralio.dortavel.action_manager.controller.ActionType
import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.home.api.ServiceResponse
import `in`.solralio.dortavel.module.profile.api.DrawerItemData
import `in`.solralio.dortavel.module.profile.api.DrawerSectionResponse

class DrawerItem(
    response: DrawerSectionResponse,
    appInfoProvider: AppComponent
) : BaseResponse<DrawerItem>(),
    ExpandableItem<DrawerItemData> {
    var response: DrawerSectionResponse = response
    var option: ArrayList<DrawerItemData> = ArrayList()

    init {
        if (!response.itemDatas.isNullOrEmpty()) {
            val itemDataList = response.itemDatas
            itemDataList?.let {
                // The sort changes the response's own list in place and runs before filtering, so
                // option keeps ascending priority order.
                it.sortWith(DrawerItemPriorityComparator())
            }

            val data: Iterable<ServiceResponse>? =
                appInfoProvider.serviceList?.data

            response.itemDatas?.forEach {
                // Only items whose action type has one of these ordinals are listed
                if (it.actionResponse?.actionType?.isNotEmpty() == true &&
                    when (ActionType.findByValue(it.actionResponse?.actionType).ordinal) {
                        in 0..5, in 7..9, in 11..26, in 28..31, in 34..37, in 39..58 -> true
                        else -> false
                    }
                ) {
                    val serviceLocal = try {
                        // first throws when no service key matches, and the catch turns that into
                        // null. A null service list also gives null, and either way the item is
                        // treated as having no service.
                        data?.first { resp -> resp.serviceKey == it.key }
                    } catch (e: Exception) {
                        null
                    }
                    // A matching service blocks the item only when its isActive byte is not 1.
                    // Logged-out users also need the item's mode to be 1 or 3.
                    if (appInfoProvider.isLoggedIn()) {
                        if (serviceLocal != null) {
                            if (serviceLocal.isActive == 1.toByte()) {
                                option.add(it)
                            }
                        } else {
                            option.add(it)
                        }
                    } else {
                        if (it.mode == 1 || it.mode == 3) {
                            if (serviceLocal != null) {
                                if (serviceLocal.isActive == 1.toByte()) {
                                    option.add(it)
                                }
                            } else {
                                option.add(it)
                            }
                        }
                    }
                }
            }
        }
    }

    fun hasOption(): Boolean = option.isNotEmpty()

    override fun isInitiallyExpanded(): Boolean = false

    override fun getChildList(): List<DrawerItemData>? {
        return option
    }
}
