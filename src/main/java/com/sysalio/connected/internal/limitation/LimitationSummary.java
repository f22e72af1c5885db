package com.sysalio.connected.internal.limitation;

/**
 * Immutable snapshot of one "hmi-process" entry from the head unit's memory summary. Memory values
 * are held as long because the head unit reports them as uint32, which can exceed the int range.
 */
public class LimitationSummary {

    /**
     * Total memory available on the platform.
     */
    private final long mTotalMemory;

    /**
     * Total memory used in the process.
     */
    private final long mUsedMemory;

    /**
     * Platform name on which memory is available.
     */
    private final String mPlatform;

    /**
     * Time value reported with the memory summary.
     */
    private final int mTime;

    /**
     * Time is 0 when the head unit omitted it, so 0 cannot be told apart from a reported zero.
     */
    public LimitationSummary(long totalMemory, long usedMemory, String platform, int time) {
        mTotalMemory = totalMemory;
        mUsedMemory = usedMemory;
        mPlatform = platform;
        mTime = time;
    }

    public long getTotalMemory() {
        return mTotalMemory;
    }

    public long getUsedMemory() {
        return mUsedMemory;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public int getTime() {
        return mTime;
    }

}
