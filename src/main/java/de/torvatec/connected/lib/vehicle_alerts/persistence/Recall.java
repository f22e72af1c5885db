/*
 * Value class for one recall entry tied to a vehicle identification number. It extends AlertBase,
 * so it can sit in the same alert lists as other alert types. The constructor rejects a null
 * campaignId, title, description or vin, while hotlineNumber and thankYouMessage may be null.
 * equals, hashCode and toString use all eight fields, and the null checks in equals and hashCode
 * cover the two nullable ones.
 */
package de.torvatec.connected.lib.vehicle_alerts.persistence;

import kotlin.jvm.internal.Intrinsics;

public final class Recall extends AlertBase {
    private final int    id;
    private final String campaignId;
    private final int    version;
    private final String title;
    private final String description;
    private final String hotlineNumber;
    private final String thankYouMessage;
    private final String vin;

    public final int getId() {
        return id;
    }

    public final String getCampaignId() {
        return campaignId;
    }

    public final int getVersion() {
        return version;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getHotlineNumber() {
        return hotlineNumber;
    }

    public final String getThankYouMessage() {
        return thankYouMessage;
    }

    public Recall(int id, String campaignId, int version, String title, String description, String hotlineNumber, String thankYouMessage, String vin) {
        super(null);
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        this.id = id;
        this.campaignId = campaignId;
        this.version = version;
        this.title = title;
        this.description = description;
        this.hotlineNumber = hotlineNumber;
        this.thankYouMessage = thankYouMessage;
        this.vin = vin;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Recall) {
                Recall other = (Recall) o;
                // Two recalls are equal only if every field matches. Intrinsics.areEqual compares
                // the strings without failing on null, so two recalls that both lack a hotline
                // number still count as equal.
                if (id == other.id && Intrinsics.areEqual(campaignId, other.campaignId) && version == other.version
                        && Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(description, other.description)
                        && Intrinsics.areEqual(hotlineNumber, other.hotlineNumber)
                        && Intrinsics.areEqual(thankYouMessage, other.thankYouMessage)
                        && Intrinsics.areEqual(vin, other.vin)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the fields in declaration order. For id 2 and version 1, the
        // first steps give (2*31 + hash(campaignId))*31 + 1, which is multiplied by 31 again
        // before title's hash is added. Int overflow along the way simply wraps around.
        int result = Integer.hashCode(id) * 31;
        result = ((result + (campaignId != null ? campaignId.hashCode() : 0)) * 31 + Integer.hashCode(version)) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        result = (result + (hotlineNumber != null ? hotlineNumber.hashCode() : 0)) * 31;
        result = (result + (thankYouMessage != null ? thankYouMessage.hashCode() : 0)) * 31;
        return result + (vin != null ? vin.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Recall(id=" + id + ", campaignId=" + campaignId + ", version=" + version + ", title=" + title
                + ", description=" + description + ", hotlineNumber=" + hotlineNumber + ", thankYouMessage="
                + thankYouMessage + ", vin=" + vin + ")";
    }
}
