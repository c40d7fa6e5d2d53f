/*
 * Static forwarders that take a list multimap as an explicit argument and pass each call to its
 * own get, removeAll or replaceValues, widening the return to Collection.
 */
package d1;

import com.google.common.collect.ListMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

/**
 * Provides static methods acting on a {@code ListMultimap}.
 */
public final class ListMultimapDefaults {
  /** Bridges the {@code Collection}-typed {@code get} to the list multimap's own one. */
  public static Collection $default$get(ListMultimap _this, Object key) {
    // The call is virtual, so the multimap's own implementation decides what is returned for the
    // key.
    return _this.get(key);
  }

  /** Bridges the {@code Collection}-typed {@code removeAll} to the list multimap's own one. */
  @CanIgnoreReturnValue
  public static Collection $default$removeAll(ListMultimap _this, Object key) {
    // The annotation lets callers discard the returned removed values.
    return _this.removeAll(key);
  }

  /** Bridges the {@code Collection}-typed {@code replaceValues} to the list multimap's own one. */
  @CanIgnoreReturnValue
  public static Collection $default$replaceValues(ListMultimap _this, Object key, Iterable values) {
    return _this.replaceValues(key, values);
  }
}
