package com.sysalio.connected.util.queues;

/**
 * Abstract FIFO queue interface, with an additional sum method. The idea behind sum() is to provide a
 * quickly evaluated method to retrieve an complex aggregated value (for instance for statistical usage).
 */
public interface AccumulatorQueue {

    /**
     * Make the queue empty and reset statistical values to zero.
     */
    void empty();

    /**
     * Returns the number of elements in the queue.
     * @return the number of elements.
     */
    int size();

    /**
     * For the weighted queue, returns the number of elements in the queue
     * multiplied by the weight.
     * @return the weighted size.
     */
    double weightedSize();

    /**
     * Pushes a value in the queue.
     * The queue is not circular i.e. if the queue is full,
     * it is not possible to push. 
     * @param value to be pushed.
     * @return true if the value has been pushed, false otherwise.
     */
    boolean push(double value);

    /**
     * Removes the first value from the queue.
     * @return true if the value has been removed, false otherwise.
     */
    boolean pop();

    /**
     * Poll the first value.
     * Return 0 if it is not possible to pull the first value of the queue.
     * @return The first value.
     */
    double poll();

    /**
     * For the weighted queue returns the sum of all values in the queue,
     * each multiplied by the weight.
     * @return the sum.
     */
    double sum();
    
    /**
     * Return true if the queue is empty else false.
     * @return true if empty else false.
     */
    boolean isEmpty();
    
    /**
     * Return true if the queue is full else false.
     * @return true if full else false.
     */
    boolean isFull();

}
