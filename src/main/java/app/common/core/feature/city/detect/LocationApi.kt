package app.common.core.feature.city.detect

import app.common.core.api.LocationApiCall
import `in`.solralio.dortavel.appmodule.resource.cities.CityResponse
import `in`.solralio.dortavel.common.api.BaseAuthApi
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Finds the region of a location: the answer lists the region the coordinates fall in (nearest).
 */
class LocationApi : BaseAuthApi<LocationApi.DetectService, LocationApiCall, CityResponse>() {

    override fun createCall(service: DetectService, request: LocationApiCall): Call<CityResponse> =
        service.detectRegion(request.authToken, request.latitude, request.longitude)

    override fun getServiceClass(): Class<DetectService> = DetectService::class.java

    interface DetectService {
        @GET("/v1/regions/detect")
        fun detectRegion(
            @Header("X-AUTHORIZATION") authToken: String?,
            @Query("lat") latitude: Double,
            @Query("lng") longitude: Double
        ): Call<CityResponse>
    }
}
