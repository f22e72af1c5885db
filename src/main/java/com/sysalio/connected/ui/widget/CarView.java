package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

/**
 * A CarView is a CarWidget with a dynamic text model. Derived classes have their own Builder.
 */
public class CarView extends CarWidget {


    /**
     * Table types of a view.
     */
    public enum TableType {
        /**
         * Named table variants; the ordinal is not sent anywhere by the shown code.
         */
        NORMAL, WIDE, FULL;
    }

    /**
     * Layout types of a view.
     */
    public enum LayoutType {
        SEVEN_ITEMS, EIGHT_ITEMS, PAGING;
    }

    /**
     * Id of the data model that holds this view's dynamic text, fixed at build time; 0 when
     * textModel was never called.
     */
    private final int mTextModelId;

    /**
     * Set the dynamic text for the current instance of the CarView.
     * 
     * @param text to be displayed
     */
    public void setText(final String text) {
        // The adapter is found by application name, so the view needs a parent activity set before
        // this is called.
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        // Updates the dynamic model only; the static text returned by getText stays unchanged.
        adapter.updateDataModel(mTextModelId, text);
    }

    /**
     * Set the text id for the current instance of the CarView.
     * 
     * @param textId the id of the text for the CarView
     */
    public void setText(final int textId) {
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        // Sends a text resource id rather than a string, so the display resolves the text itself.
        adapter.updateTextIdModel(mTextModelId, textId);
    }

    /**
     * Not supported by CarView.
     * 
     * @param layoutType the layout type
     * @param itemCount number of items
     * @param pagingButtonCount number of paging buttons
     * @throws UnsupportedOperationException
     */
    public void setLayoutType(final LayoutType layoutType, int itemCount,
            int pagingButtonCount) throws UnsupportedOperationException {
        // Always throws in CarView; subclasses that support layouts are expected to override it.
        throw new UnsupportedOperationException("Not implemented method");
    }

    /**
     * Not supported by CarView.
     * 
     * @param tableType NORMAL, WIDE or FULL
     * @throws UnsupportedOperationException
     */
    public void setTableType(final TableType tableType) throws UnsupportedOperationException {
        // Always throws in CarView, the same as setLayoutType.
        throw new UnsupportedOperationException("Not implemented method");
    }

    /**
     * Provide proper debug string including {@link CarWidget} id.
     * 
     * @return Debug string
     */
    @Override
    public String toDebugString() {

        // The super string already holds id and text, so both appear twice in the result.
        String result = super.toDebugString() + " id = " + getId() + "\n";
        result += " text = " + getText();

        return result;

    }

    /**
     * Use Builder to create a CarView. Derived classes have their own Builder for construction.
     * 
     * @param builder
     */
    protected CarView(final CarView.Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        // Read after the super call, because the CarWidget constructor takes only id, text and
        // properties.
        mTextModelId = builder.mTextModelId;
    }

    /**
     * Builder class to create the CarView.
     */
    public static class Builder extends AbstractBuilder<Builder> {
        private int mTextModelId;

        /**
         * @param textModelId
         * @return Builder
         */
        public Builder textModel(final int textModelId) {
            this.mTextModelId = textModelId;
            return this;
        }

        @Override
        public CarView build() {
            return new CarView(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

}
