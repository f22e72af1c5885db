package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarInput;

/**
 * Provides all default implementation for an Input dialog.
 * <p>
 * Methods have to be implemented by extending classes.
 *
 */
public abstract class InputCarActivity extends BaseCarActivity {

    protected static final Logger sLogger = Logger.getLogger("connected.car.core");
    private static final String EMPTY_STRING = "";

    /**
     * One listener instance is kept so onStart can attach it and onStop can detach it again, with
     * null.
     */
    private final CarInput.OnInputKeyListener mInputKeyListener = new CarInput.OnInputKeyListener() {
        @Override
        public void onInputKey(CarInput carInput, String unicode) {
            handleOnInputKey(carInput, unicode);
        }

        @Override
        public void onInputDeleteAll(CarInput carInput) {
            handleOnInputDeleteAll(carInput);
        }

        @Override
        public void onInputDelete(CarInput carInput) {
            handleOnInputDelete(carInput);
        }
    };
    /**
     * Build the input text word.
     */
    protected String mInputWord = EMPTY_STRING;
    /** The input widget. */
    protected CarInput mCarInput;

    /**
     * Looks up the speller widget by the id the subclass supplies. The selection listener is
     * attached once here and, unlike the key listener, is never removed in onStop.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The widget found for getSpellerId() is cast to CarInput, so that id must name an input
        // widget.
        mCarInput = (CarInput)findWidgetById(getSpellerId());
        mCarInput.setOnInputSelectedListener(new CarInput.OnInputSelectedListener() {
            @Override
            public void onInputSelected(CarInput carInput) {
                handleOnInputSelected();
            }
        });
    }

    @Override
    protected void registerWidgets() {
        // nothing to register for input activities
    }

    /**
     * Key events are delivered only between onStart and onStop.
     */
    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);
        mCarInput.setOnInputKeyListener(mInputKeyListener);
    }

    /**
     * Detaches key handling first, then empties both the widget text and mInputWord so the next
     * start begins with an empty word.
     */
    @Override
    public void onStop() {
        super.onStop();
        mCarInput.setOnInputKeyListener(null);
        mCarInput.setInputText(EMPTY_STRING);
        mInputWord = EMPTY_STRING;
    }

    /**
     * Specific implementation of the InputCarActivity should override and
     * return the concrete ID of the speller widget.
     *
     * @return the ID of the speller widget
     */
    protected abstract int getSpellerId();

    /**
     * Specific implementation should notify the CarApplication.
     * <p>
     * Method is called when a item in the CarInput was selected.
     */
    protected abstract void handleOnInputSelected();

    /**
     * Specific implementation should notify the CarApplication.
     * <p>
     * Method is called when the input of the CarInput was finished.
     *
     * @param index
     *            the index of the selected item, specific
     *            CarInputActivities should check for valid values
     */
    protected abstract void notifyInputResult(int index);

    /**
     * Handles the input of a key.
     * <p>
     * Specific implementation should override this to update the input String
     * for the InputSpeller.
     * <p>
     * Specific implementation should notify the CarApplication that an User
     * input has occurred.
     *
     * @param carInput
     *            The used InputSpeller
     * @param unicode
     *            The unicode of the pressed key
     */
    protected void handleOnInputKey(CarInput carInput, String unicode) {

        // Appends the whole key string, which may be more than one character. For example, "ab"
        // plus "c" gives "abc". The widget is updated before the sender is told, so both see the
        // same word.
        mInputWord += unicode;
        updateInputText(carInput);
        mSender.onInput(getCoreManager().getCurrentIdent(), mInputWord);
    }

    /**
     * Handles the full input delete.
     * <p>
     * Specific implementation should override this to update the input String
     * for the InputSpeller.
     * <p>
     * Specific implementation should notify the CarApplication that an User
     * input has occurred.
     *
     * @param carInput
     *            The used InputSpeller.
     */
    protected void handleOnInputDeleteAll(CarInput carInput) {
        // Does nothing when the word is already empty, so no redundant onInput is sent.
        if (mInputWord.length() > 0) {
            mInputWord = EMPTY_STRING;
            updateInputText(carInput);
            mSender.onInput(getCoreManager().getCurrentIdent(), mInputWord);
        }
    }

    /**
     * Handles the deletion of a key.
     * <p>
     * Specific implementation should override this to update the input String
     * for the InputSpeller.
     * <p>
     * Specific implementation should notify the CarApplication that an User
     * input has occurred.
     *
     * @param carInput
     *            The used InputSpeller.
     */
    protected void handleOnInputDelete(CarInput carInput) {
        // Removes one char from the end, for example "abc" becomes "ab". The length check keeps
        // substring from being called with an end index of -1 on an empty word.
        if (mInputWord.length() > 0) {
            mInputWord = mInputWord.substring(0, mInputWord.length() - 1);
            updateInputText(carInput);
            mSender.onInput(getCoreManager().getCurrentIdent(), mInputWord);
        }
    }

    /**
     * Helper to update the inputText.
     * <p>
     * Handles the common behavior to update the mInputWord.
     *
     * @param carInput
     *            The used InputSpeller.
     */
    private void updateInputText(CarInput carInput) {
        carInput.setInputText(mInputWord);
    }
}
