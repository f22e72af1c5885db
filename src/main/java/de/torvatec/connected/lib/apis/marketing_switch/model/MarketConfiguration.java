/*
 * Describes the marketing switch settings for one market: notification on/off, interval,
 * frequency, whether the notification can be skipped, a store URL and nested Content. Gson reads
 * these from JSON, and an Android Parcel can carry them. writeToParcel and
 * MarketConfigurationCreator must agree on field order, and the nested Content travels through its
 * own parcel methods behind a presence flag. Equality and hashing use all six fields.
 */
package de.torvatec.connected.lib.apis.marketing_switch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents the configuration for a specific market
 */
public final class MarketConfiguration implements Parcelable {

    /**
     * Android looks this up under the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new MarketConfigurationCreator();

    @SerializedName("notificationEnabled")
    private boolean notificationEnabled;

    @SerializedName("notificationInterval")
    private int notificationInterval;

    @SerializedName("notificationFrequency")
    private int notificationFrequency;

    @SerializedName("canSkipNotification")
    private boolean canSkipNotification;

    @SerializedName("storeUrl")
    private String storeUrl;

    @SerializedName("content")
    private Content content;

    public final boolean getNotificationEnabled() {
        return this.notificationEnabled;
    }

    public final boolean getCanSkipNotification() {
        return this.canSkipNotification;
    }

    public final String getStoreUrl() {
        return this.storeUrl;
    }

    public final Content getContent() {
        return this.content;
    }

    public MarketConfiguration(boolean notificationEnabled, int notificationInterval, int notificationFrequency, boolean canSkipNotification, String storeUrl, Content content) {
        this.notificationEnabled = notificationEnabled;
        this.notificationInterval = notificationInterval;
        this.notificationFrequency = notificationFrequency;
        this.canSkipNotification = canSkipNotification;
        this.storeUrl = storeUrl;
        this.content = content;
    }

    // Applies the default value for each parameter whose bit is set in the mask
    public MarketConfiguration(boolean notificationEnabled, int notificationInterval, int notificationFrequency, boolean canSkipNotification, String storeUrl, Content content, int mask, DefaultConstructorMarker marker) {
        // Defaults differ per field: bit 8 makes canSkipNotification true, not false, while the
        // other primitives default to false or 0 and the references to null.
        this((mask & 1) != 0 ? false : notificationEnabled,
                (mask & 2) != 0 ? 0 : notificationInterval,
                (mask & 4) != 0 ? 0 : notificationFrequency,
                (mask & 8) != 0 ? true : canSkipNotification,
                (mask & 16) != 0 ? (String) null : storeUrl,
                (mask & 32) != 0 ? (Content) null : content);
    }

    public MarketConfiguration() {
        // Mask 63 covers all six bits, so the false passed for canSkipNotification is replaced by
        // true. The result has notifications disabled, interval 0, frequency 0, skippable true,
        // and a null store URL and content.
        this(false, 0, 0, false, (String) null, (Content) null, 63, (DefaultConstructorMarker) null);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof MarketConfiguration) {
                MarketConfiguration otherConfiguration = (MarketConfiguration) other;
                // Primitives compare with ==, while the store URL and content compare null-safely,
                // the content through Content.equals.
                if (this.notificationEnabled == otherConfiguration.notificationEnabled && this.notificationInterval == otherConfiguration.notificationInterval && this.notificationFrequency == otherConfiguration.notificationFrequency && this.canSkipNotification == otherConfiguration.canSkipNotification && Intrinsics.areEqual(this.storeUrl, otherConfiguration.storeUrl) && Intrinsics.areEqual(this.content, otherConfiguration.content)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        // Booleans contribute 1 or 0 rather than Boolean.hashCode values. For the no-argument
        // instance the running value is 0, 0, 0, then 31 from the skip flag, then 961, which is
        // the final hash.
        int result = this.notificationEnabled ? 1 : 0;

        result *= 31;
        int fieldHash = Integer.hashCode(this.notificationInterval);
        result = (result + fieldHash) * 31;
        fieldHash = Integer.hashCode(this.notificationFrequency);
        result = (result + fieldHash) * 31;

        result = (result + (this.canSkipNotification ? 1 : 0)) * 31;
        String storeUrl = this.storeUrl;
        result = (result + (storeUrl != null ? storeUrl.hashCode() : 0)) * 31;
        Content content = this.content;
        return result + (content != null ? content.hashCode() : 0);
    }

    public String toString() {
        return "MarketConfigurations(notificationEnabled=" + this.notificationEnabled + ", notificationInterval=" + this.notificationInterval + ", notificationFrequency=" + this.notificationFrequency + ", canSkipNotification=" + this.canSkipNotification + ", storeUrl=" + this.storeUrl + ", content=" + this.content + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Booleans are stored as ints 1 or 0, in the order enabled, interval, frequency and skip
        // flag, followed by the store URL.
        parcel.writeInt(this.notificationEnabled ? 1 : 0);
        parcel.writeInt(this.notificationInterval);
        parcel.writeInt(this.notificationFrequency);
        parcel.writeInt(this.canSkipNotification ? 1 : 0);
        parcel.writeString(this.storeUrl);
        Content content = this.content;
        // A leading 1 means the Content fields follow; 0 means null, and nothing more is written
        // for it.
        if (content != null) {
            parcel.writeInt(1);
            content.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class MarketConfigurationCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads consume the parcel in exactly
            // the order writeToParcel wrote it; any nonzero int reads back as true.
            return new MarketConfiguration(in.readInt() != 0, in.readInt(), in.readInt(), in.readInt() != 0, in.readString(),
                    in.readInt() != 0 ? (Content) Content.CREATOR.createFromParcel(in) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new MarketConfiguration[size];
        }
    }
}
