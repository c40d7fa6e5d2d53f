/*
 * Static forwarder that calls the filtered set multimap's own unfiltered() and returns the result
 * typed as a plain Multimap.
 */
package com.google.common.collect;

/**
 * Provides static methods acting on a {@code FilteredSetMultimap}.
 */
public final class FilteredSetMultimapDefaults {
  /** Bridges the {@code Multimap}-typed {@code unfiltered()} to the multimap's own one. */
  public static Multimap $default$unfiltered(FilteredSetMultimap _this) {
    return _this.unfiltered();
  }
}
