/*
 * Immutable value that pairs a severity with a message and is compared by both fields; LoggerKt
 * builds these and hands them to a LogSink.
 */
package de.prinolix.bmw.humorbot50.logging;

import kotlin.jvm.internal.Intrinsics;

public final class LogEvent {
   private final Severity severity;
   private final String message;

   public final Severity getSeverity() {
      return this.severity;
   }

   public final String getMessage() {
      return this.message;
   }

   /**
    * Both arguments are checked at runtime and a null one throws, so an instance never holds a
    * null field.
    */
   public LogEvent(Severity severity, String message) {
      Intrinsics.checkParameterIsNotNull(severity, "severity");
      Intrinsics.checkParameterIsNotNull(message, "message");
      this.severity = severity;
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof LogEvent) {
            LogEvent event = (LogEvent)other;
            // Two events are equal only when both the severity and the message match, so the same
            // text logged at DEBUG and at ERROR is unequal.
            if(Intrinsics.areEqual(this.severity, event.severity) && Intrinsics.areEqual(this.message, event.message)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      Severity severity = this.severity;
      // The result is severity.hashCode() * 31 + message.hashCode(). The null branches are never
      // taken for instances built through the constructor.
      int result = (severity != null?severity.hashCode():0) * 31;
      String message = this.message;
      return result + (message != null?message.hashCode():0);
   }

   @Override
   public String toString() {
      return "LogEvent(severity=" + this.severity + ", message=" + this.message + ")";
   }

   /**
    * The four levels are listed in this order; LoggerKt creates events only at the first three.
    */
   public static enum Severity {
      DEBUG,
      WARNING,
      ERROR,
      WHAT_THE_FAILURE;
   }
}
