/*
 * Shows a buyback quote: it picks a quote id from a deep link's qid parameter, a "data" bundle
 * extra or a plain quote_id_key extra, then puts a QuoteFragment in the container. Users who are
 * not logged in and whose login_status preference is 0 must log in first. Get Paid then leads to a
 * checkout API call, an image-upload screen or the pickup screen, chosen by the quote's
 * pendingOrderId and upload flags. Results for login (101), upload (1234), request 12 and pickup
 * (134) return through onActivityResult, which updates or replaces the shown quote. Any other
 * result goes to the container's fragment.
 */
package `in`.solralio.dortavel.buyback.quote.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import `in`.solralio.dortavel.analytics.helper.AnalyticsEventHelper
import `in`.solralio.dortavel.buyback.R
import `in`.solralio.dortavel.buyback.api.CreateCheckoutRequestData
import `in`.solralio.dortavel.buyback.quote.api.QuoteResponse
import `in`.solralio.dortavel.module.login.ui.LoginActivity
import `in`.solralio.dortavel.module.pickup_schedule.data.SchedulePickupScreenData
import `in`.solralio.dortavel.module.pickup_schedule.ui.SchedulePickupActivity
import app.lib.core.base.DeviceUtils
import app.lib.core.base.network.ApiRequest
import app.lib.core.base.prefs.PreferenceManager
import app.lib.core.buyback.api.CheckoutApi
import app.lib.core.buyback.base.BaseActivity
import app.lib.core.buyback.databinding.QuoteBinding
import app.lib.core.buyback.quote.ui.CheckoutCallback
import app.lib.core.buyback.quote.ui.QuitDialogFragment
import app.lib.core.buyback.quote.ui.QuoteFragment
import app.lib.core.buyback.quote.ui.SpecialOffersFragment
import app.lib.core.buyback.quote.ui.TermsSpan
import app.lib.core.buyback.quote.viewmodel.LoadingView
import app.lib.core.buyback.quote.viewmodel.QuoteViewModel
import app.lib.core.util.CalculatorNavigator
import app.lib.core.util.DialogClickListener
import app.lib.core.util.ImageUploadConstants
import app.lib.core.util.QuoteNavigator
import ext.support.common.util.helper.intent.IntentUtils

class QuoteActivity : BaseActivity<QuoteViewModel, QuoteBinding>(),
    View.OnClickListener, LoadingView, QuitDialogFragment.QuitListener {

    override fun getLayoutId(): Int {
        return R.layout.quote_activity
    }

    override fun getContainerId(): Int {
        return R.id.container
    }

    override fun getViewModelClass(): Class<QuoteViewModel> {
        return QuoteViewModel::class.java
    }

    /**
     * Sets up the binding and view model and makes this activity the click listener for both Get
     * Paid buttons, the sell-another button and the breakup text. It then starts either the login
     * step or quote resolution. The terms checkbox starts checked, so the Get Paid button is
     * enabled at the end to match.
     */
    override fun bindViewModel(savedInstanceState: Bundle?, viewModel: QuoteViewModel, binding: QuoteBinding) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        this.viewModel = viewModel
        this.binding = binding

        this.binding.viewBtnGetPaid.btnGetPaid.setOnClickListener(this)
        this.binding.viewBtnGetPaid.btnReEvaluate.setOnClickListener(this)
        this.binding.btnSellAnotherDevice.setOnClickListener(this)
        this.binding.tvBreakup.setOnClickListener(this)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setTitle(resourceProvider().text(R.string.your_device))
        }

        val intent = intent
        // When the extra is missing, deviceType is 0. startDeviceFlow sends only the value 1 to
        // QuoteNavigator.
        deviceType = intent.getByteExtra("current_device", 0)
        // Both conditions must hold before login is required. The login result comes back as
        // request 101 in onActivityResult, and handleIntent runs only if that result is RESULT_OK.
        if (!DeviceUtils.of(appContext()).isLoggedIn() && PreferenceManager.getInstance().getInt("login_status") == 0) {
            val launchLogin = Intent(this, LoginActivity::class.java)
            launchLogin.putExtra("quote_login", true)
            startActivityForResult(launchLogin, 101)
        } else {
            handleIntent(getIntent())
        }

        this.binding.viewBtnGetPaid.cbTermsConditions.isChecked = true
        this.binding.viewBtnGetPaid.cbTermsConditions.setOnClickListener(this)

        val tnc = TermsSpan(this)
        val spanning = SpannableString(resourceProvider().text(R.string.i_agree_to_the_terms_conditions)
                + resourceProvider().text(R.string.tnc))

        // The link span covers only the last 20 characters of the combined agreement text and
        // terms text. So which words become the tappable link depends on the length of the tnc
        // string.
        spanning.setSpan(tnc, spanning.length - 20, spanning.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.binding.viewBtnGetPaid.cbTermsConditions.text = spanning
        // LinkMovementMethod is what lets the span receive taps inside the checkbox label.
        this.binding.viewBtnGetPaid.cbTermsConditions.movementMethod = LinkMovementMethod.getInstance()
        // This matches the checked state set above. After setup, updateGetPaidButton keeps the
        // button in step with the checkbox.
        enableGetPaidButton()

    }

    /**
     * Used both at setup and by the checked branch of updateGetPaidButton. It sets a teal
     * background and makes the button clickable again.
     */
    fun enableGetPaidButton() {
        (this.binding.viewBtnGetPaid.btnGetPaid as CardView).setCardBackgroundColor(ContextCompat.getColor(this, `in`.solralio.dortavel.R.color.teal))
        this.binding.viewBtnGetPaid.btnGetPaid.isClickable = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // savedData may be null here. It holds the bundle taken from the launching intent's "data"
        // extra.
        outState.putBundle(DATA_KEY, savedData)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        try {
            val bundle = savedInstanceState.getBundle(DATA_KEY)
            // If the saved bundle is missing, the current savedData stays as it is instead of
            // being cleared.
            if (bundle != null) savedData = bundle
        } catch (e: Exception) { }

    }

    /**
     * Resolution order: a non-empty deep-link qid wins and returns early. Next comes the
     * quote_id_key inside the "data" bundle extra, then the plain quote_id_key extra. If none is
     * found, an error dialog closes the screen. A bundle without an id, or an id that is an empty
     * string, shows nothing and no dialog, because showQuoteFragment ignores empty ids.
     */
    fun handleIntent(intent: Intent) {
        if (Intent.ACTION_VIEW == intent.action) {
            val data = intent.data
            if (data != null) {
                // The deep link goes through cityStore().resolveUrl first. If that returns null,
                // link!! throws; the catch below handles it and resolution falls through to the
                // extras.
                val link = cityStore().resolveUrl(data)
                try {
                    val sanitizer = UrlQuerySanitizer()
                    // Unregistered parameters must be allowed, because the sanitizer registers no
                    // names and would otherwise drop qid.
                    sanitizer.setAllowUnregisteredParamaters(true)
                    sanitizer.parseUrl(link!!)

                    val quoteId = sanitizer.getValue("qid")
                    if (!TextUtils.isEmpty(quoteId)) {
                        showQuoteFragment(quoteId)
                        return
                    }
                } catch (e: Exception) {
                    // A parse failure is only logged. Resolution continues with the intent extras
                    // below.
                    e.printStackTrace()
                }

            }
        }

        // This replaces the current savedData. An intent without the "data" extra therefore sets
        // it to null, and the else branch then reads the plain extra.
        savedData = intent.getBundleExtra(DATA_KEY)
        if (savedData != null) {
            val quoteId = savedData!!.getString("quote_id_key")
            if (quoteId != null) showQuoteFragment(quoteId)
        } else {
            val quoteId = intent.getStringExtra("quote_id_key")
            if (quoteId != null) {
                showQuoteFragment(quoteId)
            } else {

                // show quote error
                val builder = androidx.appcompat.app.AlertDialog.Builder(this)
                val msg = resourceProvider().text(R.string.default_error_msg)
                builder.setMessage(msg)
                val txt_ok = resourceProvider().text(R.string.ok)
                // Choosing OK also closes the screen, since there is no quote to show.
                builder.setPositiveButton(txt_ok) { dialog, which ->
                    dialog.dismiss()
                    closeScreen()
                }
                builder.create().show()

            }
        }

    }

    /**
     * This bundle is saved and restored under DATA_KEY across activity recreation. handleIntent
     * refills it from the launch intent.
     */
    private var savedData: Bundle? = null
    private val DATA_KEY = "data"

    lateinit var binding: QuoteBinding
    var viewModel: QuoteViewModel? = null
    /**
     * Holds the quote being checked out. proceedToCheckout sets it, and the 1234 result later adds
     * image ids and URLs to the same object before scheduling pickup.
     */
    var quoteResponse: QuoteResponse? = null

    /**
     * Read from the "current_device" extra. It is passed on to the navigators and to the pickup
     * screen data.
     */
    var deviceType: Byte = 0

    /**
     * A null or empty id is ignored, so callers may pass unchecked values. Otherwise, each call
     * replaces the container's content with a new QuoteFragment whose arguments hold the id under
     * quote_id_key.
     */
    fun showQuoteFragment(quote_id: String?) {
        if (!TextUtils.isEmpty(quote_id)) {
            val args = Bundle()
            args.putString("quote_id_key", quote_id)
            val quoteFragment = QuoteFragment()
            quoteFragment.arguments = args
            fragmentNavigator().replaceFragment(this, quoteFragment, binding!!.container.id, false)
        }
    }

    override fun onClick(v: View?) {
        // Every click is dropped while the view model reports loading. This blocks a second
        // checkout request while the first is running.
        if (binding.viewModel?.isLoading?.value!!)
            return

        val viewId = v?.id
        if (viewId == R.id.btn_get_paid) {
            // The label is read from inside the clicked button, so the analytics event records the
            // text actually shown.
            val viewGetPaidText = v!!.findViewById<TextView>(R.id.btn_get_paid_txt)
            val btnText: String? = viewGetPaidText?.text?.toString()

            val quote_res = viewModel?.quoteResponse
            AnalyticsEventHelper.fireGetPaidClickEvent(
                this,
                quote_res?.quoteId,
                quote_res?.queryId,
                quote_res?.productDetail?.productLineName,
                quote_res?.productDetail?.brandName,
                quote_res?.productDetail?.productName,
                quote_res?.productDetail?.id,
                quote_res?.productDetail?.productName,
                btnText)

            proceedToCheckout()
        } else if (viewId == R.id.tv_breakup) {
            // If any quote field or LiveData value here is missing, the block throws. The catch
            // then ends the click without showing the offers dialog.
            try {
                val fragment = SpecialOffersFragment.newInstance(
                    binding!!.viewModel!!.quoteResponse!!.quoteAmount,
                    binding!!.viewModel!!.offerApplied.value!!,
                    binding!!.viewModel!!.offerPrice,
                    binding!!.viewModel!!.promocodeApplied.value!!, binding!!.viewModel!!.discountAmount, this
                )
                fragmentNavigator().showDialog(this, fragment, "special_offers")
                return
            } catch (e: Exception) {
                return
            }

        } else if (viewId == R.id.btn_re_evaluate) {
            // Restarts the device flow for the product of the current quote.
            startDeviceFlow()
        } else if (viewId == R.id.btn_sell_another_device) {
            closeScreen()
        } else if (viewId == R.id.cb_terms_conditions) {
            // The checkbox's click listener runs after its checked state has toggled, so the
            // button follows the new value.
            updateGetPaidButton()
        }

    }

    /**
     * When the box is unchecked, the button turns grey and is made unclickable, so Get Paid taps
     * stop until the box is checked again.
     */
    fun updateGetPaidButton() {
        val isChecked: Boolean = this.binding.viewBtnGetPaid.cbTermsConditions.isChecked
        if (!isChecked) {
            (this.binding.viewBtnGetPaid.btnGetPaid as CardView).setCardBackgroundColor(ContextCompat.getColor(this, `in`.solralio.dortavel.R.color.lightGrey))
            this.binding.viewBtnGetPaid.btnGetPaid.isClickable = false
        } else {
            enableGetPaidButton()
        }
    }

    /**
     * Does nothing without product details. The pincode falls back to a fixed literal when the
     * current city has none, and null brand or product names become empty strings. deviceType 1
     * goes to QuoteNavigator. Any other value goes to CalculatorNavigator, which also gets the
     * product line name, the numeric id and the product name.
     */
    fun startDeviceFlow() {
        val productDetail = binding.viewModel?.quoteResponse?.productDetail
        val city = cityStore().currentCity()
        val pincode = if (city?.cityPinCode != null) city.cityPinCode else "122001"
        if (productDetail != null) {
            if (deviceType.toInt() == 1) {
                QuoteNavigator.navigate(
                    this,
                    productDetail.masterProductLineId,
                    productDetail.masterBrandId,
                    if (productDetail.brandName != null) productDetail.brandName!! else "",
                    productDetail.masterId,
                    if (productDetail.productName != null) productDetail.productName!! else "",
                    "",
                    pincode!!,
                    12,
                    deviceType
                )
            } else {
                CalculatorNavigator.navigate(
                    this,
                    productDetail.masterProductLineId,
                    productDetail.masterBrandId,
                    if (productDetail.brandName != null) productDetail.brandName!! else "",
                    productDetail.masterId,
                    if (productDetail.productName != null) productDetail.productName!! else "",
                    "",
                    "",
                    pincode!!,
                    12,
                    deviceType,
                    productDetail.productLineName,
                    productDetail.id?.toInt(),
                    productDetail.productName
                )

            }
        }
    }

    /**
     * Checkout needs a view model, a quote with quoteAmount above 0 and a non-empty queryId;
     * otherwise nothing happens. After that there are three branches. With no pendingOrderId, a
     * checkout is created even if the upload flags are 1. A pending order with showImageScreen or
     * showInvoiceUpload equal to 1 opens image upload. Any other pending order goes straight to
     * the pickup screen.
     */
    fun proceedToCheckout() {
        if (binding != null && binding!!.viewModel != null && binding!!.viewModel!!.quoteResponse != null && binding!!.viewModel!!.quoteResponse!!.quoteAmount > 0) {
            val queryId: String? = if (binding!!.viewModel!!.quoteResponse != null) {
                binding!!.viewModel!!.quoteResponse!!.queryId
            } else return
            if (TextUtils.isEmpty(queryId))
                return

            // Kept on the activity so the 1234 result can attach the uploaded image ids to this
            // same quote.
            quoteResponse = binding!!.viewModel!!.quoteResponse
            val pendingOrderId = viewModel?.quoteResponse?.pendingOrderId
            if (TextUtils.isEmpty(pendingOrderId)) {
                // Loading is set before the request, so onClick ignores further taps while
                // CheckoutCallback's call is running.
                setLoading(true)
                ApiRequest(CheckoutApi::class.java, resourceProvider().apiClient)
                    .execute(
                        CheckoutCallback(
                            this,
                            CreateCheckoutRequestData().apply {
                                this.queryId = queryId
                                rmk = "testing"
                            },
                            null
                        )
                    )

            } else if (quoteResponse != null && (quoteResponse!!.showImageScreen == 1 || quoteResponse!!.showInvoiceUpload == 1)) {
                val response = quoteResponse
                quoteResponse = binding!!.viewModel!!.quoteResponse
                val imageUploadIntent = IntentUtils.intentFor(ImageUploadConstants.IMAGE_UPLOAD_ACTION)

                // Extras are added, and the screen is launched, only when the quote has product
                // details. Without them this branch does nothing.
                if (response!!.productDetail != null) {
                    // Each required flag is true only for the value 1. Any other value, including
                    // 0, means that upload is not required.
                    imageUploadIntent.putExtra(
                        "key_is_id_required",
                        response.showIDUpload == 1
                    )
                    imageUploadIntent.putExtra(
                        "key_is_bill_required",
                        response.showInvoiceUpload == 1
                    )
                    imageUploadIntent.putExtra(
                        "key_is_device_image_required",
                        response.showImageScreen == 1
                    )
                    imageUploadIntent.putExtra(
                        "key_device_image_upload_message",
                        response.deviceUploadMessage
                    )
                    imageUploadIntent.putExtra(
                        "bill_image_url",
                        response.invoiceImageUrl
                    )
                    imageUploadIntent.putExtra(
                        "id_image_url",
                        response.idProofImageUrl
                    )
                    imageUploadIntent.putExtra(
                        "bill_image_id",
                        response.invoiceImage
                    )
                    imageUploadIntent.putExtra(
                        "id_image_id",
                        response.idProofImage
                    )
                    imageUploadIntent.putExtra(
                        "pending_order_id",
                        response.pendingOrderId
                    )
                    imageUploadIntent.putExtra(
                        "quote_id_key",
                        response.quoteId
                    )
                    imageUploadIntent.putExtra(
                        "product_line_detail",
                        response.productDetail?.productLineName
                    )


                    // The upload screen's class is looked up by name at runtime. If it cannot be
                    // found, the intent is never started.
                    var isModuleExists = true

                    try {
                        Class.forName("in.solralio.dortavel.buyback.image_upload.UploadBillActivity")
                    } catch (e: ClassNotFoundException) {
                        isModuleExists = false

                        val packageName = packageName
                        val packageManager = packageManager
                        // This check runs only when the class is missing and the package name
                        // matches the literal. An installer other than the Play Store, including a
                        // null one, shows a dialog that cannot be cancelled; DialogClickListener
                        // handles its OK.
                        if (packageName.equals("com.solralio.dortavel", ignoreCase = true)) {
                            var installerPackageName: String? = ""
                            if (packageManager != null)
                                installerPackageName = packageManager.getInstallerPackageName(packageName)

                            if (installerPackageName == null || !installerPackageName.equals("com.android.vending", ignoreCase = true)) {
                                val builder = AlertDialog.Builder(this)
                                builder.setTitle("App from other source")
                                builder.setMessage("For this app to work properly, please uninstall the current app and download the latest version from the Google Play store.")
                                builder.setCancelable(false)
                                builder.setPositiveButton("OK", DialogClickListener(packageName, packageManager, this))
                                builder.show()
                            }
                        }
                    } catch (e: Exception) {
                        // Any other lookup failure also skips the launch, without a dialog.
                        isModuleExists = false
                    }

                    if (isModuleExists) {
                        startActivityForResult(imageUploadIntent, 1234)
                    }

                }
            } else if (quoteResponse != null) {
                // Service type 2 is used by both pickup paths in this class, here and after the
                // upload result.
                openSchedulePickup(quoteResponse!!, binding!!.viewModel!!.offeredPrice()!!, 2)
            }
        }

    }

    /**
     * Does nothing without product details. Otherwise it copies fields from the quote, the product
     * and the view model's option selection into SchedulePickupScreenData, then starts the pickup
     * screen as request 134.
     */
    fun openSchedulePickup(quoteResponse: QuoteResponse, offerPrice: Int, serviceType: Int) {
        if (quoteResponse.productDetail != null) {
            val productDetail = quoteResponse.productDetail
            val intent = Intent(this, SchedulePickupActivity::class.java)

            val screenData = SchedulePickupScreenData()
            if (productDetail != null) screenData.productLineId = productDetail.productLineId
            screenData.couponCode = quoteResponse.couponDetail?.couponCode
            screenData.couponAmount = quoteResponse.couponDetail?.couponAmount?.toInt()

            val id = if (productDetail != null) productDetail.id else null
            // productId and itemId both come from the product id string. A null or empty id gives
            // 0, and a non-numeric id makes toInt throw.
            screenData.productId = if (TextUtils.isEmpty(id)) 0 else id!!.toInt()
            screenData.opmTitle = binding.viewModel?.opmSelection?.optionSubtitle
            screenData.opmCount = binding.viewModel?.opmSelection?.count ?: 0
            screenData.deviceName = if (productDetail != null) productDetail.productName else null
            screenData.itemId = if (TextUtils.isEmpty(id)) 0 else id!!.toInt()
            // offeredPrice and finalPrice both receive offerPrice. Callers pass the view model's
            // offeredPrice() value.
            screenData.offeredPrice = offerPrice
            screenData.brandName = if (productDetail != null) productDetail.brandName else null
            screenData.finalPrice = offerPrice
            screenData.productLineName = if (productDetail != null) productDetail.productLineName else null
            screenData.productName = if (productDetail != null) productDetail.productName else null
            screenData.imei = quoteResponse.imei
            screenData.alternateMobile = quoteResponse.alteternateMobile
            screenData.offeredPrice = offerPrice

            screenData.queryId = quoteResponse.queryId
            screenData.quoteId = quoteResponse.quoteId
            screenData.deviceType = deviceType
            screenData.serviceRequestType = serviceType
            // Always -1 here; no service provider is chosen on this screen.
            screenData.serviceProviderId = -1
            screenData.opmSelection = binding.viewModel?.opmSelection
            screenData.idProofImage = quoteResponse.idProofImage // add image id
            screenData.pickupMode = if (quoteResponse.pickupMode != null) quoteResponse.pickupMode!! else ""
            screenData.invoiceImage = quoteResponse.invoiceImage // add image id
            screenData.deviceImageList = quoteResponse.deviceImageList

            // The ids are stored as text. If productDetail were null, the safe call would give
            // null and toString would produce the literal text "null".
            screenData.masterBrandId = (productDetail?.masterBrandId).toString()
            screenData.masterProductLineId = (productDetail?.masterProductLineId).toString()

            screenData.pendingOrderId = quoteResponse.pendingOrderId
            screenData.extraData = null
            screenData.cityPinCode = quoteResponse.cityPinCode

            intent.putExtra("key_data", screenData)
            startActivityForResult(intent, 134)
        }
    }

    /**
     * Back never finishes the screen directly. It shows the quit dialog, and since this activity
     * is the listener, the screen ends only through closeActivity.
     */
    override fun onBackPressed() {
        val quitDialog = QuitDialogFragment()
        quitDialog.listener = this
        fragmentNavigator().showDialog(this, quitDialog, "quit")
    }

    /**
     * Cancelling the quit dialog leaves the screen unchanged.
     */
    override fun onCancelled() {}

    override fun closeActivity() {
        // The keyboard is hidden using the focused view's window token before finishing.
        if (currentFocus != null) {
            val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Login result: anything other than RESULT_OK closes the screen, and success resolves the
        // original launch intent. This if stands apart from the chain below. A successful 101
        // result therefore also reaches the final else and is passed to the container's fragment.
        if (requestCode == 101) {
            if (resultCode != Activity.RESULT_OK) {
                closeScreen()
                return
            } else
                handleIntent(intent)
        }

        // Upload result: the returned image ids and URLs replace those on the stored quote, and
        // the quote then goes to pickup scheduling. A cancelled upload, or no data, ends here and
        // is not forwarded to the fragment.
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val billImageId = data.getStringExtra("bill_image_id")
                val idImageId = data.getStringExtra("id_image_id")

                val billImageUrl = data.getStringExtra("bill_image_url")
                val idImageUrl = data.getStringExtra("id_image_url")

                val deviceImages = data.getStringArrayExtra("device_image_id")

                if (quoteResponse != null) {
                    quoteResponse!!.invoiceImage = billImageId
                    quoteResponse!!.deviceImageList = deviceImages
                    quoteResponse!!.idProofImage = idImageId
                    quoteResponse!!.idProofImageUrl = idImageUrl
                    quoteResponse!!.invoiceImageUrl = billImageUrl

                    openSchedulePickup(quoteResponse!!, binding!!.viewModel!!.offeredPrice()!!, 2)
                }
            }
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            // This id is written into the activity's own intent and shown directly, so it takes
            // precedence over the deep link and the DATA_KEY bundle. Without an id, handleIntent runs.
            val newQuoteId = data.getStringExtra("quote_id")
            // A null id is stored as well. The handleIntent call below then finds no plain id and,
            // without a deep link or "data" bundle, shows the error dialog.
            intent.putExtra("quote_id_key", newQuoteId)
            if (!TextUtils.isEmpty(newQuoteId)) showQuoteFragment(newQuoteId) else handleIntent(intent)
        } else if (requestCode == 134 && resultCode == Activity.RESULT_OK && data != null) {
            val quoteId = data.getStringExtra("quote_id_key")
            // A null or empty id from the pickup screen leaves the current quote on screen.
            if (quoteId == null || quoteId.isEmpty())
                return

            // Stored in the intent like the 12 branch, so a later handleIntent(intent) shows this
            // newer quote.
            intent.putExtra("quote_id_key", quoteId)
            showQuoteFragment(quoteId)
        } else {
            // Every other request code ends up here. So do 12 and 134 results that are not OK or
            // carry no data. They all go to whichever fragment is currently in the container.
            val fragment = supportFragmentManager.findFragmentById(R.id.container)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Both methods delegate to the view model. onClick checks that view model's isLoading value
     * before handling any tap.
     */
    override fun showLoading() {
        binding!!.viewModel?.startLoading()
    }

    override fun hideLoading() {
        binding!!.viewModel?.stopLoading()
    }

}
