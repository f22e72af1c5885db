/*
 * Debug screen that turns a typed URI into in-app navigation. Pressing the submit button reads
 * enter_uri_edit_text and asks UriRouter to parse the text into a NavigationTarget. If parsing
 * succeeds, the target's intent is started; if not, a long toast names the input that failed.
 * Nothing is injected here, so there is no injector to clear.
 */
package de.torvatec.connected.lib.bender.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.ah.intent.NavigationTarget;
import de.torvatec.connected.lib.ah.intent.UriRouter;
import de.torvatec.connected.lib.bender.BenderActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DebugInternalRouterActivity extends BenderActivity {
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResourceIds.LayoutResources.activity_debug_internal_router);
        InstrumentationCallbacks.setOnClickListenerCalled((Button) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.submit_button), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The field is read at click time, so every press uses the text currently in the
                // box.
                EditText editText = (EditText) DebugInternalRouterActivity.this._$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.enter_uri_edit_text);
                Intrinsics.checkExpressionValueIsNotNull(editText, "enter_uri_edit_text");
                // Kept as a string only so the error toast can quote what the user typed.
                String enteredText = editText.getText().toString();
                editText = (EditText) DebugInternalRouterActivity.this._$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.enter_uri_edit_text);
                Intrinsics.checkExpressionValueIsNotNull(editText, "enter_uri_edit_text");
                NavigationTarget parseRoute = UriRouter.INSTANCE.parseRoute(editText.getText().toString());
                // A null result means no route matched the text; the handler stops after the toast
                // and starts nothing.
                if (parseRoute == null) {
                    Toast.makeText(DebugInternalRouterActivity.this, "Unknown route: " + enteredText, Toast.LENGTH_LONG).show();
                    return;
                }
                // Mask 2 (binary 10) marks the target intent's second parameter as defaulted, so
                // the null in that slot is ignored and only the context is passed.
                DebugInternalRouterActivity.this.startActivity(NavigationTarget.intent$default(parseRoute, DebugInternalRouterActivity.this, null, 2, null));
            }
        });
    }

    // Looks each view up once and caches it by id.
    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A missing key and a stored null both lead to a new findViewById, so a view that was not
        // found is looked up again.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
