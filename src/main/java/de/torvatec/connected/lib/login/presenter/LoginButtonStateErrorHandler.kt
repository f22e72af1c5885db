/*
 * Logs errors from computing the login button state through the shared auth logger, without
 * rethrowing them.
 */
package de.torvatec.connected.lib.login.presenter

import io.reactivex.functions.Consumer

internal object LoginButtonStateErrorHandler: Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AuthLoggerHolder.getLogger().error("Unable to get login button state", error)
    }
}
