/*
 * Names two purposes for a contact picker: sharing ETA or live trip.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal;

public enum BCOContactPickerIntent {
    SHARE_ETA, SHARE_LIVE_TRIP,
}
