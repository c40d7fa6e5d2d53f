/*
 * Static forwarders for a set multimap: each passes the call to the multimap's own entries, get,
 * removeAll or replaceValues and returns the result typed as a plain Collection.
 */
package d1;

import com.google.common.collect.SetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

/**
 * Provides static methods acting on a {@code SetMultimap}.
 */
public final class SetMultimapDefaults {
  /** Bridges the {@code Collection}-typed {@code entries()} to the set multimap's own one. */
  public static Collection $default$entries(SetMultimap _this) {
    return _this.entries();
  }

  /** Bridges the {@code Collection}-typed {@code get} to the set multimap's own one. */
  public static Collection $default$get(SetMultimap _this, Object key) {
    // Dispatch is virtual, so the object's own implementation decides the concrete collection
    // returned.
    return _this.get(key);
  }

  /** Bridges the {@code Collection}-typed {@code removeAll} to the set multimap's own one. */
  @CanIgnoreReturnValue
  public static Collection $default$removeAll(SetMultimap _this, Object key) {
    // The annotation lets callers discard the returned removed values.
    return _this.removeAll(key);
  }

  /** Bridges the {@code Collection}-typed {@code replaceValues} to the set multimap's own one. */
  @CanIgnoreReturnValue
  public static Collection $default$replaceValues(SetMultimap _this, Object key, Iterable values) {
    return _this.replaceValues(key, values);
  }
}
