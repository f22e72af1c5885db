/*
 * Maps any try-again result to a refresh-progress route that always shows progress, ignoring the
 * Boolean value.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.ShowRefreshProgressRoute;
import io.reactivex.functions.Function;

final class RetryResultMapper<T, R> implements Function<T, R> {

	public static final RetryResultMapper INSTANCE = new RetryResultMapper();

	@Override
	public Object apply(Object o) {
		// The input must be a Boolean; true and false both yield the same route.
		return toRoute((Boolean) o);
	}

	public final ShowRefreshProgressRoute toRoute(Boolean it) {
		return new ShowRefreshProgressRoute(true);
	}
}
