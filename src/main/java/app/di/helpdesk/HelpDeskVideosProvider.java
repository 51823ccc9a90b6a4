package app.di.helpdesk;

import com.selvilor.mymoney.helpDeskVideosListing.VideosListingRemoteDataSource;
import com.selvilor.mymoney.helpDeskVideosListing.VideosListingRepository;

import di.support.d_2;

import uh.a_2;

public final class HelpDeskVideosProvider implements a_2 {
  /**
   * Returns the repository the module builds from the remote data source, passed through d_2.d.
   */
  public static VideosListingRepository provideHelpDeskVideos(HelpDeskVideosModule module,
      VideosListingRemoteDataSource dataSource) {
    return d_2.d(module.createRepository(dataSource));
  }
}
