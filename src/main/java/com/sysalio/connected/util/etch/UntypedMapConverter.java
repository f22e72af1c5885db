package com.sysalio.connected.util.etch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Helper class to convert etch untyped maps retrieved from etch untyped struct fields.
 */

public final class UntypedMapConverter {

	private UntypedMapConverter() {
	}

	/**
	 * Converts an etch untyped map structure from Map<Object, Object> into List<T>,
	 * using keys as indexes into the list. The original map must therefore contain
	 * homogeneous values.
	 *
	 * @param untypedMap the map to be converted
	 * @return a list with elements ordered following the integer keys
	 * @throws ClassCastException if any key is not a number
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> convertToSortedList(Map<?,?> untypedMap)
			throws ClassCastException {
		// Keys may be any Number type; each is cut to int with intValue(), so fractional or wide
		// keys are truncated first.
		Set<?> keys = untypedMap.keySet();
		// The TreeMap orders entries by key. Gaps are closed up, so keys 0, 2 and 5 give a list of
		// three elements. Keys that map to the same int keep only the value put last.
		TreeMap<Integer, T> sortedMap = new TreeMap<Integer, T>();
		for (Object keyObject : keys) {
			// This cast is unchecked and never fails here. A value of the wrong type fails only
			// later, where the caller reads it as T.
			T value = (T) untypedMap.get(keyObject);
			sortedMap.put(((Number) keyObject).intValue(), value);
		}
		// An empty map gives an empty list.
		return new ArrayList<T>(sortedMap.values());
	}
}
