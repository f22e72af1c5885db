package com.sysalio.connected.ui.widget;

/**
 * A CarView used as toolbar. Paging is not supported.
 * 
 * @see CarToolbarGauge
 */
public class CarToolbarView extends CarView {

    /**
     * Use Builder to create a CarToolbarView.
     * 
     * @param builder
     */
    private CarToolbarView(final CarToolbarView.Builder builder) {
        super(builder);
    }

    /**
     * Paging capability is not supported for the CarToolbarView.
     * 
     * @param showPaging true or false to enable paging
     * @throws UnsupportedOperationException
     */
    public void setPagingCapability(final boolean showPaging) throws UnsupportedOperationException {
        // Always throws; a toolbar never pages, so callers must not enable paging on it.
        throw new UnsupportedOperationException("Not implemented method");
    }

    /**
     * Limited paging is not supported for the CarToolbarView.
     * 
     * @param limitedPaging true or false to limit paging
     * @throws UnsupportedOperationException
     */
    public void setPagingLimited(final boolean limitedPaging) throws UnsupportedOperationException {
        // Always throws, matching setPagingCapability, since limiting paging has no meaning
        // without paging.
        throw new UnsupportedOperationException("Not implemented method");
    }

    /**
     * Builder class to create the CarToolbarView.
     */
    public static class Builder extends CarView.Builder {

        /**
         * Builds the toolbar variant; all builder settings come from the inherited CarView
         * builder.
         */
        @Override
        public CarToolbarView build() {
            return new CarToolbarView(this);
        }

        @Override
        protected CarToolbarView.Builder getThis() {
            return this;
        }

    }
}
