package de.torvatec.connected.lib.settings.model;

/**
 * The different settings screens which can be shown under 'Settings'. Some of the
 * {@link SettingType}s can be hidden via feature toggles.
 */
public enum SettingType {
    SMART_ACCESS,
    PERMISSIONS,
    SEND_FEEDBACK,
    FAQ,
    UNITS,
    FINANCIAL_SERVICES,
    REMOTE_SOFTWARE_UPDATE,
    EDRIVE,
    ABOUT,
    BENDER;
}
