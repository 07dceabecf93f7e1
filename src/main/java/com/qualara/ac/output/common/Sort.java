/*
 * Builds a descending-order permutation from one list and applies it to any list indexed the same
 * way.
 */
package com.qualara.ac.output.common;

import java.util.ArrayList;
import java.util.List;

/** Orders parallel lists by one list of values. */
public class Sort {

	/** Gives the indexes that order the values from largest to smallest; ties keep their order. */
	public static List<Integer> getsortindex(List<Double> values) {
		List<Integer> indexes = new ArrayList<Integer>();
		for (int i = 0; i < values.size(); i++) {
			indexes.add(i);
		}
		// Comparing b to a gives descending order, and List.sort is stable, so ties keep their
		// index order; for example [0.2, 0.5, 0.2] gives [1, 0, 2].
		indexes.sort((a, b) -> Double.compare(values.get(b), values.get(a)));
		return indexes;
	}

	/** Reorders the list by the indexes. */
	public static <T> List<T> sortByIndex(List<T> list, List<Integer> indexes) {
		List<T> sorted = new ArrayList<T>();
		for (Integer index : indexes) {
			// The result has one element per index, and an index past the list's end throws
			// IndexOutOfBoundsException.
			sorted.add(list.get(index));
		}
		return sorted;
	}
}
