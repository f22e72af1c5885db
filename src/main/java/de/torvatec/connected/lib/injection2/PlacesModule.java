/*
 * Sets up the Places SDK with an API key read from string resources and then returns the
 * PlacesClient from Places.createClient.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import de.torvatec.connected.lib.R;
import kotlin.jvm.internal.Intrinsics;

public class PlacesModule {

    public final PlacesClient createPlacesClient(Context context, Resources resources) {
        // The Kotlin Intrinsics checks throw on a null context or resources before any SDK call
        // runs.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        String key = resources.getString(R.string.PLACES_NEARBY_RESULTS_KEY);
        // Places.initialize must run before Places.createClient, which throws if the SDK has not
        // been initialized.
        Places.initialize(context, key);
        PlacesClient createClient = Places.createClient(context);
        Intrinsics.checkExpressionValueIsNotNull(createClient, "Places.createClient(context)");
        return createClient;
    }

}
