/*
 * Static forwarders that ask a sorted map difference for its four entry groups (differing, common,
 * left-only, right-only) and return each under the plain Map type.
 */
package d1;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

/**
 * Provides static methods acting on a {@code SortedMapDifference}.
 */
public final class SortedMapDifferenceDefaults {
  /** Bridges the {@code Map}-typed {@code entriesDiffering()} to the difference's own one. */
  public static Map $default$entriesDiffering(SortedMapDifference _this) {
    // Each forwarder only passes the call on; the difference object builds and owns the returned
    // map.
    return _this.entriesDiffering();
  }

  /** Bridges the {@code Map}-typed {@code entriesInCommon()} to the difference's own one. */
  public static Map $default$entriesInCommon(SortedMapDifference _this) {
    return _this.entriesInCommon();
  }

  /** Bridges the {@code Map}-typed {@code entriesOnlyOnLeft()} to the difference's own one. */
  public static Map $default$entriesOnlyOnLeft(SortedMapDifference _this) {
    // Left and right follow the difference object's own sides; nothing is swapped here.
    return _this.entriesOnlyOnLeft();
  }

  /** Bridges the {@code Map}-typed {@code entriesOnlyOnRight()} to the difference's own one. */
  public static Map $default$entriesOnlyOnRight(SortedMapDifference _this) {
    return _this.entriesOnlyOnRight();
  }
}
