package app.di.helpdesk;

import api.HelpDeskApi;

import di.support.Preconditions;

import retrofit2.Retrofit;


public final class HelpDeskApiProvider {
  /**
   * Returns the API the module creates from the Retrofit instance, passed through Preconditions.checkNotNullFromProvides.
   */
  public static HelpDeskApi provideApi(HelpDeskVideosModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.createApi(retrofit));
  }
}
