/*
 * Events the live-trip sharing screen reacts to: finishing, sharing, errors and stop confirmation.
 */
package de.torvatec.connected.lib.share_live_trip;

public enum  ShareLiveTripEvent {
    FINISH,
    SHARE_LIVE_TRIP,
    SHOW_ERROR_MESSAGE_FOR_CREATING_WEBLINK,
    SHOW_ERROR_MESSAGE_FOR_STOPPING_LIVE_SHARING,
    SHOW_ERROR_MESSAGE_FOR_UPDATING_SHARING_STATUS,
    SHOW_STOP_SHARING_LIVE_TRIP_CONFIRMATION_DIALOG
}
