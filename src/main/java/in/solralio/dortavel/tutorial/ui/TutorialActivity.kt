/*
 * Runs a three-page onboarding pager. bindViewModel builds one TutorialPageFragment per page,
 * hands them to a TutorialPagerAdapter along with Q0(), and wires up the dots indicator and two
 * click handlers. The overrides from ViewPager.i then keep the adapter's current page and the
 * check and next buttons in step with the position they receive. The binding and adapter fields
 * are filled only in bindViewModel, so until it runs i0 does nothing and q only sets its flag.
 */
package `in`.solralio.dortavel.tutorial.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import `in`.solralio.dortavel.R
import shared.app.client.common.BaseActivity2
import shared.app.client.databinding.ActivityTutorialBinding
import shared.app.client.tutorial.page.TutorialPageFragment
import shared.app.client.tutorial.pager.TutorialPagerAdapter
import shared.app.client.tutorial.pager.TutorialViewModel
import unnamed.ClickAction

class TutorialActivity : BaseActivity2<TutorialViewModel, ActivityTutorialBinding>(),
    ViewPager.i {

    companion object {
        const val FIRST_PAGE_INDEX = 0
    }

    /**
     * Used only as the list's starting capacity; the three create calls below decide the real page
     * count.
     */
    private val PAGE_COUNT = 3
    private var pagerAdapter: TutorialPagerAdapter? = null
    private var binding: ActivityTutorialBinding? = null
    private var pageZeroShown = false

    override fun viewModelClass(): Class<TutorialViewModel> {
        return TutorialViewModel::class.java
    }

    override fun bindViewModel(
        bundle: Bundle?,
        viewModel: TutorialViewModel,
        binding: ActivityTutorialBinding
    ) {
        this.binding = binding
        binding.vpTutorial.b(this)
        val supportFragmentManager = Q0()
        val fragments: MutableList<TutorialPageFragment> = ArrayList(PAGE_COUNT)
        // Each page takes a raw resource, four string resources and a color resource, in that
        // order, and list order is page order.
        fragments.add(
            TutorialPageFragment.create(
                R.raw.onboarding_first,
                R.string.sell_your_phone_for_instant_cash,
                R.string.assured_value,
                R.string.doorstep_service_text,
                R.string.instant_cash_text,
                R.color.teal
            )
        )
        fragments.add(
            TutorialPageFragment.create(
                R.raw.onboarding_second,
                R.string.repair_your_phone_at_doorstep,
                R.string._30_minutes_repair,
                R.string.doorstep_service_text,
                R.string._6_months_warranty,
                R.color.screenProColorPrimary
            )
        )
        fragments.add(
            TutorialPageFragment.create(
                R.raw.onboarding_third,
                R.string.buy_accessories_refurbished_gadgets,
                R.string.accessories,
                R.string.refurbished_smartphones,
                R.string.refurbished_laptops,
                R.color.orange_tutorial_3
            )
        )
        pagerAdapter = TutorialPagerAdapter(supportFragmentManager, fragments)
        binding.vpTutorial.adapter = pagerAdapter
        binding.dotsIndicator.setViewPager(binding.vpTutorial)
        // Both buttons use ClickAction, told apart by the first argument: the check button gets
        // the activity and the next button gets the binding.
        binding.ivCheck.setOnClickListener(ClickAction(0, this))
        binding.ivNext.setOnClickListener(ClickAction(1, binding))
    }

    override fun layoutId(): Int {
        return R.layout.tutorial_activity
    }

    override fun i0(position: Int) {
        if (binding != null) {
            pagerAdapter?.setCurrentPage(position)
            // The adapter has already been told the new page. Positions 0 and 1 show next and hide
            // check, and only the last page, 2, swaps them; any other position leaves the buttons
            // as they were.
            when (position) {
                0 -> {
                    this.binding?.ivCheck?.visibility = View.INVISIBLE
                    this.binding?.ivNext?.visibility = View.VISIBLE
                }
                1 -> {
                    this.binding!!.ivCheck.visibility = View.INVISIBLE
                    this.binding?.ivNext?.visibility = View.VISIBLE
                }
                2 -> {
                    this.binding!!.ivCheck.visibility = View.VISIBLE
                    this.binding?.ivNext?.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun q(position: Int,  positionOffset: Float,  positionOffsetPixels: Int) {
        // If q runs before bindViewModel, the adapter is null but the flag is still set, so page 0
        // is never marked current by this path.
        if (!pageZeroShown) {
            pagerAdapter?.setCurrentPage(0)
            pageZeroShown = true
        }
    }

    override fun f0(state: Int) {}
    override fun showsToolbar(): Boolean {
        return false
    }


}
