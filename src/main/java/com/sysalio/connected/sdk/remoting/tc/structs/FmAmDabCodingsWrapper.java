/*
 * Converts a head-unit FM/AM/DAB coding message to and from a serializable holder with getters,
 * setters and value equality. The constructor copies the message's ten fields and turns the nested
 * region into an FmAmRegionWrapper. unwrap builds a fresh message from whichever fields are set,
 * unwrapping the region in turn. equals and hashCode walk the same ten fields in the same order
 * through EqualsUtil and HashCodeUtil. A new field must therefore be added to the constructor,
 * unwrap, toString, equals and hashCode together, or the round trip and the equality contract
 * drift apart.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.AmTrfMode;
import com.sysalio.messaging.HeadUnitTypes.AntennaSwitch;
import com.sysalio.messaging.HeadUnitTypes.FmAmDabCodings;
import com.sysalio.messaging.HeadUnitTypes.FmDabFollowingState;
import com.sysalio.messaging.HeadUnitTypes.OnOff;

import java.io.Serializable;

public class FmAmDabCodingsWrapper implements Serializable {

    /**
     * This is the only field held as a wrapper rather than as the message's own value. The
     * constructor wraps it and unwrap converts it back, and it stays null when the message had no
     * region.
     */
    private FmAmRegionWrapper fmAmRegion;
    /**
     * This field and the eight after it keep the message's own values. The constructor assigns
     * them by reference, so the wrapper and the source message share the same instances.
     */
    private AmTrfMode amAvailability;
    private OnOff fmRdsAfFollowing;
    private AntennaSwitch fmRdsSwitch;
    private AntennaSwitch fmDabTpSwitch;
    private AntennaSwitch fmAmHdRadioButton;
    private OnOff fmRdsCharacterSetChina;
    private OnOff dabAvailability;
    private FmDabFollowingState dabFmFollowing;
    private OnOff dabAntenna2Diagnosis;

    /**
     * A null message leaves every field null instead of throwing, which gives the same state as
     * the no-argument constructor.
     */
    public FmAmDabCodingsWrapper(FmAmDabCodings fmAmDabCodings) {
        if (fmAmDabCodings != null) {
            // The region is wrapped only when it is present, so a missing region stays null here
            // instead of becoming an empty FmAmRegionWrapper.
            if (fmAmDabCodings.fmAmRegion != null) {
                fmAmRegion = new FmAmRegionWrapper(fmAmDabCodings.fmAmRegion);
            }
            amAvailability = fmAmDabCodings.amAvailability;
            fmRdsAfFollowing = fmAmDabCodings.fmRdsAfFollowing;
            fmRdsSwitch = fmAmDabCodings.fmRdsSwitch;
            fmDabTpSwitch = fmAmDabCodings.fmDabTpSwitch;
            fmAmHdRadioButton = fmAmDabCodings.fmAmHdRadioButton;
            fmRdsCharacterSetChina = fmAmDabCodings.fmRdsCharacterSetChina;
            dabAvailability = fmAmDabCodings.dabAvailability;
            dabFmFollowing = fmAmDabCodings.dabFmFollowing;
            dabAntenna2Diagnosis = fmAmDabCodings.dabAntenna2Diagnosis;
        }
    }

    /**
     * Every field starts as null, and callers fill them through the setters before calling unwrap.
     */
    public FmAmDabCodingsWrapper() {}

    @Override
    public String toString() {
        // The nested region is printed through FmAmRegionWrapper.toString, and null fields print
        // as the word null, so an empty wrapper still formats.
        return String
                .format("FmAmDabCodings(fmAmRegion=%s; amAvailability=%s; fmRdsAfFollowing=%s; fmRdsSwitch=%s; fmDabTpSwitch=%s; fmAmHdRadioButton=%s; fmRdsCharacterSetChina=%s; dabAvailability=%s; dabFmFollowing=%s; dabAntenna2Diagnosis=%s)", // DO_NOT_TRANSLATE
                        fmAmRegion, amAvailability, fmRdsAfFollowing, fmRdsSwitch, fmDabTpSwitch,
                        fmAmHdRadioButton, fmRdsCharacterSetChina, dabAvailability, dabFmFollowing,
                        dabAntenna2Diagnosis);
    }

    public FmAmRegionWrapper getFmAmRegion() {
        return fmAmRegion;
    }

    /**
     * Setters accept null, and unwrap simply skips a null field.
     */
    public void setFmAmRegion(final FmAmRegionWrapper fmAmRegion) {
        this.fmAmRegion = fmAmRegion;
    }

    public AmTrfMode getAmAvailability() {
        return amAvailability;
    }

    public void setAmAvailability(final AmTrfMode amAvailability) {
        this.amAvailability = amAvailability;
    }

    public OnOff getFmRdsAfFollowing() {
        return fmRdsAfFollowing;
    }

    public void setFmRdsAfFollowing(final OnOff fmRdsAfFollowing) {
        this.fmRdsAfFollowing = fmRdsAfFollowing;
    }

    public AntennaSwitch getFmRdsSwitch() {
        return fmRdsSwitch;
    }

    public void setFmRdsSwitch(final AntennaSwitch fmRdsSwitch) {
        this.fmRdsSwitch = fmRdsSwitch;
    }

    public AntennaSwitch getFmDabTpSwitch() {
        return fmDabTpSwitch;
    }

    public void setFmDabTpSwitch(final AntennaSwitch fmDabTpSwitch) {
        this.fmDabTpSwitch = fmDabTpSwitch;
    }

    public AntennaSwitch getFmAmHdRadioButton() {
        return fmAmHdRadioButton;
    }

    public void setFmAmHdRadioButton(AntennaSwitch fmAmHdRadioButton) {
        this.fmAmHdRadioButton = fmAmHdRadioButton;
    }

    public OnOff getFmRdsCharacterSetChina() {
        return fmRdsCharacterSetChina;
    }

    public void setFmRdsCharacterSetChina(final OnOff fmRdsCharacterSetChina) {
        this.fmRdsCharacterSetChina = fmRdsCharacterSetChina;
    }

    public OnOff getDabAvailability() {
        return dabAvailability;
    }

    public void setDabAvailability(final OnOff dabAvailability) {
        this.dabAvailability = dabAvailability;
    }

    public FmDabFollowingState getDabFmFollowing() {
        return dabFmFollowing;
    }

    public void setDabFmFollowing(final FmDabFollowingState dabFmFollowing) {
        this.dabFmFollowing = dabFmFollowing;
    }

    public OnOff getDabAntenna2Diagnosis() {
        return dabAntenna2Diagnosis;
    }

    public void setDabAntenna2Diagnosis(final OnOff dabAntenna2Diagnosis) {
        this.dabAntenna2Diagnosis = dabAntenna2Diagnosis;
    }

    /**
     * Each call builds a new message rather than returning a cached one.
     */
    public FmAmDabCodings unwrap() {
        final FmAmDabCodings fmAmDabCodings = new FmAmDabCodings();
        // The nested region is converted by its own unwrap, which in turn unwraps the band
        // frequency wrappers, so the whole region tree is rebuilt.
        if (fmAmRegion != null) {
            fmAmDabCodings.setFmAmRegion(fmAmRegion.unwrap());
        }
        // Each null check skips the setter, leaving that field at the fresh message's initial
        // value. For example, a wrapper from the no-argument constructor unwraps to an untouched
        // new FmAmDabCodings.
        if (amAvailability != null) {
            fmAmDabCodings.setAmAvailability(amAvailability);
        }
        if (fmRdsAfFollowing != null) {
            fmAmDabCodings.setFmRdsAfFollowing(fmRdsAfFollowing);
        }
        if (fmRdsSwitch != null) {
            fmAmDabCodings.setFmRdsSwitch(fmRdsSwitch);
        }
        if (fmDabTpSwitch != null) {
            fmAmDabCodings.setFmDabTpSwitch(fmDabTpSwitch);
        }
        if (fmAmHdRadioButton != null) {
            fmAmDabCodings.setFmAmHdRadioButton(fmAmHdRadioButton);
        }
        if (fmRdsCharacterSetChina != null) {
            fmAmDabCodings.setFmRdsCharacterSetChina(fmRdsCharacterSetChina);
        }
        if (dabAvailability != null) {
            fmAmDabCodings.setDabAvailability(dabAvailability);
        }
        if (dabFmFollowing != null) {
            fmAmDabCodings.setDabFmFollowing(dabFmFollowing);
        }
        if (dabAntenna2Diagnosis != null) {
            fmAmDabCodings.setDabAntenna2Diagnosis(dabAntenna2Diagnosis);
        }

        return fmAmDabCodings;
    }

    /**
     * Two wrappers are equal only when all ten fields match through EqualsUtil. The region is
     * compared as a wrapper, not as a message.
     */
    @Override
    public boolean equals(Object o) {
        // Null and identity are settled before any field is read. The instanceof test below also
        // lets subclasses of this wrapper through.
        if (o == null)
            return false;

        if (o == this)
            return true;

        if (!(o instanceof FmAmDabCodingsWrapper))
            return false;

        FmAmDabCodingsWrapper fmAmDabCodingsWrapper = (FmAmDabCodingsWrapper) o;

        // every field is compared, without short-circuiting
        boolean fmAmRegionEquals = EqualsUtil.equals(fmAmRegion, this, fmAmDabCodingsWrapper.getFmAmRegion(),
                fmAmDabCodingsWrapper);
        // Each call passes both values together with their owning objects, and the other side's
        // values are read through its getters.
        boolean amAvailabilityEquals = EqualsUtil.equals(amAvailability, this,
                fmAmDabCodingsWrapper.getAmAvailability(), fmAmDabCodingsWrapper);
        boolean fmRdsAfFollowingEquals = EqualsUtil.equals(fmRdsAfFollowing, this,
                fmAmDabCodingsWrapper.getFmRdsAfFollowing(), fmAmDabCodingsWrapper);
        boolean fmRdsSwitchEquals = EqualsUtil.equals(fmRdsSwitch, this, fmAmDabCodingsWrapper.getFmRdsSwitch(),
                fmAmDabCodingsWrapper);
        boolean fmDabTpSwitchEquals = EqualsUtil.equals(fmDabTpSwitch, this,
                fmAmDabCodingsWrapper.getFmDabTpSwitch(), fmAmDabCodingsWrapper);
        boolean fmAmHdRadioButtonEquals = EqualsUtil.equals(fmAmHdRadioButton, this,
                fmAmDabCodingsWrapper.getFmAmHdRadioButton(), fmAmDabCodingsWrapper);
        boolean fmRdsCharacterSetChinaEquals = EqualsUtil.equals(fmRdsCharacterSetChina, this,
                fmAmDabCodingsWrapper.getFmRdsCharacterSetChina(), fmAmDabCodingsWrapper);
        boolean dabAvailabilityEquals = EqualsUtil.equals(dabAvailability, this,
                fmAmDabCodingsWrapper.getDabAvailability(), fmAmDabCodingsWrapper);
        boolean dabFmFollowingEquals = EqualsUtil.equals(dabFmFollowing, this,
                fmAmDabCodingsWrapper.getDabFmFollowing(), fmAmDabCodingsWrapper);
        boolean dabAntenna2DiagnosisEquals = EqualsUtil.equals(dabAntenna2Diagnosis, this,
                fmAmDabCodingsWrapper.getDabAntenna2Diagnosis(), fmAmDabCodingsWrapper);

        // The flags are combined only after all ten comparisons have run, and any single mismatch
        // gives false.
        return fmAmRegionEquals && amAvailabilityEquals && fmRdsAfFollowingEquals && fmRdsSwitchEquals
                && fmDabTpSwitchEquals && fmAmHdRadioButtonEquals && fmRdsCharacterSetChinaEquals
                && dabAvailabilityEquals && dabFmFollowingEquals && dabAntenna2DiagnosisEquals;
    }

    /**
     * The fields are folded into one value starting from the seed 17. Each HashCodeUtil.hash call
     * takes the running result, the next field and this, from fmAmRegion innermost out to
     * dabAntenna2Diagnosis outermost. Reordering the nesting changes every hash, and it must keep
     * covering the same fields as equals.
     */
    @Override
    public int hashCode() {
        return HashCodeUtil.hash(HashCodeUtil.hash(HashCodeUtil.hash(HashCodeUtil.hash(
                HashCodeUtil.hash(HashCodeUtil.hash(HashCodeUtil.hash(HashCodeUtil.hash(
                        HashCodeUtil.hash(HashCodeUtil.hash(17, fmAmRegion, this), amAvailability,
                                this), fmRdsAfFollowing, this), fmRdsSwitch, this), fmDabTpSwitch,
                        this), fmAmHdRadioButton, this), fmRdsCharacterSetChina, this),
                dabAvailability, this), dabFmFollowing, this), dabAntenna2Diagnosis, this);
    }
}
