package app.di.helpdesk;

import com.selvilor.mymoney.helpDeskVideosListing.VideosListingRemoteDataSource;
import com.selvilor.mymoney.helpDeskVideosListing.VideosListingRepository;

import api.HelpDeskApi;
import retrofit2.Retrofit;

/**
 * Builds the help-desk videos chain that HelpDeskApiProvider, HelpDeskPresenterProvider and
 * HelpDeskVideosProvider hand out: the API, its remote data source and the repository over it.
 */
public final class HelpDeskVideosModule {
  public HelpDeskApi createApi(Retrofit retrofit) {
    return retrofit.create(HelpDeskApi.class);
  }

  public VideosListingRemoteDataSource createDataSource(HelpDeskApi helpDeskApi) {
    return new VideosListingRemoteDataSource(helpDeskApi);
  }

  public VideosListingRepository createRepository(VideosListingRemoteDataSource dataSource) {
    return new VideosListingRepository(dataSource);
  }
}
