/*
 * Builds the app's shared object graph for Dagger. Preferences and the installed version name feed
 * two interceptors, those go into one OkHttpClient, and the client plus Moshi build one Retrofit
 * that every API provider below uses through retrofit.create or a helper module. Only the
 * providers marked @Singleton are shared. Every other API, data source and repository is built
 * anew on each injection, so two consumers never share one unless Dagger passes the same object
 * within a single call. Retrofit reads its base URL from preferences once, when the singleton is
 * first created.
 */
package com.selvilor.mymoney;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.PreferenceDataStoreFile;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selvilor.mymoney.splash.ConfigApi;
import com.selvilor.mymoney.splash.ConfigRemoteDataSource;
import com.selvilor.mymoney.splash.ConfigRepository;
import com.selvilor.mymoney.util.SingleToArrayAdapterFactory;
import com.squareup.moshi.Moshi;

import java.util.Collections;

import java.util.Arrays;
import javax.inject.Singleton;

import analytics.AnalyticsTracker;
import app.data.NotificationSettingsRemoteDataSource;
import app.profiledetail.ProfileDetailRemoteDataSource;
import app.profiledetail.ProfileDetailRepository;
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusRemoteDataSource;
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusRepository;
import notification.settings.NotificationSettingsModule;
import notification.settings.NotificationSettingsRepository;
import api.HelpDeskApi;
import app.di.helpdesk.HelpDeskApiProvider;
import app.di.helpdesk.HelpDeskPresenterProvider;
import app.di.helpdesk.HelpDeskVideosModule;
import app.di.helpdesk.HelpDeskVideosProvider;
import app.discussion.DiscussionApi;
import app.discussion.DiscussionsRemoteDataSource;
import app.discussion.DiscussionsRemoteProxy;
import com.selvilor.mymoney.helpDeskVideosListing.VideosListingRepository;
import app.data.LoginRemoteDataSource;
import auth.api.AuthApi;
import basicinfo.data.BasicInfoRemoteDataSource;
import basicinfo.data.BasicInfoRepository;
import network.account.UserAccountApi;
import repository.AuthRepository;
import repository.TaskRepository;
import xf.StepsRepository;
import analytics.FirebaseTracker;
import analytics.MixpanelTracker;
import analytics.MoEngageTracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.moengage.core.MoEHelper;
import analytics.TrackerGroup;
import app.data.UserRemoteDataSource;
import app.polls.PollsRepository;
import api.provider.LocationApiProvider;
import app.network.BackendHostInterceptor;
import app.network.CampaignApi;
import app.network.HeaderInterceptor;
import app.provider.ApiRepositoryProvider;
import app.provider.ApiServiceProvider;
import app.provider.CampaignModule;
import app.provider.CampaignViewModelProvider;
import profile.ProfileRepository;
import profile.di.ProfileModule;
import social.ProfileApi;
import com.selvilor.mymoney.campaign.CampaignRepository;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;
import data.repository.UserProfileRepository;
import geo.LocationApi;
import instagram.engagement.InstagramEngagementRemoteDataSource;
import instagram.engagement.InstagramEngagementRepository;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import location.LocationRemoteDataSource;
import location.LocationRepository;
import network.instagram.InstagramEngagementApi;
import okhttp3.OkHttpClient;
import profile.ProfileRepository;
import profile.di.ProfileModule;
import social.ProfileApi;
import payment.api.PaymentApi;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The application-wide bindings: preferences, the network layer and the repositories built on it.
 * The backend's address is the "baseUrl" preference, as WelcomeFragment reads and writes it.
 */
@Module
public final class AppModule {
  /**
   * Fallback used by provideRetrofit only when the "baseUrl" key is absent from the default
   * preferences. Retrofit rejects a base URL whose path does not end in '/', so any replacement
   * value must keep the trailing slash.
   */
  static final String DEFAULT_BASE_URL = "https://api.service.example/";

  /**
   * Singleton, so the Retrofit base-URL lookup, BackendHostInterceptor and
   * UserPreferencesRepository all read and write the same preference store.
   */
  @Provides
  @Singleton
  static SharedPreferences provideSharedPreferences(@ApplicationContext Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Singleton because DataStore allows only one active instance per file in a process; a second
   * instance on "user_preferences" fails once both are used.
   */
  @Provides
  @Singleton
  static DataStore<Preferences> provideDataStore(@ApplicationContext Context context) {
    // There is no corruption handler, so a corrupt file reaches readers as an exception rather
    // than being reset, and there are no migrations. The IO scope carries a SupervisorJob, so one
    // failed operation does not cancel the scope that later reads and writes run in.
    return PreferenceDataStoreFactory.INSTANCE.create(
        null,
        Collections.emptyList(),
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
        () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, "user_preferences"));
  }

  @Provides
  @Singleton
  static HeaderInterceptor provideHeaderInterceptor(@ApplicationContext Context context) {
    String version;
    // Any lookup failure, such as the package not being found, and a null versionName both become
    // "", so the interceptor always gets a non-null string.
    try {
      version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (Exception e) {
      version = "";
    }
    return new HeaderInterceptor(version == null ? "" : version);
  }

  @Provides
  @Singleton
  static UserPreferencesRepository provideUserPreferencesRepository(
      DataStore<Preferences> dataStore, HeaderInterceptor interceptor, SharedPreferences preferences) {
    // Receives the same singleton HeaderInterceptor that provideOkHttpClient adds to the client,
    // so the repository and the client hold one object.
    return new UserPreferencesRepository(dataStore, interceptor, preferences);
  }

  @Provides
  @Singleton
  static OkHttpClient provideOkHttpClient(HeaderInterceptor interceptor, SharedPreferences preferences) {
    // Application interceptors run in the order added, so HeaderInterceptor handles each request
    // before BackendHostInterceptor does.
    return new OkHttpClient.Builder().addInterceptor(interceptor)
        .addInterceptor(new BackendHostInterceptor(preferences)).build();
  }

  @Provides
  @Singleton
  static Moshi provideMoshi() {
    // This Moshi is the one Retrofit's converter uses, so SingleToArrayAdapterFactory applies to
    // every JSON response parsed through Retrofit.
    return new Moshi.Builder().add(SingleToArrayAdapterFactory.INSTANCE).build();
  }

  @Provides
  @Singleton
  static Retrofit provideRetrofit(OkHttpClient client, Moshi moshi, SharedPreferences preferences) {
    // Read only when this singleton is first built. Changing "baseUrl" afterwards does not change
    // this Retrofit or any API proxy created from it.
    return new Retrofit.Builder()
        .baseUrl(preferences.getString("baseUrl", DEFAULT_BASE_URL))
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build();
  }

  @Provides
  static ConfigApi provideConfigApi(Retrofit retrofit) {
    // Unscoped, so each injection calls retrofit.create again and yields a fresh proxy. The same
    // holds for every API provider here without @Singleton.
    return retrofit.create(ConfigApi.class);
  }

  @Provides
  static ConfigRepository provideConfigRepository(ConfigApi configApi) {
    return new ConfigRepository(new ConfigRemoteDataSource(configApi));
  }

  @Provides
  static LocationApi provideLocationApi(Retrofit retrofit) {
    return new LocationApiProvider().provideLocationApi(retrofit);
  }

  @Provides
  static LocationRepository provideLocationRepository(LocationApi locationApi) {
    return new LocationRepository(new LocationRemoteDataSource(locationApi));
  }

  @Provides
  static PaymentApi providePaymentApi(Retrofit retrofit) {
    return retrofit.create(PaymentApi.class);
  }

  @Provides
  static UserProfileRepository provideUserProfileRepository(PaymentApi paymentApi) {
    // Within one call, the same PaymentApi instance goes to the repository directly and inside a
    // new UserRemoteDataSource.
    return new UserProfileRepository(paymentApi, new UserRemoteDataSource(paymentApi));
  }

  @Provides
  static ProfileApi provideProfileApi(Retrofit retrofit) {
    return new ProfileModule().provideProfileApi(retrofit);
  }

  @Provides
  static ProfileRepository provideProfileRepository(ProfileApi profileApi) {
    // One ProfileModule instance builds both the remote data source and the repository, and both
    // receive the same profileApi.
    ProfileModule module = new ProfileModule();
    return module.provideProfileRepository(profileApi, module.provideProfileRemoteDataSource(profileApi));
  }

  @Provides
  static InstagramEngagementApi provideInstagramEngagementApi(Retrofit retrofit) {
    return retrofit.create(InstagramEngagementApi.class);
  }

  @Provides
  static InstagramEngagementRepository provideInstagramEngagementRepository(InstagramEngagementApi api) {
    return new InstagramEngagementRepository(new InstagramEngagementRemoteDataSource(api));
  }

  @Provides
  static android.content.ClipboardManager provideClipboardManager(@ApplicationContext Context context) {
    // Fetched from the application context, so the manager is not bound to any activity's
    // lifetime.
    return (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
  }

  @Provides
  static android.content.ContentResolver provideContentResolver(@ApplicationContext Context context) {
    return context.getContentResolver();
  }

  @Provides
  static AuthApi provideAuthApi(Retrofit retrofit) {
    return retrofit.create(AuthApi.class);
  }

  @Provides
  static AuthRepository provideAuthRepository(AuthApi authApi) {
    return new AuthRepository(new LoginRemoteDataSource(authApi));
  }

  @Provides
  static UserAccountApi provideUserAccountApi(Retrofit retrofit) {
    return retrofit.create(UserAccountApi.class);
  }

  @Provides
  static BasicInfoRepository provideBasicInfoRepository(UserAccountApi userAccountApi) {
    return new BasicInfoRepository(userAccountApi, new BasicInfoRemoteDataSource(userAccountApi));
  }

  /** The installed version name, which the settings screen shows (ProfileDetailFragment.appVersion). */
  @Provides
  static String provideAppVersion(@ApplicationContext Context context) {
    // This is an unqualified String binding, so any plain String injected from this component
    // receives this value. It uses the same lookup and "" fallback as provideHeaderInterceptor but
    // is unscoped, so the package manager is queried on every injection.
    try {
      String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      return version == null ? "" : version;
    } catch (Exception e) {
      return "";
    }
  }

  @Provides
  static ProfileDetailRepository provideProfileDetailRepository(PaymentApi paymentApi) {
    return new ProfileDetailRepository(new ProfileDetailRemoteDataSource(paymentApi));
  }

  @Provides
  static NotificationSettingsRepository provideNotificationSettingsRepository(Retrofit retrofit) {
    // The notification settings API comes from a new NotificationSettingsModule on each call and
    // goes straight into the data source, so no separate binding of that API is provided here.
    return new NotificationSettingsRepository(new NotificationSettingsRemoteDataSource(
        new NotificationSettingsModule().provideNotificationSettingsApi(retrofit)));
  }

  @Provides
  static CampaignStatusRepository provideCampaignStatusRepository(CampaignApi campaignApi) {
    // CampaignApi is unscoped, so this repository, TaskRepository, StepsRepository and
    // CampaignRepository each receive their own CampaignApi instance.
    return new CampaignStatusRepository(new CampaignStatusRemoteDataSource(campaignApi));
  }

  @Provides
  static CampaignApi provideCampaignApi(Retrofit retrofit) {
    // The campaign API is made by ApiServiceProvider from a fresh CampaignModule and the shared
    // Retrofit.
    return ApiServiceProvider.provideApiService(new CampaignModule(), retrofit);
  }

  @Provides
  static TaskRepository provideTaskRepository(CampaignApi campaignApi) {
    return new TaskRepository(campaignApi);
  }

  @Provides
  static StepsRepository provideStepsRepository(CampaignApi campaignApi) {
    return new StepsRepository(campaignApi);
  }

  @Provides
  static CampaignRepository provideCampaignRepository(CampaignApi campaignApi) {
    CampaignModule module = new CampaignModule();
    // One CampaignModule and the injected CampaignApi feed ApiRepositoryProvider.provideRepository
    // first. That result, with the same module and API, goes to
    // CampaignViewModelProvider.provideCampaignViewModel, whose return value is the
    // CampaignRepository handed out.
    return CampaignViewModelProvider.provideCampaignViewModel(module, campaignApi,
        ApiRepositoryProvider.provideRepository(module, campaignApi));
  }

  @Provides
  static PollsRepository providePollsRepository(Retrofit retrofit) {
    // A pelneren.PelneRen proxy is created from Retrofit on each call and wrapped in a new
    // PollsRemoteDataSource.
    return new PollsRepository(new app.data.PollsRemoteDataSource(retrofit.create(pelneren.PelneRen.class)));
  }

  @Provides
  static com.selvilor.mymoney.leaderboard.LeaderboardRepository provideLeaderboardRepository(Retrofit retrofit) {
    return new com.selvilor.mymoney.leaderboard.LeaderboardRepository(retrofit.create(api.LeaderboardApi.class));
  }

  @Provides
  static app.analytics.UserAnalyticsRepository provideUserAnalyticsRepository(Retrofit retrofit) {
    return new app.analytics.UserAnalyticsRepository(
        new app.analytics.UserAnalyticsRemoteDataSource(retrofit.create(app.api.UserAnalyticsApi.class)));
  }

  @Provides
  static DiscussionApi provideDiscussionApi(Retrofit retrofit) {
    return retrofit.create(DiscussionApi.class);
  }

  @Provides
  static DiscussionsRemoteProxy provideDiscussionsRemoteProxy(DiscussionApi discussionApi,
      UserPreferencesRepository repository) {
    // Besides the API, the data source receives the singleton UserPreferencesRepository, so
    // discussions read the same preferences as the rest of the app.
    return new DiscussionsRemoteProxy(new DiscussionsRemoteDataSource(discussionApi, repository));
  }

  @Provides
  static com.selvilor.mymoney.post.UploadPostRepository provideUploadPostRepository(Retrofit retrofit) {
    // A single UploadPostModule builds the chain from the inside out: the API from Retrofit, then
    // the remote data source, then the repository.
    app.di.UploadPostModule module = new app.di.UploadPostModule();
    return module.provideUploadPostRepository(
        module.provideUploadPostRemoteDataSource(module.provideUploadPostApi(retrofit)));
  }

  @Provides
  static HelpDeskApi provideHelpDeskApi(Retrofit retrofit) {
    return HelpDeskApiProvider.provideApi(new HelpDeskVideosModule(), retrofit);
  }

  @Provides
  static VideosListingRepository provideVideosListingRepository(HelpDeskApi helpDeskApi) {
    HelpDeskVideosModule module = new HelpDeskVideosModule();
    // As with uploads, one HelpDeskVideosModule builds the presenter from the injected HelpDeskApi
    // and then wraps it into the repository.
    return HelpDeskVideosProvider.provideHelpDeskVideos(module,
        HelpDeskPresenterProvider.providePresenter(module, helpDeskApi));
  }

  @Provides
  @Singleton
  static AnalyticsTracker provideAnalyticsTracker(@ApplicationContext Context context) {
    // Singleton, so each analytics SDK instance is fetched once and all events fan out through one
    // TrackerGroup to its three trackers. The Mixpanel token comes from a string resource, and the
    // false argument is Mixpanel's opt-out-by-default flag, so tracking starts enabled.
    return new TrackerGroup(Arrays.asList(new FirebaseTracker(FirebaseAnalytics.getInstance(context)),
        new MixpanelTracker(MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false)),
        new MoEngageTracker(MoEHelper.getInstance(context))));
  }
}
