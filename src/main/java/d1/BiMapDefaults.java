/*
 * Static forwarder that calls the bimap's own values() and returns the result under the wider
 * Collection type.
 */
package d1;

import com.google.common.collect.BiMap;

import java.util.Collection;

/**
 * Provides static methods acting on a {@code BiMap}.
 */
public final class BiMapDefaults {
  /** Bridges the {@code Collection}-typed {@code values()} to the bimap's own {@code values()}. */
  public static Collection $default$values(BiMap _this) {
    return _this.values();
  }
}
