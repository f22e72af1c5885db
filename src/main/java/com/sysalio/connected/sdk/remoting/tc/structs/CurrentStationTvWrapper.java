/*
 * Mirrors the CurrentStationTv struct as a serializable bean: a nested station entry, two enum
 * values, and two lists of wrapped audio formats and subtitles. The struct carries those lists as
 * integer-keyed maps. The constructor turns each map into a list through UntypedMapConverter and
 * wraps every element, and unwrap rebuilds maps keyed by list position. Each list conversion sits
 * in its own try block, so a ClassCastException in one leaves the other list and the remaining
 * fields unaffected. equals and hashCode cover all five fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes.AudioFormat;
import com.sysalio.messaging.HeadUnitTypes.CurrentStationTv;
import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.Subtitle;
import com.sysalio.messaging.HeadUnitTypes.TvSource;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrentStationTvWrapper implements Serializable {

    /** The station list entry */
    private StationListEntryWrapper stationListEntry;

    private OnOff bmlAvailable;

    private TvSource tvSource;

    /**
     * Null when the struct had no audio format map. It may hold null entries wherever the source
     * had null elements.
     */
    private List<AudioFormatWrapper> audioFormatList;

    private List<SubtitleWrapper> subtitleList;

    /**
     * Default constructor.
     */
    public CurrentStationTvWrapper() {
        // nop
    }

    /**
     * Create a printable representation of this object.
     *
     * @return the printable string
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("CurrentStationTv("); //$NON-NLS-1$
        result.append("stationListEntry=").append(stationListEntry); //$NON-NLS-1$
        result.append("; bmlAvailable=").append(bmlAvailable); //$NON-NLS-1$
        result.append("; tvSource=").append(tvSource); //$NON-NLS-1$
        result.append("; audioFormatList=").append(audioFormatList); //$NON-NLS-1$
        result.append("; subtitleList=").append(subtitleList); //$NON-NLS-1$
        result.append(")"); //$NON-NLS-1$
        return result.toString();
}

    /**
     * Creates a wrapper for the given struct.
     */
    public CurrentStationTvWrapper(CurrentStationTv obj) {
        if (obj != null) {
          // A ClassCastException here is logged and swallowed. audioFormatList has already been
          // set to a new list by then, so it stays non-null and keeps whatever items were added
          // before the throw; for example, it is empty if the conversion call itself failed.
          try {
            if (obj.audioFormatList != null) {
                audioFormatList = new ArrayList<AudioFormatWrapper>();
                List<AudioFormat> tempList = UntypedMapConverter.convertToSortedList(obj.audioFormatList);
                for (AudioFormat item: tempList) {
                    if (item != null) {
                        audioFormatList.add(new AudioFormatWrapper(item));
                    } else {
                        // Null elements are kept as null, so every later item stays at the same
                        // position it had in the converted list.
                        audioFormatList.add(null);
                    }
                }
            }
          } catch (ClassCastException cce) {
              Timber.e(cce);
          }
          // This block is independent of the audio block, so subtitles are still converted when
          // the audio list failed.
          try {
            if (obj.subtitleList != null) {
                subtitleList = new ArrayList<SubtitleWrapper>();
                List<Subtitle> tempList = UntypedMapConverter.convertToSortedList(obj.subtitleList);
                for (Subtitle item: tempList) {
                    if (item != null) {
                        subtitleList.add(new SubtitleWrapper(item));
                    } else {
                        subtitleList.add(null);
                    }
                }
            }
          } catch (ClassCastException cce) {
              Timber.e(cce);
          }
            // These are set after both list blocks and outside their try blocks, so a failed list
            // conversion never skips these plain copies.
            if (obj.stationListEntry != null) {
                stationListEntry = new StationListEntryWrapper(obj.stationListEntry);
            }
            // Enum values are copied by reference, since no wrapper exists for them.
            bmlAvailable = obj.bmlAvailable;
            tvSource = obj.tvSource;
        }
}

    /**
     * @see CurrentStationTv#stationListEntry
     */
    public StationListEntryWrapper getStationListEntry() {
        return stationListEntry;
    }

    /**
     * @see CurrentStationTv#stationListEntry
     */
    public void setStationListEntry(StationListEntryWrapper _stationListEntry) {
        this.stationListEntry = _stationListEntry;
    }

    /**
     * @see CurrentStationTv#bmlAvailable
     */
    public OnOff getBmlAvailable() {
        return bmlAvailable;
    }

    /**
     * @see CurrentStationTv#bmlAvailable
     */
    public void setBmlAvailable(OnOff _bmlAvailable) {
        this.bmlAvailable = _bmlAvailable;
    }

    /**
     * @see CurrentStationTv#tvSource
     */
    public TvSource getTvSource() {
        return tvSource;
    }

    /**
     * @see CurrentStationTv#tvSource
     */
    public void setTvSource(TvSource _tvSource) {
        this.tvSource = _tvSource;
    }

    /**
     * @see CurrentStationTv#audioFormats
     */
    public List<AudioFormatWrapper> getAudioFormatList() {
        return audioFormatList;
    }

    /**
     * @see CurrentStationTv#audioFormats
     */
    public void setAudioFormatList(List<AudioFormatWrapper> _audioFormatList) {
        this.audioFormatList = _audioFormatList;
    }

    /**
     * @see CurrentStationTv#subtitles
     */
    public List<SubtitleWrapper> getSubtitleList() {
        return subtitleList;
    }

    /**
     * @see CurrentStationTv#subtitles
     */
    public void setSubtitleList(List<SubtitleWrapper> _subtitleList) {
        this.subtitleList = _subtitleList;
    }

    /**
     * Builds a fresh struct and sets only the non-null fields. Each list becomes a HashMap keyed
     * by element index, and null entries are skipped, leaving gaps in the keys: a list [a, null,
     * b] becomes {0: a', 2: b'}.
     */
    public CurrentStationTv unwrap() {
        CurrentStationTv obj = new CurrentStationTv();
        if (stationListEntry != null) {
            obj.setStationListEntry(stationListEntry.unwrap());
        }
        if (bmlAvailable != null) {
            obj.setBmlAvailable(bmlAvailable);
        }
        if (tvSource != null) {
            obj.setTvSource(tvSource);
        }
        if (audioFormatList != null) {
            Map<Integer, AudioFormat> audioFormats = new HashMap<Integer, AudioFormat>();
            if (audioFormatList != null) {
              // The loop runs over a copy taken here, so its size and positions stay fixed for the
              // whole loop.
              List<AudioFormatWrapper> tempList = new ArrayList<AudioFormatWrapper>(audioFormatList);
              for (int index = 0; index < tempList.size(); index++) {
                if (tempList.get(index) != null) {
                    audioFormats.put(index, tempList.get(index).unwrap());
                }
              }
            }
            // An empty list still produces an empty map, whereas a null list leaves the struct's
            // map unset.
            obj.setAudioFormatList(audioFormats);
        }
        if (subtitleList != null) {
            Map<Integer, Subtitle> subtitles = new HashMap<Integer, Subtitle>();
            if (subtitleList != null) {
              List<SubtitleWrapper> tempList = new ArrayList<SubtitleWrapper>(subtitleList);
              for (int index = 0; index < tempList.size(); index++) {
                if (tempList.get(index) != null) {
                    subtitles.put(index, tempList.get(index).unwrap());
                }
              }
            }
            obj.setSubtitleList(subtitles);
        }
        return obj;
    }

    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof CurrentStationTvWrapper)) {
            return false;
        }
        CurrentStationTvWrapper other = (CurrentStationTvWrapper) o;
        // The non-short-circuit & runs all five comparisons even after one of them fails.
        return com.sysalio.connected.sdk.util.EqualsUtil.equals(stationListEntry, this, other.getStationListEntry(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(bmlAvailable, this, other.getBmlAvailable(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(tvSource, this, other.getTvSource(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(audioFormatList, this, other.getAudioFormatList(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(subtitleList, this, other.getSubtitleList(), other);
	}

        public int hashCode() {
            // Fields are folded from 17 in the same order that equals lists them. Reordering them
            // changes every hash value.
            int result = 17;
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, stationListEntry, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, bmlAvailable, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, tvSource, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, audioFormatList, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, subtitleList, this);
            return result;
        }

}
