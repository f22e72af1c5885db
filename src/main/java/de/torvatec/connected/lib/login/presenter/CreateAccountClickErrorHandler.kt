/*
 * Logs errors from handling create account button clicks through the shared auth logger, without
 * rethrowing them.
 */
package de.torvatec.connected.lib.login.presenter

import io.reactivex.functions.Consumer

internal object CreateAccountClickErrorHandler: Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AuthLoggerHolder.getLogger().error("Unable to handle create account button click", error)
    }
}
