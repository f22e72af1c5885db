package com.github.mikephil.charting.components;

/**
 * Replacement for MPAndroidChart (not served on Maven Central): the on/off switch that every chart
 * component has; a disabled component is not drawn.
 */
public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
