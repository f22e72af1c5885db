/*
 * Hosts a PoiFragment for the POI type named in the launching intent's extraPoiType extra, or
 * closes at once when that extra is absent.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.poi.PoiFragment;
import de.torvatec.connected.lib.poi.PoiType;

import java.util.HashMap;

public final class DebugPoiResultsRefactorActivity extends BenderActivity {

    private HashMap<Integer, View> viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_poi_results);

        Intent intent = getIntent();
        Bundle extras;
        String poiTypeString;
        PoiType poiType = null;

        // The assignments inside the condition stop at the first null among intent, extras and
        // string, leaving poiType null. A string that names no PoiType constant makes valueOf
        // throw IllegalArgumentException rather than fall through. Example: "FUEL" yields
        // PoiType.FUEL.
        if (intent != null && (extras = intent.getExtras()) != null && (poiTypeString = extras.getString(
                "extraPoiType")) != null) {
            poiType = PoiType.valueOf(poiTypeString);
        }

        if (poiType != null) {
            // The new fragment replaces whatever is in debug_poi_results_frame, and commit
            // schedules the transaction rather than running it at once.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.debug_poi_results_frame,
                            PoiFragment.Companion.newInstance(poiType))
                    .commit();
        } else {
            finish();
        }
    }

    // Looks up views by id once and caches them.
    @Override
    public View findCachedViewById(int id) {
        // Found views are cached for the activity's lifetime; a null result is retried on the next
        // call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
