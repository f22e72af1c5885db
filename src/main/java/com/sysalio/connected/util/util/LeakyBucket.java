/*
 * Keeps items in arrival order, each with the millisecond time it was added, and drops entries
 * older than the threshold from the front on every add and consume. The item and timestamp lists
 * stay in step by index, so every insertion or removal touches both lists.
 */
package com.sysalio.connected.util.util;

import java.util.ArrayList;

public class LeakyBucket<T> {

    public LeakyBucket(final int size, final long removeThreshold) {

        mItems = new ArrayList<T>(size);

        mTimestamps = new ArrayList<Long>(size);

        this.REMOVE_THRESHOLD = removeThreshold;

        this.mSize = size;
    }

    private final int mSize;

    private ArrayList<T> mItems;
    private ArrayList<Long> mTimestamps;

    private ArrayList<T> mItemsHolder;
    private ArrayList<Long> mTimestampsHolder;

    private final long REMOVE_THRESHOLD;

    /**
     * Discards expired head entries, then removes and returns the oldest remaining one. When
     * nothing remains, the removal throws IndexOutOfBoundsException.
     */
    @SuppressWarnings("unused")
    public T consume() throws IndexOutOfBoundsException {

        final long now = System.currentTimeMillis();

        while (!mItems.isEmpty()) {

            if (now > mTimestamps.get(0) + REMOVE_THRESHOLD) {

                mItems.remove(0);

                mTimestamps.remove(0);

            } else {

                break;
            }

        }

        mTimestamps.remove(0);

        return mItems.remove(0);
    }

    public void add(final T item) {

        final long now = System.currentTimeMillis();

        mItems.add(mItems.size(), item);

        mTimestamps.add(now);

        // Once the list reaches mSize, it is rebuilt from indices 2, 4, and so on below mSize. For
        // example, with mSize 6, the six items shrink to the two at indices 2 and 4.
        if (mItems.size() >= mSize) {

            mItemsHolder = new ArrayList<T>(mSize);

            mTimestampsHolder = new ArrayList<Long>(mSize);

            // keep only every second entry to make room
            for (int i = 2; i < mSize; i += 2) {

                mItemsHolder.add(mItems.get(i));

                mTimestampsHolder.add(mTimestamps.get(i));

            }

            mItems = mItemsHolder;

            mTimestamps = mTimestampsHolder;

        }

        while (!mItems.isEmpty()) {

            if (now > mTimestamps.get(0) + REMOVE_THRESHOLD) {

                mItems.remove(0);

                mTimestamps.remove(0);

            } else {

                break;
            }

        }
    }

}
