/*
 * Shows a searchable, two-section city picker and reports the chosen city to listeners. Cities
 * come from the fragment arguments or, if none are given, from CityListApi. The response is sorted
 * by name and split into a popular group and a full group, which CityGroupAdapter renders through
 * the two holder classes. Typed search text passes through SearchTextWatcher and onValueChanged
 * into filterCities, which rebuilds the group list. A tap reaches selectCity through
 * onCitySelected; it notifies the host activity and/or citySelectedListener and then removes the
 * fragment.
 */
package `in`.solralio.dortavel.appmodule.common.ui.city

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.solralio.dortavel.R

import `in`.solralio.api.client.error.ApiError
import `in`.solralio.api.client.response.ResponseSpec
import `in`.solralio.dortavel.appmodule.listener.CityListener
import `in`.solralio.dortavel.appmodule.listener.StringListener
import `in`.solralio.dortavel.appmodule.resource.cities.CityInfo
import `in`.solralio.dortavel.appmodule.resource.cities.CityListApi
import `in`.solralio.dortavel.appmodule.resource.cities.CityRequest
import `in`.solralio.dortavel.appmodule.resource.cities.CityResponse
import `in`.solralio.dortavel.calculator.fragment.DeviceReportFragment
import `in`.solralio.dortavel.common.BaseActivity
import `in`.solralio.dortavel.common.BaseFragment
import `in`.solralio.dortavel.common.api.ApiCallback
import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.common.widget.TypefaceTextView
import `in`.solralio.dortavel.util.MessageStyle
import `in`.solralio.dortavel.util.UiUtils

class CitySelectFragment : BaseFragment(), StringListener, CityClickListener {
    lateinit var mRecyclerView: RecyclerView
    lateinit var tvNoResult: TypefaceTextView
    private var cities: ArrayList<CityInfo>? = null
    private var popularCities: ArrayList<CityInfo>? = null
    private var selectListener: CityListener? = null
    var pickerListener: StringListener? = null
        private set
    private var citySelectedListener: CitySelectedListener? = null
    private var cityResponse: CityResponse? = null
    /**
     * Defaults to 2 and is replaced by the KEY_SERVICE_TYPE argument when arguments are present;
     * it is sent as the request's service type.
     */
    private var serviceRequestType = 2
    private lateinit var citiesListAdapter: CityGroupAdapter
    /**
     * Guards filterCities, because citiesListAdapter is lateinit and reading it before
     * setupAdapter runs would throw.
     */
    private var adapterReady: Boolean = false

    override fun onCitySelected(cityInfo: CityInfo) {
        selectCity(cityInfo)
    }


    /**
     * Case-insensitive name order, so "agra" sorts before "Bhopal" even though lowercase letters
     * come after uppercase ones in plain string order.
     */
    private class CityNameComparator : Comparator<CityInfo> {
        override fun compare(lhs: CityInfo, rhs: CityInfo): Int {
            return lhs.cityName.compareTo(rhs.cityName, ignoreCase = true)
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.um_nav_select_city_frag_new, container, false)
        val searchEditText = view.findViewById<EditText>(R.id.et_filter_city)
        searchEditText.addTextChangedListener(SearchTextWatcher())
        mRecyclerView = view.findViewById(R.id.recyclerView)
        tvNoResult = view.findViewById(R.id.tv_no_result)
        // Search input is routed back into this fragment's own onValueChanged through this
        // StringListener reference.
        pickerListener = this


        activity?.let {
            mRecyclerView.layoutManager = LinearLayoutManager(it.applicationContext)
        }


        // A CityResponse passed in the arguments is shown directly; the network request is made
        // only when none was supplied.
        if (arguments != null) {
            serviceRequestType = arguments!!.getInt(KEY_SERVICE_TYPE, 2)
            cityResponse = arguments!!.getParcelable(KEY_CITY_RESPONSE)
        }
        if (cityResponse == null) {
            loadCities()
        } else {
            showCities(cityResponse)
        }

        UiUtils.attachHideKeyboardListener(view, activity)
        return view
    }

    override fun onResume() {
        super.onResume()
        mRecyclerView.requestFocus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // A null activity yields a null listener, while an activity that does not implement
            // CityListener ends in an IllegalStateException.
            selectListener = activity as CityListener?
        } catch (e: ClassCastException) {
            e.printStackTrace()
            throw IllegalStateException("Activity must implement CityChangeListener")
        }

    }

    private fun loadCities() {
        val context = activity ?: return
        listener?.setProgressVisible(true)
        val apiRequest = CityRequest()
        apiRequest.serviceRequestType = serviceRequestType
        // Both onSuccess overloads cast to CityResponse and funnel into onCityResponse, so the UI
        // path is the same whichever one the callback invokes.
        CityListApi().execute(apiRequest, object : ApiCallback(context) {
            override fun onSuccess(response: ResponseSpec) {
                onCityResponse(response as CityResponse)
            }

            override fun onSuccess(response: BaseResponse) {
                onCityResponse(response as CityResponse)
            }

            fun onCityResponse(cityResponse: CityResponse) {
                super.onSuccess(cityResponse)
                // Skips UI work once isActivityGone reports true, so no views are touched after
                // the screen has gone.
                if (isActivityGone) {
                    return
                }
                showCities(cityResponse)
            }

            override fun onFailure(error: ApiError?) {
                super.onFailure(error)
                if (isActivityGone) {
                    return
                }
                // A null error shows nothing; the progress indicator is still cleared in
                // onComplete.
                if (error != null) {
                    UiUtils.showLoader(this@CitySelectFragment.activity, error.message, MessageStyle.ERROR,
                            this@CitySelectFragment.view as ViewGroup?)
                }
            }

            override fun onComplete() {
                if (listener != null) {
                    listener!!.setProgressVisible(false)
                }
            }
        })
    }

    private fun showCities(cityResponse: CityResponse?) {
        cityResponse ?: return
        cities = cityResponse.cityInfoList
        val regionImageURL = cityResponse.regionImageURL
        // A null or empty list leaves the adapter unset, so adapterReady stays false and later
        // search input is ignored.
        if (cities != null && cities!!.size > 0) {
            // Sorting happens in place before filtering, so the popular subset keeps the same
            // alphabetical order.
            cities!!.sortWith(CityNameComparator())
            popularCities = filterPopularCities(cities)
            setupAdapter(regionImageURL)
        }
    }

    private fun filterPopularCities(cities: ArrayList<CityInfo>?): ArrayList<CityInfo>? {
        cities ?: return null
        val popularCities = ArrayList<CityInfo>()
        for (cityInfo in cities) {
            // Only a flag value of exactly 1 counts as popular; any other value leaves the city in
            // the full group alone.
            if (cityInfo.isPopularCity == 1) {
                popularCities.add(cityInfo)
            }
        }
        return popularCities
    }

    fun setCitySelectedListener(citySelectedListener: CitySelectedListener) {
        this.citySelectedListener = citySelectedListener
    }

    private fun setupAdapter(regionImageUrl: String) {
        val citiesList = ArrayList<CityGroup>()

        popularCities?.let {
            for (cityInfo in it) {
                // Builds each popular city's image address as base + "/" + name; for example,
                // "base" and "pune.svg" give "base/pune.svg". This changes the shared CityInfo
                // objects, which also appear in the full list.
                cityInfo.imageUrl = regionImageUrl.plus("/").plus(cityInfo.regionImageName)
            }
            // Type 1 marks the popular group and type 0 the full list; the popular group comes
            // first and is added even when it is empty.
            citiesList.add(CityGroup(it, 1))
        }
        cities?.let {
            citiesList.add(CityGroup(it, 0))
        }

        citiesListAdapter = CityGroupAdapter(this, citiesList)
        adapterReady = true
        mRecyclerView.adapter = citiesListAdapter
    }

    private fun selectCity(cityInfo: CityInfo) {
        if (cityInfo.cityPinCode == -1) {
            // nothing to do. user has clicked on a city which lacks pincode,
            // they should not be able to progress.
            return
        }


        // The host activity is told unless the picker was opened from the device report
        if (selectListener is BaseActivity && citySelectedListener !is DeviceReportFragment) {
            selectListener!!.onCitySelected(cityInfo)
        }
        if (citySelectedListener != null) {
            citySelectedListener!!.onCitySelected(cityInfo)
        }
        // Removal happens only after both listeners have been notified.
        hideFragment()
    }

    override fun onValueChanged(s: String) {
        if (adapterReady) {
            filterCities(s)
        }
    }


    private inner class SearchTextWatcher : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Lowercasing here, together with lowercasing each city name in filterCities, makes
            // the substring match case-insensitive.
            val text = s.toString().toLowerCase()
            if (pickerListener != null) {
                pickerListener!!.onValueChanged(text)
            }
        }
    }

    private fun filterCities(s: String) {
        tvNoResult.visibility = View.GONE

        val cityGroupList = ArrayList<CityGroup>()
        // An empty query restores both original groups instead of filtering.
        if (s.isEmpty()) {

            popularCities?.let {
                cityGroupList.add(CityGroup(it, 1))
            }
            cities?.let {
                cityGroupList.add(CityGroup(it, 0))
            }
            citiesListAdapter.cities = cityGroupList
            citiesListAdapter.notifyDataSetChanged()


            return
        }


        // Each group is matched separately by substring; for example, "pur" matches "Jaipur" and
        // "Kanpur". A popular match also appears in the full-list results, because popular cities
        // are a subset of cities.
        val citySearchResults = ArrayList<CityInfo>()
        val popularCitySearchResults = ArrayList<CityInfo>()

        cities?.let {
            for (city in it) {
                val match = city.cityName.toLowerCase()
                if (match.contains(s)) {
                    citySearchResults.add(city)
                }
            }
        }

        popularCities?.let {
            for (city in it) {
                val match = city.cityName.toLowerCase()
                if (match.contains(s)) {
                    popularCitySearchResults.add(city)
                }
            }
        }

        // Groups with no matches are dropped rather than shown empty.
        if (popularCitySearchResults.isNotEmpty()) {
            cityGroupList.add(CityGroup(popularCitySearchResults, 1))
        }
        if (citySearchResults.isNotEmpty()) {
            cityGroupList.add(CityGroup(citySearchResults, 0))
        }

        // The no-result label is shown only when neither group matched; it was hidden at the start
        // of this call.
        if (cityGroupList.isEmpty()) {
            tvNoResult.visibility = View.VISIBLE
        }
        citiesListAdapter.cities = cityGroupList
        citiesListAdapter.notifyDataSetChanged()

    }

    private fun hideFragment() {
        //Hiding Fragment
        val fm1 = fragmentManager ?: return
        val ft = fm1.beginTransaction()
        // The enter animation is 0, so only the exit slides down as the fragment is removed.
        ft.setCustomAnimations(0, R.anim.slide_down)
        // Requires the fragment to have been added under its class name as tag; otherwise the !!
        // below throws.
        val fragment = fm1.findFragmentByTag(CitySelectFragment::class.java.name)
        ft.remove(fragment!!)
        ft.commit()
        // Runs the removal at once rather than on a later frame, so the fragment is gone before
        // this method returns.
        fm1.executePendingTransactions()
    }

    /**
     * Removes the fragment without the slide animation and without notifying any listener.
     */
    fun removeFragment() {
        val fm1 = fragmentManager ?: return
        val ft = fm1.beginTransaction()
        val fragment = fm1.findFragmentByTag(CitySelectFragment::class.java.name)
        ft.remove(fragment!!)
        ft.commit()
        fm1.executePendingTransactions()
    }

    /**
     * Type 1 holds popular cities and type 0 holds the full or filtered list.
     */
    class CityGroup(val cities: ArrayList<CityInfo>,
                    val type: Int)


    interface CitySelectedListener {
        fun onCitySelected(cityInfo: CityInfo)
    }

    abstract class CitySectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindCities(cities: ArrayList<CityInfo>)
    }

    /**
     * Shows its cities in a three-column grid through CityListAdapter(1), and passes taps to the
     * given listener.
     */
    class PopularCitiesHolder(itemView: View, listener: CityClickListener?) : CitySectionHolder(itemView) {
        private var cities: ArrayList<CityInfo>? = null
        private val adapter = CityListAdapter(1)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_city_list)
        private val headerText: TypefaceTextView = itemView.findViewById(R.id.tv_header_text)

        init {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            adapter.setListener(listener)
            recyclerView.adapter = adapter
        }

        override fun bindCities(cities: ArrayList<CityInfo>) {
            this.cities = cities
            headerText.text = "Popular Cities"
            adapter.setCities(cities)
            adapter.notifyDataSetChanged()

        }
    }

    /**
     * Shows its cities as a single vertical list through CityListAdapter(0).
     */
    class OtherCitiesHolder(itemView: View, listener: CityClickListener?) : CitySectionHolder(itemView) {
        private var cities: ArrayList<CityInfo>? = null
        private val adapter = CityListAdapter(0)
        private val recyclerView = itemView.findViewById<RecyclerView>(R.id.rv_city_list)
        private val headerText = itemView.findViewById<TypefaceTextView>(R.id.tv_header_text)

        init {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            adapter.setListener(listener)
            recyclerView.adapter = adapter
        }

        override fun bindCities(cities: ArrayList<CityInfo>) {
            this.cities = cities
            headerText.text = "Other Cities"
            adapter.setCities(cities)
            adapter.notifyDataSetChanged()


        }
    }

    companion object {
        /**
         * Argument keys read in createView: one for the service type and one for a preloaded
         * CityResponse.
         */
        private val KEY_SERVICE_TYPE = "key_service_type"
        private val KEY_CITY_RESPONSE = "key_city_response"
    }
}
