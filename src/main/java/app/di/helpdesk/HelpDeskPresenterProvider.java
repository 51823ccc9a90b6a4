package app.di.helpdesk;

import com.selvilor.mymoney.helpDeskVideosListing.VideosListingRemoteDataSource;

import api.HelpDeskApi;

import di.support.d_2;

import uh.a_2;

public final class HelpDeskPresenterProvider implements a_2 {
  /**
   * Despite the method name, this returns the remote data source the module builds from the API.
   */
  public static VideosListingRemoteDataSource providePresenter(HelpDeskVideosModule module,
      HelpDeskApi helpDeskApi) {
    return d_2.d(module.createDataSource(helpDeskApi));
  }
}
