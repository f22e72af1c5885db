/*
 * Describes text either as a literal string or as a string resource id, and turns it into a string
 * with resolve, which prefers the literal.
 */
package de.torvatec.connected.lib.feature_requirements.model;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defines source for text.
 */

public final class TextSource {

    private final Integer stringRes;
    private final String  text;

    public TextSource(Integer stringRes, String text) {
        this.stringRes = stringRes;
        this.text = text;
    }

    /**
     * Resolution order is the literal text if set, else the resource string, else an empty string.
     * For example, TextSource(null, "Hi") gives "Hi", TextSource(id, null) gives
     * resources.getString(id), and a source with both fields null gives an empty string; the
     * result is never null.
     */
    public final String resolve(Resources resources) {
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        String textValue = text;
        if (textValue == null || textValue == null) {
            if (stringRes != null) {
                int stringRId = stringRes;
                textValue = resources.getString(stringRId);
            }
        }
        return textValue != null ? textValue : "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSource)) {
            return false;
        }
        TextSource other = (TextSource) obj;
        return Intrinsics.areEqual(stringRes, other.stringRes) && Intrinsics.areEqual((Object) text, (Object) other.text);
    }

    @Override
    public int hashCode() {
        return 31 * (stringRes != null ? stringRes.hashCode() : 0) + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TextSource(stringRes=" + stringRes + ", text=" + text + ")";
    }
}
