package app.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Set;

import components.ViewModelGraphBuilder;

import dagger.hilt.EntryPoints;

/**
 * A factory for creating ViewModel instances.
 */
public final class ViewModelFactories {
  /**
   * Get the Factory for creating an instance of a {@link androidx.lifecycle.ViewModel} scoped to the given {@link
   * androidx.activity.ComponentActivity}.
   *
   * @param activity The activity.
   * @param delegateFactory A factory used for ViewModels not provided through the Hilt keys, or null
   * to use a {@link SavedStateViewModelFactory}.
   * @return A Factory that creates ViewModels scoped to the given activity.
   */
  public static ViewModelProvider.Factory createForActivity(
      ComponentActivity activity,
      ViewModelProvider.Factory delegateFactory) {
    // No factory is cached; each call looks up the builder again and returns a new factory
    // instance.
    ActivityEntryPoint entryPoint =
        EntryPoints.get(
            activity,
            ActivityEntryPoint.class);
    return entryPoint
        .activityComponent()
        .forActivity(activity, delegateFactory);
  }

  /**
   * Get the Factory for creating an instance of a {@link androidx.lifecycle.ViewModel} scoped to the given {@link
   * Fragment}.
   *
   * @param fragment The fragment.
   * @param delegateFactory A factory used for ViewModels not provided through the Hilt keys, or null
   * to use a {@link SavedStateViewModelFactory}.
   * @return A Factory that creates ViewModels scoped to the given fragment.
   */
  public static ViewModelProvider.Factory createForFragment(
      Fragment fragment,
      ViewModelProvider.Factory delegateFactory) {
    // Same flow as the activity version, except the fragment's arguments become the default args.
    FragmentEntryPoint entryPoint =
        EntryPoints.get(
            fragment,
            FragmentEntryPoint.class);
    return entryPoint
        .fragmentComponent()
        .forFragment(fragment, delegateFactory);
  }

  /**
   * Interface used to obtain a {@link ViewModelFactoryBuilder} for an activity.
   */
  public static interface ActivityEntryPoint {
    ViewModelFactoryBuilder activityComponent();
  }

  /**
   * Interface used to obtain a {@link ViewModelFactoryBuilder} for a fragment.
   */
  public static interface FragmentEntryPoint {
    ViewModelFactoryBuilder fragmentComponent();
  }

  /**
   * Defines a builder for a {@link androidx.lifecycle.ViewModelProvider} factory for an activity or
   * fragment.
   */
  public static final class ViewModelFactoryBuilder {
    /**
     * keys holds the class names of ViewModels served from the injected map; any other class goes
     * to the delegate factory.
     */
    private final Application application;
    private final Set<String> keys;
    private final ViewModelGraphBuilder entryPoint;

    /**
     * Package-private; from outside the constructor, instances come through
     * ViewModelFactoryBuilderProvider.newBuilder.
     */
    ViewModelFactoryBuilder(
        Application application,
        Set<String> keys,
        ViewModelGraphBuilder entryPoint) {
      this.application = application;
      this.keys = keys;
      this.entryPoint = entryPoint;
    }

    /**
     * Shared by the activity and fragment paths. With no delegate given, a
     * SavedStateViewModelFactory over the same owner and args serves the non-injected ViewModels,
     * so they still receive a SavedStateHandle.
     */
    private ViewModelProvider.Factory create(
        SavedStateRegistryOwner owner,
        Bundle defaultArgs,
        ViewModelProvider.Factory delegateFactory) {
      ViewModelProvider.Factory factory = delegateFactory;
      if (factory == null) {
        factory = new SavedStateViewModelFactory(application, owner, defaultArgs);
      }
      return new HiltViewModelFactory(owner, defaultArgs, keys, factory, entryPoint);
    }

    /**
     * Build a {@link androidx.lifecycle.ViewModelProvider} factory for use with an activity.
     *
     * @param activity The activity.
     * @param delegateFactory A factory used for ViewModels not provided through the Hilt keys, or null
     * to use a {@link SavedStateViewModelFactory}.
     * @return A Factory that creates ViewModels scoped to the given activity.
     */
    ViewModelProvider.Factory forActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
      // The activity's intent extras, if any, serve as the default args.
      Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
      // Extras are null when the intent carries none, and null default args are passed on as they
      // are.
      return create(activity, defaultArgs, delegateFactory);
    }

    /**
     * Build a {@link androidx.lifecycle.ViewModelProvider} factory for use with a fragment.
     *
     * @param fragment The fragment.
     * @param delegateFactory A factory used for ViewModels not provided through the Hilt keys, or null
     * to use a {@link SavedStateViewModelFactory}.
     * @return A Factory that creates ViewModels scoped to the given fragment.
     */
    ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
      // getArguments() is null for a fragment created without arguments; that null is passed
      // through as the default args.
      return create(fragment, fragment.getArguments(), delegateFactory);
    }
  }
}
