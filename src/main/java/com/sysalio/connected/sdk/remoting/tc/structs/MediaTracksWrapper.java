/*
 * Keeps a serializable, editable copy of a HeadUnitTypes.MediaTracks message. The constructor
 * copies the message's scalar fields and turns its track collection into a list of
 * MediaTrackWrapper objects. unwrap does the reverse: it builds a new message whose track
 * collection is a map keyed by list position. equals and hashCode both work over the same six
 * fields in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The wrapper for MediaTracks.
 */
public class MediaTracksWrapper implements Serializable {

    private HeadUnitTypes.SinkPosition sink;
    private Long menuEntry;
    private Integer sessionId;
    /**
     * Null when the source message had no track collection. Otherwise it holds the converter's
     * list in order, and may contain null entries where the source had null tracks.
     */
    private List<MediaTrackWrapper> mediaTracks;
    private Integer startIndex;
    private Integer totalLength;

    /**
     * Empty default constructor
     */
    public MediaTracksWrapper() {
        super();
    }

    /**
     * A null message leaves every field null, the same as the no-argument constructor.
     */
    public MediaTracksWrapper(HeadUnitTypes.MediaTracks data) {
        if (data != null) {
            try {
                if (data.mediaTracks != null) {
                    // The list exists before the conversion runs. If a ClassCastException is
                    // thrown during conversion or iteration, the field keeps an empty or partly
                    // filled list instead of null.
                    this.mediaTracks = new ArrayList<MediaTrackWrapper>();
                    List<HeadUnitTypes.MediaTrack> tmpList = UntypedMapConverter
                            .<HeadUnitTypes.MediaTrack>convertToSortedList(data.mediaTracks);
                    for (HeadUnitTypes.MediaTrack tmp : tmpList) {
                        if (tmp != null) {
                            this.mediaTracks.add(new MediaTrackWrapper(tmp));
                        } else {
                            // A null track is kept as a null placeholder, so later tracks stay at
                            // their positions; unwrap then skips it.
                            this.mediaTracks.add(null);
                        }
                    }
                }
            } catch (ClassCastException e) {
                // The cast failure is only logged. The scalar fields below are still copied
                // because they sit outside the try block.
                Timber.w(e);
            }
            this.sink = data.sink;
            this.menuEntry = data.menuEntry;
            this.sessionId = data.sessionId;
            this.startIndex = data.startIndex;
            this.totalLength = data.totalLength;
        }
    }

    @Override
    public String toString() {
        return String.format(
                "MediaTracks(sink=%s; menuEntry=%s; sessionId=%s; mediaTracks=%s; startIndex=%s; totalLength=%s)",
                sink, menuEntry, sessionId, mediaTracks, startIndex, totalLength);
    }

    /**
     * A field getter
     */
    public HeadUnitTypes.SinkPosition getSink() {
        return sink;
    }

    /**
     * A field setter
     */
    public void setSink(HeadUnitTypes.SinkPosition sink) {
        this.sink = sink;
    }

    /**
     * A field getter
     */
    public Long getMenuEntry() {
        return menuEntry;
    }

    /**
     * A field setter
     */
    public void setMenuEntry(Long menuEntry) {
        this.menuEntry = menuEntry;
    }

    /**
     * A field getter
     */
    public Integer getSessionId() {
        return sessionId;
    }

    /**
     * A field setter
     */
    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * A field getter
     */
    public List<MediaTrackWrapper> getMediaTracks() {
        // Returns the field's own list, so a caller's changes show up in this wrapper and in later
        // unwrap results.
        return mediaTracks;
    }

    /**
     * A field setter
     */
    public void setMediaTracks(List<MediaTrackWrapper> mediaTracks) {
        this.mediaTracks = mediaTracks;
    }

    /**
     * A field getter
     */
    public Integer getStartIndex() {
        return startIndex;
    }

    /**
     * A field setter
     */
    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    /**
     * A field getter
     */
    public Integer getTotalLength() {
        return totalLength;
    }

    /**
     * A field setter
     */
    public void setTotalLength(Integer totalLength) {
        this.totalLength = totalLength;
    }

    /**
     * Only non-null fields are written to the new message, so a null field leaves the message's
     * own initial value untouched.
     */
    public HeadUnitTypes.MediaTracks unwrap() {
        HeadUnitTypes.MediaTracks tmp = new HeadUnitTypes.MediaTracks();

        if (sink != null) {
            tmp.setSink(sink);
        }
        if (menuEntry != null) {
            tmp.setMenuEntry(menuEntry);
        }
        if (sessionId != null) {
            tmp.setSessionId(sessionId);
        }
        if (mediaTracks != null) {
            // Keys are list positions from 0. The list [A, null, B] becomes {0: A unwrapped, 2: B
            // unwrapped}, so a null entry leaves a gap in the keys instead of shifting later
            // tracks down.
            Map<Integer, HeadUnitTypes.MediaTrack> dMap = new HashMap<Integer, HeadUnitTypes.MediaTrack>();
            if (mediaTracks != null) {
                // The loop walks a copy of the list taken here, and each index it visits becomes a
                // key in the map.
                List<MediaTrackWrapper> tl = new ArrayList<MediaTrackWrapper>(mediaTracks);
                for (int i = 0; i < tl.size(); ++i) {
                    if (tl.get(i) != null) {
                        dMap.put(i, tl.get(i).unwrap());
                    }
                }
            }
            tmp.setMediaTracks(dMap);
        }
        if (startIndex != null) {
            tmp.setStartIndex(startIndex);
        }
        if (totalLength != null) {
            tmp.setTotalLength(totalLength);
        }

        return tmp;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MediaTracksWrapper)) {
            return false;
        }

        MediaTracksWrapper objRef = (MediaTracksWrapper) obj;

        // With &=, every field comparison runs instead of stopping at the first mismatch; the
        // result stays true only if all six agree.
        boolean result = true;

        result &= EqualsUtil.equals(this.sink, this, objRef.getSink(), objRef);
        result &= EqualsUtil.equals(this.menuEntry, this, objRef.getMenuEntry(), objRef);
        result &= EqualsUtil.equals(this.sessionId, this, objRef.getSessionId(), objRef);
        result &= EqualsUtil.equals(this.mediaTracks, this, objRef.getMediaTracks(), objRef);
        result &= EqualsUtil.equals(this.startIndex, this, objRef.getStartIndex(), objRef);
        result &= EqualsUtil.equals(this.totalLength, this, objRef.getTotalLength(), objRef);

        return result;
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds in the same fields as equals. A field added to one method must
        // be added to the other, so that equal wrappers keep equal hashes.
        int result = 17;

        result = HashCodeUtil.hash(result, this.sink, this);
        result = HashCodeUtil.hash(result, this.menuEntry, this);
        result = HashCodeUtil.hash(result, this.sessionId, this);
        result = HashCodeUtil.hash(result, this.mediaTracks, this);
        result = HashCodeUtil.hash(result, this.startIndex, this);
        result = HashCodeUtil.hash(result, this.totalLength, this);

        return result;
    }
}
