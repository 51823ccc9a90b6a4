// Stand-in for Android Upload Service 4's OkHttp module, which the registry does not serve: sends uploads with the app's OkHttpClient.
package net.gotev.uploadservice.okhttp

import net.gotev.uploadservice.network.HttpStack
import net.gotev.uploadservice.network.ServerResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class OkHttpStack(private val client: OkHttpClient) : HttpStack {

    override fun send(method: String, url: String, body: RequestBody): ServerResponse {
        val request = Request.Builder().url(url).method(method, body).build()
        client.newCall(request).execute().use { response ->
            val headers = LinkedHashMap<String, String>()
            for ((name, value) in response.headers) {
                headers[name] = value
            }
            return ServerResponse(response.code, response.body?.bytes() ?: ByteArray(0), headers)
        }
    }
}
