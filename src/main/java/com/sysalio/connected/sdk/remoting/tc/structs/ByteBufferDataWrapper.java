/*
 * Holds a data format together with a raw byte array, and converts to and from
 * HeadUnitTypes.ByteBufferData. The constructor and unwrap pass the array reference along without
 * copying it, so the source, the wrapper and the unwrapped result can all refer to one array.
 * unwrap sets only the non-null fields, and equals and hashCode cover both fields through
 * EqualsUtil and HashCodeUtil.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class ByteBufferDataWrapper
        implements
        Serializable {

    private HeadUnitTypes.DataFormat format;

    private byte[] data;

    public ByteBufferDataWrapper() {}

    public ByteBufferDataWrapper(HeadUnitTypes.ByteBufferData byteBufferData) {
        if (byteBufferData != null) {
            this.format = byteBufferData.format;
            // The array reference is stored as is, so the wrapper and the source share one array,
            // and a change to its bytes through either one is seen by both.
            this.data = byteBufferData.data;

        }
    }

    @Override
    public String toString() {
        return String.format("ByteBufferData(format=%s; data=%s)", this.format, this.data);
    }

    public HeadUnitTypes.DataFormat getFormat() {
        return format;
    }

    public void setFormat(HeadUnitTypes.DataFormat format) {
        this.format = format;
    }

    /**
     * Returns the internal array itself, so a caller that writes to it changes this wrapper's
     * data.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public HeadUnitTypes.ByteBufferData unwrap() {

        HeadUnitTypes.ByteBufferData byteBufferData = new HeadUnitTypes.ByteBufferData();
        if (this.format != null) {
            byteBufferData.setFormat(this.format);
        }
        // The same array reference is handed to the new object, which then shares it with this
        // wrapper.
        if (this.data != null) {
            byteBufferData.setData(this.data);
        }

        return byteBufferData;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {

            return false;
        }
        else if (obj == this) {

            return true;
        }
        else if (!(obj instanceof ByteBufferDataWrapper)) {

            return false;
        }

        ByteBufferDataWrapper rhs = (ByteBufferDataWrapper) obj;
        boolean equals = true;

        // Both comparisons run because & does not short-circuit; format and data must both match
        // for true.
        equals =
                equals
                        & ((EqualsUtil.equals(this.format, this, rhs.getFormat(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.data, this, rhs.getData(), rhs)));

        return equals;
    }

    @Override
    public int hashCode() {

        int hashCode = 17;
        hashCode =
                HashCodeUtil.hash(hashCode, this.format, this);
        hashCode =
                HashCodeUtil.hash(hashCode, this.data, this);

        return hashCode;
    }
}
