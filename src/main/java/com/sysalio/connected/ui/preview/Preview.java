package com.sysalio.connected.ui.preview;

/**
 * Base interface for preview information.
 */
public interface Preview {

    /** Unique identifier for content preview */
    String PREVIEW_TYPE_CONTENT_PREVIEW = "ContentPreview";

    /** Unique identifier for entertainment details preview. */
    String PREVIEW_TYPE_ENTERTAINMENT_DETAILS = "EntertainmentDetails";

    /** Unique identifier for entertainment details extended preview. */
    String PREVIEW_TYPE_ENTERTAINMENT_DETAILS_EXTENDED = "EntertainmentDetailsEx";

    /**
     * @return the preview implementation.
     */
    PreviewAdapter getAdapter();

}
