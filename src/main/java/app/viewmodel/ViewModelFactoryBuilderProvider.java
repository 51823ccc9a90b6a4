/*
 * A static factory that exposes the package-private ViewModelFactoryBuilder constructor. It lets
 * code outside this package build one from the application, the set of Hilt keys and the graph
 * builder.
 */
package app.viewmodel;

import android.app.Application;

import java.util.Set;

import components.ViewModelGraphBuilder;


/**
 * A provider for {@link ViewModelFactories.ViewModelFactoryBuilder}.
 */
public final class ViewModelFactoryBuilderProvider {
  public static ViewModelFactories.ViewModelFactoryBuilder newBuilder(
      Application application,
      Set<String> keys,
      ViewModelGraphBuilder entryPoint) {
    return new ViewModelFactories.ViewModelFactoryBuilder(application, keys, entryPoint);
  }
}
