/*
 * Maps each click signal to the single ReadyState instance and ignores the value itself.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.functions.Function;
import kotlin.Unit;

final class ItemClickMapper<T, R> implements Function<T, R> {

	public static final ItemClickMapper INSTANCE = new ItemClickMapper();

	@Override
	public Object apply(Object o) {
		// The raw apply casts its input to Unit, so any other input throws ClassCastException.
		return toState((Unit) o);
	}

	public final SmartAccessState.ReadyState toState(Unit it) {
		return SmartAccessState.ReadyState.INSTANCE;
	}
}
