/*
 * Immutable title, text and image link for one row of the beta feature description list, with
 * value-based equality and hashing over all three fields.
 */
package de.torvatec.connected.lib.beta_testing.model;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureDescription {
    private final String title;
    private final String text;
    private final String imageUrl;

    public FeatureDescription(String title, String text, String imageUrl) {
        super();
        // Each argument is checked for null, so a missing value fails at construction rather than
        // later when it is bound to a view.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getText() {
        return this.text;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof FeatureDescription) {
                FeatureDescription that = (FeatureDescription)other;
                // Equal only when all three strings match; reference identity is checked first as
                // a shortcut.
                if(Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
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
        // Uses the same 31-based scheme as FeatureData: hashes 1, 2, 3 for title, text and
        // imageUrl give 31*(31*1+2)+3 = 1026.
        int fieldHash = this.title != null?this.title.hashCode():0;
        int result = 31 * fieldHash;
        fieldHash = this.text != null?this.text.hashCode():0;
        result = 31 * (result + fieldHash);
        int imageUrlHash = this.imageUrl != null?this.imageUrl.hashCode():0;
        return result + imageUrlHash;
    }

    @Override
    public String toString() {
        return "FeatureDescription(title=" + this.title + ", text=" + this.text + ", imageUrl=" + this.imageUrl + ")";
    }
}
