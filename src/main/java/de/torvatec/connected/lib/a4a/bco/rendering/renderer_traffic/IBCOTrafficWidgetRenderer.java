/*
 * Traffic renderer contract: update queues drawing of new data; trafficWidgetUpdate streams the
 * finished bitmaps.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic;

import android.graphics.Bitmap;

import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficWidgetData;

import io.reactivex.Observable;

public interface IBCOTrafficWidgetRenderer {

    void update(BCOTrafficWidgetData data);

    Observable<Bitmap> trafficWidgetUpdate();
}
