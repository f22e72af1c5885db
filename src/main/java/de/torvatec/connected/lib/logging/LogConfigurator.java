/*
 * Sets up Logback once per user session. configure builds a per-user folder on external storage,
 * then adds a "console" logger that writes only to Logcat and eleven named loggers that each write
 * to a daily rolling file and to Logcat. The one-line helpers all call configureLogger, which
 * builds, starts and attaches the appenders in the order Logback needs. configure and reset2 share
 * the initialized flag and the class lock, so repeat configure calls do nothing until reset2
 * clears the context.
 */
package de.torvatec.connected.lib.logging;

import android.os.Environment;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

import org.slf4j.LoggerFactory;

public class LogConfigurator {

  /**
   * Set only after every logger is attached, and cleared by reset2; while it is true, configure
   * returns at once.
   */
  private static boolean initialized;
  /**
   * Written by configure before any configureLogger call reads it, so it always ends with "/" when
   * the helpers run.
   */
  private static String logBaseDir;

  public static synchronized void configure(String username) {
    if (!initialized) {
      final String sharedBase = Environment.getExternalStorageDirectory().getPath();
      // For username "u1", the auth logger later writes to "<external
      // storage>/connected_app/u1/auth/log.txt".
      logBaseDir = sharedBase + "/connected_app/" + username + "/";
      LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();

      configureConsole(context);

      configureAuth(context);

      configureApp(context);

      configureA4a(context);

      configureCommuteData(context);

      configureHttp(context);

      configureRemote360(context);

      configureTelemetry(context);

      configureMonitor(context);

      configureRsu(context);

      configureSmartAccess(context);

      configureMgu(context);

      // Set last, so if an earlier step throws, the flag stays false and the next configure call
      // runs every step again.
      initialized = true;
    }
  }

  // Resets the logger context so that logging can be configured again.
  public static synchronized void reset2() {
    LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
    // Logback's reset detaches the appenders and levels set up by configure, so the next configure
    // does not stack a second set on the same loggers.
    context.reset();
    initialized = false;
  }

  /**
   * The console logger is set to TRACE and gets only a Logcat appender, so nothing sent to it
   * reaches a file.
   */
  private static void configureConsole(final LoggerContext context) {
    Logger consoleLogger = (Logger) LoggerFactory
        .getLogger("console");
    consoleLogger.setLevel(ch.qos.logback.classic.Level.TRACE);
    LogcatAppender logcatAppender = createLogcatAppender(context);
    consoleLogger.addAppender(logcatAppender);
  }

  private static void configureApp(final LoggerContext context) {
    String loggerType = "app";
    String loggerName = "app";
    configureLogger(context, loggerType, loggerName);
  }

  private static void configureA4a(final LoggerContext context) {
    String loggerType = "a4a";
    String loggerName = "a4a";
    configureLogger(context, loggerType, loggerName);
  }

  private static void configureCommuteData(final LoggerContext context) {
    String loggerType = "commuteData";
    String loggerName = "commuteData";
    configureLogger(context, loggerType, loggerName);
  }

  /**
   * The type names the folder ("http"), while the logger is looked up as "network"; that name also
   * picks the shorter file pattern in configureLogger.
   */
  private static void configureHttp(final LoggerContext context) {
    String loggerType = "http";
    String loggerName = "network";
    configureLogger(context, loggerType, loggerName);
  }

  private static void configureRemote360(final LoggerContext context) {
    String loggerType = "remote360";
    String loggerName = "remote360";
    configureLogger(context, loggerType, loggerName);
  }

  private static void configureTelemetry(final LoggerContext context) {
    String loggerType = "telemetry";
    String loggerName = "telemetry";
    configureLogger(context, loggerType, loggerName);
  }

  private static void configureMonitor(final LoggerContext context) {
    String loggerType = "monitor";
    String loggerName = "monitor";
    configureLogger(context, loggerType, loggerName);
  }

  private static void configureRsu(final LoggerContext context) {
    String loggerType = "rsu";
    String loggerName = "rsu";
    configureLogger(context, loggerType, loggerName);
  }

  private static void configureSmartAccess(final LoggerContext context) {
    String loggerType = "smart_access";
    String loggerName = "smart_access";
    configureLogger(context, loggerType, loggerName);
  }

  private static void configureMgu(final LoggerContext context) {
    String loggerType = "mgu";
    String loggerName = "mgu";
    configureLogger(context, loggerType, loggerName);
  }

  private static void configureAuth(final LoggerContext context) {
    String loggerType = "auth";
    String loggerName = "auth";
    configureLogger(context, loggerType, loggerName);
  }


  private static void configureLogger(final LoggerContext context, final String loggerType,
      final String loggerName) {
    // Each logger type gets its own folder under the user folder, which holds both the current
    // file and the rolled files.
    final String BASE_DIR = logBaseDir + loggerType + "/";
    RollingFileAppender<ILoggingEvent> rollingFileAppender = createFileAppender(context,
        joinPath(BASE_DIR, getLogFileName())
    );

    TimeBasedRollingPolicy<ILoggingEvent>
        rollingPolicy = createRollingPolicy(context, rollingFileAppender, BASE_DIR);
    // The rolling policy is started before the appender, because the appender checks for a started
    // policy when it starts.
    rollingPolicy.start();

    // Lines from "network" leave out the class and level and keep only the time, thread and
    // message.
    String pattern = loggerName.equals("network") ? "[%d{yyyy-MM-dd HH:mm:ss.SSS}][%thread]: %msg%n" :
        "[%d{yyyy-MM-dd HH:mm:ss.SSS}][%class{0}][%-5level][%thread]: %msg%n";

    PatternLayoutEncoder enc = createEncoder(context, pattern);
    enc.start();

    rollingFileAppender.setRollingPolicy(rollingPolicy);

    rollingFileAppender.setEncoder(enc);
    // The appender is started only after its policy and encoder are set, so it starts with both in
    // place.
    rollingFileAppender.start();

    LogcatAppender logcatAppender = createLogcatAppender(context);
    logcatAppender.start();

    Logger logger = (Logger) LoggerFactory
        .getLogger(loggerName);
    // At DEBUG, trace calls on these loggers are dropped, unlike on the TRACE console logger.
    logger.setLevel(ch.qos.logback.classic.Level.DEBUG);
    logger.addAppender(rollingFileAppender);
    logger.addAppender(logcatAppender);
  }

  /**
   * Joins by plain string concatenation, so base must already end with "/", as BASE_DIR does.
   */
  private static String joinPath(final String base, final String file) {
    return base + file;
  }

  private static PatternLayoutEncoder createEncoder(final LoggerContext context,
      final String enc_pattern) {
    final PatternLayoutEncoder enc = new PatternLayoutEncoder();
    enc.setPattern(enc_pattern);
    enc.setContext(context);
    return enc;
  }

  private static TimeBasedRollingPolicy<ILoggingEvent> createRollingPolicy(
      final LoggerContext context, final RollingFileAppender<ILoggingEvent> rollingFileAppender,
      final String BASE_DIR) {
    final TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy = new TimeBasedRollingPolicy<>();
    // The day-level date token in the pattern makes the file roll over once per day, and each past
    // day gets its own dated file.
    rollingPolicy.setFileNamePattern(BASE_DIR + getRollingFileNamePattern());
    // Keeps 30 roll periods, about 30 days of past files per logger; older ones are removed when a
    // roll happens.
    rollingPolicy.setMaxHistory(30);
    rollingPolicy.setParent(rollingFileAppender);
    rollingPolicy.setContext(context);
    return rollingPolicy;
  }

  private static RollingFileAppender<ILoggingEvent> createFileAppender(
      final LoggerContext context,
      final String path) {
    RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<>();
    rollingFileAppender.setContext(context);
    rollingFileAppender.setFile(path);
    rollingFileAppender.setAppend(true);
    // Lazy opening creates the file only at the first event, so loggers that are never used leave
    // no empty files behind.
    rollingFileAppender.setLazy(true);
    return rollingFileAppender;
  }

  /**
   * Each call returns a new, started Logcat appender with its own encoder; its pattern has no
   * timestamp because Logcat records its own.
   */
  private static LogcatAppender createLogcatAppender(LoggerContext context) {
    LogcatAppender logcatAppender = new LogcatAppender();
    PatternLayoutEncoder enc_per_line = new PatternLayoutEncoder();
    enc_per_line.setPattern("[%class{0}][%-5level][%thread]: %msg%n");
    enc_per_line.setContext(context);
    enc_per_line.start();
    logcatAppender.setEncoder(enc_per_line);
    logcatAppender.start();
    return logcatAppender;
  }

  private static String getLogFileName() {
    return "log.txt";
  }

  private static String getRollingFileNamePattern() {
    return "log.%d{yyyy-MM-dd}.txt";
  }
}
