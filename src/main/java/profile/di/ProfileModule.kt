/*
 * Wires profile dependencies by hand: the API is created from Retrofit, the remote data source
 * wraps that API, and the repository takes both. A caller needs the result of provideProfileApi
 * before it can call the other two.
 */
package profile.di

import social.ProfileApi
import profile.ProfileRemoteDataSource
import profile.ProfileRepository
import retrofit2.Retrofit

/**
 * Provides profile-related dependencies
 */
class ProfileModule {
    
    /**
     * Provide ProfileRemoteDataSource instance
     */
    fun provideProfileRemoteDataSource(
        profileApi: ProfileApi
    ): ProfileRemoteDataSource {
        return ProfileRemoteDataSource(profileApi)
    }
    
    /**
     * Provide ProfileRepository instance
     */
    fun provideProfileRepository(
        profileApi: ProfileApi,
        profileRemoteDataSource: ProfileRemoteDataSource
    ): ProfileRepository {
        return ProfileRepository(profileApi, profileRemoteDataSource)
    }
    
    /**
     * Provide ProfileApi instance
     */
    fun provideProfileApi(retrofit: Retrofit): ProfileApi {
        return retrofit.create(ProfileApi::class.java)
    }
}
