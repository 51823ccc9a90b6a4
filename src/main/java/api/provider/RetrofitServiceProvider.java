package api.provider;

import di.support.Preconditions;

import api.LocationApi;

import retrofit2.Retrofit;

import uh.a_2;

public final class RetrofitServiceProvider implements a_2 {
    public static LocationApi provideService(LocationApiProvider instance, Retrofit retrofit) {

        return Preconditions.checkNotNullReturn(
                instance.provideLocationApi(
                        retrofit
                       )
                                               );
    }
}
