/*
 * Mirrors the DeviceInfo struct as a serializable bean holding a byte array id, two integer ids, a
 * name, a device type and a status. The struct constructor copies each field by plain assignment,
 * and unwrap sets only the non-null ones on a fresh struct. equals and hashCode pass all six
 * fields, including the array, to EqualsUtil and HashCodeUtil in declaration order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.DeviceInfo;
import com.sysalio.messaging.HeadUnitTypes.DeviceType;

import java.io.Serializable;

public class DeviceInfoWrapper implements Serializable {

    /**
     * Holds the same array reference as the struct it came from. The getter, setter and unwrap
     * also pass the reference, so a change to the array's contents is seen by every holder.
     */
    private byte[] id;

    private Integer deviceId;

    private Integer sourceId;

    private String name;

    private DeviceType type;

    private Integer status;

    /**
     * Default constructor.
     */
    public DeviceInfoWrapper() {
        // nop
    }

    /**
     * Create a printable representation of this object.
     *
     * @return the printable string
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("DeviceInfo("); //$NON-NLS-1$
        // Appending an array uses its default Object string, which is a type tag and identity
        // hash, so the id's bytes do not appear in the output.
        result.append("id=").append(id); //$NON-NLS-1$
        result.append("; deviceId=").append(deviceId); //$NON-NLS-1$
        result.append("; sourceId=").append(sourceId); //$NON-NLS-1$
        result.append("; name=").append(name); //$NON-NLS-1$
        result.append("; type=").append(type); //$NON-NLS-1$
        result.append("; status=").append(status); //$NON-NLS-1$
        result.append(")"); //$NON-NLS-1$
        return result.toString();
}

    /**
     * Creates a wrapper for the given struct.
     */
    public DeviceInfoWrapper(DeviceInfo obj) {
        if (obj != null) {
            // Plain assignments, so any field that is null in the struct stays null here.
            id = obj.id;
            deviceId = obj.deviceId;
            sourceId = obj.sourceId;
            name = obj.name;
            type = obj.type;
            status = obj.status;
        }
}

    /**
     * @see DeviceInfo#id
     */
    public byte[] getId() {
        return id;
    }

    /**
     * @see DeviceInfo#id
     */
    public void setId(byte[] _id) {
        // The caller's array is stored without copying, so later changes the caller makes to it
        // show through this wrapper.
        this.id = _id;
    }

    /**
     * @see DeviceInfo#deviceId
     */
    public Integer getDeviceId() {
        return deviceId;
    }

    /**
     * @see DeviceInfo#deviceId
     */
    public void setDeviceId(Integer _deviceId) {
        this.deviceId = _deviceId;
    }

    /**
     * @see DeviceInfo#sourceId
     */
    public Integer getSourceId() {
        return sourceId;
    }

    /**
     * @see DeviceInfo#sourceId
     */
    public void setSourceId(Integer _sourceId) {
        this.sourceId = _sourceId;
    }

    /**
     * @see DeviceInfo#name
     */
    public String getName() {
        return name;
    }

    /**
     * @see DeviceInfo#name
     */
    public void setName(String _name) {
        this.name = _name;
    }

    /**
     * @see DeviceInfo#type
     */
    public DeviceType getType() {
        return type;
    }

    /**
     * @see DeviceInfo#type
     */
    public void setType(DeviceType _type) {
        this.type = _type;
    }

    /**
     * @see DeviceInfo#status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * @see DeviceInfo#status
     */
    public void setStatus(Integer _status) {
        this.status = _status;
    }

    /**
     * Every field is optional. For example, a wrapper with only a name set unwraps to a struct on
     * which this method sets only the name.
     */
    public DeviceInfo unwrap() {
        DeviceInfo obj = new DeviceInfo();
        if (id != null) {
            obj.setId(id);
        }
        if (deviceId != null) {
            obj.setDeviceId(deviceId);
        }
        if (sourceId != null) {
            obj.setSourceId(sourceId);
        }
        if (name != null) {
            obj.setName(name);
        }
        if (type != null) {
            obj.setType(type);
        }
        if (status != null) {
            obj.setStatus(status);
        }
        return obj;
    }

    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceInfoWrapper)) {
            return false;
        }
        DeviceInfoWrapper other = (DeviceInfoWrapper) o;
        // The non-short-circuit & evaluates all six comparisons even after one fails.
        return com.sysalio.connected.sdk.util.EqualsUtil.equals(id, this, other.getId(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(deviceId, this, other.getDeviceId(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(sourceId, this, other.getSourceId(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(name, this, other.getName(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(type, this, other.getType(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(status, this, other.getStatus(), other);
	}

        public int hashCode() {
            int result = 17;
            // Starts at 17 and folds id, deviceId, sourceId, name, type and status in the same
            // order that equals compares them.
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, id, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, deviceId, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, sourceId, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, name, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, type, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, status, this);
            return result;
        }

}
