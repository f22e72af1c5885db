/*
 * Holds one favourites entry as nullable fields: an alert on/off flag, an id, a name and a content
 * type. It converts to and from the messaging FavoriteListEntry. All four fields are copied by
 * reference in both directions, since none of them has its own wrapper. FavoritesWrapper builds a
 * list of these entries from a Favorites message and unwraps each one back when it rebuilds the
 * message.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.ContentType;
import com.sysalio.messaging.HeadUnitTypes.FavoriteListEntry;
import com.sysalio.messaging.HeadUnitTypes.OnOff;

import java.io.Serializable;

public class FavoriteListEntryWrapper implements Serializable {

    /**
     * Despite the "is" prefix, this holds an OnOff value rather than a boolean, and it may be null
     * when no alert state was given.
     */
    private OnOff isFavoriteAlertActivated;
    private Long favoriteId;
    private String favoriteName;
    private ContentType contentType;

    public FavoriteListEntryWrapper() {

    }

    /**
     * A null param leaves all fields null. FavoritesWrapper does not call this constructor for
     * null list elements; it stores null in their place instead.
     */
    public FavoriteListEntryWrapper(final FavoriteListEntry param) {
        if (param != null) {
            this.isFavoriteAlertActivated = param.isFavoriteAlertActivated;
            this.favoriteId = param.favoriteId;
            this.favoriteName = param.favoriteName;
            this.contentType = param.contentType;
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return String
                .format("FavoriteListEntry(isFavoriteAlertActivated=%s; favoriteId=%s; favoriteName=%s; contentType=%s)",
                        isFavoriteAlertActivated, favoriteId, favoriteName, contentType);
    }

    public OnOff getIsFavoriteAlertActivated() {
        return isFavoriteAlertActivated;
    }

    public void setIsFavoriteAlertActivated(OnOff isFavoriteAlertActivated) {
        this.isFavoriteAlertActivated = isFavoriteAlertActivated;
    }

    public Long getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getFavoriteName() {
        return favoriteName;
    }

    public void setFavoriteName(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    /**
     * Builds a new entry on each call, and the setters run only for non-null fields. favoriteId is
     * boxed, so an id of 0 is still set while a missing id is skipped.
     */
    public FavoriteListEntry unwrap() {
        FavoriteListEntry param = new FavoriteListEntry();
        if (isFavoriteAlertActivated != null) {
            param.setIsFavoriteAlertActivated(isFavoriteAlertActivated);
        }
        if (favoriteId != null) {
            param.setFavoriteId(favoriteId);
        }
        if (favoriteName != null) {
            param.setFavoriteName(favoriteName);
        }
        if (contentType != null) {
            param.setContentType(contentType);
        }
        return param;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if ( !(obj instanceof FavoriteListEntryWrapper)) {
            return false;
        }
        FavoriteListEntryWrapper rhs = (FavoriteListEntryWrapper)obj;

        return EqualsUtil.equals(isFavoriteAlertActivated, this,
                rhs.getIsFavoriteAlertActivated(), rhs)
                && EqualsUtil.equals(favoriteId, this, rhs.getFavoriteId(), rhs)
                && EqualsUtil.equals(favoriteName, this, rhs.getFavoriteName(), rhs)
                && EqualsUtil.equals(contentType, this, rhs.getContentType(), rhs);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in the same four fields as equals, in the same order. Both
        // methods must list the same fields for hash-based lookups to find equal entries.
        int result = 17;

        result = HashCodeUtil.hash(result, isFavoriteAlertActivated, this);
        result = HashCodeUtil.hash(result, favoriteId, this);
        result = HashCodeUtil.hash(result, favoriteName, this);
        result = HashCodeUtil.hash(result, contentType, this);

        return result;
    }

}
