/*
 * Holds the already formatted strings one user slot row needs, plus an optional extra-information
 * banner and expiry text. Instances are immutable value objects. equals, hashCode and toString all
 * cover the same seven fields, so two items built from equal data compare equal and hash alike.
 * Only extraInformation and expiryDate may be null; UserSlotAdapter puts the other strings
 * straight into text views.
 */
package de.torvatec.connected.lib.smartaccess.slots;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A pojo for displaying and bind a user slot item in the list of all user slots.
 */
public final class UserSlotDisplayItem
{

    @NonNull
    private final String userSlotId;

    @NonNull
    private final String vin;

    @NonNull
    private final String sharedBy;

    @NonNull
    private final String model;

    @NonNull
    private final String status;

    /**
     * Null means no banner is shown for this row.
     */
    @Nullable
    private final ExtraInformation extraInformation;

    /**
     * Display text, not a date; null leaves the expiry line empty.
     */
    @Nullable
    private final String expiryDate;

    public UserSlotDisplayItem(@NonNull String userSlotId, @NonNull String vin, @NonNull String sharedBy, @NonNull String model, @NonNull String status, @Nullable ExtraInformation extraInformation, @Nullable String expiryDate)
    {
        this.userSlotId = userSlotId;
        this.vin = vin;
        this.sharedBy = sharedBy;
        this.model = model;
        this.status = status;
        this.extraInformation = extraInformation;
        this.expiryDate = expiryDate;
    }

    @NonNull
    public final String getUserSlotId()
    {
        return userSlotId;
    }

    @NonNull
    public final String getVin()
    {
        return vin;
    }

    @NonNull
    public final String getSharedBy()
    {
        return sharedBy;
    }

    @NonNull
    public final String getModel()
    {
        return model;
    }

    @NonNull
    public final String getStatus()
    {
        return status;
    }

    @Nullable
    public final ExtraInformation getExtraInformation()
    {
        return extraInformation;
    }

    @Nullable
    public final String getExpiryDate()
    {
        return expiryDate;
    }

    @Override
    public boolean equals(@Nullable Object obj)
    {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof UserSlotDisplayItem)) {
            return false;
        }

        UserSlotDisplayItem other = (UserSlotDisplayItem)obj;
        // Intrinsics.areEqual is a null-safe equals, so two null expiry texts or banners count as
        // equal; the banner comparison relies on ExtraInformation's own equals.
        return Intrinsics.areEqual((Object)userSlotId, (Object)other.userSlotId) && Intrinsics.areEqual((Object)vin, (Object)other.vin) && Intrinsics.areEqual((Object)sharedBy, (Object)other.sharedBy) && Intrinsics.areEqual((Object)model, (Object)other.model) && Intrinsics.areEqual((Object)status, (Object)other.status) && Intrinsics.areEqual(extraInformation, other.extraInformation) && Intrinsics.areEqual((Object)expiryDate, (Object)other.expiryDate);
    }

    @NonNull
    @Override
    public String toString()
    {
        return "UserSlotDisplayItem(userSlotId=" + userSlotId + ", vin=" + vin + ", sharedBy=" + sharedBy + ", model=" + model + ", status=" + status + ", extraInformation=" + extraInformation + ", expiryDate=" + expiryDate + ")";
    }

    @Override
    public int hashCode()
    {
        // Folds each field as h = (h + fieldHash) * 31, adds the last field unmultiplied, and
        // counts null fields as 0. Example: if every field hashed to 1 the steps give 31, 992,
        // 30783, 954304, 29583455, 917087136, then 917087137; larger values wrap around as
        // ordinary int overflow.
        String str = userSlotId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = vin;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = sharedBy;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = model;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = status;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        ExtraInformation extraInformation = this.extraInformation;
        int hashCode6 = (hashCode5 + (extraInformation != null ? extraInformation.hashCode() : 0)) * 31;
        String str6 = expiryDate;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode6 + i;
    }
}
