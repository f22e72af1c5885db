/*
 * Stateless function that maps every Unit to HistoryRouteKind.REMOTE_HISTORY. It is shared through
 * the single INSTANCE field.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.bender.routes.HistoryRouteKind;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class RemoteHistoryMapper<T, R> implements Function<T, R> {
	public static final RemoteHistoryMapper INSTANCE;

	public final HistoryRouteKind map(Unit it) {
		return HistoryRouteKind.REMOTE_HISTORY;
	}

	@Override
	public Object apply(Object value) {
		// The cast throws ClassCastException if the input is not a Unit. This holds for the
		// refresh relay in DebugVehicleRoutes, which only emits Unit.
		return this.map((Unit) value);
	}

	static {
		RemoteHistoryMapper mapper = new RemoteHistoryMapper<>();
		INSTANCE = mapper;
	}

	RemoteHistoryMapper() {
	}
}
