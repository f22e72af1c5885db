/*
 * Single-question contract: reports whether car cloud is activated right now.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

public interface CarCloudHelper {
    boolean isActivated();
}
