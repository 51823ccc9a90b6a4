/*
 * Collects non-null elements into a list, then builds an unmodifiable set suited to how many
 * elements were added.
 */
package di.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SetBuilder<T> {

  private final List<T> items;

  private SetBuilder(int size) {
    items = new ArrayList<>(size);
  }

  public static <T> SetBuilder<T> withExpectedSize(int size) {
    return new SetBuilder<>(size);
  }

  public SetBuilder<T> add(T element) {
    // Null elements are rejected here with a NullPointerException rather than at build time.
    items.add(Preconditions.checkNotNullWithMessage(element, "Set contributions cannot be null"));
    return this;
  }

  public Set<T> build() {
    if (items.isEmpty()) {
      return Collections.emptySet();
    } else if (items.size() == 1) {
      // A single element yields a singleton set without creating a HashSet.
      return Collections.singleton(items.get(0));
    }
    // Duplicates collapse here: adding a, b, a yields a two-element set, and insertion order is
    // not kept.
    return Collections.unmodifiableSet(new HashSet<>(items));
  }
}
