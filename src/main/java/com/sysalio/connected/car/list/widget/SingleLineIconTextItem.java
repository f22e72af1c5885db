package com.sysalio.connected.car.list.widget;

import android.content.Context;
import android.net.Uri;

/**
 * Represents the item type that displays an icon and a single line of text.
 * 
 */
public interface SingleLineIconTextItem extends SingleLineTextItem {

    /**
     * Gets the byte array representation of the icon.
     * 
     * @return the icon's byte array representation
     */
    byte[] getIcon();

    /**
     * Sets a new icon from byte array representation.
     * 
     * @param icon byte array representation of the icon
     */
    void setIcon(byte[] icon);

    /**
     * Same as {@link SingleLineIconTextItem#setIcon(byte[] icon)}
     * Sets the icon from a default Resource ID.
     * 
     * @param resId the Resource ID of a default icon
     * @param context the context necessary to access the application resources
     */
    void setIcon(int resId, Context context);

    /**
     * Sets the icon from a URI which you previously used to access the icon.
     * 
     * @param uri the URI pointing to the icon
     * @param context the context necessary to access the application resources
     */
    void setIcon(Uri uri, Context context);

}
