// Stand-in for Android Upload Service 4, which the registry does not serve: the stack an upload request is sent with.
package net.gotev.uploadservice.network

import okhttp3.RequestBody

interface HttpStack {
    /** Sends one request and blocks until the whole response is read. */
    fun send(method: String, url: String, body: RequestBody): ServerResponse
}
