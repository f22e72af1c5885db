/*
 * Logs errors from the logout event stream. Its one shared instance is passed to subscribe in
 * LocaleStore as the error consumer.
 */
package de.torvatec.connected.lib.locale.storage;

import io.reactivex.functions.Consumer;

final class LogoutErrorHandler
<T> implements Consumer
<Throwable> {
    public static final LogoutErrorHandler INSTANCE = new LogoutErrorHandler();

    LogoutErrorHandler() {
    }

    @Override
    public void accept( Throwable throwable ) {
        this.logError( throwable );
    }

    public final void logError( Throwable throwable ) {
        LocaleStore.getLogger().error("Unable to handle user log out event", throwable);
    }
}
