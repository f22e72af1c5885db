/*
 * An EditText whose init runs in each constructor after the superclass has applied any XML
 * attributes. It adds an upper-case filter, forces a single line, and forwards every text change
 * to the one listener set through setOnCodeInputChangeListener.
 */
package de.torvatec.connected.lib.common.widgets.code_input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field for a code such as a VIN or a confirmation code: letters are taken in upper case
 * and each change of the code is reported to the listener.
 */
public class CodeInputView extends EditText {

    private OnCodeInputChangeListener listener;

    public CodeInputView(Context context) {
        super(context);
        init();
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // AllCaps is added to the filters already set rather than replacing them, so a length
        // limit from XML stays: [LengthFilter] becomes [LengthFilter, AllCaps].
        setFilters(append(getFilters(), new InputFilter.AllCaps()));
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Changes made before a listener is set, or after it is set to null, are not
                // reported; setText calls also reach the listener.
                if (listener != null) {
                    listener.onCodeInputChanged(text.toString());
                }
            }
        });
    }

    private static InputFilter[] append(InputFilter[] filters, InputFilter filter) {
        InputFilter[] result = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, result, 0, filters.length);
        result[filters.length] = filter;
        return result;
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    public void setOnCodeInputChangeListener(OnCodeInputChangeListener listener) {
        this.listener = listener;
    }

    /** Told the whole code after each change. */
    public interface OnCodeInputChangeListener {
        void onCodeInputChanged(String code);
    }
}
