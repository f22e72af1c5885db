package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.custom.TargetType;
import com.sysalio.connected.internal.ui.model.ModelType;

import org.xml.sax.Attributes;

/**
 * Helper class for getting values from an attribute.
 * 
 */
class ParserHelper {

    /**
     * Reads an int value from the given {@link Attributes}. If the value is
     * missing this method returns 0.
     * 
     * @param attr
     *            {@link Attributes} instance
     * @param name
     *            Attribute name
     * @return the int value of the attribute or 0 if the value is missing
     */
    static int getIntValue(Attributes attr, String name) {
        String value = attr.getValue(name);

        // Only a missing attribute maps to 0; a present but non-numeric value throws
        // NumberFormatException.
        return value != null ? Integer.parseInt(value) : 0;
    }

    /**
     * Reads an {@linkplain ActionType} from the given {@link Attributes}. If
     * the value is missing null is returned.
     * 
     * @param attr
     *            {@link Attributes} instance
     * @param name
     *            Attribute name
     * @return the type of the attribute or null if the value is missing
     */
    static ActionType getActionTypeValue(Attributes attr, String name) {
        String value = attr.getValue(name);

        // Conversion of a present value is left entirely to ActionType.readFromString.
        return value != null ? ActionType.readFromString(value) : null;
    }

    /**
     * Reads an {@linkplain ModelType} from the given {@link Attributes}. If the
     * value is missing null is returned.
     * 
     * @param attr
     *            {@link Attributes} instance
     * @param name
     *            Attribute name
     * @return the type of the attribute or null if the value is missing
     */
    static ModelType getModelTypeValue(Attributes attr, String name) {
        String value = attr.getValue(name);

        return value != null ? ModelType.readFromString(value) : null;
    }

    /**
     * Reads an {@linkplain TargetType} from the given {@link Attributes}. If
     * the value is missing null is returned.
     * 
     * @param attr
     *            {@link Attributes} instance
     * @param name
     *            Attribute name
     * @return the type of the attribute or null if the value is missing
     */
    static TargetType getTargetType(Attributes attr, String name) {
        String value = attr.getValue(name);

        return value != null ? TargetType.readFromString(value) : null;
    }

    /**
     * Reads an boolean value from the {@link Attributes} struct. If the value
     * is missing false is returned.
     * 
     * @param attr
     *            {@link Attributes} instance
     * @param name
     *            Attribute name
     * @return the boolean value of the attribute or false if the value is missing
     */
    static boolean getBooleanValue(Attributes attr, String name) {
        String value = attr.getValue(name);

        // Boolean.parseBoolean treats anything other than "true", ignoring case, as false, so
        // malformed values are also false.
        return value != null ? Boolean.parseBoolean(value) : false;
    }
}
