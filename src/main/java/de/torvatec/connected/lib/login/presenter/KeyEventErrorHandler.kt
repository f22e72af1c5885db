/*
 * Logs errors from handling login key events through the shared auth logger, without rethrowing
 * them.
 */
package de.torvatec.connected.lib.login.presenter

import io.reactivex.functions.Consumer

internal object KeyEventErrorHandler: Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AuthLoggerHolder.getLogger().error("Unable to handle key events", error)
    }
}
