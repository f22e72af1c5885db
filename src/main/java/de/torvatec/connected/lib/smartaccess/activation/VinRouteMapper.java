/*
 * Maps each refresh signal to an open-extend-package route for the VIN fixed at construction; the
 * input value is ignored.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.OpenExtendPackageScreenRoute;
import io.reactivex.functions.Function;
import kotlin.Unit;

final class VinRouteMapper<T, R> implements Function<T, R> {
	final String vin;

	@Override
	public Object apply(Object o) {
		// The input must be Unit, otherwise the cast throws.
		return toScreen((Unit) o);
	}

	public final OpenExtendPackageScreenRoute toScreen(Unit it) {
		return new OpenExtendPackageScreenRoute(vin);
	}

	VinRouteMapper(String vin) {
		this.vin = vin;
	}
}
