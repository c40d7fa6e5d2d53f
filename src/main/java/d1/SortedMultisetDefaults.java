/*
 * Static forwarders that return a sorted multiset's element set, typed either as a plain Set or as
 * a SortedSet.
 */
package d1;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

/**
 * Provides static methods acting on a {@code SortedMultiset}.
 */
public final class SortedMultisetDefaults {
  /** Bridges the {@code Set}-typed {@code elementSet()} to the multiset's own one. */
  public static Set $default$elementSet(SortedMultiset _this) {
    return _this.elementSet();
  }

  /** Bridges the {@code SortedSet}-typed {@code elementSet()} to the multiset's own one. */
  public static SortedSet $default$sortedElementSet(SortedMultiset _this) {
    // Both forwarders make the same elementSet() call; only the declared return type differs.
    return _this.elementSet();
  }
}
