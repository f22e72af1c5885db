package com.sysalio.connected.core.car.hmi.model;

/**
 * A data model for a list item with an icon and text.
 */
public class IconTextItem {
    /**
     * Both fields are public and mutable; the adapter reads them directly each time a row is
     * built.
     */
    public String mText;
    public byte[] mIcon;

    public IconTextItem(String text, byte[] icon) {
        mText = text;
        mIcon = icon;
    }
}
