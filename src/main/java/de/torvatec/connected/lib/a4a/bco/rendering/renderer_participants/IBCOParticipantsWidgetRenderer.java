package de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants;

import android.graphics.Bitmap;

import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.BCOParticipantsWidgetData;

import io.reactivex.Observable;

public interface IBCOParticipantsWidgetRenderer {

    /**
     * Trigger an update of the rendered participants widget with the given data.
     *
     * @param data {@link BCOParticipantsWidgetData} to use for the update.
     */
    void update(BCOParticipantsWidgetData data);

    /**
     * Expose the draw methods result via an observable.
     *
     * @return {@link Observable} letting you subscribe to newly available pictures of the participants.
     */
    Observable<Bitmap> participantsWidgetUpdate();
}
