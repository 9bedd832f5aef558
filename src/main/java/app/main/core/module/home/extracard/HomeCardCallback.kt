package app.main.core.module.home.extracard

import android.app.Activity
import com.google.gson.Gson
import `in`.solralio.dortavel.module.home.api.ExtraHomeCardResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads the template body, a JSON list of cards, into the view model's homeCards. A failed or
 * unreadable answer leaves the list as it is.
 */
class HomeCardCallback(private val viewModel: ExtraHomeCardViewModel, private val activity: Activity) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body() ?: return
        if (activity.isFinishing) return
        try {
            viewModel.homeCards.value = Gson().fromJson(body, Array<ExtraHomeCardResponse>::class.java).toList()
        } catch (ignore: Exception) {
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
    }
}
