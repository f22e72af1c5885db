/*
 * Holds the single frequency value of a FrequencyKhz message in a serializable wrapper, with
 * conversion both ways and equality on that one value.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.FrequencyKhz;

import java.io.Serializable;

public class FrequencyKhzWrapper implements Serializable {

    /**
     * The value is boxed so that null can mark a message that was absent or a value never set, and
     * unwrap leaves the frequency unset in that case.
     */
    private Integer frequency;

    public FrequencyKhzWrapper(FrequencyKhz frequencyKhz) {
        if (frequencyKhz != null) {
            frequency = frequencyKhz.frequency;
        }
    }

    public FrequencyKhzWrapper() {}

    @Override
    public String toString() {
        return String.format("FrequencyKhz(frequency=%s)", frequency); // DO_NOT_TRANSLATE
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(final Integer frequency) {
        this.frequency = frequency;
    }

    /**
     * A null frequency skips the setter, so the returned message keeps its own initial value.
     */
    public FrequencyKhz unwrap() {
        final FrequencyKhz frequencyKhz = new FrequencyKhz();
        if (frequency != null) {
            frequencyKhz.setFrequency(frequency);
        }

        return frequencyKhz;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (o == this)
            return true;

        if (!(o instanceof FrequencyKhzWrapper))
            return false;

        FrequencyKhzWrapper frequencyKhzWrapper = (FrequencyKhzWrapper) o;

        return EqualsUtil.equals(frequency, this, frequencyKhzWrapper.getFrequency(),
                frequencyKhzWrapper);
    }

    @Override
    public int hashCode() {
        // This is a single-field hash: the seed 17 folded with the frequency, which matches the
        // one field equals compares.
        return HashCodeUtil.hash(17, frequency, this);
    }
}
