/*
 * Builds a Retrofit instance for the tracking backend, or returns null when the configured
 * environment disables tracking, so callers must check for null before creating services. Each
 * call builds a new OkHttp client, and its interceptors run in the order they are added.
 */
package app.garririx.common;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import android.preference.PreferenceManager;
import app.network.BackendHostInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import velnenix.com.flyy.FlyyManager;

public class TrackingClientFactory {

    public static Retrofit createRetrofit(Context context) {

        if(RewardsHelper.getEnvironment(context) == FlyyManager.TRACKING_DISABLED_ENVIRONMENT) {
            return null;
        }
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Reads may wait up to 10 seconds and connection setup up to 5 seconds before the call
        // fails with an IOException.
        httpClient.readTimeout(10000, TimeUnit.MILLISECONDS);
        httpClient.connectTimeout(5000, TimeUnit.MILLISECONDS);

        httpClient.addInterceptor(new BackendHostInterceptor(PreferenceManager.getDefaultSharedPreferences(context)));
    httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // The package is looked up on every request, and the header is simply left off
                // while the lookup returns null.
                String appPackage  = RewardsHelper.getAppPackage(context);
                if(appPackage != null) {
                    requestBuilder.header("app-package", appPackage); //Add request header
                }
                return chain.proceed(requestBuilder.build());
            }
        });
        OkHttpClient client = httpClient.build();
        return new Retrofit.Builder()
                .baseUrl("https://tracking.rewards.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

}
