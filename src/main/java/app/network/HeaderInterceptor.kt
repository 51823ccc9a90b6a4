/*
 * Rewrites every outgoing OkHttp request to carry locale, device and app headers, plus the user id
 * and mc4kToken once a non-blank id has been set. The id and token live in mutable fields changed
 * through the setters, so a request only carries them if they were set before it runs.
 */
package app.network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

class HeaderInterceptor(private val appVersion: String) : Interceptor {

    private var userId: String? = ""
    private var mc4kToken: String? = ""

    fun setMc4kToken(token: String?) {
        this.mc4kToken = token
    }

    fun setUserId(id: String?) {
        this.userId = id
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val requestBuilder: Request.Builder = original.newBuilder()

        val appLocale: String = Locale.getDefault().language
        // header() replaces any existing Accept-Language, while the addHeader calls below append
        // to what the request already has.
        requestBuilder.header("Accept-Language", appLocale)

        if (!userId.isNullOrBlank()) {
            // The token goes in unchecked, so it must be non-null whenever the id is non-blank.
            requestBuilder.addHeader("id", userId!!)
            requestBuilder.addHeader("mc4kToken", mc4kToken!!)
        }
        requestBuilder.addHeader("agent", "android")
        requestBuilder.addHeader("manufacturer", Build.MANUFACTURER)
        requestBuilder.addHeader("model", Build.MODEL)
        requestBuilder.addHeader("source", "2")
        requestBuilder.addHeader("app-source", "mymoney")
        requestBuilder.addHeader("appVersion", appVersion)
        return chain.proceed(requestBuilder.build())
    }
}
