/*
 * Immutable value object pairing a title and description with an integer drawable id, with Gson
 * field names set by SerializedName and Android Parcelable support. The constructor rejects null
 * text, and equals and hashCode compare all three fields. writeToParcel and the nested creator
 * must write and read the fields in the same order (title, description, drawableId) so that an
 * unparcelled instance equals the original.
 */
package de.torvatec.connected.lib.remote_history.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteHistoryDetail implements Parcelable {
    /**
     * Android locates the creator through this public static field named CREATOR, so renaming it
     * breaks unparcelling.
     */
    public static final Creator CREATOR = new DetailCreator();
    @SerializedName(value = "title")
    private final String title;
    @SerializedName(value = "description")
    private final String description;
    @SerializedName(value = "drawableId")
    private final int drawableId;

    public RemoteHistoryDetail(String title, String description, int drawableId) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.title = title;
        this.description = description;
        this.drawableId = drawableId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getDrawableId() {
        return this.drawableId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The same reference returns true at once; otherwise the other object must be a
     * RemoteHistoryDetail whose title, description and drawableId all match, with text compared by
     * value.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RemoteHistoryDetail)) {
                return false;
            }
            RemoteHistoryDetail remoteHistoryDetail = (RemoteHistoryDetail) obj;
            if (!Intrinsics.areEqual((Object) this.title, (Object) remoteHistoryDetail.title) || !Intrinsics.areEqual((Object) this.description, (Object) remoteHistoryDetail.description)) {
                return false;
            }
            if (this.drawableId != remoteHistoryDetail.drawableId) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines fields as (titleHash * 31 + descriptionHash) * 31 + drawableId, counting null
     * fields as 0; for title "a" (97), description "b" (98) and drawableId 5 that is (3007 + 98) *
     * 31 + 5 = 96260.
     */
    public int hashCode() {
        String title = this.title;
        int descriptionHash = 0;
        int hash = (title != null ? title.hashCode() : 0) * 31;
        String description = this.description;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        return ((hash + descriptionHash) * 31) + Integer.hashCode(this.drawableId);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RemoteHistoryDetail(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", drawableId=");
        stringBuilder.append(this.drawableId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Writes in the same order createFromParcel reads; changing one order without the other shifts
     * every field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeInt(this.drawableId);
    }

    public static final class DetailCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Reads the two strings and then the int, matching writeToParcel; the strings then
            // pass through the constructor's non-null checks.
            return new RemoteHistoryDetail(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new RemoteHistoryDetail[size];
        }
    }
}
