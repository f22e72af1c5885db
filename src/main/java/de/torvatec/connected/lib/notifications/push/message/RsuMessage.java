/*
 * Immutable carrier for an update status push: the text, vin, status, requestId, update result and
 * a download flag, all set once in the constructor. Equality compares all six fields, and the hash
 * folds them in declaration order with factor 31.
 */
package de.torvatec.connected.lib.notifications.push.message;

import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult;
import java.util.Objects;
import lombok.Getter;

/**
 * Push message, containing information about the state of an update.
 */
public final class RsuMessage extends PushMessageTransferObject {

    private final String message;
    @Getter private final String vin;
    @Getter private final RsuStatus status;
    @Getter private final String requestId;
    @Getter private final UpdateResult updateResult;
    /**
     * Filled from the constructor's download parameter. Because the field is a primitive boolean,
     * Lombok names its getter isDownloadA4A.
     */
    @Getter private final boolean downloadA4A;

    @Override
    public String getMessage() {
        return message;
    }

    public RsuMessage(String message,
               String vin,
               RsuStatus status,
               String requestId,
               UpdateResult updateResult,
               boolean download) {
        // The base class gets null; getMessage is overridden to return this class's own text
        // field.
        super(null);
        this.message = message;
        this.vin = vin;
        this.status = status;
        this.requestId = requestId;
        this.updateResult = updateResult;
        this.downloadA4A = download;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RsuMessage)) {
            return false;
        }
        RsuMessage other = (RsuMessage) o;
        // Two messages that differ only in the download flag are not equal, so every field here
        // has to stay in step with hashCode.
        return Objects.equals(getMessage(), other.getMessage())
                && Objects.equals(vin, other.vin)
                && Objects.equals(status, other.status)
                && Objects.equals(requestId, other.requestId)
                && Objects.equals(updateResult, other.updateResult)
                && downloadA4A == other.downloadA4A;
    }

    @Override
    public int hashCode() {
        // Starts from the text's hash (0 when null), then multiplies by 31 and adds each later
        // field. For example, all fields null with the flag true give 0 at every step, then 0 * 31
        // + 1 = 1.
        int result = Objects.hashCode(getMessage());
        result = result * 31 + Objects.hashCode(vin);
        result = result * 31 + Objects.hashCode(status);
        result = result * 31 + Objects.hashCode(requestId);
        result = result * 31 + Objects.hashCode(updateResult);
        return result * 31 + (downloadA4A ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RsuMessageTransferObject(message=" + getMessage() + ", vin=" + vin + ", status=" + status
                + ", requestId=" + requestId + ", updateResult=" + updateResult + ", downloadA4A=" + downloadA4A + ")";
    }
}
