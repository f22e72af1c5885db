/*
 * Keeps a current and a pending NotifyDeviceId, each read back as an optional, with flush and
 * reset operations.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.payloadvalue.NotifyDeviceId;

public interface NotifyDeviceIdStorage {

    com.annimon.stream.Optional<NotifyDeviceId> getNotifyDeviceId();

    void setNotifyDeviceId(NotifyDeviceId notifyDeviceId);

    com.annimon.stream.Optional<NotifyDeviceId> getPendingNotifyDeviceId();

    void setPendingNotifyDeviceId(NotifyDeviceId notifyDeviceId);

    void flush();

    void reset();
}
