/*
 * Carries a SeekInfo's favorite flag, content type and favorite id as a serializable bean. The
 * constructor copies them from a message, each has a getter and setter, and unwrap builds a new
 * SeekInfo setting only the non-null fields. equals and hashCode look at the same three fields in
 * the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.ContentType;
import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.SeekInfo;

import java.io.Serializable;

public class SeekInfoWrapper implements java.io.Serializable {

    private OnOff isFavoriteSaved;

    private ContentType contentType;

    /**
     * Boxed Long, so null means no id was supplied, and unwrap then does not call setFavoriteId.
     */
    private Long favoriteId;

    public SeekInfoWrapper() {
        // do nothing
    }

    /**
     * A null seekInfo leaves all three fields null; otherwise each field is assigned straight from
     * the message with no checks.
     */
    public SeekInfoWrapper(SeekInfo seekInfo) {
        if (seekInfo != null) {
            isFavoriteSaved = seekInfo.isFavoriteSaved;
            contentType = seekInfo.contentType;
            favoriteId = seekInfo.favoriteId;
        }
    }

    @Override
    public String toString() {
        return String.format(
                "SeekInfo(isFavoriteSaved=%s; contentType=%s; favoriteId=%s)",
                isFavoriteSaved, contentType, favoriteId);
    }

    public OnOff getIsFavoriteSaved() {
        return isFavoriteSaved;
    }

    public void setIsFavoriteSaved(OnOff isFavoriteSaved) {
        this.isFavoriteSaved = isFavoriteSaved;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public Long getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * If only contentType is set, the result gets setContentType alone; the flag and id keep
     * whatever new SeekInfo() gave them.
     */
    public SeekInfo unwrap() {
        SeekInfo ret = new SeekInfo();
        if (isFavoriteSaved != null) {
            ret.setIsFavoriteSaved(isFavoriteSaved);
        }
        if (contentType != null) {
            ret.setContentType(contentType);
        }
        if (favoriteId != null) {
            ret.setFavoriteId(favoriteId);
        }
        return ret;
    }

    /**
     * Equal when EqualsUtil reports a match for each of the three fields; &= runs all three
     * checks.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SeekInfoWrapper)) {
            return false;
        }
        SeekInfoWrapper other = (SeekInfoWrapper) obj;
        boolean res = true;
        res &= EqualsUtil.equals(isFavoriteSaved, this,
                other.getIsFavoriteSaved(), other);
        res &= EqualsUtil.equals(contentType, this,
                other.getContentType(), other);
        res &= EqualsUtil.equals(favoriteId, this,
                other.getFavoriteId(), other);
        return res;
    }

    /**
     * Seed 17, then isFavoriteSaved, contentType and favoriteId folded through HashCodeUtil.hash.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, isFavoriteSaved, this);
        result = HashCodeUtil.hash(result, contentType, this);
        result = HashCodeUtil.hash(result, favoriteId, this);
        return result;
    }
}
