/*
 * Adapts LatLng construction to a Kotlin two-argument function: super(2) sets the lambda's arity,
 * and invoke unboxes both Number arguments to double before create builds the LatLng; the shared
 * INSTANCE keeps no state.
 */
package de.torvatec.connected.lib.common.address;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Creates LatLng objects wrapping latitude and longitude
 * coordinates.
 */
final class LatLngCreator extends Lambda implements Function2
{
    public static final LatLngCreator INSTANCE = new LatLngCreator();

    @Override
    public Object invoke(Object latitude, Object longitude)
    {
        return create(((Number) latitude).doubleValue(), ((Number) longitude).doubleValue());
    }

    public LatLng create(final double latitude, final double longitude)
    {
        return new LatLng(latitude, longitude);
    }

    LatLngCreator()
    {
        super(2);
    }
}
