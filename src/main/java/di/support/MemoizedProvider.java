/*
 * Wraps a provider so that its first result is computed once and returned by every later get. It
 * uses double-checked locking over a volatile value, with a sentinel object marking the unset
 * state. After the first computation the wrapped provider reference is dropped.
 */
package di.support;

import javax.inject.Provider;

public final class MemoizedProvider<T> implements Provider<T>, a_2<T> {

  private static final Object UNINITIALIZED = new Object();

  private volatile a_2<T> provider;

  private volatile Object value = UNINITIALIZED;

  private MemoizedProvider(a_2<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked")
  public static <P extends a_2<T>, T> a_2<T> of(P provider) {
    Preconditions.verifyNotNull(provider);

    // A provider that is already memoized is returned as-is to avoid wrapping it twice.
    if (provider instanceof MemoizedProvider) {
      return provider;
    }
    return new MemoizedProvider<>(provider);
  }

  private static Object checkNotRecursive(Object oldValue, Object newValue) {
    boolean recursive = oldValue != UNINITIALIZED;
    if (recursive && oldValue != newValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + oldValue
              + " & "
              + newValue
              + ". This is likely due to a "
              + "circular dependency.");
    }
    return newValue;
  }


  @Override
  public T get() {
    Object oldValue = value;
    if (oldValue == UNINITIALIZED) {
      synchronized (this) {
        oldValue = value;
        if (oldValue == UNINITIALIZED) {
          oldValue = this.provider.get();
          // If the wrapped get re-entered this method on the same thread and stored a value, a
          // different result here throws; returning the same object passes.
          checkNotRecursive(value, oldValue);
          this.value = oldValue;
          // Clearing the provider lets it be garbage collected, since it is never needed again
          // once value is set.
          this.provider = null;
        }
      }
    }
    @SuppressWarnings("unchecked")
    T t = (T) oldValue;
    return t;
  }
}
