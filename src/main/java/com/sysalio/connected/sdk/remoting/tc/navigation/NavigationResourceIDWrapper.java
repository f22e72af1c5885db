/*
 * Wraps a messaging resource id made of a Boolean valid flag, a string id and a url. The
 * constructor copies all three, and unwrap sets only the non-null ones on a fresh resource id.
 * equals and hashCode combine all three in the order valid, id, url.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationResourceID;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class NavigationResourceIDWrapper implements Serializable {

    /**
     * Boxed, so an unset flag stays null and unwrap then does not pass it on.
     */
    private Boolean valid;
    private String id;
    private String url;

    public NavigationResourceIDWrapper() {

    }

    public NavigationResourceIDWrapper(NavigationResourceID navRID) {
        // A null source leaves all three fields null.
        if (navRID != null) {
            valid = navRID.valid;
            id = navRID.id;
            url = navRID.url;
        }

    }

    @Override
    public String toString() {
        return String.format("NavigationResourceID(valid=%s; id=%s; url=%s)", valid, id, url);
    }

    /**
     * @return the valid
     */
    public Boolean getValid() {
        return valid;
    }

    /**
     * @param valid
     *            the valid to set
     */
    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url
     *            the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public NavigationResourceID unwrap() {
        NavigationResourceID navigationResourceID = new NavigationResourceID();
        // Guarded, so a null flag never reaches the setter and the new object keeps its own
        // default.
        if (valid != null) {
            navigationResourceID.setValid(valid);
        }
        if (id != null) {
            navigationResourceID.setId(id);
        }
        if (url != null) {
            navigationResourceID.setUrl(url);
        }
        return navigationResourceID;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that == this) {
            return true;
        }
        if (!(that instanceof NavigationResourceIDWrapper)) {
            return false;
        } else {
            final NavigationResourceIDWrapper thatVal = (NavigationResourceIDWrapper) that;
            final boolean valid1 = EqualsUtil.equals(this.valid, this, thatVal.getValid(),
                    thatVal);
            final boolean id1 = EqualsUtil.equals(this.id, this, thatVal.getId(),
                    thatVal);
            final boolean url1 = EqualsUtil.equals(this.url, this, thatVal.getUrl(),
                    thatVal);
            // Equal only when valid, id and url all compare equal.
            return valid1 && id1 && url1;
        }
    }

    @Override
    public int hashCode() {
        // Seed 17 is mixed with valid, then id, then url, each step feeding the next.
        return HashCodeUtil.hash(
                HashCodeUtil.hash(
                        HashCodeUtil.hash(17, this.valid, this),
                        this.id, this),
                this.url, this);
    }
}
