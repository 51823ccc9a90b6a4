/*
 * Supplies the videos listing remote data source that the module builds from the help desk API,
 * checked non-null by Preconditions.
 */
package app.di.helpdesk;

import com.selvilor.mymoney.helpDeskVideosListing.VideosListingRemoteDataSource;

import api.HelpDeskApi;

import di.support.Preconditions;


public final class HelpDeskPresenterProvider {
  public static VideosListingRemoteDataSource providePresenter(HelpDeskVideosModule module,
      HelpDeskApi helpDeskApi) {
    return Preconditions.checkNotNullFromProvides(module.createDataSource(helpDeskApi));
  }
}
