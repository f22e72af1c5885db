/*
 * Holds a band's minimum frequency, maximum frequency and manual-seek step width, each as a
 * FrequencyKhzWrapper. The constructor wraps each nested value from a
 * HeadUnitTypes.BandFrequencies when that value is present. unwrap does the reverse and calls each
 * nested wrapper's own unwrap for the non-null fields. equals and hashCode compare and hash the
 * three nested wrappers through EqualsUtil and HashCodeUtil.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class BandFrequenciesWrapper
        implements
        Serializable {

    /**
     * Each of the three fields is stored in wrapped form, so the setters take FrequencyKhzWrapper
     * instances rather than raw HeadUnitTypes values.
     */
    private FrequencyKhzWrapper frequencyMin;

    private FrequencyKhzWrapper frequencyMax;

    private FrequencyKhzWrapper stepWidthManualSeek;

    public BandFrequenciesWrapper() {}

    /**
     * Each nested value is wrapped only when it is present. For example, a source with no
     * stepWidthManualSeek leaves that field null here, and unwrap later leaves it unset too.
     */
    public BandFrequenciesWrapper(HeadUnitTypes.BandFrequencies bandFrequencies) {
        if (bandFrequencies != null) {
            if (bandFrequencies.frequencyMin != null) {
                this.frequencyMin = new FrequencyKhzWrapper(bandFrequencies.frequencyMin);
            }
            if (bandFrequencies.frequencyMax != null) {
                this.frequencyMax = new FrequencyKhzWrapper(bandFrequencies.frequencyMax);
            }
            if (bandFrequencies.stepWidthManualSeek != null) {
                this.stepWidthManualSeek = new FrequencyKhzWrapper(bandFrequencies.stepWidthManualSeek);
            }

        }
    }

    @Override
    public String toString() {
        // Each %s slot calls the nested wrapper's toString, and a null field prints as null.
        return String.format("BandFrequencies(frequencyMin=%s; frequencyMax=%s; "
                + "stepWidthManualSeek=%s)", this.frequencyMin,
                this.frequencyMax, this.stepWidthManualSeek);
    }

    public FrequencyKhzWrapper getFrequencyMin() {
        return frequencyMin;
    }

    public void setFrequencyMin(FrequencyKhzWrapper frequencyMin) {
        this.frequencyMin = frequencyMin;
    }

    public FrequencyKhzWrapper getFrequencyMax() {
        return frequencyMax;
    }

    public void setFrequencyMax(FrequencyKhzWrapper frequencyMax) {
        this.frequencyMax = frequencyMax;
    }

    public FrequencyKhzWrapper getStepWidthManualSeek() {
        return stepWidthManualSeek;
    }

    public void setStepWidthManualSeek(FrequencyKhzWrapper stepWidthManualSeek) {
        this.stepWidthManualSeek = stepWidthManualSeek;
    }

    /**
     * Each non-null nested wrapper is converted back through its own unwrap, so the result holds
     * raw HeadUnitTypes values again.
     */
    public HeadUnitTypes.BandFrequencies unwrap() {

        HeadUnitTypes.BandFrequencies bandFrequencies = new HeadUnitTypes.BandFrequencies();
        if (this.frequencyMin != null) {
            bandFrequencies.setFrequencyMin(this.frequencyMin.unwrap());
        }
        if (this.frequencyMax != null) {
            bandFrequencies.setFrequencyMax(this.frequencyMax.unwrap());
        }
        if (this.stepWidthManualSeek != null) {
            bandFrequencies.setStepWidthManualSeek(this.stepWidthManualSeek.unwrap());
        }

        return bandFrequencies;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {

            return false;
        }
        else if (obj == this) {

            return true;
        }
        else if (!(obj instanceof BandFrequenciesWrapper)) {

            return false;
        }

        BandFrequenciesWrapper rhs = (BandFrequenciesWrapper) obj;
        boolean equals = true;

        // The three comparisons are joined with the non-short-circuit &, so every one runs and the
        // result is true only if all three match.
        equals =
                equals
                        & ((EqualsUtil.equals(this.frequencyMin, this, rhs.getFrequencyMin(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.frequencyMax, this, rhs.getFrequencyMax(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.stepWidthManualSeek, this,
                                rhs.getStepWidthManualSeek(), rhs)));

        return equals;
    }

    @Override
    public int hashCode() {

        // Seeded with 17, the hash takes in frequencyMin, frequencyMax and stepWidthManualSeek in
        // that order, matching the fields compared in equals.
        int hashCode = 17;
        hashCode =
                HashCodeUtil.hash(hashCode, this.frequencyMin, this);
        hashCode =
                HashCodeUtil.hash(hashCode, this.frequencyMax, this);
        hashCode =
                HashCodeUtil.hash(hashCode, this.stepWidthManualSeek, this);

        return hashCode;
    }
}
