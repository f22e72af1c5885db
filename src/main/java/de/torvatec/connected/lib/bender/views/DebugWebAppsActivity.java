/*
 * Shows a debug screen with two tappable sections, one opening a UI toolkit screen and one opening
 * a GDPR screen that returns a result. onCreate inflates the layout and then wires both sections.
 * Their views come from getCachedView, which looks each id up and keeps the result in a lazily
 * created map. The GDPR launch carries the request code fixed in the constructor. onActivityResult
 * checks for that code together with RESULT_OK, then reads the accepted conditions from the
 * returned Intent and shows them in a long toast.
 */
package de.torvatec.connected.lib.bender.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.views.web_toolkit.UiToolkitIntentKt;
import de.torvatec.connected.lib.legal.views.GdprWebIntentKt;

public final class DebugWebAppsActivity extends BenderActivity
{
    /**
     * Set once in the constructor and used both when launching the GDPR screen and when matching
     * its result.
     */
    private final int requestCode;
    /**
     * Maps view ids to looked-up views; it stays null until the first getCachedView call creates
     * it.
     */
    private java.util.HashMap viewCache32;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_debug_web_apps);
        // This must run after setContentView, because the section views are found with
        // findViewById in the freshly inflated layout.
        setupSectionListeners();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or with a canceled or other result code, are
        // ignored, so no toast appears.
        if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK){
            // Joins the returned conditions into one line for the toast
            String message = kotlin.collections.ArraysKt.joinToString(GdprWebIntentKt.getGdprConditionsAccepted(this, data), (CharSequence)" - ",
                    (CharSequence)"Conditions: ", (CharSequence)"", -1, (CharSequence)"...", null);
            // With a limit of -1 nothing is truncated; for example, two conditions "a" and "b"
            // become "Conditions: a - b".
            showToast(message);
        }
    }
    
    /**
     * Attaches click listeners to the two debug sections.
     */
    private final void setupSectionListeners()
    {
        /**
* Setup listener on UIToolkit section.
*/
        LinearLayout sectionUiToolkit =
        (LinearLayout)getCachedView(ResourceIds.IdResources.debug_section_ui_toolkit);
        // The listener is passed to InstrumentationCallbacks.setOnClickListenerCalled instead of
        // being set directly on the view.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(sectionUiToolkit, (View.OnClickListener)(new View.OnClickListener() {
            
            @Override
            public final void onClick(View it)
            {
                Intent intent = UiToolkitIntentKt.uiToolkitIntent(DebugWebAppsActivity.this);
                startActivity(intent);
            }
        }));
        /**
* Setup listener on GDPR section.
*/
        LinearLayout sectionGdpr =
        (LinearLayout)getCachedView(ResourceIds.IdResources.debug_section_gdpr);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(sectionGdpr, (View.OnClickListener)(new View.OnClickListener() {
            
            @Override
            public final void onClick(View it)
            {
                Intent intent = GdprWebIntentKt.gdprIntent(DebugWebAppsActivity.this);
                // The launch uses the same requestCode field that onActivityResult compares
                // against, which is how the result gets routed back.
                startActivityForResult(intent, requestCode);
            }
        }));
    }
    
    private final void showToast(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    
    @Override
    public View getCachedView(int i)
    {
        // Creates the map on first use, so views are only cached once a lookup has been made.
        if(this.viewCache32 == null){
            this.viewCache32 = new java.util.HashMap();
        }
        View cacheView = (View)viewCache32.get(i);
        // A missing view is stored as null, and get returns null on the next call too, so such ids
        // are searched with findViewById again each time.
        if(cacheView == null){
            cacheView = findViewById(i);
            viewCache32.put(i, cacheView);
        }
        return cacheView;
    }
    
    public DebugWebAppsActivity()
    {
        // Always 1001, so the GDPR launch and its result check always agree on this code.
        this.requestCode = 1001;
    }
    
    /**
     * Static accessor that reads the private request code from a given instance.
     */
    public static final int getRequestCode(DebugWebAppsActivity $this){
        return $this.requestCode;
    }
    
    
}
