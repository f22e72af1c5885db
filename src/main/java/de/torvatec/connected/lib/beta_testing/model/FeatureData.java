/*
 * Holds the content of a beta feature signup: a header, an overview, a terms link, an image link
 * and the list of description items, all required to be non-null by the constructor. Instances
 * compare and hash by every field, so two separately built copies with the same values are equal.
 */
package de.torvatec.connected.lib.beta_testing.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeatureData {
    private final String header;
    private final String overview;
    private final String termsUrl;
    private final String imageUrl;
    /**
     * Stored as given, not copied, so this object shares the caller's list.
     */
    private final List<FeatureDescription> descriptionItems;

    public FeatureData(String header, String overview, String termsUrl, String imageUrl, List<FeatureDescription> descriptionItems) {
        super();
        Intrinsics.checkParameterIsNotNull(header, "header");
        Intrinsics.checkParameterIsNotNull(overview, "overview");
        Intrinsics.checkParameterIsNotNull(termsUrl, "termsUrl");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(descriptionItems, "descriptionItems");
        this.header = header;
        this.overview = overview;
        this.termsUrl = termsUrl;
        this.imageUrl = imageUrl;
        this.descriptionItems = descriptionItems;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getOverview() {
        return this.overview;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final List<FeatureDescription> getDescriptionItems() {
        return this.descriptionItems;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof FeatureData) {
                FeatureData that = (FeatureData)other;
                // Compares field by field with null-safe equality; the description lists compare
                // element by element in order, per the List contract.
                if(Intrinsics.areEqual(this.header, that.header) && Intrinsics.areEqual(this.overview, that.overview) && Intrinsics.areEqual(this.termsUrl, that.termsUrl) && Intrinsics.areEqual(this.imageUrl, that.imageUrl) && Intrinsics.areEqual(this.descriptionItems, that.descriptionItems)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Polynomial hash with factor 31 over all five fields in declaration order, with a null
        // field counting as 0. For example, field hashes 1, 2, 3, 4, 5 give 31, then 1023, 31806,
        // 986110, and finally 986110 + 5 = 986115.
        int fieldHash = this.header != null?this.header.hashCode():0;
        int result = 31 * fieldHash;
        fieldHash = this.overview != null?this.overview.hashCode():0;
        result = 31 * (result + fieldHash);
        fieldHash = this.termsUrl != null?this.termsUrl.hashCode():0;
        result = 31 * (result + fieldHash);
        fieldHash = this.imageUrl != null?this.imageUrl.hashCode():0;
        result = 31 * (result + fieldHash);
        int itemsHash = this.descriptionItems != null?this.descriptionItems.hashCode():0;
        return result + itemsHash;
    }

    @Override
    public String toString() {
        // Lists every field, including the whole description list through its own toString.
        return "FeatureData(header=" + this.header + ", overview=" + this.overview + ", termsUrl=" + this.termsUrl + ", imageUrl=" + this.imageUrl + ", descriptionItems=" + this.descriptionItems + ")";
    }
}
