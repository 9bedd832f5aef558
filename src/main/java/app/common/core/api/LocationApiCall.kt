package app.common.core.api

import android.content.Context
import android.location.Location
import app.common.core.base.network.ApiRequest
import app.common.core.feature.city.detect.LocationApi
import app.common.core.feature.city.detect.ViewModelCallback
import `in`.solralio.api.client.callback.BaseApiCallback
import `in`.solralio.api.client.error.ApiError
import `in`.solralio.dortavel.appmodule.resource.cities.CityRequest
import `in`.solralio.dortavel.appmodule.resource.cities.CityResponse
import retrofit2.Call

/**
 * Asks LocationApi for the region of one location. The answer goes to listener; an error answer
 * to onError, a request that could not be sent to onFailure.
 */
class LocationApiCall(
    private val listener: ViewModelCallback,
    location: Location,
    private val onError: (ApiError) -> Unit,
    private val onFailure: (ApiError) -> Unit
) : CityRequest(), ApiRequest.Call<LocationApi> {

    val latitude = location.latitude
    val longitude = location.longitude

    override fun send(api: LocationApi, context: Context, done: () -> Unit) {
        api.sendRequest(this, object : BaseApiCallback<CityResponse>(context) {
            override fun onSuccess(response: CityResponse) {
                listener.onRegion(response)
            }

            override fun onError(error: ApiError) {
                onError.invoke(error)
            }

            override fun onFailure(call: Call<CityResponse>, t: Throwable) {
                onComplete()
                onFailure.invoke(ApiError.fromThrowable(t))
            }

            override fun onComplete() {
                done()
            }
        })
    }
}
