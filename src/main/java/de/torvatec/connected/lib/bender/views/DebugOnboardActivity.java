/*
 * A plain launcher menu: three buttons, in call order, each opening one onboard debug screen
 * through an explicit Intent. It holds no state and nothing is injected.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import de.torvatec.connected.lib.bender.BenderActivity;

/**
 * Entry to the onboard (car screen) debug tools: widget rendering, trigger events and the onboard
 * monitor.
 */
public final class DebugOnboardActivity extends BenderActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        addEntry(list, "Render widgets", DebugOnboardRenderActivity.class);
        addEntry(list, "Trigger events", DebugOnboardTriggerActivity.class);
        addEntry(list, "Onboard monitor", DebugOnboardMonitorActivity.class);
        setContentView(list);
    }

    /**
     * screen is final so the click listener can capture it. The Intent names the class directly,
     * so no intent filter is involved.
     */
    private void addEntry(LinearLayout list, String title, final Class<?> screen) {
        Button button = new Button(this);
        button.setText(title);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DebugOnboardActivity.this, screen));
            }
        });
        list.addView(button);
    }
}
