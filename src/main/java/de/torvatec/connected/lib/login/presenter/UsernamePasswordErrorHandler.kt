/*
 * Logs errors from the combined username-and-password-non-empty stream through the shared auth
 * logger, without rethrowing.
 */
package de.torvatec.connected.lib.login.presenter

import io.reactivex.functions.Consumer

internal object UsernamePasswordErrorHandler: Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AuthLoggerHolder.getLogger().error("Unable to get ig username and password is not empty", error)
    }
}
