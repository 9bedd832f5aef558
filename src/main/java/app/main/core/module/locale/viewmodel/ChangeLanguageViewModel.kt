package app.main.core.module.locale.viewmodel

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.content.res.Configuration
import app.shared.core.base.BaseViewModel
import com.solralio.dortavel.R
import `in`.solralio.dortavel.module.locale.data.LanguageResponse
import `in`.solralio.dortavel.util.PreferenceStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import java.util.Locale

/**
 * The languages the app is offered in, the current one marked selected, and the choice of one.
 */
class ChangeLanguageViewModel : BaseViewModel() {

    val languages = MutableLiveData<List<LanguageResponse>>()

    fun loadLanguages(activity: Activity) {
        val current = PreferenceStore.getStringOrDefault(KEY_LANGUAGE, Locale.getDefault().language)
        Retrofit.Builder()
            .baseUrl(activity.getString(R.string.base_api_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LanguageService::class.java)
            .languages()
            .enqueue(object : Callback<List<LanguageResponse>> {
                override fun onResponse(call: Call<List<LanguageResponse>>, response: Response<List<LanguageResponse>>) {
                    val list = response.body() ?: return
                    list.forEach { it.isSelected = it.code == current }
                    languages.value = list
                }

                override fun onFailure(call: Call<List<LanguageResponse>>, t: Throwable) {
                }
            })
    }

    /**
     * Keeps the chosen language, puts the app's resources in it and closes the screen.
     */
    fun selectLanguage(activity: Activity, language: LanguageResponse) {
        val code = language.code ?: return
        PreferenceStore.putString(KEY_LANGUAGE, code)
        val locale = Locale(code)
        Locale.setDefault(locale)
        val configuration = Configuration(activity.resources.configuration)
        configuration.setLocale(locale)
        activity.applicationContext.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
        activity.finish()
    }

    interface LanguageService {
        @GET("/v1/languages")
        fun languages(): Call<List<LanguageResponse>>
    }

    companion object {
        const val KEY_LANGUAGE = "app_language"
    }
}
