package de.torvatec.connected.lib.remote_software_update.coordinator;

/**
 * Per-user flags for whether the RSU intro was seen and for automatic install.
 */
public interface RsuSettings {
    boolean isRsuIntroSeen();

    void setRsuIntroSeen(boolean rsuIntroSeen);

    boolean isAutoInstall();

    void setAutoInstall(boolean doAutoInstall);
}
