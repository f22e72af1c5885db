/*
 * Deferred toolbar button update with caller-chosen values. perform sets the captured icon id and
 * then the captured tooltip text id on the button, each step with its own null check, so a null
 * button changes nothing. invoke runs perform and returns Unit.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarToolbarButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetToolbarButtonEnabledStatusClosure2
        extends Lambda
        implements Function0 {
    final CarToolbarButton button;
    final int iconId;
    final int toolTipTextId;

    A4AHelperSetToolbarButtonEnabledStatusClosure2(CarToolbarButton button, int iconId, int toolTipTextId) {
        super(0);
        this.button = button;
        this.iconId = iconId;
        this.toolTipTextId = toolTipTextId;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (button != null) {
            button.setImage(iconId);
        }
        if (button != null) {
            button.setToolTipText(toolTipTextId);
        }
    }
}
