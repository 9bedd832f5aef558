package app.client.main.module.offers

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.client.main.module.offers.view.OfferView
import com.solralio.dortavel.R
import `in`.solralio.dortavel.module.offers.api.OfferListResponse
import `in`.solralio.dortavel.module.offers.api.OfferTabListResponse
import `in`.solralio.dortavel.module.offers.api.OfferTabResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The offer tabs from the backend and the offers of the selected tab ("key_selected_tab_id", else
 * the first). A tab's offers come from its url and are kept in the host's OfferView cache.
 */
class OfferListFragment : Fragment() {

    private lateinit var tabs: LinearLayout
    private lateinit var offers: LinearLayout
    private lateinit var service: OfferService
    private var shownTabId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        tabs = LinearLayout(inflater.context)
        offers = LinearLayout(inflater.context)
        offers.orientation = LinearLayout.VERTICAL
        root.addView(tabs)
        root.addView(offers)
        service = Retrofit.Builder()
            .baseUrl(getString(R.string.base_api_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OfferService::class.java)
        service.tabs().enqueue(object : Callback<OfferTabListResponse> {
            override fun onResponse(call: Call<OfferTabListResponse>, response: Response<OfferTabListResponse>) {
                val list = response.body()?.offerTabList?.filter { it.isValid(null, false) } ?: return
                if (view == null || list.isEmpty()) return
                list.forEach { tab ->
                    val label = TextView(inflater.context)
                    label.text = tab.title
                    label.setOnClickListener { showTab(tab) }
                    tabs.addView(label)
                }
                val selected = arguments?.getInt("key_selected_tab_id", -1) ?: -1
                showTab(list.firstOrNull { it.id == selected } ?: list[0])
            }

            override fun onFailure(call: Call<OfferTabListResponse>, t: Throwable) {
            }
        })
        return root
    }

    private fun showTab(tab: OfferTabResponse) {
        val tabId = tab.id ?: 0
        shownTabId = tabId
        val host = activity as OfferView
        for (i in 0 until tabs.childCount) {
            tabs.getChildAt(i).isSelected = (tabs.getChildAt(i) as TextView).text == tab.title
        }
        val cached = host.getOffersForTab(tabId)
        if (cached != null) {
            showOffers(cached)
            return
        }
        offers.removeAllViews()
        service.offers(tab.url!!).enqueue(object : Callback<OfferListResponse> {
            override fun onResponse(call: Call<OfferListResponse>, response: Response<OfferListResponse>) {
                val list = response.body()?.offerList?.filter { it.isValid(null, false) }?.toMutableList() ?: return
                if (view == null) return
                host.setOffersForTab(tabId, list)
                if (shownTabId == tabId) showOffers(list)
            }

            override fun onFailure(call: Call<OfferListResponse>, t: Throwable) {
            }
        })
    }

    private fun showOffers(list: List<`in`.solralio.dortavel.module.offers.api.OfferResponse>) {
        offers.removeAllViews()
        list.forEach { offer ->
            val row = TextView(offers.context)
            row.text = offer.title?.rendered
            offers.addView(row)
        }
    }

    interface OfferService {
        @GET("/v1/offer-tabs")
        fun tabs(): Call<OfferTabListResponse>

        @GET
        fun offers(@Url url: String): Call<OfferListResponse>
    }
}
