package de.torvatec.connected.lib.find_mate.tag;

import com.velmeto.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Represents a tag with its properties.
 */
public class Tag
{

    /**
     * Serialized under the key "lastReconnectionSucceeded" although the field holds a three-valued
     * state, so stored JSON must carry the enum names below. Tags parsed from JSON that lack the
     * key keep UNKNOWN only if Gson runs the no-arg constructor.
     */
    @SerializedName("lastReconnectionSucceeded")
    private ReconnectionState reconnectionState = ReconnectionState.UNKNOWN;
    /**
     * Transient fields are skipped by Gson in both directions, so alarmTriggered and state never
     * survive a toJson/fromJson round trip. A parsed tag always starts with no alarm triggered and
     * UNKNOWN.
     */
    private transient boolean alarmTriggered = false;
    private transient TagState state = TagState.UNKNOWN;

    @SerializedName("identifier")
    private String identifier;
    @SerializedName("batteryState")
    private BatteryState batteryState;
    @SerializedName("registrationDate")
    private Date registrationDate;
    @SerializedName("lastSeenDate")
    private Date lastSeenDate;
    @SerializedName("lastUpdateDate")
    private Date lastUpdateDate;

    @SerializedName("tagName")
    private String tagName;
    @SerializedName("tagIconType")
    private TagIconType tagIconType;
    @SerializedName("tagImageUrl")
    private String tagImageUrl;
    @SerializedName("lastAvailableLocation")
    private LatLng lastAvailableLocation;
    @SerializedName("phoneNotificationEnabled")
    private boolean phoneNotificationEnabled;
    @SerializedName("phoneNotificationSoundEnabled")
    private boolean phoneNotificationSoundEnabled;
    @SerializedName("hmiNotificationEnabled")
    private boolean hmiNotificationEnabled;
    @SerializedName("smartphoneFinderEnabled")
    private boolean smartphoneFinderEnabled;

    /**
     * Default constructor used for JSON conversion.
     */
    public Tag()
    {

    }

    /**
     * @param id                        The tag identifier.
     * @param batteryState              The battery state.
     * @param registrationDate          The registration date.
     * @param lastSeenDate              The last seen date.
     * @param lastUpdateDate            The last update date.
     * @param name                      The tag name.
     * @param tagIconType               The icon type.
     * @param tagImageUrl               The tag image URL.
     * @param lastAvailableLocation     The last available location.
     * @param phoneNotification         Set to true to enable phone notification.
     * @param phoneNotificationSound    Set to to true to enable phone notification sound.
     * @param hmiNotification           Set to to true to enable HMI notification.
     * @param smartphoneFinder          Set to to true to enable smartphone finder feature.
     * @param tagState                  The tag state.
     */
    public Tag(String id, BatteryState batteryState, Date registrationDate, Date lastSeenDate, Date lastUpdateDate,
               String name, TagIconType tagIconType, String tagImageUrl, LatLng lastAvailableLocation, boolean phoneNotification,
               boolean phoneNotificationSound, boolean hmiNotification, boolean smartphoneFinder,
               TagState tagState)
    {
        this.identifier = id;
        this.batteryState = batteryState;
        this.registrationDate = registrationDate;
        this.lastSeenDate = lastSeenDate;
        this.lastUpdateDate = lastUpdateDate;

        this.tagName = name;
        this.tagIconType = tagIconType;
        this.tagImageUrl = tagImageUrl;
        this.lastAvailableLocation = lastAvailableLocation;

        this.phoneNotificationEnabled = phoneNotification;
        this.phoneNotificationSoundEnabled = phoneNotificationSound;
        this.hmiNotificationEnabled = hmiNotification;

        this.smartphoneFinderEnabled = smartphoneFinder;

        // The state is set here but is transient, so it is lost once the tag is serialized.
        this.state = tagState;

    }

    /**
     * Creates a Gson instance using the date format for serialized tags.
     */
    private static Gson createGson()
    {
        // Dates are written with an explicit offset pattern, for example
        // 2020-01-02T03:04:05.678+01:00. Reading must accept the same shape.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ").create();
    }

    /**
     * Creates a tag from its JSON representation.
     *
     * @param tagJSON the JSON string.
     * @return the parsed tag.
     */
    public static Tag fromJson(String tagJSON)
    {
        // A plain Gson is used here, not createGson(), so parsing relies on Gson's default date
        // handling rather than the pattern toJson writes. Changing either side alone can break
        // round trips. A null or empty string makes Gson return null.
        Gson gson = new Gson();
        return gson.fromJson(tagJSON, Tag.class);
    }

    /**
     * Serializes this tag to JSON.
     *
     * @return the JSON string.
     */
    public String toJson()
    {
        Gson gson = createGson();
        return gson.toJson(this);
    }

    public TagState getState()
    {
        return state;
    }

    public void setState(TagState state)
    {
        this.state = state;
    }

    public TagIconType getTagIconType()
    {
        return tagIconType;
    }

    public void setTagIconType(TagIconType tagIconType)
    {
        this.tagIconType = tagIconType;
    }

    public BatteryState getBatteryState()
    {
        return this.batteryState;
    }

    public void setBatteryState(BatteryState batteryState)
    {
        this.batteryState = batteryState;
    }

    public boolean isAlarmTriggered()
    {
        return alarmTriggered;
    }

    public void setAlarmTriggered(boolean alarmTriggered)
    {
        this.alarmTriggered = alarmTriggered;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public Date getRegistrationDate()
    {
        return registrationDate;
    }

    public Date getLastSeenDate()
    {
        return lastSeenDate;
    }

    public void setLastSeenDate(Date lastSeenDate)
    {
        this.lastSeenDate = lastSeenDate;
    }

    public String getTagName()
    {
        return tagName;
    }

    public void setTagName(String tagName)
    {
        this.tagName = tagName;
    }

    public String getTagImageUrl()
    {
        return tagImageUrl;
    }

    public void setTagImageUrl(String tagImageUrl)
    {
        this.tagImageUrl = tagImageUrl;
    }

    public LatLng getLastAvailableLocation()
    {
        return lastAvailableLocation;
    }

    public void setLastAvailableLocation(LatLng lastAvailableLocation)
    {
        // The field is only replaced when the stored value is null or differs by equals. Passing
        // null clears a stored location, but passing null when already null leaves it null.
        if (this.lastAvailableLocation == null || !this.lastAvailableLocation.equals(lastAvailableLocation))
        {
            this.lastAvailableLocation = lastAvailableLocation;
        }
    }

    public boolean isPhoneNotificationEnabled()
    {
        return phoneNotificationEnabled;
    }

    public void setPhoneNotificationEnabled(boolean phoneNotificationEnabled)
    {
        this.phoneNotificationEnabled = phoneNotificationEnabled;
    }

    public boolean isPhoneNotificationSoundEnabled()
    {
        return phoneNotificationSoundEnabled;
    }

    public void setPhoneNotificationSoundEnabled(boolean phoneNotificationSoundEnabled)
    {
        this.phoneNotificationSoundEnabled = phoneNotificationSoundEnabled;
    }

    public boolean isHmiNotificationEnabled()
    {
        return hmiNotificationEnabled;
    }

    public void setHmiNotificationEnabled(boolean hmiNotificationEnabled)
    {
        this.hmiNotificationEnabled = hmiNotificationEnabled;
    }

    public boolean isSmartphoneFinderEnabled()
    {
        return smartphoneFinderEnabled;
    }

    public void setSmartphoneFinderEnabled(boolean smartphoneFinderEnabled)
    {
        this.smartphoneFinderEnabled = smartphoneFinderEnabled;
    }

    public ReconnectionState getReconnectionState()
    {
        return reconnectionState;
    }

    public void setReconnectionState(ReconnectionState reconnectionState)
    {
        this.reconnectionState = reconnectionState;
    }

    public enum ReconnectionState {
        UNKNOWN,
        CONNECTED,
        PAIRED_TO_OTHER_PHONE
    }
}
