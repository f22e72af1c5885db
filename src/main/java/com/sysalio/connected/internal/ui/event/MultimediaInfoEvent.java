package com.sysalio.connected.internal.ui.event;

/**
 * <p>
 * Multimedia info event is sent by CDS if a model changes inside of a CDS application.
 * </p>
 * <p>
 * If mTextModelId1 and mTextModelId2 are both available the mTextModelId2 is the artist and
 * mTextModelId1 the songs name otherwise just the mTextModelId1 is used holding both.
 * </p>
 * 
 */
public class MultimediaInfoEvent extends Event {

    /**
     * Either id may be 0, which the getters report as not available.
     */
    private final int mTextModelId1;

    private final int mTextModelId2;

    /**
     * Contrsutor of the MultimediaInfoEvent.
     * 
     * @param id The number which represents this object.
     * @param modelId1 The number of the short text model.
     * @param modelId2 The number of the long text model
     */
    public MultimediaInfoEvent(int id, int modelId1, int modelId2) {
        super(id);
        // When both ids are set, id2 holds the artist and id1 the song name; if only id1 is set,
        // it holds both.
        mTextModelId1 = modelId1;
        mTextModelId2 = modelId2;
    }

    /**
     * Gets the first TextModel.
     * 
     * @return The number of the short text model. Or 0 if not available.
     */
    public int getTextModelId1() {
        return mTextModelId1;
    }

    /**
     * Gets the second TextModel.
     * 
     * @return The number of the second text model. Or 0 if not available.
     */
    public int getTextModelId2() {
        return mTextModelId2;
    }

}
