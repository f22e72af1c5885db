package com.sysalio.connected.internal.ui;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;

import java.util.EmptyStackException;
import java.util.Stack;

/**
 * Stack doing dynamic synchronization of data exchange.
 *
 * @param <T>
 *            The class used to store data.
 */
public class DataSynchronizer<T extends DataSynchronizer.ISyncData> {

    private static final Logger mLogger = Logger.getLogger("connected.library.ui");

    final Stack<T> mDataStack;

    /**
     * Entry type of the {@link DataSynchronizer} stack.
     */
    public interface ISyncData {
        /**
         * Returns the {@link Bundle} of this ISyncData object.
         */
        Bundle getData();

        /**
         * Sets the {@link Bundle} on this ISyncData object.
         *
         */
        void setData(Bundle data);
    }

    protected DataSynchronizer() {
        mDataStack = new Stack<T>();
    }

    /**
     * {@link Stack}.isEmpty() passed through.
     */
    public boolean isEmpty() {
        return mDataStack.isEmpty();
    }

    /**
     * {@link Stack}.peek() that returns null in case of empty stack.
     *
     * @return the top of the stack, or null
     */
    protected T peek() {
        T ret = null;
        try {
            // Stack.peek throws on an empty stack; that exception is turned into a null return
            // here.
            ret = mDataStack.peek();
        } catch (EmptyStackException e) {
            mLogger.d("peek() called on empty stack");
        }
        return ret;
    }

    /**
     * {@link Stack}.pop() that returns null in case of empty stack.
     *
     * @return whatever was on the top of the stack
     */
    public T pop() {
        T ret = null;
        try {
            ret = mDataStack.pop();
            // An empty stack throws before this log line, so the log only ever reports a real
            // popped entry.
            mLogger.d("pop() data : %s", ret.toString());
        } catch (EmptyStackException e) {
            mLogger.d("pop() called on empty stack");
        }
        return ret;
    }

    /**
     * {@link Stack}.push() that adds the new data to the top of the stack.
     *
     * @param data
     */
    public void push(T data) {
        mDataStack.push(data);
        // Logging calls data.toString(), so pushing null throws NullPointerException after the
        // null has already been added to the stack.
        mLogger.d("push() data : %s", data.toString());
    }

    /**
     * Removes all entries from the stack.
     *
     */
    public void empty() {
        mDataStack.clear();
    }

    /**
     * Sets the data on the top of the stack. If the stack is empty nothing
     * happens.
     *
     * @param data
     */
    public void setData(Bundle data) {
        try {
            // peek already returns null on an empty stack, so the null check is what skips the
            // empty case; the catch below is not reached from peek.
            T td = peek();
            if (td != null) {
                td.setData(data);
            }
        } catch (EmptyStackException e) {
            mLogger.d("setData() called on empty stack");
        }
    }
}
