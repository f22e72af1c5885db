/*
 * Callback that receives each LogEvent the logging helpers emit.
 */
package de.prinolix.bmw.humorbot50.logging;

public interface LogSink {
   void log(LogEvent event);
}
