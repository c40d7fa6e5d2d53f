/*
 * Static forwarder that calls the multiset's own elementSet() and returns that view typed only as
 * a Set.
 */
package com.google.common.collect;

import java.util.Set;

/**
 * Provides static methods acting on a {@code SortedMultisetBridge}.
 */
public final class SortedMultisetBridgeDefaults {
  /** Bridges the {@code Set}-typed {@code elementSet()} to the multiset's own one. */
  public static Set $default$elementSet(SortedMultisetBridge _this) {
    return _this.elementSet();
  }
}
