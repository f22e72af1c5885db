/*
 * Holds an audio format entry as four nullable fields: an OnOff selection state, an Integer format
 * id, a language string and an AudioFormatType. The constructor copies these fields from a
 * HeadUnitTypes.AudioFormat, and the getters and setters then let callers change them. unwrap
 * builds a new HeadUnitTypes.AudioFormat and calls only the setters whose field is not null.
 * equals and hashCode both walk the same four fields in declaration order through EqualsUtil and
 * HashCodeUtil.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class AudioFormatWrapper
        implements
        Serializable {

    private HeadUnitTypes.OnOff isSelected;

    private Integer tvAudioFormatId;

    private String tvAudioLanguage;

    private HeadUnitTypes.AudioFormatType audioFormatAvailable;

    public AudioFormatWrapper() {}

    /**
     * A null source leaves all four fields null, the same as the no-arg constructor.
     */
    public AudioFormatWrapper(HeadUnitTypes.AudioFormat audioFormat) {
        if (audioFormat != null) {
            this.isSelected = audioFormat.isSelected;
            this.tvAudioFormatId = audioFormat.tvAudioFormatId;
            this.tvAudioLanguage = audioFormat.tvAudioLanguage;
            this.audioFormatAvailable = audioFormat.audioFormatAvailable;

        }
    }

    @Override
    public String toString() {
        // The pattern is split into two literals joined with +. Its four %s slots take the fields
        // in declaration order, and a null field prints as null.
        return String.format("AudioFormat(isSelected=%s; tvAudioFormatId=%s; "
                + "tvAudioLanguage=%s; audioFormatAvailable=%s)", this.isSelected, this.tvAudioFormatId,
                this.tvAudioLanguage, this.audioFormatAvailable);
    }

    public HeadUnitTypes.OnOff getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(HeadUnitTypes.OnOff isSelected) {
        this.isSelected = isSelected;
    }

    public Integer getTvAudioFormatId() {
        return tvAudioFormatId;
    }

    public void setTvAudioFormatId(Integer tvAudioFormatId) {
        this.tvAudioFormatId = tvAudioFormatId;
    }

    public String getTvAudioLanguage() {
        return tvAudioLanguage;
    }

    public void setTvAudioLanguage(String tvAudioLanguage) {
        this.tvAudioLanguage = tvAudioLanguage;
    }

    public HeadUnitTypes.AudioFormatType getAudioFormatAvailable() {
        return audioFormatAvailable;
    }

    public void setAudioFormatAvailable(HeadUnitTypes.AudioFormatType audioFormatAvailable) {
        this.audioFormatAvailable = audioFormatAvailable;
    }

    /**
     * Only null is treated as unset, so an empty tvAudioLanguage or a tvAudioFormatId of 0 is
     * still passed to the setter.
     */
    public HeadUnitTypes.AudioFormat unwrap() {

        HeadUnitTypes.AudioFormat audioFormat = new HeadUnitTypes.AudioFormat();
        if (this.isSelected != null) {
            audioFormat.setIsSelected(this.isSelected);
        }
        if (this.tvAudioFormatId != null) {
            audioFormat.setTvAudioFormatId(this.tvAudioFormatId);
        }
        if (this.tvAudioLanguage != null) {
            audioFormat.setTvAudioLanguage(this.tvAudioLanguage);
        }
        if (this.audioFormatAvailable != null) {
            audioFormat.setAudioFormatAvailable(this.audioFormatAvailable);
        }

        return audioFormat;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {

            return false;
        }
        else if (obj == this) {

            return true;
        }
        else if (!(obj instanceof AudioFormatWrapper)) {

            return false;
        }

        AudioFormatWrapper rhs = (AudioFormatWrapper) obj;
        boolean equals = true;

        // Every one of the four comparisons is evaluated because & does not short-circuit; the
        // result is true only if all four are true.
        equals =
                equals
                        & ((EqualsUtil.equals(this.isSelected, this, rhs.getIsSelected(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.tvAudioFormatId, this, rhs.getTvAudioFormatId(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.tvAudioLanguage, this,
                                rhs.getTvAudioLanguage(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.audioFormatAvailable, this,
                                rhs.getAudioFormatAvailable(), rhs)));

        return equals;
    }

    @Override
    public int hashCode() {

        // The hash starts at 17 and folds in isSelected, tvAudioFormatId, tvAudioLanguage and
        // audioFormatAvailable in that order. This is the same field set that equals compares.
        int hashCode = 17;
        hashCode =
                HashCodeUtil.hash(hashCode, this.isSelected, this);
        hashCode =
                HashCodeUtil.hash(hashCode, this.tvAudioFormatId, this);
        hashCode =
                HashCodeUtil.hash(hashCode, this.tvAudioLanguage, this);
        hashCode =
                HashCodeUtil.hash(hashCode, this.audioFormatAvailable, this);

        return hashCode;
    }
}
