/*
 * Wraps the twenty-eight HeadUnitTypes.Capability values of a
 * HeadUnitTypes.MediaPlayerCapabilities in a Serializable bean with getters and setters. Data
 * comes in through the copying constructor or the setters and goes back out through unwrap, which
 * builds a fresh MediaPlayerCapabilities and passes it only the fields that are not null. equals
 * and hashCode both cover the same twenty-eight fields, through EqualsUtil and HashCodeUtil, so
 * instances can be compared or used as hash keys. The fields are mutable and the class has no
 * synchronization, so sharing one instance across threads needs outside coordination.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * The field list is repeated in the copying constructor, toString, unwrap, equals and hashCode, so
 * adding, removing or renaming a field means changing all five plus its getter and setter; if
 * equals and hashCode drift apart, equal wrappers can hash differently. Java serialization of an
 * instance succeeds only if every non-null field value is itself serializable.
 */
public class MediaPlayerCapabilitiesWrapper implements Serializable {

    /**
     * Each field holds a Capability reference or null, and null is the unset state: unwrap skips
     * it, toString prints it as null, and equals and hashCode still include it.
     */
    private HeadUnitTypes.Capability play;
    private HeadUnitTypes.Capability pause;
    private HeadUnitTypes.Capability stop;
    private HeadUnitTypes.Capability nextItem;
    private HeadUnitTypes.Capability previousItem;
    private HeadUnitTypes.Capability scanNext;
    private HeadUnitTypes.Capability scanPrevious;
    private HeadUnitTypes.Capability jumpToItem;
    private HeadUnitTypes.Capability nextChapter;
    private HeadUnitTypes.Capability previousChapter;
    private HeadUnitTypes.Capability jumpToChapter;
    private HeadUnitTypes.Capability fastForward;
    private HeadUnitTypes.Capability rewind;
    private HeadUnitTypes.Capability jumpToTime;
    private HeadUnitTypes.Capability repeat;
    private HeadUnitTypes.Capability shuffle;
    private HeadUnitTypes.Capability random;
    private HeadUnitTypes.Capability changePlaybackSpeed;
    private HeadUnitTypes.Capability prevItemMetadata;
    private HeadUnitTypes.Capability currentItemMetadata;
    private HeadUnitTypes.Capability nextItemMetadata;
    private HeadUnitTypes.Capability currentCoverArt;
    private HeadUnitTypes.Capability currentPlaylist;
    private HeadUnitTypes.Capability changeAudioLanguages;
    private HeadUnitTypes.Capability changeSubtitles;
    private HeadUnitTypes.Capability changeViewingbytes;
    private HeadUnitTypes.Capability pip;
    /**
     * cache is the last field and the last entry in every per-field list below, so a field added
     * after it goes at the end of each of those lists.
     */
    private HeadUnitTypes.Capability cache;

    /**
     * Leaves all fields null, for building an instance through setters; calling unwrap at this
     * point calls no setter on the result, so every field of the result keeps whatever the
     * no-argument MediaPlayerCapabilities constructor gives it.
     */
    public MediaPlayerCapabilitiesWrapper() {

    }

    /**
     * Copies each public field of source into the matching field here. The Capability references
     * are shared, not copied, so this wrapper and source point at the same Capability objects
     * afterwards.
     */
    public MediaPlayerCapabilitiesWrapper(final HeadUnitTypes.MediaPlayerCapabilities source) {
        // A null source is accepted and gives the same all-null state as the no-argument
        // constructor, rather than throwing.
        if (source != null) {
            // Null fields in source stay null here, so unwrap later skips them instead of passing
            // null to the result's setter.
            this.play = source.play;
            this.pause = source.pause;
            this.stop = source.stop;
            this.nextItem = source.nextItem;
            this.previousItem = source.previousItem;
            this.scanNext = source.scanNext;
            this.scanPrevious = source.scanPrevious;
            this.jumpToItem = source.jumpToItem;
            this.nextChapter = source.nextChapter;
            this.previousChapter = source.previousChapter;
            this.jumpToChapter = source.jumpToChapter;
            this.fastForward = source.fastForward;
            this.rewind = source.rewind;
            this.jumpToTime = source.jumpToTime;
            this.repeat = source.repeat;
            this.shuffle = source.shuffle;
            this.random = source.random;
            this.changePlaybackSpeed = source.changePlaybackSpeed;
            this.prevItemMetadata = source.prevItemMetadata;
            this.currentItemMetadata = source.currentItemMetadata;
            this.nextItemMetadata = source.nextItemMetadata;
            this.currentCoverArt = source.currentCoverArt;
            this.currentPlaylist = source.currentPlaylist;
            this.changeAudioLanguages = source.changeAudioLanguages;
            this.changeSubtitles = source.changeSubtitles;
            this.changeViewingbytes = source.changeViewingbytes;
            this.pip = source.pip;
            this.cache = source.cache;
        }
    }

    @Override
    public String toString() {
        // There are twenty-eight %s placeholders and twenty-eight arguments in the same order;
        // adding a placeholder without its argument makes String.format throw at run time, and an
        // argument without its placeholder is silently left out. The label reads
        // MediaPlayerCapabilities, not the wrapper's class name, and null fields print as null.
        return String.format("MediaPlayerCapabilities(" +
                "play=%s; " +
                "pause=%s; " +
                "stop=%s; " +
                "nextItem=%s; " +
                "previousItem=%s; " +
                "scanNext=%s; " +
                "scanPrevious=%s; " +
                "jumpToItem=%s; " +
                "nextChapter=%s; " +
                "previousChapter=%s; " +
                "jumpToChapter=%s; " +
                "fastForward=%s; " +
                "rewind=%s; " +
                "jumpToTime=%s; " +
                "repeat=%s; " +
                "shuffle=%s; " +
                "random=%s; " +
                "changePlaybackSpeed=%s; " +
                "prevItemMetadata=%s; " +
                "currentItemMetadata=%s; " +
                "nextItemMetadata=%s; " +
                "currentCoverArt=%s; " +
                "currentPlaylist=%s; " +
                "changeAudioLanguages=%s; " +
                "changeSubtitles=%s; " +
                "changeViewingbytes=%s; " +
                "pip=%s; " +
                "cache=%s)",
                this.play,
                this.pause,
                this.stop,
                this.nextItem,
                this.previousItem,
                this.scanNext,
                this.scanPrevious,
                this.jumpToItem,
                this.nextChapter,
                this.previousChapter,
                this.jumpToChapter,
                this.fastForward,
                this.rewind,
                this.jumpToTime,
                this.repeat,
                this.shuffle,
                this.random,
                this.changePlaybackSpeed,
                this.prevItemMetadata,
                this.currentItemMetadata,
                this.nextItemMetadata,
                this.currentCoverArt,
                this.currentPlaylist,
                this.changeAudioLanguages,
                this.changeSubtitles,
                this.changeViewingbytes,
                this.pip,
                this.cache);
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by this wrapper and
     * by anything that shares it.
     */
    public HeadUnitTypes.Capability getPlay() {
        return this.play;
    }

    /**
     * Accepts null, which puts play back into the unset state so that unwrap will not call setPlay
     * on its result.
     */
    public void setPlay(final HeadUnitTypes.Capability play) {
        this.play = play;
    }

    public HeadUnitTypes.Capability getPause() {
        return this.pause;
    }

    public void setPause(final HeadUnitTypes.Capability pause) {
        this.pause = pause;
    }

    public HeadUnitTypes.Capability getStop() {
        return this.stop;
    }

    public void setStop(final HeadUnitTypes.Capability stop) {
        this.stop = stop;
    }

    public HeadUnitTypes.Capability getNextItem() {
        return this.nextItem;
    }

    public void setNextItem(final HeadUnitTypes.Capability nextItem) {
        this.nextItem = nextItem;
    }

    public HeadUnitTypes.Capability getPreviousItem() {
        return this.previousItem;
    }

    public void setPreviousItem(final HeadUnitTypes.Capability previousItem) {
        this.previousItem = previousItem;
    }

    public HeadUnitTypes.Capability getScanNext() {
        return this.scanNext;
    }

    public void setScanNext(final HeadUnitTypes.Capability scanNext) {
        this.scanNext = scanNext;
    }

    public HeadUnitTypes.Capability getScanPrevious() {
        return this.scanPrevious;
    }

    public void setScanPrevious(final HeadUnitTypes.Capability scanPrevious) {
        this.scanPrevious = scanPrevious;
    }

    public HeadUnitTypes.Capability getJumpToItem() {
        return this.jumpToItem;
    }

    public void setJumpToItem(final HeadUnitTypes.Capability jumpToItem) {
        this.jumpToItem = jumpToItem;
    }

    public HeadUnitTypes.Capability getNextChapter() {
        return this.nextChapter;
    }

    public void setNextChapter(final HeadUnitTypes.Capability nextChapter) {
        this.nextChapter = nextChapter;
    }

    public HeadUnitTypes.Capability getPreviousChapter() {
        return this.previousChapter;
    }

    public void setPreviousChapter(final HeadUnitTypes.Capability previousChapter) {
        this.previousChapter = previousChapter;
    }

    public HeadUnitTypes.Capability getJumpToChapter() {
        return this.jumpToChapter;
    }

    public void setJumpToChapter(final HeadUnitTypes.Capability jumpToChapter) {
        this.jumpToChapter = jumpToChapter;
    }

    /**
     * Like the other setters, this stores the reference as given, with no check and no copy.
     */
    public HeadUnitTypes.Capability getFastForward() {
        return this.fastForward;
    }

    public void setFastForward(final HeadUnitTypes.Capability fastForward) {
        this.fastForward = fastForward;
    }

    public HeadUnitTypes.Capability getRewind() {
        return this.rewind;
    }

    public void setRewind(final HeadUnitTypes.Capability rewind) {
        this.rewind = rewind;
    }

    public HeadUnitTypes.Capability getJumpToTime() {
        return this.jumpToTime;
    }

    public void setJumpToTime(final HeadUnitTypes.Capability jumpToTime) {
        this.jumpToTime = jumpToTime;
    }

    public HeadUnitTypes.Capability getRepeat() {
        return this.repeat;
    }

    public void setRepeat(final HeadUnitTypes.Capability repeat) {
        this.repeat = repeat;
    }

    public HeadUnitTypes.Capability getShuffle() {
        return this.shuffle;
    }

    public void setShuffle(final HeadUnitTypes.Capability shuffle) {
        this.shuffle = shuffle;
    }

    public HeadUnitTypes.Capability getRandom() {
        return this.random;
    }

    public void setRandom(final HeadUnitTypes.Capability random) {
        this.random = random;
    }

    public HeadUnitTypes.Capability getChangePlaybackSpeed() {
        return this.changePlaybackSpeed;
    }

    public void setChangePlaybackSpeed(final HeadUnitTypes.Capability changePlaybackSpeed) {
        this.changePlaybackSpeed = changePlaybackSpeed;
    }

    public HeadUnitTypes.Capability getPrevItemMetadata() {
        return this.prevItemMetadata;
    }

    public void setPrevItemMetadata(final HeadUnitTypes.Capability prevItemMetadata) {
        this.prevItemMetadata = prevItemMetadata;
    }

    public HeadUnitTypes.Capability getCurrentItemMetadata() {
        return this.currentItemMetadata;
    }

    public void setCurrentItemMetadata(final HeadUnitTypes.Capability currentItemMetadata) {
        this.currentItemMetadata = currentItemMetadata;
    }

    public HeadUnitTypes.Capability getNextItemMetadata() {
        return this.nextItemMetadata;
    }

    public void setNextItemMetadata(final HeadUnitTypes.Capability nextItemMetadata) {
        this.nextItemMetadata = nextItemMetadata;
    }

    public HeadUnitTypes.Capability getCurrentCoverArt() {
        return this.currentCoverArt;
    }

    public void setCurrentCoverArt(final HeadUnitTypes.Capability currentCoverArt) {
        this.currentCoverArt = currentCoverArt;
    }

    public HeadUnitTypes.Capability getCurrentPlaylist() {
        return this.currentPlaylist;
    }

    public void setCurrentPlaylist(final HeadUnitTypes.Capability currentPlaylist) {
        this.currentPlaylist = currentPlaylist;
    }

    public HeadUnitTypes.Capability getChangeAudioLanguages() {
        return this.changeAudioLanguages;
    }

    public void setChangeAudioLanguages(final HeadUnitTypes.Capability changeAudioLanguages) {
        this.changeAudioLanguages = changeAudioLanguages;
    }

    public HeadUnitTypes.Capability getChangeSubtitles() {
        return this.changeSubtitles;
    }

    public void setChangeSubtitles(final HeadUnitTypes.Capability changeSubtitles) {
        this.changeSubtitles = changeSubtitles;
    }

    /**
     * The lower-case b in changeViewingbytes appears the same way in the source field read by the
     * constructor and in the setter called by unwrap, so all of these names have to change
     * together.
     */
    public HeadUnitTypes.Capability getChangeViewingbytes() {
        return this.changeViewingbytes;
    }

    public void setChangeViewingbytes(final HeadUnitTypes.Capability changeViewingbytes) {
        this.changeViewingbytes = changeViewingbytes;
    }

    public HeadUnitTypes.Capability getPip() {
        return this.pip;
    }

    public void setPip(final HeadUnitTypes.Capability pip) {
        this.pip = pip;
    }

    public HeadUnitTypes.Capability getCache() {
        return this.cache;
    }

    public void setCache(final HeadUnitTypes.Capability cache) {
        this.cache = cache;
    }

    /**
     * Builds a new MediaPlayerCapabilities on each call, so editing the returned object does not
     * touch this wrapper, though the Capability references inside are shared. For example, with
     * only play and stop set, just setPlay and setStop are called on the result, and the other
     * twenty-six fields keep what the result's constructor gave them.
     */
    public HeadUnitTypes.MediaPlayerCapabilities unwrap() {
        final HeadUnitTypes.MediaPlayerCapabilities result = new HeadUnitTypes.MediaPlayerCapabilities();
        // Each null check keeps an unset field from being passed to the result's setter, so the
        // result's own default for that field stays in place.
        if (this.play != null) {
            result.setPlay(this.play);
        }
        if (this.pause != null) {
            result.setPause(this.pause);
        }
        if (this.stop != null) {
            result.setStop(this.stop);
        }
        if (this.nextItem != null) {
            result.setNextItem(this.nextItem);
        }
        if (this.previousItem != null) {
            result.setPreviousItem(this.previousItem);
        }
        if (this.scanNext != null) {
            result.setScanNext(this.scanNext);
        }
        if (this.scanPrevious != null) {
            result.setScanPrevious(this.scanPrevious);
        }
        if (this.jumpToItem != null) {
            result.setJumpToItem(this.jumpToItem);
        }
        if (this.nextChapter != null) {
            result.setNextChapter(this.nextChapter);
        }
        if (this.previousChapter != null) {
            result.setPreviousChapter(this.previousChapter);
        }
        if (this.jumpToChapter != null) {
            result.setJumpToChapter(this.jumpToChapter);
        }
        if (this.fastForward != null) {
            result.setFastForward(this.fastForward);
        }
        if (this.rewind != null) {
            result.setRewind(this.rewind);
        }
        if (this.jumpToTime != null) {
            result.setJumpToTime(this.jumpToTime);
        }
        if (this.repeat != null) {
            result.setRepeat(this.repeat);
        }
        if (this.shuffle != null) {
            result.setShuffle(this.shuffle);
        }
        if (this.random != null) {
            result.setRandom(this.random);
        }
        if (this.changePlaybackSpeed != null) {
            result.setChangePlaybackSpeed(this.changePlaybackSpeed);
        }
        if (this.prevItemMetadata != null) {
            result.setPrevItemMetadata(this.prevItemMetadata);
        }
        if (this.currentItemMetadata != null) {
            result.setCurrentItemMetadata(this.currentItemMetadata);
        }
        if (this.nextItemMetadata != null) {
            result.setNextItemMetadata(this.nextItemMetadata);
        }
        if (this.currentCoverArt != null) {
            result.setCurrentCoverArt(this.currentCoverArt);
        }
        if (this.currentPlaylist != null) {
            result.setCurrentPlaylist(this.currentPlaylist);
        }
        if (this.changeAudioLanguages != null) {
            result.setChangeAudioLanguages(this.changeAudioLanguages);
        }
        if (this.changeSubtitles != null) {
            result.setChangeSubtitles(this.changeSubtitles);
        }
        if (this.changeViewingbytes != null) {
            result.setChangeViewingbytes(this.changeViewingbytes);
        }
        if (this.pip != null) {
            result.setPip(this.pip);
        }
        if (this.cache != null) {
            result.setCache(this.cache);
        }
        // The result is never null, even when every field here is null.
        return result;
    }

    /**
     * Two wrappers are equal only when all twenty-eight field pairs pass EqualsUtil.equals; the
     * instanceof test also admits subclasses of this class.
     */
    @Override
    public boolean equals(Object object) {
        // A null argument is rejected before any field is read, so other can never be null below.
        if (object == null) return false;
        // Returning at once for the same instance skips all twenty-eight field comparisons.
        if (object == this) return true;
        if (!(object instanceof MediaPlayerCapabilitiesWrapper)) return false;

        // The cast cannot fail because the instanceof test above has already passed.
        final MediaPlayerCapabilitiesWrapper other = (MediaPlayerCapabilitiesWrapper) object;

        // Every comparison is stored in a local before they are combined, so all twenty-eight
        // EqualsUtil calls run even when an early field already differs.
        final boolean playEq = EqualsUtil.equals(this.play, this, other.getPlay(), other);
        final boolean pauseEq = EqualsUtil.equals(this.pause, this, other.getPause(), other);
        final boolean stopEq = EqualsUtil.equals(this.stop, this, other.getStop(), other);
        final boolean nextItemEq = EqualsUtil.equals(this.nextItem, this, other.getNextItem(), other);
        final boolean previousItemEq = EqualsUtil.equals(this.previousItem, this, other.getPreviousItem(), other);
        final boolean scanNextEq = EqualsUtil.equals(this.scanNext, this, other.getScanNext(), other);
        final boolean scanPreviousEq = EqualsUtil.equals(this.scanPrevious, this, other.getScanPrevious(), other);
        final boolean jumpToItemEq = EqualsUtil.equals(this.jumpToItem, this, other.getJumpToItem(), other);
        final boolean nextChapterEq = EqualsUtil.equals(this.nextChapter, this, other.getNextChapter(), other);
        final boolean previousChapterEq = EqualsUtil.equals(this.previousChapter, this, other.getPreviousChapter(), other);
        final boolean jumpToChapterEq = EqualsUtil.equals(this.jumpToChapter, this, other.getJumpToChapter(), other);
        final boolean fastForwardEq = EqualsUtil.equals(this.fastForward, this, other.getFastForward(), other);
        final boolean rewindEq = EqualsUtil.equals(this.rewind, this, other.getRewind(), other);
        final boolean jumpToTimeEq = EqualsUtil.equals(this.jumpToTime, this, other.getJumpToTime(), other);
        final boolean repeatEq = EqualsUtil.equals(this.repeat, this, other.getRepeat(), other);
        final boolean shuffleEq = EqualsUtil.equals(this.shuffle, this, other.getShuffle(), other);
        final boolean randomEq = EqualsUtil.equals(this.random, this, other.getRandom(), other);
        final boolean changePlaybackSpeedEq = EqualsUtil.equals(this.changePlaybackSpeed, this, other.getChangePlaybackSpeed(), other);
        final boolean prevItemMetadataEq = EqualsUtil.equals(this.prevItemMetadata, this, other.getPrevItemMetadata(), other);
        final boolean currentItemMetadataEq = EqualsUtil.equals(this.currentItemMetadata, this, other.getCurrentItemMetadata(), other);
        final boolean nextItemMetadataEq = EqualsUtil.equals(this.nextItemMetadata, this, other.getNextItemMetadata(), other);
        final boolean currentCoverArtEq = EqualsUtil.equals(this.currentCoverArt, this, other.getCurrentCoverArt(), other);
        final boolean currentPlaylistEq = EqualsUtil.equals(this.currentPlaylist, this, other.getCurrentPlaylist(), other);
        final boolean changeAudioLanguagesEq = EqualsUtil.equals(this.changeAudioLanguages, this, other.getChangeAudioLanguages(), other);
        final boolean changeSubtitlesEq = EqualsUtil.equals(this.changeSubtitles, this, other.getChangeSubtitles(), other);
        final boolean changeViewingbytesEq = EqualsUtil.equals(this.changeViewingbytes, this, other.getChangeViewingbytes(), other);
        final boolean pipEq = EqualsUtil.equals(this.pip, this, other.getPip(), other);
        final boolean cacheEq = EqualsUtil.equals(this.cache, this, other.getCache(), other);

        // The result is true only if every per-field flag is true; one mismatched field makes the
        // wrappers unequal.
        return playEq
                && pauseEq
                && stopEq
                && nextItemEq
                && previousItemEq
                && scanNextEq
                && scanPreviousEq
                && jumpToItemEq
                && nextChapterEq
                && previousChapterEq
                && jumpToChapterEq
                && fastForwardEq
                && rewindEq
                && jumpToTimeEq
                && repeatEq
                && shuffleEq
                && randomEq
                && changePlaybackSpeedEq
                && prevItemMetadataEq
                && currentItemMetadataEq
                && nextItemMetadataEq
                && currentCoverArtEq
                && currentPlaylistEq
                && changeAudioLanguagesEq
                && changeSubtitlesEq
                && changeViewingbytesEq
                && pipEq
                && cacheEq;
    }

    /**
     * Covers the same twenty-eight fields as equals, so two wrappers that equals calls equal get
     * their field values folded in the same order.
     */
    @Override
    public int hashCode() {
        // The fold starts from 17 and each HashCodeUtil.hash call takes the previous value as its
        // first argument, chaining the fields in declaration order.
        int hash = 17;
        // Null fields are passed straight to HashCodeUtil.hash with no null check at this level.
        hash = HashCodeUtil.hash(hash, this.play, this);
        hash = HashCodeUtil.hash(hash, this.pause, this);
        hash = HashCodeUtil.hash(hash, this.stop, this);
        hash = HashCodeUtil.hash(hash, this.nextItem, this);
        hash = HashCodeUtil.hash(hash, this.previousItem, this);
        hash = HashCodeUtil.hash(hash, this.scanNext, this);
        hash = HashCodeUtil.hash(hash, this.scanPrevious, this);
        hash = HashCodeUtil.hash(hash, this.jumpToItem, this);
        hash = HashCodeUtil.hash(hash, this.nextChapter, this);
        hash = HashCodeUtil.hash(hash, this.previousChapter, this);
        hash = HashCodeUtil.hash(hash, this.jumpToChapter, this);
        hash = HashCodeUtil.hash(hash, this.fastForward, this);
        hash = HashCodeUtil.hash(hash, this.rewind, this);
        hash = HashCodeUtil.hash(hash, this.jumpToTime, this);
        hash = HashCodeUtil.hash(hash, this.repeat, this);
        hash = HashCodeUtil.hash(hash, this.shuffle, this);
        hash = HashCodeUtil.hash(hash, this.random, this);
        hash = HashCodeUtil.hash(hash, this.changePlaybackSpeed, this);
        hash = HashCodeUtil.hash(hash, this.prevItemMetadata, this);
        hash = HashCodeUtil.hash(hash, this.currentItemMetadata, this);
        hash = HashCodeUtil.hash(hash, this.nextItemMetadata, this);
        hash = HashCodeUtil.hash(hash, this.currentCoverArt, this);
        hash = HashCodeUtil.hash(hash, this.currentPlaylist, this);
        hash = HashCodeUtil.hash(hash, this.changeAudioLanguages, this);
        hash = HashCodeUtil.hash(hash, this.changeSubtitles, this);
        hash = HashCodeUtil.hash(hash, this.changeViewingbytes, this);
        hash = HashCodeUtil.hash(hash, this.pip, this);
        hash = HashCodeUtil.hash(hash, this.cache, this);
        // The int result can wrap on overflow, which does no harm for a hash code.
        return hash;
    }
}
