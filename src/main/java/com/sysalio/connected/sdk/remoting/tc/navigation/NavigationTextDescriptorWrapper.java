/*
 * Carries a NavigationTextDescriptor message, made of a text identifier and a speech string, in a
 * Serializable bean. The speech string is held as a nested NavigationSpeechStringWrapper. The
 * constructor wraps the message's speech string, and unwrap unwraps it again through that
 * wrapper's own unwrap. NavigationTextDescriptionWrapper builds and unwraps lists of this type.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationTextDescriptor;
import com.sysalio.messaging.HeadUnitTypes.TextIdentifier;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class NavigationTextDescriptorWrapper implements Serializable {
    private TextIdentifier textIdentifier = null;

    /**
     * Null when the message had no speech string. In that case unwrap leaves the speech string
     * unset on the new message.
     */
    private NavigationSpeechStringWrapper speechString = null;

    /** Constructor */
    public NavigationTextDescriptorWrapper() {
    }

    /** @param obj NavigationTextDescriptor object to wrap. */
    public NavigationTextDescriptorWrapper(NavigationTextDescriptor obj) {
        if (obj != null) {
             // The nested wrapper is created only for a non-null speech string, so this field
             // stays null otherwise.
             if (obj.speechString != null) {
                 this.speechString = new NavigationSpeechStringWrapper(obj.speechString);
             }
            // The text identifier is stored as the same message type the message uses, copied
            // directly from the public field.
            this.textIdentifier = obj.textIdentifier;        }
    }

    @Override
    public String toString() {
        return String.format("NavigationTextDescriptor(textIdentifier=%s; speechString=%s)", textIdentifier, speechString);
    }

    public TextIdentifier getTextIdentifier() {
        return this.textIdentifier;
    }

    public void setTextIdentifier(TextIdentifier textIdentifier) {
        this.textIdentifier = textIdentifier;
    }

    public NavigationSpeechStringWrapper getSpeechString() {
        return this.speechString;
    }

    public void setSpeechString(NavigationSpeechStringWrapper speechString) {
        this.speechString = speechString;
    }

    /** @return Unwrapped NavigationTextDescriptor */
    public NavigationTextDescriptor unwrap() {
        NavigationTextDescriptor obj = new NavigationTextDescriptor();
        if (textIdentifier != null) {
            obj.setTextIdentifier(textIdentifier);
        }
        if (speechString != null) {
            // The speech string is rebuilt through NavigationSpeechStringWrapper.unwrap, so it
            // carries only the strings that are non-null in that wrapper.
            obj.setSpeechString(speechString.unwrap());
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

        if (!(that instanceof NavigationTextDescriptorWrapper)) {
            return false;
        }

        NavigationTextDescriptorWrapper thatObj = (NavigationTextDescriptorWrapper)that;
        boolean retVal = true;

        // every field comparison is evaluated
        retVal = retVal & EqualsUtil.equals(this.textIdentifier, this, thatObj.getTextIdentifier(), thatObj);
        // The nested speech-string wrappers are passed as whole objects, so EqualsUtil decides how
        // deep the comparison goes.
        retVal = retVal & EqualsUtil.equals(this.speechString, this, thatObj.getSpeechString(), thatObj);
        return retVal;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, this.textIdentifier, this);
        result = HashCodeUtil.hash(result, this.speechString, this);
        return result;
    }
}
