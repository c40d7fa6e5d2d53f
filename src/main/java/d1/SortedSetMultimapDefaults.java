/*
 * Static forwarders for a sorted set multimap: get, removeAll and replaceValues are each passed to
 * the multimap itself, once with the result typed as Collection and once as Set.
 */
package d1;

import com.google.common.collect.SortedSetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Set;

/**
 * Provides static methods acting on a {@code SortedSetMultimap}.
 */
public final class SortedSetMultimapDefaults {
  /** Bridges the {@code Collection}-typed {@code get} to the sorted set multimap's own one. */
  public static Collection $default$get(SortedSetMultimap _this, Object key) {
    // These three and the Set-typed three below make identical calls, so either form gives the
    // same result for the same key and values.
    return _this.get(key);
  }

  /** Bridges the {@code Collection}-typed {@code removeAll} to the sorted set multimap's own one. */
  @CanIgnoreReturnValue
  public static Collection $default$removeAll(SortedSetMultimap _this, Object key) {
    // Returns the values removed for the key; the annotation lets callers ignore them.
    return _this.removeAll(key);
  }

  /** Bridges the {@code Collection}-typed {@code replaceValues} to the sorted set multimap's own one. */
  @CanIgnoreReturnValue
  public static Collection $default$replaceValues(SortedSetMultimap _this, Object key, Iterable values) {
    return _this.replaceValues(key, values);
  }

  /** Bridges the {@code Set}-typed {@code get} to the sorted set multimap's own one. */
  public static Set $default$getSet(SortedSetMultimap _this, Object key) {
    // The multimap's get already yields a sorted set, so returning it as Set needs no cast.
    return _this.get(key);
  }

  /** Bridges the {@code Set}-typed {@code removeAll} to the sorted set multimap's own one. */
  @CanIgnoreReturnValue
  public static Set $default$removeAllSet(SortedSetMultimap _this, Object key) {
    return _this.removeAll(key);
  }

  /** Bridges the {@code Set}-typed {@code replaceValues} to the sorted set multimap's own one. */
  @CanIgnoreReturnValue
  public static Set $default$replaceValuesSet(SortedSetMultimap _this, Object key, Iterable values) {
    return _this.replaceValues(key, values);
  }
}
