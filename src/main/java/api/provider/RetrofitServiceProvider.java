/*
 * Obtains the location API from the given provider instance using the supplied Retrofit, throwing
 * NullPointerException when the provider returns null.
 */
package api.provider;

import di.support.Preconditions;

import geo.LocationApi;

import retrofit2.Retrofit;


public final class RetrofitServiceProvider {
    public static LocationApi provideService(LocationApiProvider instance, Retrofit retrofit) {

        return Preconditions.checkNotNullReturn(
                instance.provideLocationApi(
                        retrofit
                       )
                                               );
    }
}
