/*
 * Shows the color variant screen by placing a ColorVariantFragment in the layout's container. The
 * product, brand and product line values from the launching intent are copied into the fragment's
 * arguments under the same keys. The base class passes the view model and binding into
 * bindViewModel, which must run before containerId because both lateinit fields are set only
 * there.
 */
package `in`.solralio.dortavel.repair.ui

import android.os.Bundle
import `in`.solralio.dortavel.repair.R
import shared.app.client.repair.base.BaseViewModelActivity
import shared.app.client.repair.databinding.ActivityColorVariantBinding
import shared.app.client.repair.fragment.ColorVariantFragment
import shared.app.client.repair.viewmodel.ColorVariantViewModel

class ColorVariantActivity : BaseViewModelActivity<ColorVariantViewModel, ActivityColorVariantBinding>() {
    private lateinit var viewModel: ColorVariantViewModel
    private lateinit var binding: ActivityColorVariantBinding

    override fun containerId(): Int {
        return binding.container.id
    }

    override fun viewModelClass(): Class<ColorVariantViewModel> {
        return ColorVariantViewModel::class.java
    }

    override fun bindViewModel(
        bundle: Bundle?,
        viewModel: ColorVariantViewModel,
        binding: ActivityColorVariantBinding
    ) {
        this.binding = binding
        this.viewModel = viewModel
        if (W0() != null) {
            W0()?.m(true)
            W0()?.n(true)
        }
        // The fragment is added only when bundle is null, so a screen recreated with saved state
        // does not get a second copy.
        if (null == bundle) {
            // toString turns a missing extra into the text "null", while the two int extras fall
            // back to 0 when they are absent.
            val productID = this.intent.getStringExtra("id_product").toString()
            val brandId = this.intent.getIntExtra("id_brand", 0)
            val productLineId = this.intent.getIntExtra("product_line_id_key", 0)
            val b= Bundle().apply {
                putString("id_product",productID)
                putInt("id_brand",brandId)
                putInt("product_line_id_key",productLineId)
            }
            fragmentUtils().addFragment(this, ColorVariantFragment().apply {
                arguments=b
            },binding.container.id,false)
        }
        binding.viewModel = viewModel
    }

    override fun layoutId(): Int {
        return R.layout.activity_color_varient
    }

}
