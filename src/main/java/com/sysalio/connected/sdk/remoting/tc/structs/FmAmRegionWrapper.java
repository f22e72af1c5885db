/*
 * Converts an FM/AM region message, made of a region name plus AM and FM band frequencies, to and
 * from a serializable holder. The constructor wraps each present band as a BandFrequenciesWrapper,
 * and unwrap rebuilds a new region by unwrapping each band the same way. FmAmDabCodingsWrapper
 * uses both directions for its region field. equals and hashCode cover the same three fields in
 * the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.FmAmRegion;
import com.sysalio.messaging.HeadUnitTypes.FmAmRegionName;

import java.io.Serializable;

public class FmAmRegionWrapper implements Serializable {

    /**
     * The name is kept as the message value by reference, while the two band fields below are held
     * as wrappers.
     */
    private FmAmRegionName fmAmRegionName;
    private BandFrequenciesWrapper amFrequencies;
    private BandFrequenciesWrapper fmFrequencies;

    /**
     * A null region leaves all three fields null. Each band is wrapped only if it is present, so a
     * missing band stays null instead of becoming an empty wrapper.
     */
    public FmAmRegionWrapper(FmAmRegion fmAmRegion) {
        if (fmAmRegion != null) {
            fmAmRegionName = fmAmRegion.fmAmRegionName;
            if (fmAmRegion.amFrequencies != null) {
                amFrequencies = new BandFrequenciesWrapper(fmAmRegion.amFrequencies);
            }
            if (fmAmRegion.fmFrequencies != null) {
                fmFrequencies = new BandFrequenciesWrapper(fmAmRegion.fmFrequencies);
            }
        }
    }

    public FmAmRegionWrapper() {}

    @Override
    public String toString() {
        return String.format("FmAmRegion(fmAmRegionName=%s; amFrequencies=%s; fmFrequencies=%s)", // DO_NOT_TRANSLATE
                fmAmRegionName, amFrequencies, fmFrequencies);
    }

    public FmAmRegionName getFmAmRegionName() {
        return fmAmRegionName;
    }

    public void setFmAmRegionName(final FmAmRegionName fmAmRegionName) {
        this.fmAmRegionName = fmAmRegionName;
    }

    public BandFrequenciesWrapper getAmFrequencies() {
        return amFrequencies;
    }

    public void setAmFrequencies(final BandFrequenciesWrapper amFrequencies) {
        this.amFrequencies = amFrequencies;
    }

    public BandFrequenciesWrapper getFmFrequencies() {
        return fmFrequencies;
    }

    public void setFmFrequencies(final BandFrequenciesWrapper fmFrequencies) {
        this.fmFrequencies = fmFrequencies;
    }

    /**
     * Each call builds a fresh region and sets only the non-null fields, so an empty wrapper
     * yields an untouched new FmAmRegion.
     */
    public FmAmRegion unwrap() {
        final FmAmRegion fmAmRegion = new FmAmRegion();
        if (fmAmRegionName != null) {
            fmAmRegion.setFmAmRegionName(fmAmRegionName);
        }
        if (amFrequencies != null) {
            fmAmRegion.setAmFrequencies(amFrequencies.unwrap());
        }
        if (fmFrequencies != null) {
            fmAmRegion.setFmFrequencies(fmFrequencies.unwrap());
        }

        return fmAmRegion;
    }

    /**
     * Two wrappers are equal when the name and both bands match through EqualsUtil. Null and
     * identity are settled first, and the instanceof test lets subclasses through.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (o == this)
            return true;

        if (!(o instanceof FmAmRegionWrapper))
            return false;

        FmAmRegionWrapper fmAmRegionWrapper = (FmAmRegionWrapper) o;

        // every field is compared, without short-circuiting
        boolean fmAmRegionNameEquals = EqualsUtil.equals(fmAmRegionName, this,
                fmAmRegionWrapper.getFmAmRegionName(), fmAmRegionWrapper);
        boolean amFrequenciesEquals = EqualsUtil.equals(amFrequencies, this, fmAmRegionWrapper.getAmFrequencies(),
                fmAmRegionWrapper);
        boolean fmFrequenciesEquals = EqualsUtil.equals(fmFrequencies, this, fmAmRegionWrapper.getFmFrequencies(),
                fmAmRegionWrapper);

        return fmAmRegionNameEquals && amFrequenciesEquals && fmFrequenciesEquals;
    }

    /**
     * The hash seeds with 17 and folds in the name, the AM band, then the FM band, innermost
     * first. The order fixes the value, and the fields must stay the ones equals compares.
     */
    @Override
    public int hashCode() {
        return HashCodeUtil.hash(HashCodeUtil.hash(
                HashCodeUtil.hash(17, fmAmRegionName, this), amFrequencies, this), fmFrequencies,
                this);
    }
}
