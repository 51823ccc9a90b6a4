package app.di

import com.selvilor.mymoney.post.UploadPostRemoteDataSourceImpl
import com.selvilor.mymoney.post.UploadPostRepository
import api.UploadPostApi
import retrofit2.Retrofit

/**
 * Holds no state, so each provide call builds a fresh object.
 */
class UploadPostModule {

    fun provideUploadPostRemoteDataSource(
        api: UploadPostApi
    ) = UploadPostRemoteDataSourceImpl(api)

    /**
     * Takes the concrete Impl type, matching what provideUploadPostRemoteDataSource returns.
     */
    fun provideUploadPostRepository(
        uploadPostRemoteDataSource: UploadPostRemoteDataSourceImpl
    ) = UploadPostRepository(uploadPostRemoteDataSource)

    fun provideUploadPostApi(retrofit: Retrofit): UploadPostApi {
        return retrofit.create(UploadPostApi::class.java)
    }
}
