/*
 * Holds eight media browser capability values taken from a MediaBrowserCapabilities, in a
 * Serializable object that can be turned back with unwrap. The copying constructor or the setters
 * fill the fields, unwrap builds a new MediaBrowserCapabilities and sets only the non-null ones,
 * and equals and hashCode both read all eight fields in the same order. A null capability
 * therefore passes through the wrapper as a setter that is never called.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MediaBrowserCapabilities;
import com.sysalio.messaging.HeadUnitTypes.Capability;

import java.io.Serializable;

/**
 * Wrapper class to wrap
 * com.sysalio.messaging.HeadUnitTypes.MediaBrowserCapabilities as
 * Serializable and make fully null-safe.
 *
 */
public class MediaBrowserCapabilitiesWrapper implements Serializable
{
    /**
     * All eight capabilities are nullable; null marks a capability the source did not report, and
     * it is kept distinct from any Capability value.
     */
    private Capability browseMetadata;
    private Capability browseFolders;
    private Capability browseAudiobookFolders;
    private Capability browsePlaylistFolders;
    private Capability browsePodcastFolders;
    private Capability browseVideoFolders;
    private Capability freeTextSearch;
    private Capability coverFlow;

    /**
     * Leaves all eight capabilities null, so unwrap on this instance sets nothing.
     */
    public MediaBrowserCapabilitiesWrapper()
    {}

    /**
     * Accepts a null source and then keeps every field null rather than throwing.
     */
    public MediaBrowserCapabilitiesWrapper(MediaBrowserCapabilities o)
    {
        if (o != null) {
            // References are copied as they are; any mutation of a shared Capability is seen
            // by both the source and this wrapper.
            this.browseMetadata = o.browseMetadata;
            this.browseFolders = o.browseFolders;
            this.browseAudiobookFolders = o.browseAudiobookFolders;
            this.browsePlaylistFolders = o.browsePlaylistFolders;
            this.browsePodcastFolders = o.browsePodcastFolders;
            this.browseVideoFolders = o.browseVideoFolders;
            this.freeTextSearch = o.freeTextSearch;
            this.coverFlow = o.coverFlow;
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Eight %s placeholders take the eight fields in declaration order; a null capability
        // prints as null.
        return String.format("MediaBrowserCapabilities(browseMetadata=%s; "
            + "browseFolders=%s; browseAudiobookFolders=%s; browsePlaylistFolders=%s; "
            + "browsePodcastFolders=%s; browseVideoFolders=%s; freeTextSearch=%s; "
            + "coverFlow=%s)", this.browseMetadata, this.browseFolders,
            this.browseAudiobookFolders, this.browsePlaylistFolders, this.browsePodcastFolders,
            this.browseVideoFolders, this.freeTextSearch, this.coverFlow);
    }

    /**
     * The accessors read and write fields directly; null is allowed in a setter and makes unwrap
     * skip that capability.
     */
    public Capability getBrowseMetadata()
    {
        return browseMetadata;
    }

    public void setBrowseMetadata(Capability browseMetadata)
    {
        this.browseMetadata = browseMetadata;
    }

    public Capability getBrowseFolders()
    {
        return browseFolders;
    }

    public void setBrowseFolders(Capability browseFolders)
    {
        this.browseFolders = browseFolders;
    }

    public Capability getBrowseAudiobookFolders()
    {
        return browseAudiobookFolders;
    }

    public void setBrowseAudiobookFolders(Capability browseAudiobookFolders)
    {
        this.browseAudiobookFolders = browseAudiobookFolders;
    }

    public Capability getBrowsePlaylistFolders()
    {
        return browsePlaylistFolders;
    }

    public void setBrowsePlaylistFolders(Capability browsePlaylistFolders)
    {
        this.browsePlaylistFolders = browsePlaylistFolders;
    }

    public Capability getBrowsePodcastFolders()
    {
        return browsePodcastFolders;
    }

    public void setBrowsePodcastFolders(Capability browsePodcastFolders)
    {
        this.browsePodcastFolders = browsePodcastFolders;
    }

    public Capability getBrowseVideoFolders()
    {
        return browseVideoFolders;
    }

    public void setBrowseVideoFolders(Capability browseVideoFolders)
    {
        this.browseVideoFolders = browseVideoFolders;
    }

    public Capability getFreeTextSearch()
    {
        return freeTextSearch;
    }

    public void setFreeTextSearch(Capability freeTextSearch)
    {
        this.freeTextSearch = freeTextSearch;
    }

    public Capability getCoverFlow()
    {
        return coverFlow;
    }

    public void setCoverFlow(Capability coverFlow)
    {
        this.coverFlow = coverFlow;
    }

    /**
     * @return an instance of HeadUnitTypes.MediaBrowserCapabilities.
     */
    public MediaBrowserCapabilities unwrap()
    {
        // A new MediaBrowserCapabilities is made on each call, so repeated calls return distinct
        // objects.
        MediaBrowserCapabilities o = new MediaBrowserCapabilities();
        // Example: with only freeTextSearch and coverFlow set, just setFreeTextSearch and
        // setCoverFlow run and the other six fields of the result are left as constructed.
        if (this.browseMetadata != null) {
            o.setBrowseMetadata(this.browseMetadata);
        }
        if (this.browseFolders != null) {
            o.setBrowseFolders(this.browseFolders);
        }
        if (this.browseAudiobookFolders != null) {
            o.setBrowseAudiobookFolders(this.browseAudiobookFolders);
        }
        if (this.browsePlaylistFolders != null) {
            o.setBrowsePlaylistFolders(this.browsePlaylistFolders);
        }
        if (this.browsePodcastFolders != null) {
            o.setBrowsePodcastFolders(this.browsePodcastFolders);
        }
        if (this.browseVideoFolders != null) {
            o.setBrowseVideoFolders(this.browseVideoFolders);
        }
        if (this.freeTextSearch != null) {
            o.setFreeTextSearch(this.freeTextSearch);
        }
        if (this.coverFlow != null) {
            o.setCoverFlow(this.coverFlow);
        }

        return o;
    }

    /**
     * Null and other types give false, the same instance gives true, and otherwise the eight
     * capabilities are compared through EqualsUtil.equals, this side by field and the other side
     * by getter.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }

        if (!(o instanceof MediaBrowserCapabilitiesWrapper)) {
            return false;
        }

        // The cast cannot fail here because of the instanceof check above; a subclass instance is
        // also accepted.
        MediaBrowserCapabilitiesWrapper other = (MediaBrowserCapabilitiesWrapper) o;

        // every field is compared, no short-circuit
        boolean isEquals = EqualsUtil.equals(this.browseMetadata, this, other.getBrowseMetadata(), other)
            & EqualsUtil.equals(this.browseFolders, this, other.getBrowseFolders(), other)
            & EqualsUtil.equals(this.browseAudiobookFolders, this, other.getBrowseAudiobookFolders(), other)
            & EqualsUtil.equals(this.browsePlaylistFolders, this, other.getBrowsePlaylistFolders(), other)
            & EqualsUtil.equals(this.browsePodcastFolders, this, other.getBrowsePodcastFolders(), other)
            & EqualsUtil.equals(this.browseVideoFolders, this, other.getBrowseVideoFolders(), other)
            & EqualsUtil.equals(this.freeTextSearch, this, other.getFreeTextSearch(), other)
            & EqualsUtil.equals(this.coverFlow, this, other.getCoverFlow(), other);

        // True only when all eight comparisons returned true.
        return isEquals;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds the eight capabilities in declaration order, the same fields
        // equals compares; reordering the lines changes the resulting hash.
        int result = 17;

        result = HashCodeUtil.hash(result, this.browseMetadata, this);
        result = HashCodeUtil.hash(result, this.browseFolders, this);
        result = HashCodeUtil.hash(result, this.browseAudiobookFolders, this);
        result = HashCodeUtil.hash(result, this.browsePlaylistFolders, this);
        result = HashCodeUtil.hash(result, this.browsePodcastFolders, this);
        result = HashCodeUtil.hash(result, this.browseVideoFolders, this);
        result = HashCodeUtil.hash(result, this.freeTextSearch, this);
        result = HashCodeUtil.hash(result, this.coverFlow, this);

        return result;
    }
}
