/*
 * Passes LogEvent messages to an SLF4J logger named "app", picking the log level from each event's
 * severity and leaving the message text unchanged.
 */
package de.torvatec.connected.lib.humorbot50.logging;

import de.prinolix.bmw.humorbot50.logging.LogEvent;
import de.prinolix.bmw.humorbot50.logging.LogSink;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogEventLogger implements LogSink {
    private final Logger logger;

    public LogEventLogger() {
        this.logger = LoggerFactory.getLogger("app");
    }

    @Override
    public void log(LogEvent logEvent) {
        Intrinsics.checkParameterIsNotNull(logEvent, "logEvent");
        switch (logEvent.getSeverity()) {
            case DEBUG:
                this.logger.debug(logEvent.getMessage());
                return;
            case WARNING:
                this.logger.warn(logEvent.getMessage());
                return;
            case ERROR:
                this.logger.error(logEvent.getMessage());
                return;
            // WHAT_THE_FAILURE events are written at warn level, the same as WARNING, not at error
            // level.
            case WHAT_THE_FAILURE:
                this.logger.warn(logEvent.getMessage());
                return;
            // Any other severity is dropped without being logged.
            default:
                return;
        }
    }
}
