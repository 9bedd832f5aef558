/*
 * Keeps the state for an Android home screen, starting every list with loading placeholder rows
 * that are replaced as real data arrives. When a service list reaches serviceListObserver, it is
 * stored and the home cards saved in preferences are parsed. Cards that match active services are
 * marked active, and the filtered list is published. The observer then launches HomeCoroutine and
 * either registers the device or handles the stored register response. Handling that response
 * picks the product that sorts first by name and fetches its details. The reply updates the same
 * card objects held in homeCards and republishes them, so the observer must run first for any card
 * to change.
 */
package `in`.solralio.dortavel.module.home.data

import android.text.TextUtils
import android.util.Log
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import app.client.core.common.BaseViewModel
import app.client.core.common.component.AppComponent
import app.client.core.common.network.ApiRequest
import app.client.core.common.network.callback.ApiCallback
import `in`.solralio.dortavel.util.Preferences as PreferenceManager
import app.client.core.module.home.api.ProductApi
import app.client.core.module.home.data.BannerSource
import app.client.core.module.home.data.ImageConfig
import app.client.core.module.home.data.RegisterCallback
import app.client.core.module.home.repository.DeviceRepository
import app.client.core.module.home.view.HomeView
import app.client.core.module.home.view.session.SessionHelper
import app.client.core.module.register.api.DeviceRegisterRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.action_manager.controller.ActionDataMask
import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.home.api.BannerResponse
import `in`.solralio.dortavel.module.home.api.HomeCardProduct
import `in`.solralio.dortavel.module.home.api.HomeCardResponse
import `in`.solralio.dortavel.module.home.api.NavBarResponse
import `in`.solralio.dortavel.module.home.api.OfflineStoreResponse
import `in`.solralio.dortavel.module.home.api.PartneredBrandResponse
import `in`.solralio.dortavel.module.home.api.PopularVideoResponseList
import `in`.solralio.dortavel.module.home.api.RecentActivityResponse
import `in`.solralio.dortavel.module.home.api.ReviewResponse
import `in`.solralio.dortavel.module.home.api.ServiceList
import `in`.solralio.dortavel.module.home.api.ServiceResponse
import `in`.solralio.dortavel.module.offers.api.OfferTabResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import okhttp3.Response
import java.text.NumberFormat
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * A view model whose LiveData fields feed the home screen lists and whose view is told directly
 * when the card list changes.
 */
class HomeViewModel : BaseViewModel() {

    /**
     * Called with notifyHomeCardsChanged after each new card list is published, and skipped while
     * null.
     */
    var view: HomeView? = null
    val serviceListData = MutableLiveData<ServiceList>()

    val loadingState = MutableLiveData<Boolean>()
    var selectedService: ServiceResponse? = null

    /**
     * Parses the stored home cards and also builds the extra service card in addMoreServiceCard.
     */
    val gson = Gson()

    /**
     * Its plImageBaseUrl is taken from each non-empty service list the observer receives.
     */
    var imageConfig = ImageConfig()

    var bannerSource = BannerSource()

    var productData = MutableLiveData<Product>()

    var offerTabsData = MutableLiveData<List<OfferTabResponse>>()
    var bannersData = MutableLiveData<List<BannerResponse>>()
    var reviewsData = MutableLiveData<List<ReviewResponse>>()
    var homeCardsData = MutableLiveData<List<HomeCardResponse>>()
    var partnersData = MutableLiveData<List<PartneredBrandResponse>>()
    var recentActivityData = MutableLiveData<List<RecentActivityResponse>>()
    var sessionHelper: SessionHelper = SessionHelper()
    val cityNameData = MutableLiveData<String>()
    var loadingFlag = MutableLiveData<Boolean>()
    var offlineStoresData = MutableLiveData<List<OfflineStoreResponse.OfflineResponseList>>()
    var popularVideosData = MutableLiveData<List<PopularVideoResponseList>>()
    var navBarsData = MutableLiveData<List<NavBarResponse>>()
    var servicesData = MutableLiveData<List<ServiceResponse>>()
    var placeholderServices = MutableLiveData<List<ServiceResponse>>()
    var serviceList = ServiceList()
    /**
     * Gates most of the observer: while null, only serviceListData and the image base URL are
     * updated.
     */
    var deviceRepository: DeviceRepository? = null
    /**
     * Holds the filtered cards from the observer, and fetchProductDetails changes these same
     * objects in place before republishing them.
     */
    var homeCards: List<HomeCardResponse>? = null

    /**
     * Each placeholder list repeats a single instance marked VIEW_TYPE_LOADING, so all entries in
     * one list are the same object.
     */
    init {
        val banner = BannerResponse()
        banner.viewType = BaseResponse.VIEW_TYPE_LOADING
        bannersData.value = listOf(banner, banner, banner, banner)

        val review = ReviewResponse()
        review.viewType = BaseResponse.VIEW_TYPE_LOADING
        reviewsData.value = listOf(review, review, review, review)

        val card = HomeCardResponse()
        card.viewType = BaseResponse.VIEW_TYPE_LOADING
        homeCardsData.value = listOf(card, card, card, card)

        val partner = PartneredBrandResponse()
        partner.viewType = BaseResponse.VIEW_TYPE_LOADING
        partnersData.value = listOf(partner, partner, partner, partner)

        val placeholderService = ServiceResponse()
        placeholderService.viewType = BaseResponse.VIEW_TYPE_LOADING
        // Eight placeholder services, against four for most other lists, six offer tabs and one
        // recent activity row.
        placeholderServices.value = listOf(placeholderService,
            placeholderService,
            placeholderService,
            placeholderService,
            placeholderService,
            placeholderService,
            placeholderService,
            placeholderService
        )

        val offerTab = OfferTabResponse()
        offerTab.viewType = BaseResponse.VIEW_TYPE_LOADING
        offerTabsData.value =
            listOf(offerTab, offerTab, offerTab, offerTab, offerTab, offerTab)
        // Both loading flags start false, so nothing shows as loading until another part of the
        // code sets them.
        loadingState.value = false
        loadingFlag.value = false

        val recent = RecentActivityResponse()
        recent.viewType = BaseResponse.VIEW_TYPE_LOADING
        recentActivityData.value = listOf(recent)

        val offlineStore = OfflineStoreResponse.OfflineResponseList()
        offlineStore.viewType = BaseResponse.VIEW_TYPE_LOADING
        offlineStoresData.value = listOf(offlineStore, offlineStore, offlineStore, offlineStore)

        val popularVideo = PopularVideoResponseList()
        popularVideo.viewType = BaseResponse.VIEW_TYPE_LOADING
        popularVideosData.value =
            listOf(popularVideo, popularVideo, popularVideo, popularVideo)

        val service = ServiceResponse()
        service.viewType = BaseResponse.VIEW_TYPE_LOADING
        servicesData.value =
            listOf(service, service, service, service)

    }

    /**
     * Returns early on a null list or null data, so the last published service list stays in
     * place.
     */
    val serviceListObserver = Observer<ServiceList> { serviceList ->
        if (serviceList?.data == null) {
            return@Observer
        }

        serviceListData.value = serviceList
        imageConfig.plImageBaseUrl = serviceList.plImagePath

        if (deviceRepository != null) {

            var services = serviceListData.value?.data

            // A JSON array of cards stored under "home_cards"; when it is empty or missing,
            // homeCards is null and an empty card list is published.
            val homeCardString = PreferenceManager.getInstance().getString("home_cards")

            Log.d("homecardd", "$homeCardString")

            val homeCards : List<HomeCardResponse>? = if (!TextUtils.isEmpty(homeCardString)) {
                gson.fromJson(
                    homeCardString,
                    object : TypeToken<List<HomeCardResponse>>() {}.type
                )
            } else {
                null
            }

            // Activate the stored home card that matches each active service
            services?.filter {
                // Activity is stored as a byte, and only the value 1 counts as active.
                it.isActive == 1.toByte()
            }?.forEach { service ->
                try {

                    // first throws NoSuchElementException when no card key equals the service key;
                    // the catch below skips just that service.
                    val card = homeCards?.first { card ->
                        card.key == service.serviceKey
                    }
                    card?.isActive = true
                    card?.defaultActionResponse = service.actionResponse

                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("home card error ", "$Unit")
                }
            }

            // Active cards are kept, and banner cards (homeType 5 or 4) are kept even when
            // inactive. For example, an inactive card with homeType 4 stays, while an inactive one
            // with homeType 1 is dropped.
            val cards = homeCards?.filter {
                it.isActive || it.homeType == HomeCardType.imageBanner.serviceType || it.homeType == HomeCardType.textBanner.serviceType
            }

            // Kept so the product details reply can later fill in device data on these same
            // instances.
            this.homeCards = cards

            // Copies into a new ArrayList so a new list instance is set, and a null result becomes
            // an empty list.
            val cardList = ArrayList<HomeCardResponse>()
            cards?.let {
                cardList.addAll(it)
            }

            homeCardsData.value = cardList

            view?.notifyHomeCardsChanged()

            val service = serviceListData.value

            // Runs HomeCoroutine in viewModelScope with the service list just published and this
            // view model.
            viewModelScope.launch {
                HomeCoroutine(service, this@HomeViewModel)
            }

            // With no stored register response, a register request is sent with
            // RegisterCallback(this); otherwise the stored response is handled at once.
            val deviceDetail = getSessionStore().getDeviceRegisterResponse()
            if (deviceDetail == null) {
                val preference = AppComponent.getInstance(getEnvironment().context).preferenceUtils
                DeviceRegisterRequest(preference).register(getEnvironment().context, RegisterCallback(this), null)
            } else {
                handleDeviceRegister(deviceDetail)
            }
        }
    }

    /**
     * Does nothing unless the response has a non-empty product list. The JSON is saved under
     * "key_device_register_detail" before sorting, so the stored products keep their received
     * order.
     */
    fun handleDeviceRegister(response: DeviceRegisterResponse?) {

        if (response?.products != null && !response.products!!.isEmpty()) {
            val store = getSessionStore()
            store.preferences.putString("key_device_register_detail", store.gson.toJson(response))

            try {
                if (response.products != null && response.products!!.size > 0) {
                    // Products are sorted by name, ignoring case, and the first one after sorting
                    // becomes the current product. Null entries count as equal. A null productName
                    // sorts as an empty name.
                    Collections.sort(response.products!!) { o1, o2 ->
                        if (o1 != null && o2 != null) {
                            (o1.name ?: "").compareTo(o2.name ?: "", ignoreCase = true)
                        } else {
                            // Here the comparator returns 0 for nulls; for non-null names the
                            // order is case-insensitive, so "beta" and "Alpha" sort as Alpha, then
                            // beta.
                            0
                        }
                    }
                    // The list was sorted in place, so index 0 is the product that sorts first.
                    val products = response.products!!.get(0)
                    productData.value = products
                    // The id goes through Integer.valueOf and then toString before it is sent as
                    // the product id.
                    fetchProductDetails(Integer.valueOf(products.id).toString())
                }
            } catch (e: KotlinNullPointerException) {

            }

        }
    }

    /**
     * Sends a ProductApi request for the product card and, on success, marks the matching home
     * cards as having a device and fills their product fields.
     */
    fun fetchProductDetails(productId: String) {
        ApiRequest(ProductApi::class.java, getEnvironment().context).execute(object : ApiCallback<ProductApi, HomeCardProduct>(apiListener) {
            override fun createCall(api: ProductApi): Deferred<*>? {

                // The city pin code comes from the session's city info and is passed as null when
                // there is none.
                return api.getHomeCardProduct(productId, getSessionStore().getCityInfo()?.cityPinCode)
            }

            // The base onSuccess runs first, and the rest is skipped when productDetailResponse is
            // null.
            override fun onSuccess(response: HomeCardProduct, rawResponse: Response) {
                super.onSuccess(response, rawResponse)
                response.let { product ->
                    val res = product.productDetailResponse
                    if (res != null) {

                        if (!TextUtils.isEmpty(res.productId)) {
                            // Only a non-empty product id replaces the one stored under
                            // "id_current_device".
                            getPreferences().putString("id_current_device", res.productId)
                        }

                        // Each entry is matched against a card's serviceType; the list is
                        // republished only when it has at least one entry.
                        product.productDetailResponse?.services?.let {
                            if (it.isNotEmpty()) {
                                for (i in it) {

                                    try {

                                        // first throws when no stored card has this serviceType,
                                        // and the outer catch moves on to the next entry.
                                        homeCards?.first { s ->
                                            s.serviceType == i
                                        }?.let {

                                            it.isDeviceFound = true
                                            it.cdnUrl = product.productCdnUrl
                                            it.productDetailResponse = res
                                            it.imageName = res.productImageName
                                            it.messageLine2 = res.productName

                                            // Service type 1 shows the repair maximum price and
                                            // type 2 the buyback maximum; other types get only the
                                            // common fields above.
                                            when (it.serviceType) {

                                                1 -> {

                                                    // A null price gives "--", and a negative price is
                                                    // shown as 0. The rest is formatted with US grouping
                                                    // and no fraction digits, so 12499.6 becomes
                                                    // "12,500" inside the text_price string. Any
                                                    // formatting error leaves an empty string.
                                                    it.messageLine4 =
                                                            if (res.repairMaximumPrice == null) {
                                                                "--"
                                                            } else try {
                                                                var price = res.repairMaximumPrice!!
                                                                if (price < 0) {
                                                                    price = 0.0
                                                                }
                                                                val formatter = NumberFormat.getNumberInstance(
                                                                    Locale.US
                                                                )
                                                                formatter.maximumFractionDigits = 0
                                                                String.format(
                                                                    getEnvironment().context.getString(R.string.text_price),
                                                                    formatter.format(price)
                                                                )
                                                            } catch (e: Exception) {
                                                                ""
                                                            }

                                                }

                                                // Uses the same price rules as type 1, applied to
                                                // buybackMaximumPrice.
                                                2 -> {
                                                    it.messageLine4 =
                                                            if (res.buybackMaximumPrice == null) {
                                                                "--"
                                                            } else try {
                                                                var price = res.buybackMaximumPrice!!
                                                                if (price < 0) {
                                                                    price = 0.0
                                                                }
                                                                val formatter = NumberFormat.getNumberInstance(
                                                                    Locale.US
                                                                )
                                                                formatter.maximumFractionDigits = 0
                                                                String.format(
                                                                    getEnvironment().context.getString(R.string.text_price),
                                                                    formatter.format(price)
                                                                )
                                                            } catch (e: Exception) {
                                                                ""
                                                            }

                                                }
                                            }
                                        }

                                    } catch (e: Exception) {
                                        continue
                                    }
                                }

                                // Republishes a copy of the changed cards; if homeCards is still
                                // null, this sets an empty list.
                                val cards = homeCards

                                val cardList = ArrayList<HomeCardResponse>()
                                cards?.let {
                                    cardList.addAll(it)
                                }

                                homeCardsData.value = cardList

                                view?.notifyHomeCardsChanged()

                            }
                        }
                    }
                }
            }

            override fun onComplete() {

            }
        })
    }

    interface ServiceSelectionListener {
        fun onServiceSelected(serviceId: String)
        fun onServiceDeselected(serviceId: String)
    }

    /**
     * serviceType values compared with a card's homeType; the observer uses the two banner values
     * to keep banners that are not active.
     */
    enum class HomeCardType(val serviceType: Int) {
        serviceCard(1),
        textBanner(4),
        imageBanner(5);
    }

    companion object {
        /**
         * Builds a ServiceResponse from inline JSON carrying the given label, marks it active,
         * attaches action data from the other arguments and appends it to services. The model
         * argument is used only for its Gson instance.
         */
        @JvmStatic
        fun addMoreServiceCard(model: HomeViewModel, services: MutableList<ServiceResponse>, more_services: String, imageIcon: String, s: String, string: String) {

            val json = "{\n" +
                    "  \"_k\": \"serid_6\",\n" +
                    "  \"_p\": 99,\n" +
                    "  \"img_n\": \"android.resource://app.example/drawable/ic_more_services\",\n" +
                    "  \"_l\": \"$more_services\",\n" +
                    "  \"_a\": {\n" +
                    "    \"at\": \"more_services\"\n" +
                    "  }\n" +
                    "}"

            // The label is inserted into the JSON text as it is, so it has to be valid inside a
            // JSON string.
            val card = model.gson.fromJson(json, ServiceResponse::class.java)
            // Set after parsing, so the card counts as active whatever the JSON holds.
            card.isActive = 1.toByte()

            val cardData = HashMap<String, String>()
            // The image goes under IMG_URL, s under TITLE and string under COLOR, keyed by each
            // mask.
            cardData[ActionDataMask.IMG_URL.mask] = imageIcon
            cardData[ActionDataMask.TITLE.mask] = s
            cardData[ActionDataMask.COLOR.mask] = string

            // The map is attached only when the parsed JSON produced an actionResponse.
            card.actionResponse?.actionData = cardData

            // The card is added at the end of the caller's list, which the caller owns and which
            // must be mutable.
            services.add(card)

        }
    }
}
