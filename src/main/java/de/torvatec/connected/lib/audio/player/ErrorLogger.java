/*
 * Error consumer for the MediaSessionController session-state subscription; logs the throwable at
 * error level on the shared "app" logger.
 */
package de.torvatec.connected.lib.audio.player;

import io.reactivex.functions.Consumer;

final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        this.logError(throwable);
    }

    public final void logError(Throwable throwable) {
        MediaSessionController.getCompanion();
        MediaSessionController.getLogger().error("Media Session subscribing to metadata failed", throwable);
    }

}
