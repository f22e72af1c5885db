/*
 * Holds one SLF4J logger named "console", handed out by getLogger for package-wide error logging.
 */
package de.torvatec.connected.lib.share_live_trip;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConsoleLogHolder {
    private static final Logger logger = LoggerFactory.getLogger("console");

    public static final Logger getLogger() {
        return logger;
    }
}
