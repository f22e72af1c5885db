/*
 * Hosts screens behind the login-aware base activity and adds two things: the toolbar home button
 * closes the screen with a backward slide, and views are looked up once by id and then served from
 * a lazily created map.
 */
package de.torvatec.connected.lib.bender;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.util.ActivityTransitions;

import java.util.HashMap;

public class BenderActivity extends LoginAwareActivity {

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home is handled here and consumed by returning true; the slide is applied after finish()
        // so it replaces the default exit animation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            ActivityTransitions.slideBackward(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null result is stored too, but it reads as a miss next time, so an id that isn't in
        // the layout is searched again on every call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
