package components;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;

/**
 * Builds the ViewModel component that HiltViewModelFactory reads its map from, one per created
 * ViewModel, with that ViewModel's SavedStateHandle.
 */
public interface ViewModelGraphBuilder {
  ViewModelGraphBuilder savedStateHandle(SavedStateHandle handle);

  ViewModelComponent build();
}
