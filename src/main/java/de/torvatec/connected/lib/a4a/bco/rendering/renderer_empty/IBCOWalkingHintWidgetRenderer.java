package de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty;

import android.graphics.Bitmap;

import de.torvatec.connected.lib.a4a.bco.rendering.models.walking_hint.BCOWalkingHintWidgetData;

import io.reactivex.Observable;

public interface IBCOWalkingHintWidgetRenderer {

    /**
     * Feeds new walking hint data; the result appears on walkingHintWidgetUpdate().
     */
    void update(BCOWalkingHintWidgetData data);

    /**
     * @return An observable to observe when the walking hint widget update changes.
     */
    Observable<Bitmap> walkingHintWidgetUpdate();
}
