/*
 * Builds the upload-post chain by hand. A Retrofit instance creates the PostApi, the PostApi goes
 * into the remote data source, and that source goes into the repository. Each provider needs the
 * previous one's result.
 */
package app.di

import com.selvilor.mymoney.post.UploadPostRemoteDataSource
import com.selvilor.mymoney.post.UploadPostRepository
import upload.PostApi
import retrofit2.Retrofit

class UploadPostModule {

    fun provideUploadPostRemoteDataSource(
        api: PostApi
    ) = UploadPostRemoteDataSource(api)

    fun provideUploadPostRepository(
        uploadPostRemoteDataSource: UploadPostRemoteDataSource
    ) = UploadPostRepository(uploadPostRemoteDataSource)

    fun provideUploadPostApi(retrofit: Retrofit): PostApi {
        return retrofit.create(PostApi::class.java)
    }
}
