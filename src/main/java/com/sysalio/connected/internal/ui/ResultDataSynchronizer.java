package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.util.Logger;

import java.util.EmptyStackException;

/**
 * Internal class to wrap {@link ResultData} into a {@link DataSynchronizer}.
 * 
 */
public class ResultDataSynchronizer extends DataSynchronizer<ResultData> {

    private static final Logger mLogger = Logger
            .getLogger("connected.library.ui");

    /**
     * Checks if the top of the stack is ready for return, applicable for popupsstates.
     * 
     * @return <code>true</code> if it is ready, <code>false</code> if not
     */
    public boolean isReady() {
        // Returns false on an empty stack instead of throwing.
        return !isEmpty() ? peek().isReady() : false;
    }

    /**
     * Marks the top of the stack as ready, applicable for popupsstates. <br>
     * <code>true</code> if it is ready, <code>false</code> if not
     */
    public void setReady(boolean ready) {
        if (!isEmpty()) {
            peek().setReady(ready);
        }
    }

    /**
     * Convenience method to get the {@link ResultData#getResultCode()} from the head.
     * 
     * @return Result code
     */
    public int getResultCode() {
        // -1 signals an empty stack, so a stored result code of -1 cannot be told apart from it.
        int resultCode = -1;
        try {
            ResultData result = peek();
            if (result != null) {
                resultCode = result.getResultCode();
            }
        } catch (EmptyStackException e) {
            mLogger.d("getResultCode() called on empty stack");
        }
        return resultCode;
    }

    /**
     * Convenience method to set the {@link ResultData#setResultCode(int)} on the head of the stack.
     * 
     * @param result
     */
    public void setResultCode(int result) {
        try {
            ResultData resultData = peek();
            if (resultData != null) {
                resultData.setResultCode(result);
            }
        } catch (EmptyStackException e) {
            mLogger.d("setResultCode() called on empty stack");
        }
    }

    /**
     * Convenience method to get the {@link ResultData#getRequestCode()} from the head of the stack.
     * 
     * @return Request code
     */
    public int getRequestCode() {
        // As with the result code, -1 means the stack was empty.
        int code = -1;
        try {
            ResultData result = peek();
            if (result != null) {
                code = result.getRequestCode();

            }
        } catch (EmptyStackException e) {
            mLogger.d("getRequestCode() called on empty stack");
        }
        return code;
    }

    /**
     * Convenience method to set the {@link ResultData#setRequestCode(int)} on the head of the stack.
     * 
     * @param code
     * @see #insertBeforeHead(ResultData)
     */
    public void setRequestCode(int code) {
        try {
            ResultData resultData = peek();
            if (resultData != null) {
                resultData.setRequestCode(code);
            }
        } catch (EmptyStackException e) {
            mLogger.d("setRequestCode() called on empty stack");
        }
    }

    /**
     * Used for sending results to the popupsstates.<br>
     * In this cases when sending a "back" action fromm a popupsstates, a new ResultData object should be inserted beneath the top state, in order to not be deleted. 
     * When changing past the popupsstate with an "open" action, this object should reorder it's position on top of the stack.
     * 
     * @param resultData
     */
    public void insertBeforeHead(ResultData resultData) {
        // Inserts the entry beneath the current head so the head stays on top. If the stack is
        // empty, the new entry becomes the head.
        ResultData head = null;
        if (!mDataStack.isEmpty()) {
            head = mDataStack.pop();
        }

        mDataStack.push(resultData);
        if(null!= head) {
            mDataStack.push(head);
        }
    }

    /**
     * Copies the data and codes of the top entry, if it is ready, to the entries with the specified id.
     * 
     * @param id
     *            id the data needs to return to
     */
    public void copyToId(int id) {
        mLogger.d("copyToId(%d)... ", id);
        // peek comes from the base class and may throw on an empty stack, since this method does
        // not catch it, unlike the getters above.
        ResultData resultData = peek();
        if (resultData != null && resultData.isReady()) {

            // Every entry with the id is updated, including the head itself if it matches. The
            // data reference is shared with the head, not copied.
            for (ResultData data : mDataStack) {
                if (data.getStateId() == id) {
                    data.setData(resultData.getData());
                    data.setReady(true);
                    data.setResultCode(resultData.getResultCode());
                    data.setRequestCode(resultData.getRequestCode());
                }
            }
        }

    }

    /**
     * Finds if a stateID is already contained in the stack
     * 
     * @param stateId
     * @return
     */
    public boolean containsState(int stateId) {
        // Scans the whole stack without stopping early; the result is the same either way.
        boolean containsState = false;
        for (ResultData data : mDataStack) {
            if (data.getStateId() == stateId) {
                containsState = true;
            }
        }
        return containsState;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        string.append("ResultDataSynchronizer : ");
        for (ResultData data : mDataStack) {
            string.append(data.toString() + "\n");
        }
        return string.toString();
    }
}
