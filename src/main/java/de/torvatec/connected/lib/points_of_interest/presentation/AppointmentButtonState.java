/*
 * Defines the states the appointment button can take, including UNKNOWN while undetermined.
 */
package de.torvatec.connected.lib.points_of_interest.presentation;

public enum AppointmentButtonState { SCHEDULE_APPOINTMENT, UNKNOWN, VIEW_APPOINTMENT }
