package com.sysalio.connected.ui.widget;

/**
 * <p/>
 * Implements the Matrix Input Mode (Spelling mode) for the Car Application <p/> All listeners
 * are inherited from the CarInput class
 */
public class CarInputMatrix extends CarInput {

    public static class Builder extends CarInput.Builder {

        @Override
        public CarInput build() {
            return new CarInputMatrix(this);
        }

    }

    /**
     * Adds no state of its own; all models, actions and listeners come from the CarInput builder.
     */
    CarInputMatrix(Builder builder) {
        super(builder);
        sLogger.d("CarInputMatrix()");
    }

    /**
     * Only logs the given text; the matrix input does not update a result model.
     */
    @Override
    public void setInputText(final String text) {
        sLogger.d("setInputText(%s)", text);
    }
}
