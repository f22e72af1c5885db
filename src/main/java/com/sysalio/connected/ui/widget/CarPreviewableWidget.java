package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.preview.ContentPreview;
import com.sysalio.connected.ui.preview.EntertainmentDetailsExtendedPreview;
import com.sysalio.connected.ui.preview.EntertainmentDetailsPreview;
import com.sysalio.connected.ui.preview.Preview;

/**
 * This abstract class provides the possibility to set several types of previews for the widget.
 */
public abstract class CarPreviewableWidget extends CarWidget {

    private final int mPreviewModelId;

    /**
     * Updates Entertainment Details Preview.
     *
     * @param text
     *            The text of the preview to be showed
     * @param imageId
     *            The image model used for the preview.
     */
    public void updateEntertainmentDetailsPreview(final String text,
            final int imageId) {
        final EntertainmentDetailsPreview preview = new EntertainmentDetailsPreview(
                text, imageId);
        updatePreview(preview);
    }

    /**
     * Updates Entertainment Details Extended Preview.
     *
     * @param headerText
     *            The text of the header
     * @param showHeader
     *            if should show header
     * @param text
     *            The text of the text area
     * @param showText
     *            if should show text
     * @param infoText
     *            The text of the infoText
     * @param showInfoText
     *          if should show info text
     * @param imageId
     *            The image model used for the preview.
     */
    public void updateEntertainmentDetailsExtendedPreview(
            final String headerText, final boolean showHeader,
            final String text, final boolean showText,
            final String infoText, final boolean showInfoText,
            final int imageId) {
        final EntertainmentDetailsExtendedPreview preview = new EntertainmentDetailsExtendedPreview(
                headerText, showHeader, text, showText, infoText, showInfoText, imageId);
        updatePreview(preview);
    }

    /**
     * Updates the Content Preview of widget.
     *
     * @param headerText
     *            The header text of the preview
     * @param imageId
     *            The image model used for the preview.
     */
    public void updateContentPreview(final String headerText, final int imageId) {
        final ContentPreview preview = new ContentPreview(headerText,
                imageId);
        updatePreview(preview);
    }

    /**
     * A null preview is ignored silently. The three public update methods always pass a new
     * instance, so this guard only matters for other callers.
     */
    private void updatePreview(final Preview preview) {
        if (null == preview) {
            return;
        }
        // Logs with the application name so preview updates from several applications can be told
        // apart.
        sLogger.d("%s: updatePreview()", getAppName());
        RhmiAdapterWrapper adapterWrapper = Services.getInstance(
                getAppName(),
                RhmiAdapterWrapper.class.getSimpleName());
        // Each update replaces the preview model content with the adapter built by the given
        // Preview type.
        adapterWrapper.updatePreviewModel(mPreviewModelId,
                preview.getAdapter());
    }

    /**
     * Creates an instance of {@link PreviewableBuilder} used to construct a
     * {@link CarPreviewableWidget}.
     *
     * @param <T> Extended builder type.
     */
    public abstract static class PreviewableBuilder<T extends AbstractBuilder<T>> extends
            AbstractBuilder<T> {

        /**
         * Protected so the widget constructor can read it directly; it defaults to 0 if
         * previewModel() is never called.
         */
        protected int mPreviewModelId;

        /**
         * Assigns the modelId of the custom list storing the data used for the preview.
         *
         * @param previewModelId the preview list model.
         * @return the same builder object for which this method is called.
         */
        public T previewModel(int previewModelId) {
            mPreviewModelId = previewModelId;
            return getThis();
        }
    }

    /**
     * The wildcard builder type lets any concrete subclass builder be passed through.
     */
    protected CarPreviewableWidget(PreviewableBuilder<?> builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        mPreviewModelId = builder.mPreviewModelId;
    }
}
