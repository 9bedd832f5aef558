package app.main.core.module.home.extracard

import android.app.Activity
import android.widget.Toast
import com.google.gson.Gson
import com.solralio.dortavel.R
import `in`.solralio.dortavel.module.home.api.ExtraHomeCardResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads the template body, a JSON list of cards, into the view model's homeCards. A failed, empty
 * or unreadable answer leaves the list as it is and tells the user so.
 */
class HomeCardCallback(private val viewModel: ExtraHomeCardViewModel, private val activity: Activity) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (activity.isFinishing) return
        try {
            val cards = Gson().fromJson(response.body(), Array<ExtraHomeCardResponse>::class.java)
                ?: return onFailure(call, IllegalStateException(response.message()))
            viewModel.homeCards.value = cards.toList()
        } catch (e: Exception) {
            onFailure(call, e)
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        Toast.makeText(activity, R.string.error_invalid_response, Toast.LENGTH_SHORT).show()
    }
}
