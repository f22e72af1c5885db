/*
 * Holds the context, text support, typeface and debug-mode relay given at construction and passes
 * them, together with a fixed pixel size, to a newly built renderer on every getter call. Nothing
 * is cached, so calling the same getter twice yields two distinct renderer objects, while all of
 * them share the same dependency instances rather than copies. The getters for the stored
 * dependencies let callers reuse exactly what the renderers received.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.factory;

import android.content.Context;
import android.graphics.Typeface;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty.BCOWalkingHintWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty.IBCOInsufficientFuelWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty.IBCOWalkingHintWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_fuel_warning.BCOInsufficientFuelWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.BCOParticipantsWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.IBCOParticipantsWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic.BCOTrafficWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic.IBCOTrafficWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics.BCOTripStatisticsWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics.IBCOTripStatisticsWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather.BCOWeatherWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather.IBCOWeatherWidgetRenderer;

public final class BCOWidgetRendererFactory implements IBCOWidgetRendererFactory {

    /**
     * Pixel size handed unchanged to all six renderers, so editing these two values changes the
     * output size of every widget built here at once.
     */
    private static final int WIDTH = 540;
    private static final int HEIGHT = 238;

    private final Context context;
    private final IOnboardTextSupport onboardTextSupport;
    private final Typeface typeface;
    /**
     * The same relay object goes to every renderer this factory creates, so a value pushed to it
     * is visible to all of them, not just one.
     */
    private final BehaviorRelay<Boolean> debugModeRelay;

    public BCOWidgetRendererFactory(Context context, IOnboardTextSupport onboardTextSupport, Typeface typeface,
            BehaviorRelay<Boolean> debugModeRelay) {
        this.context = context;
        this.onboardTextSupport = onboardTextSupport;
        this.typeface = typeface;
        this.debugModeRelay = debugModeRelay;
    }

    public final Context getContext() {
        return context;
    }

    public final IOnboardTextSupport getOnboardTextSupport() {
        return onboardTextSupport;
    }

    public final Typeface getTypeface() {
        return typeface;
    }

    public final BehaviorRelay<Boolean> getDebugModeRelay() {
        return debugModeRelay;
    }

    /**
     * Builds a new weather renderer on each call; a caller that needs to keep drawing with one
     * renderer must hold on to the returned reference.
     */
    @Override
    public IBCOWeatherWidgetRenderer getWeatherWidgetRenderer() {
        return new BCOWeatherWidgetRenderer(context, WIDTH, HEIGHT, typeface, onboardTextSupport, debugModeRelay);
    }

    @Override
    public IBCOTrafficWidgetRenderer getTrafficWidgetRenderer() {
        return new BCOTrafficWidgetRenderer(context, WIDTH, HEIGHT, typeface, onboardTextSupport, debugModeRelay);
    }

    @Override
    public IBCOTripStatisticsWidgetRenderer getTripStatisticsWidgetRenderer() {
        return new BCOTripStatisticsWidgetRenderer(context, WIDTH, HEIGHT, typeface, onboardTextSupport, debugModeRelay);
    }

    /**
     * The returned renderer is constructed exactly like the others: same width and height,
     * typeface, text support and shared debug relay.
     */
    @Override
    public IBCOInsufficientFuelWidgetRenderer getInsufficientFuelWidgetRenderer() {
        return new BCOInsufficientFuelWidgetRenderer(context, WIDTH, HEIGHT, typeface, onboardTextSupport, debugModeRelay);
    }

    @Override
    public IBCOWalkingHintWidgetRenderer getWalkingHintWidgetRenderer() {
        return new BCOWalkingHintWidgetRenderer(context, WIDTH, HEIGHT, typeface, onboardTextSupport, debugModeRelay);
    }

    @Override
    public IBCOParticipantsWidgetRenderer getParticipantsWidgetRenderer() {
        return new BCOParticipantsWidgetRenderer(context, WIDTH, HEIGHT, typeface, onboardTextSupport, debugModeRelay);
    }
}
