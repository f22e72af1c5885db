/*
 * Collapses every error into the same DownloadPauseRoute and ignores the throwable entirely.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline

import de.torvatec.connected.lib.remote_software_update.d.StateRoute
import io.reactivex.functions.Function

/**
 * Maps every throwable to [StateRoute.DownloadPauseRoute].
 */
object ThrowableToFailureMapper : Function<Throwable, StateRoute> {

	override fun apply(t: Throwable) = toFailure(t)

	/**
	 * The narrower return type gives direct callers DownloadPauseRoute, while apply still
	 * satisfies Function.
	 */
	fun toFailure(throwable: Throwable): StateRoute.DownloadPauseRoute {
		return StateRoute.DownloadPauseRoute.INSTANCE
	}
}
