package com.sysalio.connected.app;

/**
 * Encapsulates the stack trace of a car application and its information, that is not responding.
 */
public class CarApplicationNotRespondingEvent {
    
    private final String mAppId;

    private final StackTraceElement[] mStackTraceElements;

    private final String mMessage;

    /**
     * Instantiates a new car application not responding event.
     *
     * @param appId
     *          the identifier of the application.
     * @param stackTraceElements
     *          the stack trace of the UI thread.
     */
    public CarApplicationNotRespondingEvent(final String appId, final StackTraceElement[] stackTraceElements) {
        mAppId = appId;
        mStackTraceElements = stackTraceElements;
        // An empty message keeps toString() from printing the Message line. Unlike the other
        // constructor, this one avoids a null that isEmpty() would reject.
        mMessage = "";
    }

    /**
     * Instantiates a new car application not responding event.
     *
     * @param appId
     *          the identifier of the application.
     * @param stackTraceElements
     *          the stack trace of the UI thread.
     * @param message
     *          the error message describing the exception that would otherwise not be logged
     */
    public CarApplicationNotRespondingEvent(final String appId, final StackTraceElement[] stackTraceElements, final String message) {
        mAppId = appId;
        mStackTraceElements = stackTraceElements;
        mMessage = message;
    }

    /**
     * Gets the app id of the application that froze resp timed out.
     *
     * @return the app id of the application that froze resp timed out
     */
    public String getAppId() {
        return mAppId;
    }

    /**
     * Gets the stack trace.
     *
     * @return the stack trace of the application that froze resp timed out
     */
    public StackTraceElement[] getStacktrace() {
        return mStackTraceElements;
    }


    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();

        result.append(getClass().getSimpleName());
        result.append(":\n");
        result.append("AppName = ");
        result.append(mAppId);

        // Throws a NullPointerException if the three-argument constructor was given a null
        // message.
        if(!mMessage.isEmpty()) {
            result.append("\n");
            result.append("Message = ");
            result.append(mMessage);
        }

        result.append("\n");

        // Throws a NullPointerException if the stack trace array is null. Each frame goes on its
        // own line after the id and optional message.
        for (StackTraceElement el : mStackTraceElements) {
            result.append(el.toString());
            result.append("\n");
        }
        return result.toString();
    }
}
