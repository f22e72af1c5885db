/*
 * Holds the display state of one tag as a mutable view model behind the TagViewModel interface.
 * The constructor fixes the initial values. Setters let callers change the name, state, icon,
 * battery, image path, last-seen date, location and alarm flag in place. The notification flags
 * and the creation date have no setter here, so they keep their constructor values. getImageUri
 * derives a file URI from the stored image path.
 */
package de.torvatec.connected.lib.find_mate.presentation;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.find_mate.tag.BatteryState;
import de.torvatec.connected.lib.find_mate.tag.TagIconType;
import de.torvatec.connected.lib.find_mate.tag.TagState;

import java.util.Date;

/**
 * This acts as a view model for displaying a tag item.
 */
public class TagDetails implements TagViewModel {

    private TagIconType tagType;
    private String tagId;
    private String tagName;
    private TagState tagState;
    private Date creationDate;
    private BatteryState batteryStatus;
    private String imagePath;
    private boolean hmiNotificationEnabled;
    private boolean phoneNotificationEnabled;
    private boolean phoneNotificationSoundEnabled;
    private boolean smartphoneFinderEnabled;
    /**
     * Both are stored as given, including null; getLocation returns null until a caller supplies a
     * position.
     */
    private Date lastSeen;
    private LatLng location;
    private boolean alarmTriggered;

    /**
     * Parameter order differs from field order: the icon type comes fourth and the image path
     * fifth, so callers must follow this signature rather than the field list.
     */
    public TagDetails(String tagId,
                      String tagName,
                      TagState tagState,
                      TagIconType tagType,
                      String imagePath,
                      Date creationDate,
                      BatteryState batteryState,
                      boolean hmiNotificationEnabled,
                      boolean phoneNotificationEnabled,
                      boolean phoneNotificationSoundEnabled,
                      boolean smartphoneFinderEnabled,
                      Date lastSeen,
                      LatLng location,
                      boolean alarmTriggered) {
        this.tagType = tagType;
        this.tagId = tagId;
        this.tagName = tagName;
        this.tagState = tagState;
        this.creationDate = creationDate;
        this.batteryStatus = batteryState;
        this.imagePath = imagePath;
        this.hmiNotificationEnabled = hmiNotificationEnabled;
        this.phoneNotificationEnabled = phoneNotificationEnabled;
        this.phoneNotificationSoundEnabled = phoneNotificationSoundEnabled;
        this.smartphoneFinderEnabled = smartphoneFinderEnabled;
        this.lastSeen = lastSeen;
        this.location = location;
        this.alarmTriggered = alarmTriggered;
    }

    @Override
    public String getTagId() {
        return tagId;
    }

    @Override
    public String getName() {
        return tagName;
    }

    @Override
    public BatteryState getBatteryState() {
        return batteryStatus;
    }

    @Override
    public TagState getState() {
        return tagState;
    }

    @Override
    public TagIconType getIconType() {
        return tagType;
    }

    /**
     * Setters overwrite fields without checks, so a null is stored as given and returned later by
     * the matching getter.
     */
    @Override
    public void setBatteryState(BatteryState state) {
        this.batteryStatus = state;
    }

    @Override
    public void setName(String name) {
        this.tagName = name;
    }

    @Override
    public void setState(TagState state) {
        this.tagState = state;
    }

    @Override
    public void setIconType(TagIconType tagType) {
        this.tagType = tagType;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * A non-empty path becomes a file URI by prefixing "file:", so "/data/tag.jpg" becomes
     * "file:/data/tag.jpg". A null or empty path yields null rather than a bare "file:", so
     * callers must handle null.
     */
    @Override
    public String getImageUri() {
        return imagePath != null && imagePath.length() > 0 ? "file:" + imagePath : null;
    }

    @Override
    public boolean isHmiNotificationEnabled() {
        return hmiNotificationEnabled;
    }

    @Override
    public boolean isSmartphoneFinderEnabled() {
        return smartphoneFinderEnabled;
    }

    @Override
    public boolean isPhoneNotificationEnabled() {
        return phoneNotificationEnabled;
    }

    @Override
    public boolean isPhoneNotificationSoundEnabled() {
        return phoneNotificationSoundEnabled;
    }

    @Override
    public Date getLastSeen() {
        return lastSeen;
    }

    @Override
    public void setLastSeen(Date lastSeen) {
        this.lastSeen = lastSeen;
    }

    @Override
    public LatLng getLocation() {
        return location;
    }

    @Override
    public void setLocation(LatLng location) {
        this.location = location;
    }

    @Override
    public boolean isAlarmTriggered() {
        return alarmTriggered;
    }

    @Override
    public void setAlarmTriggered(boolean alarmTriggered) {
        // Writes alarmTriggered, so isAlarmTriggered changes and centerOnUser picks its branch from it.
        this.alarmTriggered = alarmTriggered;
    }
}
