/*
 * Callback pair that receives either a Retrofit response or the throwable from a failed call.
 */
package app.garririx.common;

import retrofit2.Response;

public interface ApiCallback {
    void onResponse(Response response);
    void onError(Throwable throwable);
}
