package de.torvatec.connected.lib.find_mate.presentation;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.find_mate.tag.BatteryState;
import de.torvatec.connected.lib.find_mate.tag.TagIconType;
import de.torvatec.connected.lib.find_mate.tag.TagState;

import java.util.Date;

/**
 * A tag item describing a model for the view.
 */
public interface TagViewModel {

    /**
     * Gets the tagId associated with this tagItem
     *
     * @return the tagId
     */
    String getTagId();

    /**
     * Sets the name returned by getName.
     *
     * @param name the name
     */
    void setName(String name);

    /**
     * Tells whether the tag item is active or not.
     *
     * @return whether the tag item is active or not
     */
    boolean isActive();

    /**
     * Returns whether the tag is visible.
     *
     * @return whether the tag is visible
     */
    boolean isVisible();

    /**
     * Returns whether the tag is selected.
     *
     * @return whether the tag is selected
     */
    boolean isSelected();

    /**
     * Sets whether the tag's alarm is triggered.
     *
     * @param alarmTriggered whether the tag's alarm is triggered
     */
    void setAlarmTriggered(boolean alarmTriggered);

    /**
     * Returns whether the tag is locked.
     *
     * @return whether the tag is locked
     */
    boolean isLocked();

    /**
     * Returns the icon type of the tag represented by this item.
     *
     * @return the tag icon
     */
    TagIconType getIconType();

    /**
     * Sets the icon type shown for the tag. It is the counterpart of getIconType.
     */
    void setIconType(TagIconType iconType);

    /**
     * Returns the last seen date of the tag represented by this item.
     *
     * @return the tag last seen date
     */
    Date getLastSeen();

    /**
     * Sets the last seen date returned by getLastSeen.
     */
    void setLastSeen(Date lastSeen);

    /**
     * Gets the tag's custom image as a file URI, or null when it has none.
     *
     * @return the image URI.
     */
    String getImageUri();

    /**
     * Returns the name of the tag associated with this tagItem.
     *
     * @return the name of the tag associated with this tagItem
     */
    String getName();

    /**
     * Sets the image path returned by getImagePath, from which getImageUri is built.
     */
    void setImagePath(String imagePath);

    /**
     * Returns the position of the tag associated with this tagItem.
     *
     * @return the position of the tag associated with this tagItem
     */
    LatLng getLocation();

    /**
     * Sets the position returned by getLocation.
     */
    void setLocation(LatLng location);

    /**
     * Returns the path of the tag's custom image.
     *
     * @return the image path
     */
    String getImagePath();

    /**
     * Returns the battery state of the tag represented by this item.
     *
     * @return the battery state
     */
    BatteryState getBatteryState();

    /**
     * Sets the battery state returned by getBatteryState.
     */
    void setBatteryState(BatteryState batteryState);

    /**
     * Returns the state of the tag represented by this item.
     *
     * @return the tag's state.
     */
    TagState getState();

    /**
     * Sets the tag state returned by getState.
     */
    void setState(TagState state);

    /**
     * Returns whether the tag's alarm is triggered.
     *
     * @return whether the tag's alarm is triggered
     */
    boolean isAlarmTriggered();

}
