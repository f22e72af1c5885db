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
     * Tells whether the HMI notification is enabled for the tag.
     *
     * @return whether the HMI notification is enabled
     */
    boolean isHmiNotificationEnabled();

    /**
     * Returns whether the phone notification is enabled for the tag.
     *
     * @return whether the phone notification is enabled
     */
    boolean isPhoneNotificationEnabled();

    /**
     * Returns whether the phone notification sound is enabled for the tag.
     *
     * @return whether the phone notification sound is enabled
     */
    boolean isPhoneNotificationSoundEnabled();

    /**
     * Sets whether the tag's alarm is triggered.
     *
     * @param alarmTriggered whether the tag's alarm is triggered
     */
    void setAlarmTriggered(boolean alarmTriggered);

    /**
     * Returns whether the smartphone finder is enabled for the tag.
     *
     * @return whether the smartphone finder is enabled
     */
    boolean isSmartphoneFinderEnabled();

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
