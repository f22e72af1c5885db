/*
 * Turns a show-or-hide flag into a refresh-progress route that carries the same flag;
 * RetryItemPresenter applies it to its progress relay.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.ShowRefreshProgressRoute;
import io.reactivex.functions.Function;

final class RefreshProgressMapper<T, R> implements Function<T, R> {

	public static final RefreshProgressMapper INSTANCE = new RefreshProgressMapper();

	@Override
	public Object apply(Object o) {
		// The cast requires a Boolean input.
		return toRoute((Boolean) o);
	}

	public final ShowRefreshProgressRoute toRoute(Boolean showOrHide) {
		return new ShowRefreshProgressRoute(showOrHide);
	}
}
