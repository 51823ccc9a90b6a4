/*
 * Registers the app's screen ViewModels with Dagger in two matching multibindings: a map from a
 * class-name string to a newly built ViewModel, and a set holding the same name strings. The map
 * providers take repositories bound in AppModule, and most also take the singleton
 * UserPreferencesRepository. None of them has a scope, so each request for an entry constructs a
 * new ViewModel. KeyModule fills the set, and FactoryModule passes that set, the Application and a
 * ViewModelGraphBuilder to ViewModelFactoryBuilderProvider.newBuilder. Adding a screen therefore
 * needs both a map entry and a key whose string equals that entry's @StringKey.
 */
package com.selvilor.mymoney;

import com.selvilor.mymoney.filter.FiltersViewModel;
import com.selvilor.mymoney.social_profile.ui.ConnectInstagramViewModel;
import profile.ProfileRepository;
import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.selvilor.mymoney.campaign.HomeViewModel;
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusRepository;
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusViewModel;
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusViewModelKeyProvider;
import com.selvilor.mymoney.campaign.CampaignRepository;
import com.selvilor.mymoney.campaign.StepDetailViewModel;
import com.selvilor.mymoney.campaign.StepDetailViewModelKeyProvider;
import com.selvilor.mymoney.profiledetail.NotificationSettingsViewModel;
import com.selvilor.mymoney.profiledetail.ProfileDetailFragmentViewModal;
import com.selvilor.mymoney.campaign.HomeViewModelKeyProvider;
import com.selvilor.mymoney.basicinfo.ui.BasicInfoViewModal;
import com.selvilor.mymoney.basicinfo.ui.BasicInfoViewModelKeys;
import com.selvilor.mymoney.location.ui.LocationViewModel;
import com.selvilor.mymoney.location.ui.LocationViewModelKey;
import com.selvilor.mymoney.login.ui.LoginViewModel;
import com.selvilor.mymoney.login.ui.OtpVerificationViewModel;
import com.selvilor.mymoney.splash.ConfigRepository;
import com.selvilor.mymoney.splash.SplashViewModel;
import com.selvilor.mymoney.splash.SplashViewModelKeyProvider;
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel;
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModelKey;
import com.selvilor.mymoney.util.CoachmarkSharedViewModel;
import com.selvilor.mymoney.helpDeskVideosListing.VideosListingRepository;
import com.selvilor.mymoney.helpDeskVideosListing.VideosListingViewModel;
import com.selvilor.mymoney.helpDeskVideosListing.VideosListingViewModelKey;
import com.selvilor.mymoney.helpdesk.discussions.DiscussionsViewModel;
import com.selvilor.mymoney.post.CommentsViewModel;
import com.selvilor.mymoney.post.CommentsViewModelKeyProvider;
import com.selvilor.mymoney.post.RepliesViewModel;
import com.selvilor.mymoney.post.RepliesViewModelKeyProvider;

import com.selvilor.mymoney.social_profile.ui.AddInterestViewModel;
import com.selvilor.mymoney.social_profile.ui.BirthdayViewModel;
import com.selvilor.mymoney.social_profile.ui.ConnectFacebookFragmentViewModel;
import com.selvilor.mymoney.social_profile.ui.ConnectWhatsAppViewModel;
import com.selvilor.mymoney.social_profile.ui.ConnectYoutubeViewModel;
import com.selvilor.mymoney.social_profile.ui.FamilyDetailViewModel;
import com.selvilor.mymoney.instagram.ui.UploadInstagramProfileViewModel;
import com.selvilor.mymoney.userAnalytics.instagram.InstagramEngagementViewModel;
import com.selvilor.mymoney.instagram.ui.UploadInstagramProfileViewModelName;

import java.util.Set;

import app.polls.PollsRepository;
import app.profiledetail.ProfileDetailRepository;
import app.discussion.DiscussionsRemoteProxy;
import app.viewmodel.ViewModelFactories;
import app.viewmodel.ViewModelFactoryBuilderProvider;
import components.ViewModelGraphBuilder;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import data.repository.UserProfileRepository;
import basicinfo.data.BasicInfoRepository;
import location.LocationRepository;
import notification.settings.NotificationSettingsRepository;
import instagram.engagement.InstagramEngagementRepository;
import profile.ProfileRepository;
import profile.di2.AddInterestViewModelKey;
import profile.di2.BirthdayViewModelKey;
import profile.di2.ConnectFacebookViewModelKey;
import profile.di2.ConnectInstagramViewModelKey;
import profile.di2.ConnectWhatsAppViewModelKey;
import profile.di2.ConnectYoutubeViewModelKey;
import profile.di2.FamilyDetailViewModelKey;
import repository.AuthRepository;
import repository.TaskRepository;
import xf.StepsRepository;
import com.selvilor.mymoney.task.ui.StepsListingViewModal;
import com.selvilor.mymoney.task.ui.TaskListViewModal;

/**
 * The ViewModels that the app's screens get through HiltViewModelFactory: each is in the map that
 * the ViewModel component hands out, under its class name, and its name is in the key set.
 */
@Module
public final class ViewModelModule {
  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.splash.SplashViewModel")
  static ViewModel splashViewModel(UserPreferencesRepository repository, ConfigRepository configRepository) {
    // Dagger rejects two map contributions with the same @StringKey at compile time, so every key
    // string in this module must be unique. ConfigRepository is unscoped, so each SplashViewModel
    // gets its own repository and data source.
    return new SplashViewModel(repository, configRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.location.ui.LocationViewModel")
  static ViewModel locationViewModel(LocationRepository locationRepository) {
    // LocationRepository is unscoped, so this model holds a repository and
    // LocationRemoteDataSource that no other screen shares.
    return new LocationViewModel(locationRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.login.ui.LoginViewModel")
  static ViewModel loginViewModel(AuthRepository authRepository, UserPreferencesRepository repository) {
    // Login and OTP verification take the same two dependencies, but each gets a separate
    // AuthRepository. The singleton UserPreferencesRepository is the object they share.
    return new LoginViewModel(authRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.task.ui.TaskListViewModal")
  static ViewModel taskListViewModal(TaskRepository repository) {
    // Every TaskRepository wraps a separately created CampaignApi, because provideCampaignApi is
    // unscoped.
    return new TaskListViewModal(repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.task.ui.StepsListingViewModal")
  static ViewModel stepsListingViewModal(StepsRepository repository) {
    // This takes StepsRepository, which is built on its own CampaignApi rather than on the one
    // behind TaskRepository.
    return new StepsListingViewModal(repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.login.ui.OtpVerificationViewModel")
  static ViewModel otpVerificationViewModel(AuthRepository authRepository, UserPreferencesRepository repository) {
    // It is constructed like LoginViewModel, and session data passes between the two screens only
    // through what each writes to UserPreferencesRepository or AuthRepository.
    return new OtpVerificationViewModel(authRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.basicinfo.ui.BasicInfoViewModal")
  static ViewModel basicInfoViewModal(BasicInfoRepository basicInfoRepository, UserPreferencesRepository repository) {
    // BasicInfoRepository arrives carrying the UserAccountApi twice, directly and inside its
    // remote data source.
    return new BasicInfoViewModal(basicInfoRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.campaign.HomeViewModel")
  static ViewModel homeViewModel(UserPreferencesRepository repository, UserProfileRepository userProfileRepository) {
    // Note the order: preferences first, then UserProfileRepository, the reverse of most entries
    // here.
    return new HomeViewModel(repository, userProfileRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.util.CoachmarkSharedViewModel")
  static ViewModel coachmarkSharedViewModel(UserPreferencesRepository repository) {
    // Preferences are the only dependency. The matching key in KeyModule is a literal string, so
    // renaming this class means editing both strings.
    return new CoachmarkSharedViewModel(repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.userprofile.ui.UserProfileViewModel")
  static ViewModel userProfileViewModel(UserProfileRepository userProfileRepository,
      PollsRepository pollsRepository, UserPreferencesRepository repository) {
    // This is the only entry that needs both profile and polls data. Each of the three
    // repositories arrives as injected, and only the preferences one is a singleton.
    return new UserProfileViewModel(userProfileRepository, pollsRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.leaderboard.LeaderboardViewModel")
  static ViewModel leaderboardViewModel(com.selvilor.mymoney.leaderboard.LeaderboardRepository leaderboardRepository,
      UserPreferencesRepository repository) {
    // The leaderboard types are written fully qualified because they are not imported. The
    // repository is built per request with its own LeaderboardApi proxy.
    return new com.selvilor.mymoney.leaderboard.LeaderboardViewModel(leaderboardRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.polls.ui.PollsViewModel")
  static ViewModel pollsViewModel(PollsRepository pollsRepository, UserPreferencesRepository repository) {
    // PollsRepository is built per request from a new PelneRen proxy, so this model does not share
    // it with UserProfileViewModel.
    return new com.selvilor.mymoney.polls.ui.PollsViewModel(pollsRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.campaignStatusActivity.CampaignStatusViewModel")
  static ViewModel campaignStatusViewModel(CampaignStatusRepository campaignStatusRepository,
      UserPreferencesRepository repository) {
    // CampaignStatusRepository wraps its own CampaignApi through a CampaignStatusRemoteDataSource.
    return new CampaignStatusViewModel(campaignStatusRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.social_profile.ui.ConnectInstagramViewModel")
  static ViewModel connectInstagramViewModel(ProfileRepository profileRepository, UserPreferencesRepository repository) {
    // The key for this entry comes from profile.di2.ConnectInstagramViewModelKey, which must
    // return exactly this @StringKey.
    return new ConnectInstagramViewModel(profileRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.helpDeskVideosListing.VideosListingViewModel")
  static ViewModel videosListingViewModel(VideosListingRepository videosListingRepository) {
    // VideosListingRepository is built through the help-desk presenter chain from a freshly
    // created HelpDeskApi.
    return new VideosListingViewModel(videosListingRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.profiledetail.ProfileDetailFragmentViewModal")
  static ViewModel profileDetailFragmentViewModal(ProfileDetailRepository profileDetailRepository,
      UserPreferencesRepository repository) {
    // ProfileDetailRepository reads through PaymentApi, the same API type behind
    // UserProfileRepository, but as a separate instance.
    return new ProfileDetailFragmentViewModal(profileDetailRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.post.CommentsViewModel")
  static ViewModel commentsViewModel(DiscussionsRemoteProxy discussionsRepository, UserPreferencesRepository repository) {
    // The comments, replies and discussions models each receive their own DiscussionsRemoteProxy,
    // since that provider is unscoped. Each proxy still wraps the singleton preferences.
    return new CommentsViewModel(discussionsRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.profiledetail.NotificationSettingsViewModel")
  static ViewModel notificationSettingsViewModel(NotificationSettingsRepository repository) {
    // This takes only its repository, with no preferences dependency.
    return new NotificationSettingsViewModel(repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.post.RepliesViewModel")
  static ViewModel repliesViewModel(DiscussionsRemoteProxy discussionsRepository, UserPreferencesRepository repository) {
    // The replies key comes from RepliesViewModelKeyProvider.key(), which has to yield this same
    // string for the entry to be reachable by name.
    return new RepliesViewModel(discussionsRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.helpdesk.discussions.DiscussionsViewModel")
  static ViewModel discussionsViewModel(DiscussionsRemoteProxy discussionsRepository, UserPreferencesRepository repository) {
    // The key side uses DiscussionsViewModel.class.getName(), so it tracks renames automatically,
    // while this @StringKey does not.
    return new DiscussionsViewModel(discussionsRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.filter.FiltersViewModel")
  static ViewModel filtersViewModel() {
    // This is the only entry with no dependencies, so its construction cannot fail on a missing
    // binding.
    return new FiltersViewModel();
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.social_profile.ui.AddInterestViewModel")
  static ViewModel addInterestViewModel(ProfileRepository repository, UserPreferencesRepository userPreferencesRepository) {
    // The social-profile models take a ProfileRepository first and preferences second. Each gets
    // its own repository, because provideProfileRepository creates a new ProfileModule per call.
    return new AddInterestViewModel(repository, userPreferencesRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.social_profile.ui.BirthdayViewModel")
  static ViewModel birthdayViewModel(ProfileRepository repository, UserPreferencesRepository userPreferencesRepository) {
    return new BirthdayViewModel(repository, userPreferencesRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.social_profile.ui.ConnectFacebookFragmentViewModel")
  static ViewModel connectFacebookViewModel(ProfileRepository repository, UserPreferencesRepository userPreferencesRepository) {
    return new ConnectFacebookFragmentViewModel(repository, userPreferencesRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.social_profile.ui.ConnectWhatsAppViewModel")
  static ViewModel connectWhatsAppViewModel(ProfileRepository repository, UserPreferencesRepository userPreferencesRepository) {
    // The matching set entry comes from profile.di2.ConnectWhatsAppViewModelKey, like the other
    // social-profile keys.
    return new ConnectWhatsAppViewModel(repository, userPreferencesRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.social_profile.ui.ConnectYoutubeViewModel")
  static ViewModel connectYoutubeViewModel(ProfileRepository repository, UserPreferencesRepository userPreferencesRepository) {
    return new ConnectYoutubeViewModel(repository, userPreferencesRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.social_profile.ui.FamilyDetailViewModel")
  static ViewModel familyDetailViewModel(ProfileRepository repository, UserPreferencesRepository userPreferencesRepository) {
    return new FamilyDetailViewModel(repository, userPreferencesRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.instagram.ui.UploadInstagramProfileViewModel")
  static ViewModel uploadInstagramProfileViewModel(UserPreferencesRepository userPreferencesRepository, ProfileRepository repository) {
    // Here the constructor takes preferences first and ProfileRepository second, unlike the
    // social-profile models above.
    return new UploadInstagramProfileViewModel(userPreferencesRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.userAnalytics.instagram.InstagramEngagementViewModel")
  static ViewModel instagramEngagementViewModel(InstagramEngagementRepository repository, UserPreferencesRepository userPreferencesRepository) {
    return new InstagramEngagementViewModel(repository, userPreferencesRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.userAnalytics.analytics.UserAnalyticsViewModel")
  static ViewModel userAnalyticsViewModel(app.analytics.UserAnalyticsRepository repository) {
    // UserAnalyticsRepository is built per request from a new UserAnalyticsApi proxy. The types
    // are fully qualified because they are not imported.
    return new com.selvilor.mymoney.userAnalytics.analytics.UserAnalyticsViewModel(repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.campaign.StepDetailViewModel")
  static ViewModel stepDetailViewModel(CampaignRepository repository, ProfileRepository profileRepository,
      UserPreferencesRepository userPreferencesRepository, android.content.ContentResolver contentResolver) {
    // This is the only entry with four dependencies. The ContentResolver is the application
    // context's resolver from AppModule, not one tied to an activity.
    return new StepDetailViewModel(repository, profileRepository, userPreferencesRepository, contentResolver);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.campaign.NotificationListViewModal")
  static ViewModel notificationListViewModal(CampaignRepository repository, UserPreferencesRepository userPreferencesRepository) {
    // The campaign-package models below each get a separate CampaignRepository built through the
    // CampaignModule chain.
    return new com.selvilor.mymoney.campaign.NotificationListViewModal(repository, userPreferencesRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.campaign.HelpDeskVideosViewModel")
  static ViewModel helpDeskVideosViewModel(CampaignRepository repository, UserPreferencesRepository userPreferencesRepository) {
    return new com.selvilor.mymoney.campaign.HelpDeskVideosViewModel(repository, userPreferencesRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.campaign.AllCampaignListViewModel")
  static ViewModel allCampaignListViewModel(CampaignRepository repository, UserPreferencesRepository userPreferencesRepository) {
    return new com.selvilor.mymoney.campaign.AllCampaignListViewModel(repository, userPreferencesRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.campaign.PersonalCampaignListViewModel")
  static ViewModel personalCampaignListViewModel(CampaignRepository repository) {
    // This is the only campaign-package model without preferences.
    return new com.selvilor.mymoney.campaign.PersonalCampaignListViewModel(repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.campaign.CampaignDetailViewModel")
  static ViewModel campaignDetailViewModel(CampaignRepository repository, UserPreferencesRepository userPreferencesRepository) {
    return new com.selvilor.mymoney.campaign.CampaignDetailViewModel(repository, userPreferencesRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.search.SearchViewModel")
  static ViewModel searchViewModel(retrofit2.Retrofit retrofit, UserPreferencesRepository userPreferencesRepository) {
    // This is the only entry that takes Retrofit directly. It builds search's API, data source and
    // repository inline through a new SearchModule instead of injecting a repository.
    searchmodule.SearchModule module = new searchmodule.SearchModule();
    return new com.selvilor.mymoney.search.SearchViewModel(module.provideSearchRepository(
        module.provideSearchRemoteDataSource(module.provideSearchApi(retrofit))), userPreferencesRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.post.UploadPostViewModel")
  static ViewModel uploadPostViewModel(com.selvilor.mymoney.post.UploadPostRepository repository,
      UserPreferencesRepository userPreferencesRepository) {
    // UploadPostRepository arrives from AppModule, built through a new UploadPostModule chain.
    return new com.selvilor.mymoney.post.UploadPostViewModel(repository, userPreferencesRepository);
  }

  /** The class names of the ViewModels above, for the factory that routes by them. */
  @Module
  public static final class KeyModule {
    /**
     * These contribute to Set<String>, which is a separate binding from the plain String bound by
     * AppModule.provideAppVersion, so they do not collide. Each method here returns a name by one
     * of three routes: a key-provider class, Class.getName(), or a literal.
     */
    @Provides
    @IntoSet
    static String splashKey() {
      return SplashViewModelKeyProvider.getKey();
    }

    @Provides
    @IntoSet
    static String locationKey() {
      return LocationViewModelKey.getKey();
    }

    @Provides
    @IntoSet
    static String loginKey() {
      // getName returns the binary name, here "com.selvilor.mymoney.login.ui.LoginViewModel",
      // which equals the map key. For a nested class it would contain '$' instead, and would no
      // longer match a dotted @StringKey.
      return LoginViewModel.class.getName();
    }

    @Provides
    @IntoSet
    static String taskListKey() {
      return TaskListViewModal.class.getName();
    }

    @Provides
    @IntoSet
    static String stepsListingKey() {
      return StepsListingViewModal.class.getName();
    }

    @Provides
    @IntoSet
    static String otpVerificationKey() {
      return OtpVerificationViewModel.class.getName();
    }

    @Provides
    @IntoSet
    static String basicInfoKey() {
      // BasicInfoViewModelKeys.provide() must return the exact @StringKey of the
      // basicInfoViewModal entry.
      return BasicInfoViewModelKeys.provide();
    }

    @Provides
    @IntoSet
    static String homeKey() {
      return HomeViewModelKeyProvider.getKey();
    }

    @Provides
    @IntoSet
    static String coachmarkSharedKey() {
      // A literal must match the coachmarkSharedViewModel @StringKey character for character, and
      // unlike getName it will not follow a class rename.
      return "com.selvilor.mymoney.util.CoachmarkSharedViewModel";
    }

    @Provides
    @IntoSet
    static String filtersKey() {
      return FiltersViewModel.class.getName();
    }

    @Provides
    @IntoSet
    static String userProfileKey() {
      // This key provider uses the method name getViewModelKey, unlike the getKey calls elsewhere.
      return UserProfileViewModelKey.getViewModelKey();
    }
    @Provides
    @IntoSet
    static String leaderboardKey() {
      return com.selvilor.mymoney.leaderboard.LeaderboardViewModelKey.getKey();
    }
    @Provides
    @IntoSet
    static String pollsKey() {
      // This literal must stay in step with the pollsViewModel @StringKey.
      return "com.selvilor.mymoney.polls.ui.PollsViewModel";
    }
    @Provides
    @IntoSet
    static String campaignStatusKey() {
      return CampaignStatusViewModelKeyProvider.getKey();
    }

    @Provides
    @IntoSet
    static String videosListingKey() {
      // VideosListingViewModelKey.provide() supplies the string matched against the
      // videosListingViewModel entry.
      return VideosListingViewModelKey.provide();
    }

    @Provides
    @IntoSet
    static String profileDetailFragmentKey() {
      return ProfileDetailFragmentViewModal.class.getName();
    }

    @Provides
    @IntoSet
    static String commentsKey() {
      // Comments and replies keys come from key() methods on their own provider classes.
      return CommentsViewModelKeyProvider.key();
    }

    @Provides
    @IntoSet
    static String notificationSettingsKey() {
      return NotificationSettingsViewModel.class.getName();
    }

    @Provides
    @IntoSet
    static String repliesKey() {
      return RepliesViewModelKeyProvider.key();
    }

    @Provides
    @IntoSet
    static String discussionsKey() {
      return DiscussionsViewModel.class.getName();
    }

    @Provides
    @IntoSet
    static String addInterestKey() {
      return AddInterestViewModelKey.getKey();
    }

    @Provides
    @IntoSet
    static String birthdayKey() {
      return BirthdayViewModelKey.getKey();
    }

    @Provides
    @IntoSet
    static String connectFacebookKey() {
      return ConnectFacebookViewModelKey.getKey();
    }

    @Provides
    @IntoSet
    static String connectInstagramKey() {
      return ConnectInstagramViewModelKey.getKey();
    }

    @Provides
    @IntoSet
    static String connectWhatsAppKey() {
      return ConnectWhatsAppViewModelKey.getKey();
    }

    @Provides
    @IntoSet
    static String connectYoutubeKey() {
      return ConnectYoutubeViewModelKey.getKey();
    }

    @Provides
    @IntoSet
    static String familyDetailKey() {
      return FamilyDetailViewModelKey.getKey();
    }

    @Provides
    @IntoSet
    static String uploadInstagramProfileKey() {
      // This key comes from getClassName() on a name-holder class, which must yield the
      // uploadInstagramProfileViewModel @StringKey.
      return UploadInstagramProfileViewModelName.getClassName();
    }

    @Provides
    @IntoSet
    static String instagramEngagementKey() {
      return InstagramEngagementViewModel.class.getName();
    }

    @Provides
    @IntoSet
    static String userAnalyticsKey() {
      return com.selvilor.mymoney.userAnalytics.analytics.UserAnalyticsViewModel.class.getName();
    }

    @Provides
    @IntoSet
    static String stepDetailKey() {
      return StepDetailViewModelKeyProvider.getKey();
    }

    @Provides
    @IntoSet
    static String notificationListKey() {
      // This literal pairs with the notificationListViewModal @StringKey, whose class name is
      // spelled "Modal", so both strings must keep that spelling.
      return "com.selvilor.mymoney.campaign.NotificationListViewModal";
    }

    @Provides
    @IntoSet
    static String uploadPostKey() {
      return com.selvilor.mymoney.post.UploadPostViewModelKeyProvider.key();
    }

    @Provides
    @IntoSet
    static String helpDeskVideosKey() {
      // This literal pairs with the helpDeskVideosViewModel entry in the campaign package, not
      // with the help-desk videos listing model.
      return "com.selvilor.mymoney.campaign.HelpDeskVideosViewModel";
    }

    @Provides
    @IntoSet
    static String allCampaignListKey() {
      return com.selvilor.mymoney.campaign.AllCampaignListViewModelKeyProvider.getKey();
    }

    @Provides
    @IntoSet
    static String personalCampaignListKey() {
      return com.selvilor.mymoney.campaign.PersonalCampaignListViewModelKeyProvider.getKey();
    }

    @Provides
    @IntoSet
    static String campaignDetailKey() {
      return com.selvilor.mymoney.campaign.CampaignDetailViewModelKeyProvider.getKey();
    }

    @Provides
    @IntoSet
    static String searchKey() {
      // The search key comes from a provider in the search package, matched against the
      // searchViewModel entry.
      return com.selvilor.mymoney.search.SearchViewModelKeyProvider.getKey();
    }
  }

  /** The factory builder that activities and fragments ask for their default ViewModel factory. */
  @Module
  public static final class FactoryModule {
    @Provides
    static ViewModelFactories.ViewModelFactoryBuilder factoryBuilder(
        Application application, Set<String> keys, ViewModelGraphBuilder builder) {
      // The Set<String> here is the one KeyModule fills. The builder is unscoped, so each activity
      // or fragment that asks gets a new builder over the same Application and key set.
      return ViewModelFactoryBuilderProvider.newBuilder(application, keys, builder);
    }
  }
}
