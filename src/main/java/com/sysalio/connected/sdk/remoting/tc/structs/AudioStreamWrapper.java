/*
 * Holds an audio stream description made of a language code, an AudioCodec, a channel count and an
 * lfe flag. The language code is kept as a LanguageCodeWrapper, so the constructor and unwrap
 * convert it in both directions. The other three fields are copied as they are. unwrap sets a
 * field on the new HeadUnitTypes.AudioStream only when it is not null. equals and hashCode cover
 * all four fields, including the nested wrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class AudioStreamWrapper
        implements
        Serializable {

    /**
     * The field holds the wrapped form, not the raw HeadUnitTypes value, so setCode expects a
     * LanguageCodeWrapper.
     */
    private LanguageCodeWrapper code;

    private HeadUnitTypes.AudioCodec format;

    /**
     * The field is a boxed Byte so that null can mean "not set" and be skipped by unwrap.
     */
    private Byte numChannels;

    private Boolean lfe;

    public AudioStreamWrapper() {}

    public AudioStreamWrapper(HeadUnitTypes.AudioStream audioStream) {
        if (audioStream != null) {
            // The code is wrapped only when the source has one, so a missing code stays null here
            // and unwrap again leaves it unset.
            if (audioStream.code != null) {
                this.code = new LanguageCodeWrapper(audioStream.code);
            }
            this.format = audioStream.format;
            this.numChannels = audioStream.numChannels;
            this.lfe = audioStream.lfe;

        }
    }

    @Override
    public String toString() {
        return String.format("AudioStream(code=%s; format=%s; numChannels=%s; lfe=%s)", this.code,
                this.format, this.numChannels, this.lfe);
    }

    public LanguageCodeWrapper getCode() {
        return code;
    }

    public void setCode(LanguageCodeWrapper code) {
        this.code = code;
    }

    public HeadUnitTypes.AudioCodec getFormat() {
        return format;
    }

    public void setFormat(HeadUnitTypes.AudioCodec format) {
        this.format = format;
    }

    public Byte getNumChannels() {
        return numChannels;
    }

    public void setNumChannels(Byte numChannels) {
        this.numChannels = numChannels;
    }

    public Boolean getLfe() {
        return lfe;
    }

    public void setLfe(Boolean lfe) {
        this.lfe = lfe;
    }

    /**
     * The nested code is turned back into the raw type through its own unwrap before it is set.
     * The other fields are passed to the setters directly.
     */
    public HeadUnitTypes.AudioStream unwrap() {

        HeadUnitTypes.AudioStream audioStream = new HeadUnitTypes.AudioStream();
        if (this.code != null) {
            audioStream.setCode(this.code.unwrap());
        }
        if (this.format != null) {
            audioStream.setFormat(this.format);
        }
        if (this.numChannels != null) {
            audioStream.setNumChannels(this.numChannels);
        }
        if (this.lfe != null) {
            audioStream.setLfe(this.lfe);
        }

        return audioStream;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {

            return false;
        }
        else if (obj == this) {

            return true;
        }
        else if (!(obj instanceof AudioStreamWrapper)) {

            return false;
        }

        AudioStreamWrapper rhs = (AudioStreamWrapper) obj;
        boolean equals = true;

        // The code comparison hands the two LanguageCodeWrapper instances to EqualsUtil. The &
        // chain then evaluates all four comparisons.
        equals =
                equals
                        & ((EqualsUtil.equals(this.code, this, rhs.getCode(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.format, this, rhs.getFormat(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.numChannels, this,
                                rhs.getNumChannels(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.lfe, this, rhs.getLfe(), rhs)));

        return equals;
    }

    @Override
    public int hashCode() {

        int hashCode = 17;
        hashCode =
                HashCodeUtil.hash(hashCode, this.code, this);
        hashCode =
                HashCodeUtil.hash(hashCode, this.format, this);
        hashCode =
                HashCodeUtil.hash(hashCode, this.numChannels, this);
        hashCode =
                HashCodeUtil.hash(hashCode, this.lfe, this);

        return hashCode;
    }
}
