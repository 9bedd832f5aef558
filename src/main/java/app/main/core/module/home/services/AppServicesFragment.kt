package app.main.core.module.home.services

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solralio.dortavel.R
import `in`.solralio.dortavel.module.home.api.ServiceList
import `in`.solralio.dortavel.module.home.data.HomeViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The app's services from the backend, through the screen's HomeViewModel (its service list
 * observer): active ones first, in the screen's "themeColor", the selected service marked.
 */
class AppServicesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        val model = ViewModelProvider(activity!!, ViewModelProvider.NewInstanceFactory()).get(HomeViewModel::class.java)
        val color = try { Color.parseColor(arguments?.getString("themeColor")) } catch (e: Exception) { null }
        model.serviceListData.observe(viewLifecycleOwner, Observer { services ->
            list.removeAllViews()
            services?.data?.sorted()?.forEach { service ->
                val row = TextView(list.context)
                row.text = service.serviceLabel
                color?.let { row.setTextColor(it) }
                row.isSelected = service.serviceKey == model.selectedService?.serviceKey
                list.addView(row)
            }
        })
        Retrofit.Builder()
            .baseUrl(getString(R.string.base_api_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ServiceApi::class.java)
            .services().enqueue(object : Callback<ServiceList> {
                override fun onResponse(call: Call<ServiceList>, response: Response<ServiceList>) {
                    if (view != null) model.serviceListObserver.onChanged(response.body())
                }

                override fun onFailure(call: Call<ServiceList>, t: Throwable) {
                }
            })
        return list
    }

    interface ServiceApi {
        @GET("/v1/services")
        fun services(): Call<ServiceList>
    }
}
