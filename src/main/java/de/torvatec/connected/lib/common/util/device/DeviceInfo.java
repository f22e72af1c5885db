/*
 * Reports the platform release version and whether it reaches two API levels.
 */
package de.torvatec.connected.lib.common.util.device;

public interface DeviceInfo {

    String getReleaseVersion();
    boolean isAtLeastMarshmallow();
    boolean isAtLeastNougat();

}
