package de.torvatec.connected.lib.messaging;

/**
 * Represents the results of requesting a message to be sent.
 */
public enum SendResult {
  /**
   * Tracked through analytics by GatewayMeetingEmailSender for both outcomes.
   */
  FAILURE,
  SUCCESS
}
