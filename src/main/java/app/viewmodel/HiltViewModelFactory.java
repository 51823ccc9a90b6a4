/*
 * Routes ViewModel creation between two factories. Classes whose names appear in the Hilt key set
 * are built by a saved-state delegate that injects them from the Hilt graph; all other classes go
 * to the fallback factory. For each Hilt-keyed request, the delegate builds a fresh component that
 * carries that ViewModel's SavedStateHandle and then looks up the provider by class name.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Set;

import components.ViewModelGraphBuilder;

import dagger.hilt.EntryPoints;

import javax.inject.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
  public interface ViewModelMapEntryPoint {
    /** Returns the map of ViewModel factories. */
    Map<String, Provider<ViewModel>> viewModelMap();
  }

  /**
   * Fully qualified class names of the ViewModels that can be injected, matched against
   * modelClass.getName().
   */
  private final Set<String> hiltKeys;
  private final ViewModelProvider.Factory fallbackFactory;
  private final AbstractSavedStateViewModelFactory delegateFactory;

  public HiltViewModelFactory(
      SavedStateRegistryOwner owner,
      Bundle defaultArgs,
      Set<String> hiltKeys,
      ViewModelProvider.Factory fallbackFactory,
      ViewModelGraphBuilder entryPointAccessors) {
    this.hiltKeys = hiltKeys;
    this.fallbackFactory = fallbackFactory;

    // The delegate is created once per factory. The owner and defaultArgs decide where each
    // ViewModel's SavedStateHandle is saved and what it is seeded with.
    this.delegateFactory =
        new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
          @Override
          protected <T extends ViewModel> T create(
              String key,
              Class<T> modelClass,
              SavedStateHandle handle) {

            // Get the map of Hilt ViewModel keys and their viewModelProviders for injection
            ViewModelMapEntryPoint entryPoint =
                EntryPoints.get(
                    entryPointAccessors.savedStateHandle(handle).build(),
                    ViewModelMapEntryPoint.class);
            // The lookup uses the same fully qualified name as hiltKeys. A name present there but
            // missing from the map ends in the exception below.
            Provider<ViewModel> viewModelProvider = entryPoint.viewModelMap().get(modelClass.getName());
            if (viewModelProvider == null) {
              throw new IllegalStateException(
                  "Expected the @HiltViewModel-annotated class '"
                      + modelClass.getName()
                      + "' to be available in the multi-binding of "
                      + "@HiltViewModelMap but none was found.");
            }
            // Cast the ViewModel to T, the expected template return type.
            return (T) viewModelProvider.get();
          }
        };
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // If the requested ViewModel is installed with Hilt, use the
    // androidx.lifecycle.AbstractSavedStateViewModelFactory delegate.
    if (hiltKeys.contains(modelClass.getName())) {
      return delegateFactory.create(modelClass);
    } else {
      // Otherwise forward the call to the fallback factory.
      return fallbackFactory.create(modelClass);
    }
  }
}
