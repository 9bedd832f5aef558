package app.shared.core.buyback.listener

import `in`.solralio.dortavel.appmodule.resource.brands.response.CategoryProductItem
import `in`.solralio.dortavel.buyback.api.ProductFilter

/**
 * Host of ProductListFragment: holds the chosen categories (chips) and filters of the screen.
 */
interface ProductDiscoveryListener {
    val containerId: Int
    val selectedIndex: Int?
    val filter: List<ProductFilter>?
    fun setToolbarTitle(title: String)
    fun onCategoryClicked(categoryProductItem: CategoryProductItem, index: Int?)
    fun onFilterChanged(filter: ProductFilter, index: Int, parentId: Int?)
    fun setFilters(filter: List<ProductFilter>)
    fun clearChips()
}
