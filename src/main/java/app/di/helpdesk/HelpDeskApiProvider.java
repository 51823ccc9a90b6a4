package app.di.helpdesk;

import api.HelpDeskApi;

import di.support.d_2;

import retrofit2.Retrofit;

import uh.a_2;

public final class HelpDeskApiProvider implements a_2 {
  /**
   * Returns the API the module creates from the Retrofit instance, passed through d_2.d.
   */
  public static HelpDeskApi provideApi(HelpDeskVideosModule module, Retrofit retrofit) {
    return d_2.d(module.createApi(retrofit));
  }
}
