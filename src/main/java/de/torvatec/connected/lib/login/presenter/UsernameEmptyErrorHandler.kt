/*
 * Logs errors from the username-empty stream through the shared auth logger, without rethrowing
 * them.
 */
package de.torvatec.connected.lib.login.presenter

import io.reactivex.functions.Consumer

internal object UsernameEmptyErrorHandler: Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AuthLoggerHolder.getLogger().error("Unable to get if username is empty", error)
    }
}
