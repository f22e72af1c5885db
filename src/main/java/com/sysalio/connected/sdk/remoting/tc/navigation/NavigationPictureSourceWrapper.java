/*
 * Wraps a messaging picture source and holds its picture URL and its initials as plain strings.
 * The constructor copies both from the source, unwrap builds a new source from the non-null
 * values, and equals and hashCode compare and mix both fields.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationPictureSource;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class NavigationPictureSourceWrapper implements Serializable {

    private String pictureURL;
    private String initials;

    /**
     * Leaves both fields null until the setters are used.
     */
    public NavigationPictureSourceWrapper() {

    }

    public NavigationPictureSourceWrapper(NavigationPictureSource napiSo) {
        // A null source yields a wrapper with both fields null.
        if (napiSo != null) {
            pictureURL = napiSo.pictureURL;
            initials = napiSo.initials;
        }
    }

    @Override
    public String toString() {
        return String
                .format("NavigationPictureSource(pictureURL=%s; initials=%s)", pictureURL, initials);
    }

    /**
     * @return the pictureURL
     */
    public String getPictureURL() {
        return pictureURL;
    }

    /**
     * @param pictureURL
     *            the pictureURL to set
     */
    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    /**
     * @return the initials
     */
    public String getInitials() {
        return initials;
    }

    /**
     * @param initials
     *            the initials to set
     */
    public void setInitials(String initials) {
        this.initials = initials;
    }

    public NavigationPictureSource unwrap() {
        NavigationPictureSource source = new NavigationPictureSource();
        // Null fields are not set, so the new source keeps its own defaults for them.
        if (pictureURL != null) {
            source.setPictureURL(pictureURL);
        }
        if (initials != null) {
            source.setInitials(initials);
        }
        return source;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that == this) {
            return true;
        }
        if (!(that instanceof NavigationPictureSourceWrapper)) {
            return false;
        } else {
            final NavigationPictureSourceWrapper thatVal = (NavigationPictureSourceWrapper) that;
            // Both fields must match; how nulls compare is left to EqualsUtil.
            final boolean url = EqualsUtil.equals(this.pictureURL, this, thatVal.getPictureURL(),
                    thatVal);
            final boolean initials1 = EqualsUtil.equals(this.initials, this, thatVal.getInitials(),
                    thatVal);
            return url && initials1;
        }
    }

    @Override
    public int hashCode() {
        // Starts from the seed 17, mixes pictureURL into it, then mixes initials into that result;
        // swapping the order changes the hash.
        return HashCodeUtil.hash(
                HashCodeUtil.hash(17, this.pictureURL, this),
                this.initials, this);
    }


}
