/*
 * Represents one paragraph of marketing content as three strings, type, text and URL, that Gson
 * reads from JSON and that travel through an Android Parcel. A paragraph is written on its own and
 * also inline inside a Content parcel, so Content's reader relies on this three-string layout.
 */
package de.torvatec.connected.lib.apis.marketing_switch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents a paragraph which can contain rich text
 */
public final class Paragraph implements Parcelable {

    /**
     * Content's creator calls this directly to read each nested paragraph.
     */
    public static final Parcelable.Creator CREATOR = new ParagraphCreator();

    @SerializedName("type")
    private String type;

    @SerializedName("text")
    private String text;

    @SerializedName("url")
    private String url;

    public final String getType() {
        return this.type;
    }

    public final String getText() {
        return this.text;
    }

    public final String getUrl() {
        return this.url;
    }

    public Paragraph(String type, String text, String url) {
        this.type = type;
        this.text = text;
        this.url = url;
    }

    // Applies the default value for each parameter whose bit is set in the mask
    public Paragraph(String type, String text, String url, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String) null : type,
                (mask & 2) != 0 ? (String) null : text,
                (mask & 4) != 0 ? (String) null : url);
    }

    public Paragraph() {
        // Mask 7 sets all three bits, so every field starts as null before Gson fills in what the
        // JSON holds.
        this((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof Paragraph) {
                Paragraph otherParagraph = (Paragraph) other;
                if (Intrinsics.areEqual(this.type, otherParagraph.type) && Intrinsics.areEqual(this.text, otherParagraph.text) && Intrinsics.areEqual(this.url, otherParagraph.url)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        String value = this.type;
        // Combines type, text and URL with factor 31, and null counts as 0. With only the URL set,
        // the hash is the URL's hash; with only the type set, it is the type's hash times 961.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.text;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.url;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "Paragraph(type=" + this.type + ", text=" + this.text + ", url=" + this.url + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Writes exactly three strings and no flags, null strings included, so a reader must take
        // back exactly three strings.
        parcel.writeString(this.type);
        parcel.writeString(this.text);
        parcel.writeString(this.url);
    }

    public static final class ParagraphCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Left-to-right argument evaluation makes the three reads return type, text and URL in
            // write order.
            return new Paragraph(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Paragraph[size];
        }
    }
}
