/*
 * Six legal constants; four end in SCREEN and two in DIALOG.
 */
package de.torvatec.connected.lib.actions;

public enum LegalScreen {
    PRIVACY_AND_TERMS_SCREEN,
    IMPRINT_SCREEN,
    LICENSE_INFORMATION_SCREEN,
    LEARNED_DESTINATIONS_SCREEN,
    DELETE_ALL_PERSONAL_DATA_DIALOG,
    CONFIRM_ANALYTICS_USAGE_DIALOG
}
