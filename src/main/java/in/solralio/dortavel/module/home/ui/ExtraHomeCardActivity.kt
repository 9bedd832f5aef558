/*
 * Shows a vertical list of home cards for a template key taken from the launching intent.
 * setupViews binds the view model and attaches a HomeCardObserver to its homeCards LiveData, which
 * feeds HomeCardAdapter. It then fetches the template asynchronously through Retrofit and hands
 * the response to HomeCardCallback together with the view model. The observer is registered before
 * the request starts, so values posted to homeCards reach the list while the activity is alive.
 */
package `in`.solralio.dortavel.module.home.ui

import okhttp3.OkHttpClient

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import app.main.core.module.home.extracard.HomeCardCallback
import app.main.core.module.home.extracard.ExtraHomeCardViewModel
import app.main.core.module.home.extracard.HomeCardAdapter
import app.main.core.module.home.services.HomeCardObserver
import app.shared.core.base.BaseViewModel
import app.shared.core.base.BaseActivity2
import app.main.core.common.network.ApiClient
import `in`.solralio.dortavel.user_module.common.ApiRequest.TemplateService
import app.main.core.databinding.ActivityExtraHomeCardBinding

import `in`.solralio.dortavel.R

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

import android.support.v7.widget.DividerItemDecoration

class ExtraHomeCardActivity : BaseActivity2<BaseViewModel, ViewDataBinding>() {

    fun isStandalone(): Boolean = true
    override fun getLayoutId(): Int = R.layout.activity_extra_home_card
    override fun getViewModelClass(): Class<ExtraHomeCardViewModel> = ExtraHomeCardViewModel::class.java

    override fun setupViews(savedInstanceState: Bundle?, viewModel: BaseViewModel,
                    dataBinding: ViewDataBinding) {
        viewModel as ExtraHomeCardViewModel
        // Unlike the other activities, this binding is kept only as a local variable. It is
        // captured by the observer rather than stored in a field.
        val binding = dataBinding as ActivityExtraHomeCardBinding
        binding.setViewModel(viewModel)

        if(supportActionBar != null){
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setTitle("")
        }

        // A missing extra becomes an empty string, so templateKey is never null when it is passed
        // to fetchTemplate.
        viewModel.templateKey = intent.getStringExtra("templateKey") ?: ""
        val homeProductAdapter = HomeCardAdapter()
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycler.layoutManager = layoutManager
        // The divider takes its orientation from the layout manager, so lines stay between rows if
        // the list direction changes.
        val dividerItemDecoration =
            DividerItemDecoration(this, layoutManager.orientation)
        binding.recycler.addItemDecoration(dividerItemDecoration)
        binding.recycler.adapter = homeProductAdapter
        // Tied to this activity's lifecycle, so updates stop when the activity is destroyed.
        viewModel.homeCards.observe(
            this, HomeCardObserver(
                this, binding, viewModel,
                homeProductAdapter
            )
        )
        viewModel.activity = this

        // Loading errors are ignored; the list simply stays empty.
        try {
            // Only the base URL is taken from ApiClient. The Retrofit instance below is built
            // separately with its own plain OkHttpClient.
            val apiEndPoint = ApiClient(TemplateService::class.java, this).getBaseUrl()
            val httpClient = OkHttpClient.Builder().build()
            // The scalars converter returns the response body as a plain string or primitive,
            // without JSON mapping.
            val retrofit = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(httpClient)
                .baseUrl(apiEndPoint.toString())
                .build()
            val adService = retrofit.create(TemplateService::class.java)
            val call = adService.fetchTemplate(viewModel.templateKey)
            // enqueue returns at once. HomeCardCallback receives the result or failure on
            // Retrofit's callback thread later.
            call.enqueue(HomeCardCallback(viewModel, this))
        }
        catch (ignore: Exception){}
    }

}
