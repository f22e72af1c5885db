/*
 * Holds a speaker light capabilities message from the head unit as a serializable bean that can be
 * built empty or copied from the message, edited through setters, and turned back into a new
 * message by unwrap. The constructor copies all three fields when given a message; unwrap writes
 * back only the fields that are not null. equals and hashCode cover the same three fields through
 * the shared util classes. The two validity checks read single bits of validityMask.
 */
package com.sysalio.connected.sdk.remoting.tc.lights;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * The internal communication wrapper for the speaker light capabilities.
 */
public class LightsSpeakerLightCapabilitiesWrapper implements Serializable {

    /**
     * Boxed so null can mean "not set"; bit 0x0001 marks the on/off flag as valid and bit 0x0002
     * the brightness flag.
     */
    private Integer validityMask;
    private Boolean lightOnOffAvailable, brightnessAvailable;

    /**
     * Leaves every field null, so unwrap on a fresh instance sets nothing on the new message.
     */
    public LightsSpeakerLightCapabilitiesWrapper() {
    }

    public LightsSpeakerLightCapabilitiesWrapper(HeadUnitTypes.LightsSpeakerLightCapabilities items) {
        // A null message gives the same all-null state as the no-arg constructor.
        if (items != null) {
            validityMask = items.validityMask;
            lightOnOffAvailable = items.lightOnOffAvailable;
            brightnessAvailable = items.brightnessAvailable;
        }
    }

    @Override
    public String toString() {
        return String.format("LightsSpeakerLightCapabilities(validityMask=%s; lightOnOffAvailable=%s; brightnessAvailable=%s)",
                validityMask, lightOnOffAvailable, brightnessAvailable);
    }

    public Integer getValidityMask() {
        return validityMask;
    }

    public void setValidityMask(Integer validityMask) {
        this.validityMask = validityMask;
    }

    public Boolean getLightOnOffAvailable() {
        return lightOnOffAvailable;
    }

    public void setLightOnOffAvailable(Boolean lightOnOffAvailable) {
        this.lightOnOffAvailable = lightOnOffAvailable;
    }

    public Boolean getBrightnessAvailable() {
        return brightnessAvailable;
    }

    public void setBrightnessAvailable(Boolean brightnessAvailable) {
        this.brightnessAvailable = brightnessAvailable;
    }

    /**
     * Builds a new message on each call, so later setter calls on this wrapper do not change a
     * message already returned.
     */
    public HeadUnitTypes.LightsSpeakerLightCapabilities unwrap() {
        HeadUnitTypes.LightsSpeakerLightCapabilities items = new HeadUnitTypes.LightsSpeakerLightCapabilities();

        // Null fields are skipped, which leaves that field at whatever the new message starts
        // with.
        if (validityMask != null) {
            items.setValidityMask(validityMask);
        }
        if (lightOnOffAvailable != null) {
            items.setLightOnOffAvailable(lightOnOffAvailable);
        }
        if (brightnessAvailable != null) {
            items.setBrightnessAvailable(brightnessAvailable);
        }

        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof LightsSpeakerLightCapabilitiesWrapper)) {
            return false;
        }
        final LightsSpeakerLightCapabilitiesWrapper that = (LightsSpeakerLightCapabilitiesWrapper) o;
        boolean ret = true;

        // Chained with && so the comparison stops at the first differing field.
        ret = ret && EqualsUtil.equals(this.validityMask, this, that.getValidityMask(), that);
        ret = ret && EqualsUtil.equals(this.lightOnOffAvailable, this, that.getLightOnOffAvailable(), that);
        ret = ret && EqualsUtil.equals(this.brightnessAvailable, this, that.getBrightnessAvailable(), that);

        return ret;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals compares them; a new field must be added to
        // both.
        int result = 17;
        result = HashCodeUtil.hash(result, this.validityMask, this);
        result = HashCodeUtil.hash(result, this.lightOnOffAvailable, this);
        result = HashCodeUtil.hash(result, this.brightnessAvailable, this);
        return result;
    }

    /**
     * Bit 0x0001 of validityMask marks lightOnOffAvailable as valid; a mask of 3 makes both checks
     * true. A null validityMask reports it as not valid.
     */
    public Boolean isLightOnOffAvailableValid() {
        final int bit = 0x0001;
        // The null check runs first so the mask is never unboxed when null, which would throw
        // NullPointerException.
        return validityMask != null && (bit & validityMask) != 0;
    }

    /**
     * Bit 0x0002 marks brightnessAvailable as valid; a mask of 1 gives false here and true for the
     * on/off check. A null mask also reports it as not valid.
     */
    public Boolean isBrightnessAvailableValid() {
        final int bit = 0x0002;
        return validityMask != null && (bit & validityMask) != 0;
    }

}
