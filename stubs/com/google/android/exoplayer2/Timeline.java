// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2;

/** The windows (items) and periods of what a player plays, in order. */
public abstract class Timeline {

    /** A window: one item as played, made of one or more periods. */
    public static final class Window {
        public long durationUs = C.TIME_UNSET;
        public boolean isSeekable;
        public boolean isDynamic;
        public int firstPeriodIndex;
        public int lastPeriodIndex;

        public Window set(long durationUs, boolean isSeekable, boolean isDynamic, int firstPeriodIndex, int lastPeriodIndex) {
            this.durationUs = durationUs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            return this;
        }

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }
    }

    /** A period: a stretch of media, belonging to one window. */
    public static final class Period {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs = C.TIME_UNSET;

        public Period set(Object id, Object uid, int windowIndex, long durationUs) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            return this;
        }

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }
    }

    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window getWindow(int windowIndex, Window window) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period) {
            throw new IndexOutOfBoundsException();
        }
    };

    public abstract int getWindowCount();

    /**
     * Abstract here, but in ExoPlayer this two-argument form is final and calls an abstract
     * overload that also takes setIds and a default position projection, so subclasses of this
     * stub override a different method.
     */
    public abstract Window getWindow(int windowIndex, Window window);

    public abstract int getPeriodCount();

    /**
     * Likewise final in ExoPlayer, where it calls an abstract overload that also takes setIds.
     */
    public abstract Period getPeriod(int periodIndex, Period period);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }
}
