/*
 * Carries the orthography, speech id and phonetic strings of a NavigationSpeechString message in a
 * Serializable bean that can be edited through setters. The wrapping constructor copies the
 * message's public fields. unwrap builds a new message, setting only the strings that are
 * non-null. NavigationTextDescriptorWrapper nests this wrapper and calls its constructor and
 * unwrap for its speechString member.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationSpeechString;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class NavigationSpeechStringWrapper implements Serializable {
    /**
     * Null means the string is not set. An empty string still counts as set, so unwrap passes it
     * to the setter.
     */
    private String orthography = null;

    private String speechId = null;

    private String phonetic = null;

    /** Constructor */
    public NavigationSpeechStringWrapper() {
    }

    /** @param obj NavigationSpeechString object to wrap. */
    public NavigationSpeechStringWrapper(NavigationSpeechString obj) {
        if (obj != null) {
            // All three fields are read directly from the message's public fields. When the
            // message is null, all three strings stay null.
            this.orthography = obj.orthography;            this.speechId = obj.speechId;            this.phonetic = obj.phonetic;        }
    }

    @Override
    public String toString() {
        return String.format("NavigationSpeechString(orthography=%s; speechId=%s; phonetic=%s)", orthography, speechId, phonetic);
    }

    public String getOrthography() {
        return this.orthography;
    }

    public void setOrthography(String orthography) {
        this.orthography = orthography;
    }

    public String getSpeechId() {
        return this.speechId;
    }

    public void setSpeechId(String speechId) {
        this.speechId = speechId;
    }

    public String getPhonetic() {
        return this.phonetic;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    /** @return Unwrapped NavigationSpeechString */
    public NavigationSpeechString unwrap() {
        // Any string that is null is left off the new message rather than set to null. For
        // example, a wrapper holding only orthography unwraps to a message with only
        // setOrthography applied.
        NavigationSpeechString obj = new NavigationSpeechString();
        if (orthography != null) {
            obj.setOrthography(orthography);
        }
        if (speechId != null) {
            obj.setSpeechId(speechId);
        }
        if (phonetic != null) {
            obj.setPhonetic(phonetic);
        }
        return obj;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (that == this) {
            return true;
        }

        if (!(that instanceof NavigationSpeechStringWrapper)) {
            return false;
        }

        NavigationSpeechStringWrapper thatObj = (NavigationSpeechStringWrapper)that;
        // The result starts true and is combined with each field's comparison. A single mismatch
        // therefore makes the final result false.
        boolean retVal = true;

        // every field comparison is evaluated
        retVal = retVal & EqualsUtil.equals(this.orthography, this, thatObj.getOrthography(), thatObj);
        retVal = retVal & EqualsUtil.equals(this.speechId, this, thatObj.getSpeechId(), thatObj);
        retVal = retVal & EqualsUtil.equals(this.phonetic, this, thatObj.getPhonetic(), thatObj);
        return retVal;
    }

    @Override
    public int hashCode() {
        // The hash starts from 17 and folds in orthography, then speechId, then phonetic, the same
        // fields that equals compares.
        int result = 17;
        result = HashCodeUtil.hash(result, this.orthography, this);
        result = HashCodeUtil.hash(result, this.speechId, this);
        result = HashCodeUtil.hash(result, this.phonetic, this);
        return result;
    }
}
