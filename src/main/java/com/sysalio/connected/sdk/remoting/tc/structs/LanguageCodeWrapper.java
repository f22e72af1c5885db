/*
 * Keeps the single code of a LanguageCode as a nullable Long so it can be serialized and compared
 * by value, converting back with unwrap.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.LanguageCode;

import java.io.Serializable;

/**
 * Wrapper class to wrap com.sysalio.messaging.HeadUnitTypes.LanguageCode as Serializable and make fully
 * null-safe.
 */
public class LanguageCodeWrapper implements Serializable {

    private Long code;

    public LanguageCodeWrapper() {
    }

    public LanguageCodeWrapper(LanguageCode unwrapped) {
        if (unwrapped != null) {
            // Copied as is; a null LanguageCode leaves code null.
            code = unwrapped.code;
        }
    }

    @Override
    public String toString() {
        return String.format("LanguageCode(code=%s)", code);
    }

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    /**
     * @return an instance of HeadUnitTypes.LanguageCode.
     */
    public LanguageCode unwrap() {
        LanguageCode unwrapped = new LanguageCode();
        // A null code leaves the new LanguageCode's own default in place.
        if (code != null) {
            unwrapped.setCode(code);
        }
        return unwrapped;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LanguageCodeWrapper)) {
            return false;
        }
        LanguageCodeWrapper other = (LanguageCodeWrapper) o;
        // Two wrappers are equal when their codes are both null or equal Longs.
        return EqualsUtil.equals(code, this, other.code, other);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null code gives 37*17+0 = 629; a code of 2 gives 631.
        result = HashCodeUtil.hash(result, code, this);
        return result;
    }
}
