package app.client.core.module.home.api

import `in`.solralio.dortavel.module.home.api.HomeCardProduct
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The home cards' device: the product's detail and prices at the city's pin code. */
interface ProductApi {
    @GET("/v1/home-card-product")
    fun getHomeCardProduct(@Query("pid") productId: String, @Query("pin") pinCode: String?): Deferred<Response<HomeCardProduct>>
}
