package de.torvatec.connected.lib.common.widgets.edit_text;

import android.widget.EditText;

/**
 * This callback will be called on text changed.
 */
public interface ValidationCallback {

    //region public methods
    /**
     * @param text Text field value.
     */
    void validate(EditText ref, String text);

    //endregion

}
