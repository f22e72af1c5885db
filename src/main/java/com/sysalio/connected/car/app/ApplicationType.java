package com.sysalio.connected.car.app;

/**
 * This enum lists all supported application categories of the car.
 */
public enum ApplicationType {

    /**
     * The application is a multimedia application.
     */
    MULTIMEDIA("Multimedia"),

    /**
     * The application is a radio application.
     */
    RADIO("Radio"),

    /**
     * The application is an online services application.
     */
    ONLINESERVICES("OnlineServices");

    private String mCategory;

    /**
     * The category string is what toString returns, and register sends it as the application
     * category extra.
     */
    ApplicationType(String category) {
        mCategory = category;
    }

    @Override
    public String toString() {
        return mCategory;
    }
}
