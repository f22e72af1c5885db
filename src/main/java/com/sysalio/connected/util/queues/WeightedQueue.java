package com.sysalio.connected.util.queues;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The object is a fixed size FIFO queue which maintains operations like calculate a sum.
 */
public class WeightedQueue implements AccumulatorQueue {

    /**
     * The queue.
     */
    private final BlockingQueue<Double> mQueue;
    
    /**
     * The weight of elements.
     */
    private final double mWeight;
    
    /**
     * The weighted sum of all values in the queue.
     */
    private double mSum;

    /**
     * The constructor.
     * 
     * @param capacity of the queue.
     * @param weight of each values.
     */
    public WeightedQueue(int capacity, double weight) {
        // Capacity bounds the queue, so offer fails once it is full. This is what gives push its
        // non-circular behaviour.
        mQueue = new LinkedBlockingQueue<Double>(capacity);
        mWeight = weight;
    }

    @Override
    public void empty() {
        mQueue.clear();
        mSum = 0;
    }

    @Override
    public int size() {
        return mQueue.size();
    }

    @Override
    public double weightedSize() {
        return mQueue.size() * mWeight;
    }

    @Override
    public boolean push(double value) {
        if (mQueue.offer(value)) {
            // mSum is updated incrementally, so it stays equal to the weighted sum of the queued
            // elements. For example, with weight 0.5, pushing 4 and then 6 gives a sum of 5.
            mSum += value * mWeight;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean pop() {
        if (!mQueue.isEmpty()) {
            // The popped value is subtracted with the same weight it was added with, which keeps
            // mSum consistent. The check and the poll are separate steps and are not atomic.
            mSum -= mQueue.poll() * mWeight;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public double poll() {
        // On an empty queue 0 is returned, which cannot be told apart from a stored 0. Despite its
        // name, this method peeks and does not remove the element.
        double uDReturn = 0;
        if (!mQueue.isEmpty()) {
            uDReturn = mQueue.peek();
        }
        return uDReturn;
    }

    @Override
    public double sum() {
        return mSum;
    }

    @Override
    public boolean isEmpty() {
        return mQueue.isEmpty();
    }

    @Override
    public boolean isFull() {
        return (mQueue.remainingCapacity() == 0);
    }

}
