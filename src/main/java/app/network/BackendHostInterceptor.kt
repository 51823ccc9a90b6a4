package app.network

import android.content.SharedPreferences
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The code names some hosts absolutely (the community groups API, the upload hosts, the rewards
 * SDK's hosts). While the `baseUrl` setting points at a backend on this machine (loopback), their
 * requests go to that backend instead, path and query kept; otherwise they go out unchanged.
 */
class BackendHostInterceptor(private val preferences: SharedPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val backend = preferences.getString("baseUrl", null)?.toHttpUrlOrNull()
        if (backend == null || backend.host !in LOOPBACK || request.url.host !in NAMED_HOSTS) {
            return chain.proceed(request)
        }
        val url = request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        private val LOOPBACK = setOf("127.0.0.1", "localhost")
        private val NAMED_HOSTS = setOf(
            "groups.example", "api.uploads.example",
            "prod.rewards.example", "stage.rewards.example", "tracking.rewards.example",
            "api.backend.example", "api.sample.example", "api.app.example"
        )
    }
}
