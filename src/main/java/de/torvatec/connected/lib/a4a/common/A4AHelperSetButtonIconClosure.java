/*
 * Deferred icon change: perform sets the captured image id on the captured button, or does nothing
 * if the button is null. invoke runs it and returns Unit as a Kotlin Function0.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetButtonIconClosure
        extends Lambda
        implements Function0 {
    final CarButton button;
    final int iconId;

    A4AHelperSetButtonIconClosure(CarButton button, int iconId) {
        super(0);
        this.button = button;
        this.iconId = iconId;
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
    }
}
