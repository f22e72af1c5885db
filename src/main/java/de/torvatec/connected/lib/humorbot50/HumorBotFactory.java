/*
 * Stateless contract; implementations decide whether each call builds a new configuration or log
 * sink.
 */
package de.torvatec.connected.lib.humorbot50;

import de.prinolix.bmw.humorbot50.config.Configuration;
import de.prinolix.bmw.humorbot50.logging.LogSink;

/**
 * Supplies what the web assistant is started with: its configuration and the sink of its log.
 */
public interface HumorBotFactory {
    Configuration getConfig();

    LogSink getHumorBot();
}
