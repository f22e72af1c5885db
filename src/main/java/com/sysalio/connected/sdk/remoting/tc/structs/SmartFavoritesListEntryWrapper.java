/*
 * Holds a serializable, mutable copy of one smart favorites entry from the head-unit message
 * types: a channel number plus a short and a long name. The constructor copies the fields from a
 * HeadUnitTypes.SmartFavoritesListEntry and wraps its channel number in a ChannelNrWrapper. unwrap
 * reverses this into a freshly built head-unit entry. equals and hashCode both walk the same three
 * fields through EqualsUtil and HashCodeUtil, so a new field needs adding to the constructor,
 * unwrap, toString, equals and hashCode together.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

public class SmartFavoritesListEntryWrapper implements Serializable {

    /**
     * Null when the source entry had no channel number, or when the no-argument constructor was
     * used.
     */
    private ChannelNrWrapper channelNumber;

    private String shortFavoriteName;

    private String longFavoriteName;

    public SmartFavoritesListEntryWrapper() {
    }

    /**
     * A null entry leaves every field null, matching the no-argument constructor. Only the channel
     * number is converted; the two names are taken over as the same String references.
     */
    public SmartFavoritesListEntryWrapper(HeadUnitTypes.SmartFavoritesListEntry entry) {
        if (entry != null) {
            if (entry.channelNumber != null) {
                channelNumber = new ChannelNrWrapper(entry.channelNumber);
            }
            shortFavoriteName = entry.shortFavoriteName;
            longFavoriteName = entry.longFavoriteName;
        }
    }

    @Override
    public String toString() {
        // Null fields print as the text null through the %s conversions.
        return String.format("SmartFavoritesListEntry(" + "channelNumber=%s; "
                + "shortFavoriteName=%s; " + "longFavoriteName=%s)",
                channelNumber, shortFavoriteName, longFavoriteName);
    }


    /**
     * Channel number of the favorite.
     */
    public ChannelNrWrapper getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(ChannelNrWrapper channelNumber) {
        this.channelNumber = channelNumber;
    }

    /**
     * Short name of the favorite.
     */
    public String getShortFavoriteName() {
        return shortFavoriteName;
    }

    public void setShortFavoriteName(String shortFavoriteName) {
        this.shortFavoriteName = shortFavoriteName;
    }

    /**
     * Long name of the favorite.
     */
    public String getLongFavoriteName() {
        return longFavoriteName;
    }

    public void setLongFavoriteName(String longFavoriteName) {
        this.longFavoriteName = longFavoriteName;
    }

    /**
     * Converts this wrapper back into the head unit type.
     */
    public HeadUnitTypes.SmartFavoritesListEntry unwrap() {
        // Each field is set only when it is non-null, so anything still unset keeps whatever value
        // the new head-unit entry starts with. The channel number is converted back through
        // ChannelNrWrapper.unwrap.
        HeadUnitTypes.SmartFavoritesListEntry smartFavoritesListEntry =
                new HeadUnitTypes.SmartFavoritesListEntry();
        if (channelNumber != null) {
            smartFavoritesListEntry.setChannelNumber(channelNumber.unwrap());
        }
        if (shortFavoriteName != null) {
            smartFavoritesListEntry.setShortFavoriteName(shortFavoriteName);
        }
        if (longFavoriteName != null) {
            smartFavoritesListEntry.setLongFavoriteName(longFavoriteName);
        }
        return smartFavoritesListEntry;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SmartFavoritesListEntryWrapper)) {
            return false;
        }

        SmartFavoritesListEntryWrapper other =
                (SmartFavoritesListEntryWrapper) obj;

        // All three comparisons run before the results are combined, and each passes both owning
        // objects along with the field values.
        boolean channelNumberEqual =
                EqualsUtil.equals(this.channelNumber, this, other.getChannelNumber(),
                        other);
        boolean shortFavoriteNameEqual =
                EqualsUtil.equals(this.shortFavoriteName, this, other.getShortFavoriteName(),
                        other);
        boolean longFavoriteNameEqual =
                EqualsUtil.equals(this.longFavoriteName, this, other.getLongFavoriteName(),
                        other);

        return channelNumberEqual && shortFavoriteNameEqual && longFavoriteNameEqual;
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds in the fields in the same order that equals checks them;
        // changing the order changes the hash values produced.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, channelNumber, this);
        hash = HashCodeUtil.hash(hash, shortFavoriteName, this);
        hash = HashCodeUtil.hash(hash, longFavoriteName, this);
        return hash;
    }
}
