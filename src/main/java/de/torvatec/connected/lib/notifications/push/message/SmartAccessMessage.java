/*
 * Immutable carrier for a smart access notification: the text, a PushEventType and ten descriptive
 * values, all set once in the constructor. The dispatcher hands it to its listener through
 * onPushMessage, but only when the text is non-null. Lombok generates a getter for every field
 * except the text, which has its own override. Equality compares all twelve fields, and the hash
 * folds the same twelve in declaration order.
 */
package de.torvatec.connected.lib.notifications.push.message;

import de.torvatec.connected.lib.notifications.push.event.PushEventType;
import java.util.Objects;
import lombok.Getter;

/**
 * Transfer Object Bean for Smart Access push notifications.
 */
public final class SmartAccessMessage extends PushMessageTransferObject {
    private final String message;
    @Getter private final PushEventType notificationType;
    @Getter private final String errorCode;
    /**
     * A boxed Boolean, so it can be null as well as true or false. Lombok therefore names its
     * getter getSwapping, not isSwapping.
     */
    @Getter private final Boolean swapping;
    @Getter private final String ownerName;
    @Getter private final String seId;
    @Getter private final String slaveName;
    @Getter private final String transponderId;
    @Getter private final String userSlotId;
    @Getter private final String userSlotType;
    @Getter private final String vehicleModel;
    @Getter private final String vin;

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Arguments are assigned in the order listed, and several adjacent parameters are Strings, so
     * a swapped argument compiles silently.
     */
    public SmartAccessMessage(String message, PushEventType notificationType, String errorCode,
                              Boolean swapping, String ownerName, String seId, String slaveName, String transponderId,
                              String userSlotId, String userSlotType, String vehicleModel, String vin) {
        // The base class gets null; getMessage returns this class's own text field.
        super(null);
        this.message = message;
        this.notificationType = notificationType;
        this.errorCode = errorCode;
        this.swapping = swapping;
        this.ownerName = ownerName;
        this.seId = seId;
        this.slaveName = slaveName;
        this.transponderId = transponderId;
        this.userSlotId = userSlotId;
        this.userSlotType = userSlotType;
        this.vehicleModel = vehicleModel;
        this.vin = vin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmartAccessMessage)) {
            return false;
        }
        SmartAccessMessage other = (SmartAccessMessage) o;
        // Objects.equals treats two nulls as equal, so two messages with the same text and all
        // other fields null are equal.
        return Objects.equals(getMessage(), other.getMessage())
                && Objects.equals(notificationType, other.notificationType)
                && Objects.equals(errorCode, other.errorCode)
                && Objects.equals(swapping, other.swapping)
                && Objects.equals(ownerName, other.ownerName)
                && Objects.equals(seId, other.seId)
                && Objects.equals(slaveName, other.slaveName)
                && Objects.equals(transponderId, other.transponderId)
                && Objects.equals(userSlotId, other.userSlotId)
                && Objects.equals(userSlotType, other.userSlotType)
                && Objects.equals(vehicleModel, other.vehicleModel)
                && Objects.equals(vin, other.vin);
    }

    @Override
    public int hashCode() {
        // Each later field multiplies the running result by 31 before its hash is added. For
        // example, with only swapping set to TRUE, the result becomes 1231 at that step and is
        // then multiplied by 31 for each of the eight remaining steps. The int arithmetic
        // overflows and wraps along the way, which still yields a consistent hash.
        int result = Objects.hashCode(getMessage());
        result = result * 31 + Objects.hashCode(notificationType);
        result = result * 31 + Objects.hashCode(errorCode);
        result = result * 31 + Objects.hashCode(swapping);
        result = result * 31 + Objects.hashCode(ownerName);
        result = result * 31 + Objects.hashCode(seId);
        result = result * 31 + Objects.hashCode(slaveName);
        result = result * 31 + Objects.hashCode(transponderId);
        result = result * 31 + Objects.hashCode(userSlotId);
        result = result * 31 + Objects.hashCode(userSlotType);
        result = result * 31 + Objects.hashCode(vehicleModel);
        return result * 31 + Objects.hashCode(vin);
    }

    @Override
    public String toString() {
        // The label printed for swapping is isSwapping, although the field and its getter say
        // swapping.
        return "SmartAccessMessageTransferObject(message=" + getMessage() + ", notificationType=" + notificationType
                + ", errorCode=" + errorCode + ", isSwapping=" + swapping + ", ownerName=" + ownerName
                + ", seId=" + seId + ", slaveName=" + slaveName + ", transponderId=" + transponderId
                + ", userSlotId=" + userSlotId + ", userSlotType=" + userSlotType + ", vehicleModel=" + vehicleModel
                + ", vin=" + vin + ")";
    }
}
