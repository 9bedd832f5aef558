package d.a.a.c.u

import `in`.solralio.dortavel.user_module.resource.sign_in.SignInManager
import okhttp3.OkHttpClient

/**
 * The HTTP client of the screens' API calls: each request carries the signed-in user's token in
 * X-AUTHORIZATION.
 */
class ApiConfig {
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = SignInManager.getAuthToken()
            val request = chain.request().newBuilder()
            if (token != null) {
                request.header("X-AUTHORIZATION", token)
            }
            chain.proceed(request.build())
        }
        .build()
}
