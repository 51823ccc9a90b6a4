package com.selvilor.mymoney;

import com.selvilor.mymoney.filter.FiltersViewModel;
import com.selvilor.mymoney.social_profile.ui.ConnectInstagramViewModel;
import profile.ProfileRepository;
import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.selvilor.mymoney.campaign.HomeViewModel;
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

import java.util.Set;

import app.polls.PollsRepository;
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
import repository.AuthRepository;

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
    return new SplashViewModel(repository, configRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.location.ui.LocationViewModel")
  static ViewModel locationViewModel(LocationRepository locationRepository) {
    return new LocationViewModel(locationRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.login.ui.LoginViewModel")
  static ViewModel loginViewModel(AuthRepository authRepository, UserPreferencesRepository repository) {
    return new LoginViewModel(authRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.login.ui.OtpVerificationViewModel")
  static ViewModel otpVerificationViewModel(AuthRepository authRepository, UserPreferencesRepository repository) {
    return new OtpVerificationViewModel(authRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.basicinfo.ui.BasicInfoViewModal")
  static ViewModel basicInfoViewModal(BasicInfoRepository basicInfoRepository, UserPreferencesRepository repository) {
    return new BasicInfoViewModal(basicInfoRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.campaign.HomeViewModel")
  static ViewModel homeViewModel(UserPreferencesRepository repository, UserProfileRepository userProfileRepository) {
    return new HomeViewModel(repository, userProfileRepository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.util.CoachmarkSharedViewModel")
  static ViewModel coachmarkSharedViewModel(UserPreferencesRepository repository) {
    return new CoachmarkSharedViewModel(repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.userprofile.ui.UserProfileViewModel")
  static ViewModel userProfileViewModel(UserProfileRepository userProfileRepository,
      PollsRepository pollsRepository, UserPreferencesRepository repository) {
    return new UserProfileViewModel(userProfileRepository, pollsRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.social_profile.ui.ConnectInstagramViewModel")
  static ViewModel connectInstagramViewModel(ProfileRepository profileRepository, UserPreferencesRepository repository) {
    return new ConnectInstagramViewModel(profileRepository, repository);
  }

  @Provides
  @IntoMap
  @StringKey("com.selvilor.mymoney.filter.FiltersViewModel")
  static ViewModel filtersViewModel() {
    return new FiltersViewModel();
  }

  /** The class names of the ViewModels above, for the factory that routes by them. */
  @Module
  public static final class KeyModule {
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
      return LoginViewModel.class.getName();
    }

    @Provides
    @IntoSet
    static String otpVerificationKey() {
      return OtpVerificationViewModel.class.getName();
    }

    @Provides
    @IntoSet
    static String basicInfoKey() {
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
      return "com.selvilor.mymoney.util.CoachmarkSharedViewModel";
    }

    @Provides
    @IntoSet
    static String connectInstagramKey() {
      return ConnectInstagramViewModel.class.getName();
    }

    @Provides
    @IntoSet
    static String filtersKey() {
      return FiltersViewModel.class.getName();
    }

    @Provides
    @IntoSet
    static String userProfileKey() {
      return UserProfileViewModelKey.getViewModelKey();
    }
  }

  /** The factory builder that activities and fragments ask for their default ViewModel factory. */
  @Module
  public static final class FactoryModule {
    @Provides
    static ViewModelFactories.ViewModelFactoryBuilder factoryBuilder(
        Application application, Set<String> keys, ViewModelGraphBuilder builder) {
      return ViewModelFactoryBuilderProvider.newBuilder(application, keys, builder);
    }
  }
}
