/*
 * Holds one SLF4J logger named "auth", created at class load and shared by all callers.
 */
package de.torvatec.connected.lib.login.presenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AuthLoggerHolder {
  private static final Logger LOGGER = LoggerFactory.getLogger("auth");

  public static final Logger getLogger() {
    return LOGGER;
  }
}
