package de.torvatec.connected.lib.remote_software_update.coordinator;

/**
 * Per-app switches for automatic download and automatic install.
 */
public interface RsuSettings {
    boolean isAutoDownload();

    void setAutoDownload(boolean doAutoDownload);

    boolean isAutoInstall();

    void setAutoInstall(boolean doAutoInstall);
}
