/*
 * Resumes a pending order at the step named by its action status, using the
 * SchedulePickupScreenData passed in the launching intent. setupViews rejects an expired quote and
 * then takes one of six paths: open the image upload screen, show the address fragment, request
 * pickup schedule data with one of three observers, or create the sell query at once. Later steps
 * are chained through onActivityResult: a successful upload leads to address selection, and an OK
 * result for request 302 leads to createSellQuery. All shared state lives on the view model, which
 * must be assigned in setupViews before any other method runs. prepareScheduleData fills the view
 * model fields that showScheduleFragment then reads with non-null assertions.
 */
package `in`.solralio.dortavel.module.orderHistory.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import android.arch.lifecycle.Observer
import androidx.databinding.ViewDataBinding

import d.a.a.a.b.a.PickupSlotObserver
import d.a.a.a.b.a.OrderCompletionDialogListener
import d.a.a.a.b.a.ReviewObserver
import d.a.a.a.b.a.QuoteObserver
import d.a.a.a.c.c.AddressSelectionFragment
import d.a.a.a.c.c.PendingOrderCompletionViewModel
import d.a.a.a.c.c.SchedulePickupFragment
import d.a.a.c.BaseActivity2
import d.a.a.c.u.ApiRequest
import d.a.a.p.DialogClickListener
import d.a.a.p.ActivityRoutes
import d.a.a.p.ImageUploadConstants
import d.a.a.p.s0.ButtonStyle
import d.a.a.c.u.ApiCallback
import d.a.a.a.b.c.CreateSellQueryApi
import d.a.a.a.c.a.ImeiDialog

import `in`.solralio.api.client.error.ApiError
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.module.address.response.MyAddressResponse
import `in`.solralio.dortavel.module.orderHistory.response.CreateSellQueryResponse
import `in`.solralio.dortavel.module.orderHistory.response.PendingOrderDetailResponse
import `in`.solralio.dortavel.module.pickup_schedule.data.CreateSellQueryPendingOrderReq
import `in`.solralio.dortavel.module.pickup_schedule.data.SchedulePickupScreenData
import `in`.solralio.dortavel.module.pickup_schedule.response.PickupSlotResponse
import `in`.solralio.dortavel.module.pickup_schedule.response.SchedulePickupDataResponse

import java.util.ArrayList

import n.j.a.e.h.j.ScreenIntents

import okhttp3.Response

import retrofit2.Call

/**
 * Screen for completing a pending order, built on BaseActivity2 with a
 * PendingOrderCompletionViewModel and a generic data binding.
 */
class PendingOrderCompletionActivity : BaseActivity2<PendingOrderCompletionViewModel, ViewDataBinding>() {

    override fun getViewModelClass(): Class<PendingOrderCompletionViewModel> =
        PendingOrderCompletionViewModel::class.java
    /**
     * Always R.id.container; the fragment methods below pass R.id.container directly rather than
     * reading this property.
     */
    val fragmentContainerId: Int
        get() = R.id.container
    override fun getLayoutId(): Int =
        R.layout.activity_pending_order_completion

    val loadOrderDetails: Boolean
        get() = true

    /**
     * Assigned in setupViews; calling any method below before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PendingOrderCompletionViewModel

    /**
     * Runs once the view model and binding exist. On first creation (bundle null) screenData comes
     * from the "key_data" extra. On recreation the value already on the view model is used. The
     * pending order's action status key then selects the step to resume.
     */
    override fun setupViews(bundle: Bundle?, viewModel: PendingOrderCompletionViewModel, binding: ViewDataBinding) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        this.viewModel = viewModel
        if (bundle == null) {
            viewModel.screenData = intent.getParcelableExtra<SchedulePickupScreenData?>("key_data")
        }
        // No screen data means no step can be chosen, so the method returns without finishing and
        // nothing is shown.
        if (viewModel.screenData == null) {
            return
        }
        val expired = this.viewModel.screenData?.quote?.expirationData?.isExpired
        // Only the exact value 1 counts as expired; 0, other values or null continue normally.
        if (expired == 1) {
            Toast.makeText(this, "Quote expired", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val pendingOrderDetail: PendingOrderDetailResponse? = viewModel.screenData?.pendingOrder
        val key = if (pendingOrderDetail != null) pendingOrderDetail.actionStatus?.key else null
        // A null or empty key skips every branch and also the finish call below, so the activity
        // stays open with no content.
        if (!TextUtils.isEmpty(key)) {
            val orderCompletionStepInfo = if (pendingOrderDetail != null)
                // The double assertion cannot fail here, because the key was just checked to be
                // non-empty.
                pendingOrderDetail.getStepType(pendingOrderDetail.actionStatus!!.key!!)
            else
                null
            if (orderCompletionStepInfo != null) {
                // Branches on the enum ordinal, so reordering the step enum changes which branch
                // runs; ordinals above 5 fall through to finish.
                when (orderCompletionStepInfo.ordinal) {
                    0 -> {
                        var billId: Int? = null
                        val deviceImgs = ArrayList<Int?>()
                        val sqdoc = pendingOrderDetail?.sqdoc
                        val childDocs = sqdoc?.sqdocli
                        if (childDocs != null) {
                            for (childDoc in childDocs) {
                                // Types are matched case-insensitively. If several invoice
                                // documents exist, the last one wins, while device images collect
                                // in list order.
                                if ("INVOICE_IMAGE_TYPE".equals(childDoc.type, ignoreCase = true)) {
                                    billId = childDoc.documentId
                                } else if ("DEVICE_IMAGE_TYPE".equals(childDoc.type, ignoreCase = true)) {
                                    deviceImgs.add(childDoc.documentId)
                                }
                            }
                        }
                        val screenData = this.viewModel.screenData
                        val quote = screenData?.quote
                        val intent = ScreenIntents.forClassName(ImageUploadConstants.UPLOAD_BILL)
                        // Without product details the method returns without launching anything or
                        // finishing.
                        if (quote?.productDetail == null) {
                            return
                        }
                        // Each flag is true only for the value 1, so null or any other number
                        // turns that upload requirement off.
                        intent.putExtra("key_is_id_required", quote.showIDUpload == 1)
                        intent.putExtra("key_is_bill_required", quote.showInvoiceUpload == 1)
                        intent.putExtra("key_is_device_image_required", quote.showImageScreen == 1)
                        intent.putExtra("key_device_image_upload_message", quote.deviceUploadMessage)
                        intent.putExtra("pending_order_id", quote.pendingOrderId)
                        intent.putExtra("pending_order_in_img_id", billId)
                        intent.putIntegerArrayListExtra("pending_order_dv_imgs_id", deviceImgs)
                        var isClassAvailable = true
                        // Checks at runtime that the upload activity class exists before
                        // launching. If it is missing, the launch is skipped, and under the named
                        // package with an installer other than the Play Store a non-cancelable
                        // dialog is shown.
                        try {
                            Class.forName("in.solralio.dortavel.buyback.image_upload.UploadBillActivity")
                        } catch (e: ClassNotFoundException) {
                            val packageName = packageName
                            val packageManager = packageManager
                            if ("com.solralio.dortavel".equals(packageName, ignoreCase = true) &&
                                !"com.android.vending".equals(packageManager?.getInstallerPackageName(packageName), ignoreCase = true)) {
                                val builder = AlertDialog.Builder(this)
                                builder.setTitle("App from other source")
                                builder.setMessage("For this app to work properly, please uninstall the current app and download the latest version from the Google Play store.")
                                builder.setCancelable(false)
                                builder.setPositiveButton("OK",
                                    DialogClickListener(packageName, packageManager, this))
                                builder.show()
                            }
                            isClassAvailable = false
                        } catch (e2: Exception) {
                            isClassAvailable = false
                        }
                        if (isClassAvailable) {
                            // The result comes back to onActivityResult under code 301.
                            startActivityForResult(intent, 301)
                        }
                        return
                    }
                    1 -> {
                        showAddressFragment()
                        return
                    }
                    2 -> {
                        observePickupData(PickupSlotObserver(this))
                        return
                    }
                    3 -> {
                        observePickupData(QuoteObserver(this))
                        return
                    }
                    4 -> {
                        observePickupData(ReviewObserver(this))
                        return
                    }
                    5 -> {
                        createSellQuery(pendingOrderDetail?.checkoutID)
                        return
                    }
                }
            }
            // Reached when getStepType returns null or the ordinal matches none of the branches.
            finish()
        }
    }

    /**
     * Registers the one-shot address preselection before replacing the fragment, so the list can
     * be marked when it arrives.
     */
    fun showAddressFragment() {
        val address = viewModel.screenData?.pendingOrder?.address
        selectAddressById(address)
        this.getFragmentNavigator().replaceFragment(this, AddressSelectionFragment(), R.id.container, false)
    }

    /**
     * Each call adds another loading observer. The non-null assertions on slotId and pickupSlot
     * throw if the screen data lacks them, and a null device model is sent as an empty string.
     */
    fun observePickupData(observer: Observer<SchedulePickupDataResponse>) {
        viewModel.isLoading.observe(this, Observer<Boolean> { aBoolean: Boolean? -> showLoading(aBoolean == true) })
        val screenData = viewModel.screenData
        if (screenData != null) {
            viewModel.requestSchedule(screenData.slotId!!, 1, screenData.ramCount, viewModel.screenData?.ageMonths, screenData.dayIndex, screenData.pickupSlot!!, screenData.deviceName, screenData.deviceModel ?: "", screenData.deviceBrand)
            // The caller's observer receives the schedule response and decides what happens after
            // the pickup data loads.
            viewModel.pickupDataLiveData.observe(this, observer)
        }
    }

    /**
     * Only an address with status 1 and a non-empty id is preselected. A non-numeric id makes
     * Integer.parseInt throw NumberFormatException.
     */
    fun selectAddressById(b: PendingOrderDetailResponse.Address?) {
        b?.run {
            if (this.status != 1 || TextUtils.isEmpty(this.id)) {
                return
            }
            viewModel.preselectedAddressId = Integer.parseInt(this.id)
            // Anonymous observer rather than a lambda, so it can remove itself with this after the
            // first emission.
            this@PendingOrderCompletionActivity.viewModel.addressListLiveData.observe(this@PendingOrderCompletionActivity, object : android.arch.lifecycle.Observer<ArrayList<MyAddressResponse>> {
                override
                fun onChanged(re: ArrayList<MyAddressResponse>?) {
                    // Marks only the first matching entry, for example addressId 42 for id "42";
                    // if none matches, nothing is selected.
                    this@PendingOrderCompletionActivity.findMatchingAddress(re, b)?.isSelected = true
                    this@PendingOrderCompletionActivity.viewModel.addressListLiveData.removeObserver(this)
                }
            })
        }
    }

    /**
     * Builds the schedule fragment from view model state, expecting the fields that
     * prepareScheduleData sets to be already filled.
     */
    fun showScheduleFragment() {
        val screenData = viewModel.screenData
        val selectedAddressId: Int? = viewModel.selectedAddressId
        val dayIndex: Int? = viewModel.dayIndex
        val slotId: Int? = viewModel.slotIndex
        val postalCode = viewModel.postalCode
        val pickupSlots: ArrayList<PickupSlotResponse>? = viewModel.pickupSlots
        val dataResponse = viewModel.pickupDataLiveData.value
        // Throws if no pickup data has been delivered yet.
        val isCanCallCustomerNow = dataResponse?.canCallCustomerNow()!!
        val ramCount: Int? = viewModel.ramCount
        val opmSelectionData = viewModel.opmSelection
        val slotSkip: Boolean? = viewModel.slotSkip
        val isFlagged: Boolean? = viewModel.isFlagged
        val isDoorstep: Boolean = viewModel.isDoorstep
        val addressTagLabel = viewModel.addressTagLabel
        val city = viewModel.city
        val pendingOrderDetailResponse: PendingOrderDetailResponse? = viewModel.screenData?.pendingOrder
        // prepareScheduleData stores the quote's pendingOrderId in deviceImei, so this carries the
        // pending order id.
        val pendingOrderId =  viewModel.screenData?.deviceImei
        val sellerNote: String? = viewModel.note

        // Each double-bang argument throws NullPointerException if its view model field is still
        // unset.
        val fragment = SchedulePickupFragment.newInstance(
                screenData,
                selectedAddressId!!,
                dayIndex!!,
                slotId!!,
                postalCode,
                pickupSlots,
                isCanCallCustomerNow,
                ramCount!!,
                opmSelectionData,
                slotSkip!!,
                isFlagged!!,
                isDoorstep,
                null,
                addressTagLabel,
                city,
                pendingOrderDetailResponse,
                pendingOrderId,
                sellerNote)
        this.getFragmentNavigator().replaceFragment(this, fragment, R.id.container, false)
    }

    override
    /**
     * Handles the upload result (301), the result that triggers order creation (302), and a reload
     * request (1001).
     */
    fun onActivityResult(code: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(code, resultCode, data)
        if (code == 301) {
            // Cancel or missing data ends the flow. On success the returned ids are stored on the
            // quote; if the quote is null, the address step is still shown.
            if (resultCode == RESULT_OK && data != null) {
                val inVoiceImgId = data.getStringExtra("bill_image_id")
                val idImgId = data.getStringExtra("id_image_id")
                val deviceImgIds = data.getStringArrayExtra("device_image_id")
                val screenData = viewModel.screenData
                val quote = if (screenData != null) screenData.quote else null
                quote?.run {
                        this.invoiceImage = inVoiceImgId
                        this.deviceImageList = deviceImgIds
                        this.idProofImage = idImgId
                    }
                    showAddressFragment()
            } else {
                finish()
            }
        } else if (code == 302) {
            // On OK the pending order's checkout ID is submitted; otherwise the activity is
            // treated as a back press.
            if (resultCode == RESULT_OK) {
                val screenData = viewModel.screenData
                val pendingOrderDetail = if (screenData != null) screenData.pendingOrder else null
                val str = if (pendingOrderDetail != null) pendingOrderDetail.checkoutID else null
                createSellQuery(str)
            } else {
                onBackPressed()
            }
        } else if (code == 1001) {
            // Any result for 1001 reloads, whatever the result code.
            reloadData()
        }
    }

    /**
     * Submits the pending order id as a sell query request. A null or empty id returns silently,
     * before the loading indicator is shown.
     */
    fun createSellQuery(str: String?) {
        if (TextUtils.isEmpty(str)) {
            return
        }
        val createSellQueryApi = ApiRequest(CreateSellQueryApi::class.java, this.apiConfig.client)
        val req = CreateSellQueryPendingOrderReq()
        req.pendingOrderId = str
        showLoading(true)
        createSellQueryApi.execute(object : ApiCallback<CreateSellQueryApi, CreateSellQueryResponse>(null) {
            override
            fun onError(e: ApiError) {
                super.onError(e)
                // Error code 11819 opens the IMEI dialog instead of the generic error; the dialog
                // listener receives both this activity and the dialog.
                if (e.hasError() && e.error != null && e.error?.code == 11819) {
                    val screenData = viewModel.screenData
                    val imeiDialog = ImeiDialog.newInstance(true, screenData?.imei, "",
                        (if (screenData != null) screenData.deviceImei else null))
                    imeiDialog.setListener(OrderCompletionDialogListener(this@PendingOrderCompletionActivity, imeiDialog))
                    this@PendingOrderCompletionActivity.getFragmentNavigator().showDialog(this@PendingOrderCompletionActivity, imeiDialog, "imei_dialog")
                    return
                }
                // Every other error shows its message, or null when the error body is absent.
                this@PendingOrderCompletionActivity.getFragmentNavigator().showError(this@PendingOrderCompletionActivity, if (e.error != null) e.error?.message else null, ButtonStyle.DEFAULT)
            }

            override
            fun onSuccess(sqResponse: CreateSellQueryResponse, res: Response) {
                super.onSuccess(sqResponse, res)
                // Any status other than 1 stays on this screen without navigating.
                if (sqResponse.status != 1) {
                    return
                }
                val intent: Intent = ScreenIntents.forClassName(ActivityRoutes.ORDER_DETAIL)
                intent.putExtra("order_id_key", sqResponse.orderId)
                intent.putExtra("service_request_type", viewModel.screenData?.ageMonths)
                intent.putExtra("show_thnaku_message", true)
                var isClassAvailable = true
                try {
                    // Same class-existence check as the upload step, applied to the order detail
                    // route.
                    Class.forName(ActivityRoutes.ORDER_DETAIL)
                } catch (e: ClassNotFoundException) {
                    val packageName = packageName
                    val packageManager = packageManager
                    if ("com.solralio.dortavel".equals(packageName, ignoreCase = true) &&
                        !"com.android.vending".equals(packageManager?.getInstallerPackageName(packageName), ignoreCase = true)) {
                        val builder = AlertDialog.Builder(this@PendingOrderCompletionActivity)
                        builder.setTitle("App from other source")
                        builder.setMessage("For this app to work properly, please uninstall the current app and download the latest version from the Google Play store.")
                        builder.setCancelable(false)
                        builder.setPositiveButton("OK", DialogClickListener(packageName, packageManager, this@PendingOrderCompletionActivity))
                        builder.show()
                    }
                    isClassAvailable = false
                } catch (e2: Exception) {
                    isClassAvailable = false
                }
                if (isClassAvailable) {
                    // The activity finishes right after launching, and onActivityResult has no
                    // branch for 303.
                    startActivityForResult(intent, 303)
                    finish()
                }
            }

            override
            fun onComplete() {
                this@PendingOrderCompletionActivity.showLoading(false)
            }

            // Builds the call from the request captured above, so the pending order id set earlier
            // is what gets sent.
            override fun createCall(pickupApi: CreateSellQueryApi): Call<CreateSellQueryResponse> {
                return pickupApi.createSellQuery(req)
            }
        })
    }

    /**
     * Compares the string form of each addressId with the pending address id and returns the first
     * match. For example, addressId 42 matches "42" but not "042". Null or empty input, or no
     * match, gives null.
     */
    fun findMatchingAddress(list: ArrayList<MyAddressResponse>?, address: PendingOrderDetailResponse.Address?): MyAddressResponse? {
        address?.run {
            if (!TextUtils.isEmpty(this.id) && list != null) {
                for (next in list) {
                    if (next.addressId.toString() == this.id) {
                        return next
                    }
                }
                return null
            }
        }
        return null
    }

    companion object {
        @JvmField
        val ZERO
        = 0

        /**
         * Copies the saved address matching the pending order, together with the
         * pending order's schedule data, into the view model.
         */
        @JvmStatic
        fun prepareScheduleData(activity: PendingOrderCompletionActivity) {
            // Reads the current value without observing, so the address list must already be
            // loaded or no address matches.
            val addressList = activity.viewModel.addressListLiveData.value
            val address = activity.viewModel.screenData?.pendingOrder?.address
            val selectedAddress = activity.findMatchingAddress(addressList, address)
            // With no matching address the view model is left unchanged.
            if (selectedAddress != null) {
                activity.viewModel.selectedAddressId = selectedAddress.addressId
                // Throws if screenData or its dayIndex is null; the same holds for slotId and
                // ramCount below.
                activity.viewModel.dayIndex = activity.viewModel.screenData?.dayIndex!!
                activity.viewModel.slotIndex = activity.viewModel.screenData?.slotId!!
                activity.viewModel.postalCode = selectedAddress.postalCode
                activity.viewModel.pickupSlots = activity.viewModel.pickupDataLiveData.value?.pickupSlots
                // Fails fast when no pickup data has been loaded
                activity.viewModel.pickupDataLiveData.value?.canCallCustomerNow()!!
                activity.viewModel.ramCount = activity.viewModel.screenData?.ramCount!!
                activity.viewModel.opmSelection = activity.viewModel.screenData?.opmSelection
                // Defaults to false when no pickup data is present.
                activity.viewModel.slotSkip = activity.viewModel.pickupDataLiveData.value?.isSlotSkip ?: false
                activity.viewModel.isFlagged = false
                activity.viewModel.addressTagLabel = selectedAddress.addressTag.label
                activity.viewModel.city = selectedAddress.city
                // Reuses deviceImei to hold the pending order id that showScheduleFragment later
                // passes on.
                activity.viewModel.screenData?.let { it.deviceImei = it.quote?.pendingOrderId }
                // A "STORE" pickup type, in any letter case, clears isDoorstep; other types leave
                // its current value unchanged.
                if ("STORE".equals(activity.viewModel.screenData?.pendingOrder?.pickupType, ignoreCase = true)) {
                    activity.viewModel.isDoorstep = false
                }
            }
        }
    }
}
