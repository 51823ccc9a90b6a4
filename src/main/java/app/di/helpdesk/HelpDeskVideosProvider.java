package app.di.helpdesk;

import com.selvilor.mymoney.helpDeskVideosListing.VideosListingRemoteDataSource;
import com.selvilor.mymoney.helpDeskVideosListing.VideosListingRepository;

import di.support.Preconditions;


public final class HelpDeskVideosProvider {
  /**
   * Returns the repository the module builds from the remote data source, passed through Preconditions.checkNotNullFromProvides.
   */
  public static VideosListingRepository provideHelpDeskVideos(HelpDeskVideosModule module,
      VideosListingRemoteDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(module.createRepository(dataSource));
  }
}
