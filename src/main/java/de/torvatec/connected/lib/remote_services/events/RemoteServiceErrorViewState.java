package de.torvatec.connected.lib.remote_services.events;

import kotlin.jvm.internal.Intrinsics;

/**
 * View state for the remote service error content.
 *
 * @param errorMessage the message to be displayed when this error occurred.
 * @param isRetryEnabled indicates if the error button should be displayed.
 * @param drawableId the id of the icon which has to be displayed.
 */
public final class RemoteServiceErrorViewState {
    private final String errorMessage;
    private final boolean isRetryEnabled;
    private final Integer drawableId;







/**
 * View state for the remote service error content.
 *
 * @param errorMessage the message to be displayed when this error occurred.
 * @param isRetryEnabled indicates if the error button should be displayed.
 * @param drawableId the id of the icon which has to be displayed.
 */
public RemoteServiceErrorViewState(String errorMessage,boolean isRetryEnabled,Integer drawableId) {
    // Only errorMessage is checked for null; drawableId may be null, meaning no icon.
    Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
    this.errorMessage = errorMessage;
    this.isRetryEnabled = isRetryEnabled;
    this.drawableId = drawableId;
}

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final boolean isRetryEnabled() {
        return isRetryEnabled;
    }

    public final Integer getDrawableId() {
        return drawableId;
    }


    /**
     * Two states are equal when message, retry flag and drawable id all match, so the class can be
     * compared like a value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemoteServiceErrorViewState)) return false;

        RemoteServiceErrorViewState that = (RemoteServiceErrorViewState) o;

        if (!Intrinsics.areEqual((Object)errorMessage, (Object)(that.errorMessage))) return false;
        if (isRetryEnabled != that.isRetryEnabled) return false;
        // Intrinsics.a compares with null allowed, so two null drawable ids count as equal.
        return Intrinsics.areEqual(drawableId, (that.drawableId));

    }

    @Override
    public int hashCode() {
        // The null check on the message is defensive; the constructor rejects a null message.
        int result = errorMessage != null ? errorMessage.hashCode() : 0;
        result = 31 * result + (isRetryEnabled ? 1 : 0);
        // Mixes fields with factor 31 in the same order equals compares them, so equal states give
        // equal hashes.
        result = 31 * result + (drawableId != null ? drawableId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RemoteServiceErrorViewState(errorMessage=" + errorMessage + ", isRetryEnabled="
                + isRetryEnabled + ", drawableId=" + drawableId + ")";
    }

}
