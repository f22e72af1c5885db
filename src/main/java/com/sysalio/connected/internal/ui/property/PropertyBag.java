/*
 * Stores widget property values as text keyed by property id, filled through addProperty while a
 * description is parsed. The typed getters convert the text on each read and fall back to lenient
 * defaults. onComplete only forwards to the registered listener, so the listener sees all
 * properties only if onComplete is called after the last addProperty.
 */
package com.sysalio.connected.internal.ui.property;

import com.sysalio.connected.internal.ui.RhmiPropertyType;

import java.util.HashMap;
import java.util.Map;

/**
 * The properties of one widget, collected while its description is parsed. The listener learns
 * when the last one was added.
 */
public class PropertyBag {

    /** Told when the bag is complete. */
    public interface OnPropertyBagListener {
        void onCompete();
    }

    private final Map<Integer, String> mValues = new HashMap<Integer, String>();

    private OnPropertyBagListener mListener;

    public void addProperty(Property property) {
        // A second property with the same id replaces the first value.
        mValues.put(property.getId(), property.getValue());
    }

    /** Marks the bag complete and tells the listener. */
    public void onComplete() {
        // With no listener set, the call does nothing.
        if (mListener != null) {
            mListener.onCompete();
        }
    }

    public void setOnPropertyBagListener(OnPropertyBagListener listener) {
        mListener = listener;
    }

    /** @return the value as text, or null if the bag has none */
    public String getStringValue(RhmiPropertyType type) {
        return mValues.get(type.toInteger());
    }

    /** @return the value as a flag ("true" or "1"); false if the bag has none */
    public boolean getBooleanValue(RhmiPropertyType type) {
        String value = getStringValue(type);
        // Trims the text, then accepts "true" in any case or exactly "1": " TRUE " gives true,
        // while "yes" and "01" give false.
        return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
    }

    /** @return the value as a number; 0 if the bag has none or it is no number */
    public int getIntValue(RhmiPropertyType type) {
        String value = getStringValue(type);
        if (value == null) {
            return 0;
        }
        try {
            // " 42 " gives 42; "4.2" or "abc" throw and give 0, as a missing value does.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
