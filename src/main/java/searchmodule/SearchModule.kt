/*
 * Builds the search chain in dependency order: a Retrofit-generated SearchApi feeds
 * SearchRemoteDataSource, which feeds SearchRepository. Each call creates a new object, so whether
 * instances are shared depends on the caller.
 */
package searchmodule

import com.selvilor.mymoney.search.SearchRemoteDataSource
import com.selvilor.mymoney.search.SearchRepository
import api.SearchApi
import retrofit2.Retrofit

class SearchModule {

    fun provideSearchRemoteDataSource(
        searchApi: SearchApi
    ): SearchRemoteDataSource {
        return SearchRemoteDataSource(searchApi)
    }

    fun provideSearchRepository(
        searchRemoteDataSource: SearchRemoteDataSource
    ): SearchRepository {
        return SearchRepository(searchRemoteDataSource)
    }

    fun provideSearchApi(
        retrofit: Retrofit
    ): SearchApi {
        return retrofit.create(SearchApi::class.java)
    }
}
