/*
 * Static helpers that wrap a message in a LogEvent of fixed severity and pass it to the listener
 * held by HumorBot.instance. The listener is read afresh on every call.
 */
package de.prinolix.bmw.humorbot50.logging;

import de.prinolix.bmw.humorbot50.HumorBot;
import kotlin.jvm.internal.Intrinsics;

public final class LoggerKt {
   public static final void debug(String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      LogSink sink = HumorBot.instance.getListener();
      // When no sink is set, the event is not created and the message is silently dropped.
      if(sink != null) {
         sink.log(new LogEvent(LogEvent.Severity.DEBUG, message));
      }

   }

   public static final void warn(String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      LogSink sink = HumorBot.instance.getListener();
      if(sink != null) {
         sink.log(new LogEvent(LogEvent.Severity.WARNING, message));
      }

   }

   public static final void error(String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      LogSink sink = HumorBot.instance.getListener();
      if(sink != null) {
         sink.log(new LogEvent(LogEvent.Severity.ERROR, message));
      }

   }
}
