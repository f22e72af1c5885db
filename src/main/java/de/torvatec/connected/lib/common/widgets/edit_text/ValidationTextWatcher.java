package de.torvatec.connected.lib.common.widgets.edit_text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Class wraps {@link TextWatcher} Its changes calls {@link ValidationCallback#validate(EditText,
 * String)} method.
 */
public class ValidationTextWatcher implements TextWatcher {

    //region fields

    private EditText editText;
    private ValidationCallback callback;

    //endregion

    //region constructors

    public ValidationTextWatcher(EditText et, ValidationCallback callback) {
        this.editText = et;
        this.callback = callback;
    }

    //endregion

    //region overridden methods

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs validation on every text change, including changes made by setText in code.
        callback.validate(editText, s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    //endregion

}
