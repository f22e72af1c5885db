/*
 * Lists the three screens the alerts activity can be asked to open.
 */
package de.torvatec.connected.lib.vehicle_alerts.view;

enum AlertScreenType {
  ALL_ALERTS,
  RECALL_DETAIL,
  SERVICE_ALERT_DETAIL
}
