/*
 * Models one marketing switch content block, with language, title, button title, icon URL and a
 * list of Paragraph objects, that Gson fills from JSON and that can pass through an Android
 * Parcel. writeToParcel and ContentCreator.createFromParcel must keep the same field order.
 * Paragraphs are written through Paragraph's own parcel methods, so the two classes' layouts must
 * stay in step.
 */
package de.torvatec.connected.lib.apis.marketing_switch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents the content of a marketing switch
 */
public final class Content implements Parcelable {

    /**
     * Android finds this creator under the name CREATOR to rebuild Content objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ContentCreator();

    @SerializedName("title")
    private String title;

    @SerializedName("buttonTitle")
    private String buttonTitle;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("paragraphs")
    private List<Paragraph> paragraphs;

    @SerializedName("language")
    private String language;

    public final String getTitle() {
        return this.title;
    }

    public final String getButtonTitle() {
        return this.buttonTitle;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final List<Paragraph> getParagraphs() {
        return this.paragraphs;
    }

    /**
     * Language comes first here although it is declared last, and the parcel layout follows this
     * parameter order.
     */
    public Content(String language, String title, String buttonTitle, String iconUrl, List<Paragraph> paragraphs) {
        this.language = language;
        this.title = title;
        this.buttonTitle = buttonTitle;
        this.iconUrl = iconUrl;
        this.paragraphs = paragraphs;
    }

    // Applies the default value for each parameter whose bit is set in the mask
    public Content(String language, String title, String buttonTitle, String iconUrl, List paragraphs, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String) null : language,
                (mask & 2) != 0 ? (String) null : title,
                (mask & 4) != 0 ? (String) null : buttonTitle,
                (mask & 8) != 0 ? (String) null : iconUrl,
                (mask & 16) != 0 ? (List) null : paragraphs);
    }

    public Content() {
        // Mask 31 sets bits 1, 2, 4, 8 and 16, so every field starts as null until Gson overwrites
        // what the JSON holds.
        this((String) null, (String) null, (String) null, (String) null, (List) null, 31, (DefaultConstructorMarker) null);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof Content) {
                Content otherContent = (Content) other;
                if (Intrinsics.areEqual(this.language, otherContent.language) && Intrinsics.areEqual(this.title, otherContent.title) && Intrinsics.areEqual(this.buttonTitle, otherContent.buttonTitle) && Intrinsics.areEqual(this.iconUrl, otherContent.iconUrl) && Intrinsics.areEqual(this.paragraphs, otherContent.paragraphs)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        String value = this.language;
        // Fields are combined in constructor order with factor 31, and null counts as 0; the list
        // hash comes from List.hashCode, which depends on each Paragraph's hashCode.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.title;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.buttonTitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.iconUrl;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        List<Paragraph> paragraphs = this.paragraphs;
        return result + (paragraphs != null ? paragraphs.hashCode() : 0);
    }

    public String toString() {
        return "Content(language=" + this.language + ", title=" + this.title + ", buttonTitle=" + this.buttonTitle + ", iconUrl=" + this.iconUrl + ", paragraphs=" + this.paragraphs + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.language);
        parcel.writeString(this.title);
        parcel.writeString(this.buttonTitle);
        parcel.writeString(this.iconUrl);
        List<Paragraph> paragraphs = this.paragraphs;
        // The leading int 1 or 0 lets the reader tell a null list from an empty one: an empty list
        // writes 1 and then size 0, while null writes only 0.
        if (paragraphs != null) {
            parcel.writeInt(1);
            parcel.writeInt(paragraphs.size());
            for (Paragraph paragraph : paragraphs) {
                // Elements must be non-null, since each one's writeToParcel is called directly and
                // appends its three strings inline.
                paragraph.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class ContentCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads the four strings in the order writeToParcel wrote them; with two paragraphs
            // the stream continues with 1, 2, then six strings, three per paragraph.
            String language = in.readString();
            String title = in.readString();
            String buttonTitle = in.readString();
            String iconUrl = in.readString();
            ArrayList<Paragraph> paragraphs;
            if (in.readInt() != 0) {
                int remaining = in.readInt();
                paragraphs = new ArrayList<>(remaining);
                // Counts down from the stored size, so a size of 0 gives an empty, non-null list.
                for (; remaining != 0; remaining--) {
                    paragraphs.add((Paragraph) Paragraph.CREATOR.createFromParcel(in));
                }
            } else {
                paragraphs = null;
            }
            return new Content(language, title, buttonTitle, iconUrl, paragraphs);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Content[size];
        }
    }
}
