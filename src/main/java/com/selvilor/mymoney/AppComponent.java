/*
 * Declares the Dagger component graph that Hilt uses: a singleton root component, five nested
 * subcomponents for the activity-retained, activity, fragment, ViewModel and service lifetimes,
 * and five modules that make each subcomponent a child of its parent. Each module also binds the
 * subcomponent's generated builder to the matching Hilt builder type. The root installs the
 * retained and service builder modules, ActivityRetainedC installs the activity and ViewModel
 * ones, and ActivityC installs the fragment one. The nesting therefore runs root, retained,
 * activity, fragment, with ViewModelC under the retained component and ServiceC under the root.
 * Injector interfaces that a component extends decide which classes it can inject.
 */
package com.selvilor.mymoney;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.selvilor.mymoney.base.BaseActivityInjector;
import com.selvilor.mymoney.basicinfo.ui.BasicInfoActivityInjector;
import com.selvilor.mymoney.basicinfo.ui.BasicInfoFragmentInjector;
import com.selvilor.mymoney.basicinfo.ui.SelectCampaignTypeFragmentInjector;
import com.selvilor.mymoney.jugaad.TokenLoginActivityInjector;
import com.selvilor.mymoney.onboardingTour.TutorialActivityInjector;
import com.selvilor.mymoney.onboardingTour.TutorialFragmentInjector;
import com.selvilor.mymoney.onboardingTour.TutorialsPagerFragmentInjector;
import com.selvilor.mymoney.campaign.HomeActivityInjector;
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusActivityInjector;
import com.selvilor.mymoney.common.DeleteAccountDialogFragmentInjector;
import com.selvilor.mymoney.splash.SplashActivityInjector;
import com.selvilor.mymoney.post.FragmentCommentsInjector;
import com.selvilor.mymoney.post.FragmentRepliesInjector;
import com.selvilor.mymoney.post.MyPostActivityInjector;
import com.selvilor.mymoney.userprofile.ui.AddEditAccountDetailsActivityInjector;
import com.selvilor.mymoney.userprofile.ui.EarningDashboardActivityInjector;
import com.selvilor.mymoney.instagram.ui.InstagramHandlesActivityInjector;
import com.selvilor.mymoney.filter.FilterActivityInjector;
import com.selvilor.mymoney.userprofile.ui.PaymentDetailActivityInjector;
import com.selvilor.mymoney.userprofile.ui.ReferMyMoneyActivityInjector;
import com.selvilor.mymoney.userAnalytics.instagram.ui.InstagramEngagementActivityInjector;
import com.selvilor.mymoney.userAnalytics.instagram.ui.InstagramPostListFragmentInjector;

import app.navigation.OtpVerificationFragmentInjector;
import app.navigation.PhoneDetailFragmentInjector;
import app.navigation.PhoneLoginFragmentInjector;
import app.navigation.WelcomeFragmentInjector;
import app.profiledetail.NotificationSettingsFragmentInjector;
import app.profiledetail.ProfileDetailFragmentInjector;
import app.profiledetail.SecuritySettingsFragmentInjector;

import app.viewmodel.HiltViewModelFactory;
import app.viewmodel.ViewModelFactories;
import components.ViewModelGraphBuilder;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;
import injection.BaseApplication_GeneratedInjector;

import javax.inject.Singleton;

/**
 * The application's component tree, as Hilt lays it out: the application, the activity-retained,
 * activity, fragment and ViewModel components. Hilt_BaseApplication builds it; each Hilt_ class
 * casts the component of its level to its injector.
 */
@Singleton
@Component(modules = {
    ApplicationContextModule.class,
    AppModule.class,
    ViewModelModule.KeyModule.class,
    HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
    AppComponent.ActivityRetainedCBuilderModule.class,
    AppComponent.ServiceCBuilderModule.class})
public interface AppComponent extends GeneratedComponent,
    BaseApplication_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {

  // Dagger generates the implementation of this builder.
  @Component.Builder
  interface Builder {
    /**
     * ApplicationContextModule has no no-argument constructor, so Dagger cannot create it itself,
     * and the generated build() throws if this setter was not called first.
     */
    Builder contextModule(ApplicationContextModule module);

    /**
     * Each call returns a new root graph. Singleton bindings are single only within one built
     * component, so the app must keep and reuse one instance.
     */
    AppComponent build();
  }

  // Scoped bindings here live as long as one retained component, which Hilt keeps across
  // configuration changes of an activity.
  @ActivityRetainedScoped
  @Subcomponent(modules = {
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class})
  interface ActivityRetainedC extends ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Empty because Hilt's ActivityRetainedComponentBuilder supplies the methods.
    // ActivityRetainedCBuilderModule binds this type to it, so Hilt can ask for the general type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  // A child of ActivityRetainedC through ActivityCBuilderModule, so activity bindings can use
  // retained and singleton ones but not the reverse. An activity can be injected only if its
  // injector interface appears in this list, so adding an activity means adding its injector here.
  @ActivityScoped
  @Subcomponent(modules = {FragmentCBuilderModule.class, ViewModelModule.FactoryModule.class})
  interface ActivityC extends ActivityComponent, GeneratedComponent,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewModelFactories.ActivityEntryPoint,
      BaseActivityInjector,
      SplashActivityInjector,
      TutorialActivityInjector,
      BasicInfoActivityInjector,
      TokenLoginActivityInjector,
      com.selvilor.mymoney.instagram.ui.UploadInstagramProfileActivityInjector,
      HomeActivityInjector,
      AddEditAccountDetailsActivityInjector,
      PaymentDetailActivityInjector,
      ReferMyMoneyActivityInjector,
      EarningDashboardActivityInjector,
      CampaignStatusActivityInjector,
      MyPostActivityInjector,
      com.selvilor.mymoney.post.UploadPostActivityInjector,
      com.selvilor.mymoney.helpDeskVideosListing.HelpDeskVideosActivityInjector,
      com.selvilor.mymoney.helpDeskVideosListing.VideoPlayerActivityInjector,
      InstagramHandlesActivityInjector,
      FilterActivityInjector,
      InstagramEngagementActivityInjector,
      com.selvilor.mymoney.userAnalytics.analytics.ui.UserAnalyticsActivityInjector,
      com.selvilor.mymoney.deeplink.DeeplinkActivityInjector,
      com.selvilor.mymoney.leaderboard.LeaderboardRankActivityInjector,
      com.selvilor.mymoney.location.ui.LocationPickerActivityInjector,

      com.selvilor.mymoney.campaign.StepDetailActivityInjector,
      com.selvilor.mymoney.campaign.ImageViewerActivityInjector,
      com.selvilor.mymoney.campaign.CampaignDetailActivityInjector,
      com.selvilor.mymoney.campaign.ReferableCampaignDetailActivityInjector,
      com.selvilor.mymoney.search.SearchActivityInjector {
    // Because ActivityCBuilderModule binds this to ActivityComponentBuilder, this is the builder
    // Hilt receives when it builds an activity's graph.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  // A child of ActivityC, so a fragment graph also sees the bindings of its activity, retained and
  // root components. Each injector listed here is one fragment type this component can inject, and
  // a fragment left out of the list cannot be injected.
  @FragmentScoped
  @Subcomponent(modules = ViewModelModule.FactoryModule.class)
  interface FragmentC extends FragmentComponent, GeneratedComponent,
      ViewModelFactories.FragmentEntryPoint,
      PhoneLoginFragmentInjector,
      PhoneDetailFragmentInjector,
      OtpVerificationFragmentInjector,
      app.navigation.AssociatePhoneWithFacebookVerificationFragmentInjector,
      WelcomeFragmentInjector,
      TutorialFragmentInjector,
      TutorialsPagerFragmentInjector,
      BasicInfoFragmentInjector,
      com.selvilor.mymoney.instagram.ui.InstagramOnboardingFragmentInjector,
      com.selvilor.mymoney.instagram.ui.OcrFragmentInjector,
      com.selvilor.mymoney.instagram.ui.InstagramQRFragmentInjector,
      com.selvilor.mymoney.basicinfo.ui.LessFollowersFragmentInjector,
      com.selvilor.mymoney.basicinfo.ui.CampaignTypeOnboardingVideoFragmentInjector,
      com.selvilor.mymoney.instagram.ui.InstagramPrivateAccountFragmentInjector,
      com.selvilor.mymoney.instagram.ui.ConfirmInstagramDetailsFragmentInjector,
      profile.di2.ConnectYoutubeInjector,
      profile.di2.BirthdayInjector,
      profile.di2.FamilyInjector,
      profile.di2.AddInterestInjector,
      profile.di2.ConnectFacebookInjector,
      profile.di2.ConnectWhatsAppInjector,
      profile.di2.ConnectInstagramInjector,
      com.selvilor.mymoney.instagram.ui.UploadInstagramProfileFragmentInjector,
      com.selvilor.mymoney.instagram.ui.UploadInstagramQRProfileFragmentInjector,
      com.selvilor.mymoney.campaign.ProfileFragmentInjector,
      SelectCampaignTypeFragmentInjector,
      ProfileDetailFragmentInjector,
      SecuritySettingsFragmentInjector,
      NotificationSettingsFragmentInjector,
      DeleteAccountDialogFragmentInjector,
      FragmentCommentsInjector,
      InstagramPostListFragmentInjector,
      FragmentRepliesInjector,
      com.selvilor.mymoney.userprofile.ui.AddPaytmDetailFragmentInjector,
      com.selvilor.mymoney.userprofile.ui.AddBankDetailFragmentInjector,
      com.selvilor.mymoney.userprofile.ui.AddUpiDetailFragmentInjector,
      com.selvilor.mymoney.userprofile.ui.ReferEarnDialogFragmentInjector,
      com.selvilor.mymoney.common.LeaderboardShareDialogFragmentInjector,
      entrypoints.TaskListFragmentInjector,
      entrypoints.StepsListingFragmentInjector,
      com.selvilor.mymoney.campaign.InstaHandlesBottomSheetInjector,
      com.selvilor.mymoney.campaign.StepDetailFragmentInjector,
      com.selvilor.mymoney.campaign.VideoViewerFragmentInjector,
      com.selvilor.mymoney.campaign.HelpDeskVideosFragmentInjector,
      com.selvilor.mymoney.campaign.NotificationFragmentInjector,
      com.selvilor.mymoney.campaign.HomeFragmentInjector,
      com.selvilor.mymoney.campaign.AllCampaignListFragmentInjector,
      com.selvilor.mymoney.campaign.PersonalCampaignListFragmentInjector,
      com.selvilor.mymoney.campaign.BirthdayConnectBottomSheetInjector,
      com.selvilor.mymoney.campaign.FamilyConnectBottomSheetInjector,
      injection.DiscussionsFragmentInjector {
    // Reached as a FragmentComponentBuilder through FragmentCBuilderModule, which ActivityC
    // installs.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  // ViewModelScoped bindings are shared only within one built ViewModelC. It sits under
  // ActivityRetainedC, so it can reach retained and singleton bindings but not activity or
  // fragment ones.
  @ViewModelScoped
  @Subcomponent(modules = ViewModelModule.class)
  interface ViewModelC extends ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelMapEntryPoint {
    /**
     * Overrides ViewModelGraphBuilder's methods with narrower return types, so calls chain whether
     * a caller holds the general builder or this one.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelGraphBuilder {
      /**
       * The BindsInstance annotation puts the handle into the graph, so bindings here can inject
       * SavedStateHandle. Dagger's generated build() checks that this non-nullable instance was
       * set.
       */
      @Override
      Builder savedStateHandle(@BindsInstance SavedStateHandle handle);

      /**
       * The covariant return type gives callers ViewModelC and its HiltViewModelFactory map entry
       * point without a cast.
       */
      @Override
      ViewModelC build();
    }
  }

  // Installed directly under the root through ServiceCBuilderModule, so a service graph sees
  // singleton bindings but no activity-retained ones.
  @dagger.hilt.android.scopes.ServiceScoped
  @Subcomponent
  interface ServiceC extends dagger.hilt.android.components.ServiceComponent, GeneratedComponent,
      com.selvilor.mymoney.services.ForegroundNotificationServiceInjector {
    /**
     * Hilt's ServiceComponentBuilder supplies the methods, and this interface gives Dagger a
     * concrete builder to generate.
     */
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    }
  }

  // Because the root component lists this module, its subcomponents attribute places ServiceC
  // under the root.
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * With Binds, Dagger hands out the generated ServiceC.Builder wherever the Hilt builder type
     * is requested, and no hand-written code runs for it.
     */
    @Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  // Installed in the root, so ActivityRetainedC is a direct child of AppComponent.
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets the Hilt managers ask for ActivityRetainedComponentBuilder and receive this component's
     * builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  // Also declares ViewModelC, as ViewModelCBuilderModule does. Both modules are installed in
  // ActivityRetainedC, so either declaration places ViewModelC under that component.
  @Module(subcomponents = {ActivityC.class, ViewModelC.class})
  interface ActivityCBuilderModule {
    // Requests for ActivityComponentBuilder are answered with ActivityC.Builder.
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  // Installed in ActivityRetainedC, next to ActivityCBuilderModule.
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * The binding that consumers of ViewModelGraphBuilder resolve, which gives them
     * ViewModelC.Builder with its savedStateHandle setter.
     */
    @Binds
    ViewModelGraphBuilder bind(ViewModelC.Builder builder);
  }

  // Installed in ActivityC, which puts FragmentC one level under the activity component.
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Requests for FragmentComponentBuilder are answered with FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }
}
