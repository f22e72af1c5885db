/*
 * Lists four regions, each tied to the lowercase text that getType returns; for example, USA
 * returns north_america.
 */
package com.sysalio.connected;

/**
 * The region an application is built for. A car application query names the type it asks for;
 * an application of type UNKNOWN answers every query.
 */
public enum AppType {

    UNKNOWN("unknown"),
    ROW("rest_of_the_world"),
    USA("north_america"),
    CHINA("china");

    /**
     * Fixed in the constructor, so every constant keeps the same text.
     */
    private final String mType;

    AppType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
