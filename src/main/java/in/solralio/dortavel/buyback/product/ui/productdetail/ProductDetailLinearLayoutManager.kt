/*
 * Layout manager for product detail lists; it passes context, orientation and the reverse-layout
 * flag straight to CustomLinearLayoutManager and adds no behaviour of its own.
 */
package `in`.solralio.dortavel.buyback.product.ui.productdetail

import android.content.Context

import app.shared.core.buyback.product.ui.detail.ProductInfoFragment

import `in`.solralio.dortavel.util.CustomLinearLayoutManager

class ProductDetailLinearLayoutManager(productInfoFragment: ProductInfoFragment?, context: Context?,
                                       orientation: Int, reverseLayout: Boolean) : CustomLinearLayoutManager(context, orientation, reverseLayout)
