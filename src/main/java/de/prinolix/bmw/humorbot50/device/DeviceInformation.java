/*
 * Device facts contract; LocaleInfo calls all four of these methods.
 */
package de.prinolix.bmw.humorbot50.device;

public interface DeviceInformation {
    boolean isNougatOrLater();

    String getBuildNumber();

    String getManufacturer();

    String getModel();
}
