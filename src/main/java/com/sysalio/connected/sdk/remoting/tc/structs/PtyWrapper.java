/*
 * Wraps the single Byte pty value of a head-unit Pty struct so that it can be serialized and
 * compared. The constructor copies the value out, and unwrap writes it into a new struct.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

public class PtyWrapper implements Serializable {

    private Byte pty;

    public PtyWrapper() {
        // default
    }

    /**
     * The parameter has the same name as the field, so pty.pty reads the struct's value and
     * this.pty is the wrapper's own field. A null struct leaves the field null.
     */
    public PtyWrapper(HeadUnitTypes.Pty pty) {
        if (pty != null) {
            this.pty = pty.pty;
        }
    }

    @Override
    public String toString() {
        return String.format("Pty(pty=%s)",
                        this.pty);
    }

    public Byte getPty() {
        return this.pty;
    }

    public void setPty(Byte pty) {
        this.pty = pty;
    }

    /**
     * The local struct is also named pty and hides the field, so this.pty is the wrapper's value
     * and pty is the new struct. A null value skips the setter.
     */
    public HeadUnitTypes.Pty unwrap() {
        HeadUnitTypes.Pty pty = new HeadUnitTypes.Pty();
        if (this.pty != null) {
            pty.setPty(this.pty);
        }
        return pty;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        if (otherObject == this) {
            return true;
        }
        if (!(otherObject instanceof PtyWrapper)) {
            return false;
        }
        PtyWrapper other = (PtyWrapper) otherObject;
        boolean mValid = true;
        mValid &= EqualsUtil.equals(pty, this, other.getPty(), other);
        return mValid;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, this.pty, this);
        return result;
    }

}
