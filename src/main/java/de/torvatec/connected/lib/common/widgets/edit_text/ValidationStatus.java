package de.torvatec.connected.lib.common.widgets.edit_text;

/**
 * State of {@link VerifiableAndClearableEditText}.
 */
public enum ValidationStatus {

    /* When the field is focused the clear icon is shown */
    HAS_FOCUS,

    /* If text matches required criteria the valid icon is shown */
    VALID,

    /* If text doesn't match criteria the invalid icon is shown */
    INVALID

}
