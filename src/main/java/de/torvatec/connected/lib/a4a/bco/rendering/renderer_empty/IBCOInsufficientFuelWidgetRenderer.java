package de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty;

import android.graphics.Bitmap;

import de.torvatec.connected.lib.a4a.bco.rendering.models.fuel_warning.BCOFuelWarningWidgetData;

import io.reactivex.Observable;

/**
 * Renders fuel warning data into widget bitmaps.
 */
public interface IBCOInsufficientFuelWidgetRenderer {

    void update(BCOFuelWarningWidgetData data);

    /**
     * @return An observable to observe when the fuel warning widget update changes.
     */
    Observable<Bitmap> fuelWarningWidgetUpdate();
}
