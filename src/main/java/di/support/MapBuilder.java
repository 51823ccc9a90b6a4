/*
 * Builds a map from chained put calls and returns a read-only view of it, or the shared empty map
 * when nothing was added.
 */
package di.support;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {

  private final Map<K, V> map;

  private MapBuilder(int size) {
    map = MapFactory.newLinkedHashMap(size);
  }

  public static <K, V> MapBuilder<K, V> withExpectedSize(int size) {
    return new MapBuilder<>(size);
  }

  public Map<K, V> build() {
    if (map.isEmpty()) {
      return Collections.emptyMap();
    }
    // The view wraps the builder's own map, so later put calls on this builder show through it.
    return Collections.unmodifiableMap(map);
  }

  public MapBuilder<K, V> put(K key, V value) {
    // A repeated key replaces the earlier value.
    map.put(key, value);
    return this;
  }
}
