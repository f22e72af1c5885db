// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.Allocator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays its sources one after the other: its timeline joins theirs once each has told its own. Sources
 * may be added and removed while it plays: the count changes at once, the added source is prepared on
 * the playback thread, and the joined timeline is told again.
 */
public final class ConcatenatingMediaSource extends BaseMediaSource {
    /**
     * This is kept but never read in this stub, whereas in ExoPlayer an atomic concatenation is
     * repeated and shuffled as a single item.
     */
    private final boolean isAtomic;
    private final List<Holder> holders = new ArrayList<>();
    private final Map<MediaPeriod, Holder> periodHolders = new IdentityHashMap<>();
    private ExoPlayer player;
    private IOException childError;
    private RuntimeException childFailure;

    private static final class Holder implements SourceInfoRefreshListener {
        final MediaSource source;
        Timeline timeline;
        boolean prepared;
        int firstWindowIndex;
        int firstPeriodIndex;
        ConcatenatingMediaSource parent;

        Holder(MediaSource source) {
            this.source = source;
        }

        @Override
        public void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest) {
            this.timeline = timeline;
            parent.publishIfComplete();
        }
    }

    public ConcatenatingMediaSource(MediaSource... mediaSources) {
        this(false, mediaSources);
    }

    public ConcatenatingMediaSource(boolean isAtomic, MediaSource... mediaSources) {
        this.isAtomic = isAtomic;
        for (MediaSource source : mediaSources) {
            addHolder(holders.size(), source);
        }
    }

    private Holder addHolder(int index, MediaSource source) {
        Holder holder = new Holder(source);
        holder.parent = this;
        holders.add(index, holder);
        return holder;
    }

    public synchronized void addMediaSource(MediaSource mediaSource) {
        addMediaSource(holders.size(), mediaSource);
    }

    public synchronized void addMediaSource(int index, MediaSource mediaSource) {
        final Holder holder = addHolder(index, mediaSource);
        runOnPlaybackThread(new Runnable() {
            @Override
            public void run() {
                prepareChild(holder);
                publishIfComplete();
            }
        });
    }

    public synchronized void removeMediaSource(int index) {
        final Holder holder = holders.remove(index);
        runOnPlaybackThread(new Runnable() {
            @Override
            public void run() {
                releaseChild(holder);
                publishIfComplete();
            }
        });
    }

    public synchronized MediaSource getMediaSource(int index) {
        return holders.get(index).source;
    }

    public synchronized int getSize() {
        return holders.size();
    }

    @Override
    protected void prepareSourceInternal(ExoPlayer player, boolean isTopLevelSource) {
        this.player = player;
        for (Holder holder : snapshot()) {
            prepareChild(holder);
        }
        publishIfComplete();
    }

    private void prepareChild(Holder holder) {
        if (player == null || holder.prepared) {
            return;
        }
        // In ExoPlayer an exception from a child's prepareSource propagates at once; here it is
        // kept and thrown later by maybeThrowSourceInfoRefreshError.
        try {
            holder.source.prepareSource(player, false, holder);
            holder.prepared = true;
        } catch (RuntimeException e) {
            childFailure = e;
        } catch (Exception e) {
            // a source may throw the IOException of its preparation without declaring it
            childError = e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    private void releaseChild(Holder holder) {
        if (holder.prepared) {
            holder.prepared = false;
            holder.source.releaseSource(holder);
        }
        holder.timeline = null;
    }

    private synchronized List<Holder> snapshot() {
        return new ArrayList<>(holders);
    }

    /** Tells the joined timeline once every source has told its own. */
    private void publishIfComplete() {
        if (player == null) {
            return;
        }
        List<Holder> current = snapshot();
        int windows = 0;
        int periods = 0;
        for (Holder holder : current) {
            if (holder.timeline == null) {
                return;
            }
            holder.firstWindowIndex = windows;
            holder.firstPeriodIndex = periods;
            windows += holder.timeline.getWindowCount();
            periods += holder.timeline.getPeriodCount();
        }
        refreshSourceInfo(new ConcatenatedTimeline(current, windows, periods), null);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (childFailure != null) {
            throw childFailure;
        }
        if (childError != null) {
            throw childError;
        }
        // Only children that are prepared and have already told a timeline are asked here, whereas
        // ExoPlayer's composite source asks every child source.
        for (Holder holder : snapshot()) {
            if (holder.prepared && holder.timeline != null) {
                holder.source.maybeThrowSourceInfoRefreshError();
            }
        }
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator) {
        for (Holder holder : snapshot()) {
            if (holder.timeline != null && id.periodIndex >= holder.firstPeriodIndex
                    && id.periodIndex < holder.firstPeriodIndex + holder.timeline.getPeriodCount()) {
                MediaPeriod period = holder.source.createPeriod(id.copyWithPeriodIndex(id.periodIndex - holder.firstPeriodIndex),
                        allocator);
                periodHolders.put(period, holder);
                return period;
            }
        }
        throw new IndexOutOfBoundsException("No source has period " + id.periodIndex);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        Holder holder = periodHolders.remove(mediaPeriod);
        if (holder != null) {
            holder.source.releasePeriod(mediaPeriod);
        }
    }

    @Override
    protected void releaseSourceInternal() {
        for (Holder holder : snapshot()) {
            releaseChild(holder);
        }
        periodHolders.clear();
        player = null;
        childError = null;
        childFailure = null;
    }

    /** The timelines of the sources, one after the other. */
    private static final class ConcatenatedTimeline extends Timeline {
        private final Holder[] holders;
        private final Timeline[] timelines;
        private final int[] firstWindows;
        private final int[] firstPeriods;
        private final int windowCount;
        private final int periodCount;

        ConcatenatedTimeline(List<Holder> holders, int windowCount, int periodCount) {
            this.holders = holders.toArray(new Holder[0]);
            this.timelines = new Timeline[this.holders.length];
            this.firstWindows = new int[this.holders.length];
            this.firstPeriods = new int[this.holders.length];
            for (int i = 0; i < this.holders.length; i++) {
                timelines[i] = this.holders[i].timeline;
                firstWindows[i] = this.holders[i].firstWindowIndex;
                firstPeriods[i] = this.holders[i].firstPeriodIndex;
            }
            this.windowCount = windowCount;
            this.periodCount = periodCount;
        }

        private static int childOf(int[] firsts, int index) {
            int found = Arrays.binarySearch(firsts, index);
            if (found < 0) {
                return -found - 2;
            }
            while (found + 1 < firsts.length && firsts[found + 1] == index) {
                found++;
            }
            return found;
        }

        @Override
        public int getWindowCount() {
            return windowCount;
        }

        @Override
        public Window getWindow(int windowIndex, Window window) {
            if (windowIndex < 0 || windowIndex >= windowCount) {
                throw new IndexOutOfBoundsException();
            }
            int child = childOf(firstWindows, windowIndex);
            timelines[child].getWindow(windowIndex - firstWindows[child], window);
            window.firstPeriodIndex += firstPeriods[child];
            window.lastPeriodIndex += firstPeriods[child];
            return window;
        }

        @Override
        public int getPeriodCount() {
            return periodCount;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period) {
            if (periodIndex < 0 || periodIndex >= periodCount) {
                throw new IndexOutOfBoundsException();
            }
            int child = childOf(firstPeriods, periodIndex);
            timelines[child].getPeriod(periodIndex - firstPeriods[child], period);
            period.windowIndex += firstWindows[child];
            return period;
        }
    }
}
