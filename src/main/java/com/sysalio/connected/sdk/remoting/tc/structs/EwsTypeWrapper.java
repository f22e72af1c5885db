/*
 * Pairs a numeric code with its name for an Ews type and converts to and from the messaging
 * EwsType. EwsMessageWrapper uses it for its type field. Both fields are nullable, and both take
 * part in equals and hashCode.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.EwsType;

import java.io.Serializable;

public class EwsTypeWrapper implements Serializable {

    private Integer codeNumber;
    private String codeName;

    public EwsTypeWrapper() {

    }

    /**
     * A null param leaves both fields null, as after the no-argument constructor.
     */
    public EwsTypeWrapper(final EwsType param) {
        if (param != null) {
            this.codeNumber = param.codeNumber;
            this.codeName = param.codeName;
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return String.format("EwsType(codeNumber=%s; codeName=%s)", codeNumber, codeName);
    }

    public Integer getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(Integer codeNumber) {
        this.codeNumber = codeNumber;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    /**
     * Each call returns a new EwsType with only the non-null fields set, so a wrapper whose fields
     * are both null gives an EwsType left at its defaults.
     */
    public EwsType unwrap() {
        EwsType param = new EwsType();
        if (codeNumber != null) {
            param.setCodeNumber(codeNumber);
        }
        if (codeName != null) {
            param.setCodeName(codeName);
        }
        return param;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if ( !(obj instanceof EwsTypeWrapper)) {
            return false;
        }
        EwsTypeWrapper rhs = (EwsTypeWrapper)obj;

        return EqualsUtil.equals(codeNumber, this, rhs.getCodeNumber(), rhs)
                && EqualsUtil.equals(codeName, this, rhs.getCodeName(), rhs);
    }

    @Override
    public int hashCode() {
        // Folds the same two fields as equals, in the same order, starting from 17.
        int result = 17;

        result = HashCodeUtil.hash(result, codeNumber, this);
        result = HashCodeUtil.hash(result, codeName, this);

        return result;
    }

}
