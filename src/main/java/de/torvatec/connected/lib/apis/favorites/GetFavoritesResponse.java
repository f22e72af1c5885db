/*
 * Wraps the JSON object whose favorites key holds the list of saved favorites returned by the list
 * call.
 */
package de.torvatec.connected.lib.apis.favorites;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetFavoritesResponse {

    @SerializedName("favorites")
    private List<FavoriteResponse> favorites;

    /**
     * Returns null, not an empty list, when the favorites key was absent.
     */
    public final List<FavoriteResponse> getFavorites() {
        return this.favorites;
    }

    public String toString() {
        return "GetFavoritesResponse(favorites=" + this.favorites + ")";
    }

    /**
     * Delegates to List.hashCode, which mixes the element hashes in order.
     */
    public int hashCode() {
        List<FavoriteResponse> list = this.favorites;
        return list != null ? list.hashCode() : 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GetFavoritesResponse) {
                GetFavoritesResponse that = (GetFavoritesResponse)other;
                // List equality checks element by element and depends on order, so the same
                // favorites in a different order compare unequal.
                if (Intrinsics.areEqual(this.favorites, that.favorites)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
