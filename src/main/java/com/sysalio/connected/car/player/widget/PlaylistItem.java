package com.sysalio.connected.car.player.widget;

import android.content.Context;
import android.net.Uri;

import com.sysalio.connected.car.widget.Item;

/**
 * Represents a playlistItem.
 * 
 */
public interface PlaylistItem extends Item {

    /**
     * Gets the track name, displayed in line 1 of the playlist.
     * 
     * @return The track name
     */
    String getTrackName();

    /**
     * Sets the track name, displayed in line 1 of the playlist.
     * 
     * @param trackName The track name to be displayed in the playlist.
     */
    void setTrackName(String trackName);

    /**
     * Gets the second line text, displayed in the playlist.
     * 
     * @return The second line text
     */
    String getSecondLineText();

    /**
     * Sets the second line text, displayed in the playlist.
     * 
     * @param secondLineText The second line text to be displayed in the
     *            playlist.
     */
    void setSecondLineText(String secondLineText);

    /**
     * Sets the animation state of the playlist item.
     * 
     * @param enabled true for enabling animation.
     */
    void setAnimationEnabled(boolean enabled);

    /**
     * Gets the animation state of this playlist item.
     * 
     * @return True if animation is enabled, false if disabled.
     */
    boolean getAnimationEnabled();

    /**
     * Sets the enabled state of the playlist item.
     * 
     * @param enabled true for enabling the item.
     */
    void setEnabled(boolean enabled);

    /**
     * Gets the enabled state of this playlist item.
     * 
     * @return True if this item is enabled, false if disabled.
     */
    boolean getEnabled();

    /**
     * Gets the first right icon.
     * 
     * @return The icon in its bytearray format.
     */
    byte[] getFirstRightIcon();

    /**
     * Sets the image of the first icon on the right side from a resource ID.
     * 
     * @param resId Resource ID of first icon.
     * @param context Application context.
     */
    void setFirstRightIcon(int resId, Context context);

    /**
     * Sets the image of the first icon on the right side from a URI.
     * 
     * @param uri Uri of first icon.
     * @param context Application context.
     */
    void setFirstRightIcon(Uri uri, Context context);

    /**
     * Sets the image of the first icon on the right side in its bytearray
     * format.
     * 
     * @see PlaylistItem#setFirstRightIcon(int, Context)
     * @param icon Image as bytearray.
     */
    void setFirstRightIcon(byte[] icon);

    /**
     * Gets the second right icon.
     * 
     * @return The icon in its bytearray format.
     */
    byte[] getSecondRightIcon();

    /**
     * Sets the image of the second icon on the right side from a resource ID.
     * 
     * @param resId Resource ID of second icon.
     * @param context Application context.
     */
    void setSecondRightIcon(int resId, Context context);

    /**
     * Sets the image of the second icon on the right side from a URI.
     * 
     * @param uri Uri of second icon.
     * @param context Application context.
     */
    void setSecondRightIcon(Uri uri, Context context);

    /**
     * Sets the image of the second icon on the right side in its bytearray
     * format.
     * 
     * @see PlaylistItem#setSecondRightIcon(int, Context)
     * @param icon Image as bytearray.
     */
    void setSecondRightIcon(byte[] icon);

    /**
     * Gets the left icon.
     * 
     * @return The icon in its bytearray format.
     */
    byte[] getLeftIcon();

    /**
     * Sets the image of the icon on the left side from a resource ID.
     * 
     * @param resId Resource ID of the icon.
     * @param context Application context.
     */
    void setLeftIcon(int resId, Context context);

    /**
     * Sets the image of the icon on the left side from a URI.
     * 
     * @param uri Uri of icon.
     * @param context Application context.
     */
    void setLeftIcon(Uri uri, Context context);

    /**
     * Sets the image of the icon on the left side in its bytearray format.
     * 
     * @see PlaylistItem#setLeftIcon(int, Context)
     * @param icon Image as bytearray.
     */
    void setLeftIcon(byte[] icon);
}
