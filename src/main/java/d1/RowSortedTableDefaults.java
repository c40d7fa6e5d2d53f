/*
 * Static forwarders that pass rowKeySet() and rowMap() to the row-sorted table itself and return
 * its views under the plain Set and Map types.
 */
package d1;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

/**
 * Provides static methods acting on a {@code RowSortedTable}.
 */
public final class RowSortedTableDefaults {
  /** Bridges the {@code Set}-typed {@code rowKeySet()} to the table's own one. */
  public static Set $default$rowKeySet(RowSortedTable _this) {
    return _this.rowKeySet();
  }

  /** Bridges the {@code Map}-typed {@code rowMap()} to the table's own one. */
  public static Map $default$rowMap(RowSortedTable _this) {
    return _this.rowMap();
  }
}
