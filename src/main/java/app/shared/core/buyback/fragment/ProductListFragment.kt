package app.shared.core.buyback.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.shared.core.buyback.listener.ProductDiscoveryListener
import `in`.solralio.dortavel.appmodule.resource.brands.api.BrandCategoryApi
import `in`.solralio.dortavel.appmodule.resource.brands.request.BrandCategoryRequest
import `in`.solralio.dortavel.appmodule.resource.brands.response.BrandCategoryResponse
import `in`.solralio.dortavel.appmodule.resource.brands.response.CategoryProductItem
import `in`.solralio.dortavel.appmodule.resource.product.api.ProductListApi
import `in`.solralio.dortavel.appmodule.resource.product.request.ProductListRequest
import `in`.solralio.dortavel.appmodule.resource.product.response.ProductListResponse
import `in`.solralio.dortavel.buyback.ProductDiscoveryActivity.ChipData
import `in`.solralio.dortavel.common.api.ApiCallback

/**
 * Browses a brand of a product line: its categories level by level (each chosen category becomes a
 * chip of the host), then the products of a category that has no sub-categories.
 */
class ProductListFragment : Fragment() {

    private var brandId = 0
    private var productLineId = 0
    private var title: String? = null
    private var listener: ProductDiscoveryListener? = null
    private val names = ArrayList<String>()
    private var categories: List<CategoryProductItem> = emptyList()
    private var list: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle()
        brandId = args.getInt("key_brand_id")
        productLineId = args.getInt("key_product_line_id")
        title = args.getString("key_brand_name") ?: args.getString("key_product_line_name")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.adapter = NameAdapter()
        list = recyclerView
        return recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listener = activity as? ProductDiscoveryListener
        loadCategories(0, 0)
    }

    /**
     * Shows again the level the chip's category was chosen from, at the chip's position.
     */
    fun onChipRestored(chipData: ChipData?) {
        if (chipData == null) return
        loadCategories(chipData.category.parentId, chipData.index)
    }

    private fun loadCategories(parentId: Int, position: Int) {
        val request = if (parentId == 0) BrandCategoryRequest(brandId) else BrandCategoryRequest(brandId, parentId)
        request.productLineId = productLineId
        BrandCategoryApi().execute(request, object : ApiCallback<BrandCategoryResponse>(activity) {
            override fun onSuccess(response: BrandCategoryResponse) {
                super.onSuccess(response)
                if (parentId == 0) title?.let { listener?.setToolbarTitle(it) }
                categories = response.products ?: emptyList()
                show(categories.map { it.categoryName }, position)
            }
        })
    }

    private fun loadProducts(categoryId: Int) {
        ProductListApi().execute(ProductListRequest(brandId.toString(), categoryId.toString()), object : ApiCallback<ProductListResponse>(activity) {
            override fun onSuccess(response: ProductListResponse) {
                super.onSuccess(response)
                categories = emptyList()
                show(response.productList?.map { it.productName } ?: emptyList(), 0)
            }
        })
    }

    private fun show(items: List<String>, position: Int) {
        names.clear()
        names.addAll(items)
        list?.adapter?.notifyDataSetChanged()
        list?.scrollToPosition(position)
    }

    /** A chosen category becomes a chip; one with sub-categories opens them, a leaf its products. */
    private fun onCategorySelected(index: Int) {
        val category = categories[index]
        listener?.onCategoryClicked(category, index)
        if (category.hasMore == 0) loadProducts(category.categoryId) else loadCategories(category.categoryId, 0)
    }

    private inner class NameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = names.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = names[position]
            holder.itemView.setOnClickListener {
                if (position < categories.size) onCategorySelected(position)
            }
        }
    }
}
