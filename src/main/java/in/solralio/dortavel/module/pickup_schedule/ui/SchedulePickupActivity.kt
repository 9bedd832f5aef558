/*
 * Sets up the pickup-scheduling screen with an up-navigating action bar. On first creation it
 * reads the SchedulePickupScreenData parcel from the launching intent into the view model, fires
 * two analytics events built from its fields, and places a SchedulePickupFragment in the
 * container. On recreation the saved-instance guard skips all three steps.
 */
package `in`.solralio.dortavel.module.pickup_schedule.ui

import android.os.Bundle
import androidx.fragment.app.commit
import app.core.ui.base.BaseActivity2
import app.core.ui.databinding.ActivitySchedulePickupBinding
import app.core.ui.module.pickup.schedule.SchedulePickupFragment
import app.core.ui.module.pickup.schedule.SchedulePickupViewModel
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.analytics.helper.AnalyticsEventHelper
import `in`.solralio.dortavel.module.pickup_schedule.data.SchedulePickupScreenData

class SchedulePickupActivity : BaseActivity2<SchedulePickupViewModel, ActivitySchedulePickupBinding>() {
    override fun getViewModelClass() = SchedulePickupViewModel::class.java
    override fun getLayoutId() = R.layout.activity_schedule_pickup
    override fun getContainerId() = R.id.container
    override fun isHomeEnabled() = true
    override fun setupView(
        savedInstance: Bundle?,
        viewModel: SchedulePickupViewModel,
        binding: ActivitySchedulePickupBinding
    ) {
        // supportActionBar is null when the theme provides no action bar, and the let block then
        // skips this setup.
        supportActionBar?.let {
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = resourceProvider.getString(R.string.schedule)
        }

        // Runs only when there is no saved state, so recreating the screen neither re-fires the
        // analytics events nor adds a second fragment over the one the FragmentManager restores.
        if (savedInstance == null) {

            // If the intent lacks the key_data extra this is null. Every value read below then
            // becomes null through the safe calls and is still passed to the events.
            viewModel.screenData = intent.getParcelableExtra<SchedulePickupScreenData>("key_data")

            val imei = viewModel.screenData?.imei
            val zipcode = viewModel.screenData?.pincode
            val deviceGrade = viewModel.screenData?.note
            val screenName = viewModel.screenData?.networkType
            val variantID = viewModel.screenData?.variantId
            val modelID = viewModel.screenData?.modelId
            val pinCode = viewModel.screenData?.locality
            val exampleSource = viewModel.screenData?.pickupAddress
            val exampleName = viewModel.screenData?.pickupSlot
            val priceValue = viewModel.screenData?.dayIndex
            val exampleID = viewModel.screenData?.slotIndex
            val example = viewModel.screenData?.brandId
            val category = viewModel.screenData?.color
            val variationName = viewModel.screenData?.deviceImei
            // The schedule pickup event takes fourteen screen-data values plus this fixed tag,
            // matched to fireSchedulePickupEvent's parameters purely by position.
            val tag = "schedule pickup"
            AnalyticsEventHelper.fireSchedulePickupEvent(this,imei,zipcode,deviceGrade,screenName,variantID,modelID,pinCode,exampleSource,exampleName,priceValue,exampleID,example,category,tag,variationName)


            // The checkout-start event takes ten screen-data values plus the same fixed string,
            // again matched by position.
            val imei_1 = viewModel.screenData?.pincode
            val zipcode_1 = viewModel.screenData?.note
            val deviceGrade_1 = viewModel.screenData?.networkType
            val variantID_1 = viewModel.screenData?.modelId
            val modelID_1 = viewModel.screenData?.locality
            val pinCode_1 = viewModel.screenData?.pickupAddress
            val exampleSource_1 = viewModel.screenData?.dayIndex
            val exampleName_1 = viewModel.screenData?.slotIndex
            val priceValue_1 = viewModel.screenData?.color
            val exampleID_1 = "schedule pickup"
            val category_1 = viewModel.screenData?.deviceImei
            AnalyticsEventHelper.fireCheckoutStartEvent(this,imei_1,zipcode_1,deviceGrade_1,variantID_1,modelID_1,pinCode_1,exampleSource_1,exampleName_1,priceValue_1,exampleID_1,category_1)


            // Uses replace rather than add, so the container holds a single
            // SchedulePickupFragment; R.id.container is also the id that getContainerId reports.
            supportFragmentManager.commit {
                replace(R.id.container, SchedulePickupFragment())
            }
        }
    }
}
