/*
 * Checks that each static $default$ helper in the d1 classes, and in the two bridge-defaults
 * classes of this package, gives the same result as calling the matching method on a real Guava
 * collection. Each test builds a small collection, calls both the collection's own method and the
 * helper, and compares the two with equals. A helper that forwarded to the wrong view or changed
 * contents would therefore fail. The mutating helpers run in sequence on one multimap, so each
 * call sees what the previous call left behind.
 */
package com.google.common.collect;

import static org.junit.Assert.assertEquals;

import com.google.common.base.Predicates;

import d1.BiMapDefaults;
import d1.ListMultimapDefaults;
import d1.RowSortedTableDefaults;
import d1.SetMultimapDefaults;
import d1.SortedMapDifferenceDefaults;
import d1.SortedMultisetDefaults;
import d1.SortedSetMultimapDefaults;

import org.junit.Test;

public class GuavaBridgesTest {
  @Test
  public void mapsAndTablesBridgeToTheirOwnViews() {
    HashBiMap<String, Integer> biMap = HashBiMap.create();
    biMap.put("a", 1);
    assertEquals(biMap.values(), BiMapDefaults.$default$values(biMap));

    // Left {a=1,b=2,c=3} and right {b=2,c=4,d=5} fill all four views: c differs (3 vs 4), b=2 is
    // common, a is only on the left and d only on the right, so no compared view is empty.
    SortedMapDifference<String, Integer> difference = Maps.difference(
        ImmutableSortedMap.of("a", 1, "b", 2, "c", 3), ImmutableSortedMap.of("b", 2, "c", 4, "d", 5));
    assertEquals(difference.entriesDiffering(),
        SortedMapDifferenceDefaults.$default$entriesDiffering(difference));
    assertEquals(difference.entriesInCommon(),
        SortedMapDifferenceDefaults.$default$entriesInCommon(difference));
    assertEquals(difference.entriesOnlyOnLeft(),
        SortedMapDifferenceDefaults.$default$entriesOnlyOnLeft(difference));
    assertEquals(difference.entriesOnlyOnRight(),
        SortedMapDifferenceDefaults.$default$entriesOnlyOnRight(difference));

    TreeBasedTable<String, String, Integer> table = TreeBasedTable.create();
    table.put("row", "column", 1);
    assertEquals(table.rowKeySet(), RowSortedTableDefaults.$default$rowKeySet(table));
    assertEquals(table.rowMap(), RowSortedTableDefaults.$default$rowMap(table));
  }

  @Test
  public void multisetsBridgeToTheirElementSets() {
    // Duplicates collapse, so the element set is {a, b}, and all three helpers must return a set
    // equal to it.
    TreeMultiset<String> multiset = TreeMultiset.create(ImmutableList.of("b", "a", "a"));
    assertEquals(multiset.elementSet(), SortedMultisetDefaults.$default$elementSet(multiset));
    assertEquals(multiset.elementSet(), SortedMultisetDefaults.$default$sortedElementSet(multiset));
    assertEquals(multiset.elementSet(), SortedMultisetBridgeDefaults.$default$elementSet(multiset));
  }

  @Test
  public void multimapsBridgeToTheirOwnMethods() {
    ListMultimap<String, Integer> list = ArrayListMultimap.create();
    list.putAll("k", ImmutableList.of(1, 2));
    assertEquals(list.get("k"), ListMultimapDefaults.$default$get(list, "k"));
    // replaceValues hands back the old [1, 2] and leaves [3], which the next removeAll returns;
    // size 0 then shows the only key was emptied.
    assertEquals(ImmutableList.of(1, 2),
        ListMultimapDefaults.$default$replaceValues(list, "k", ImmutableList.of(3)));
    assertEquals(ImmutableList.of(3), ListMultimapDefaults.$default$removeAll(list, "k"));
    assertEquals(0, list.size());

    SetMultimap<String, Integer> set = HashMultimap.create();
    set.putAll("k", ImmutableList.of(1, 2));
    assertEquals(set.entries(), SetMultimapDefaults.$default$entries(set));
    assertEquals(set.get("k"), SetMultimapDefaults.$default$get(set, "k"));
    // Set equality ignores HashMultimap's iteration order.
    assertEquals(ImmutableSet.of(1, 2),
        SetMultimapDefaults.$default$replaceValues(set, "k", ImmutableList.of(3)));
    assertEquals(ImmutableSet.of(3), SetMultimapDefaults.$default$removeAll(set, "k"));
    assertEquals(0, set.size());

    FilteredSetMultimap<String, Integer> filtered =
        (FilteredSetMultimap<String, Integer>) Multimaps.filterKeys(set, Predicates.equalTo("k"));
    assertEquals(filtered.unfiltered(), FilteredSetMultimapDefaults.$default$unfiltered(filtered));

    SortedSetMultimap<String, Integer> sorted = MultimapBuilder.treeKeys().treeSetValues().build();
    // Inserted as 2, 1; the tree set stores them sorted as [1, 2].
    sorted.putAll("k", ImmutableList.of(2, 1));
    assertEquals(sorted.get("k"), SortedSetMultimapDefaults.$default$get(sorted, "k"));
    assertEquals(sorted.get("k"), SortedSetMultimapDefaults.$default$getSet(sorted, "k"));
    assertEquals(ImmutableSet.of(1, 2),
        SortedSetMultimapDefaults.$default$replaceValues(sorted, "k", ImmutableList.of(3)));
    // Each replace returns what the step before left: {1, 2}, then {3}, leaving {4} for removeAll.
    assertEquals(ImmutableSet.of(3),
        SortedSetMultimapDefaults.$default$replaceValuesSet(sorted, "k", ImmutableList.of(4)));
    assertEquals(ImmutableSet.of(4), SortedSetMultimapDefaults.$default$removeAll(sorted, "k"));
    // The key is refilled so that removeAllSet has a value to return.
    sorted.put("k", 5);
    assertEquals(ImmutableSet.of(5), SortedSetMultimapDefaults.$default$removeAllSet(sorted, "k"));
    assertEquals(0, sorted.size());
  }
}
