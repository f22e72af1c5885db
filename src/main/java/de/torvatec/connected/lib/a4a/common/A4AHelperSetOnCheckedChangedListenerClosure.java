/*
 * Deferred listener registration for a radio button group. perform sets the captured
 * checked-changed listener on the captured group, skipping when the group is null but passing a
 * null listener through as given. invoke runs perform and returns Unit, which lets the object
 * stand as a Kotlin Function0.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarRadioButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetOnCheckedChangedListenerClosure
        extends Lambda
        implements Function0 {
    final CarRadioButtonGroup group;
    final CarRadioButtonGroup.OnCheckedChangedListener onCheckedChangedListener;

    A4AHelperSetOnCheckedChangedListenerClosure(CarRadioButtonGroup group, CarRadioButtonGroup.OnCheckedChangedListener onCheckedChangedListener) {
        super(0);
        this.group = group;
        this.onCheckedChangedListener = onCheckedChangedListener;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (group != null) {
            group.setOnCheckedChangedListener(onCheckedChangedListener);
        }
    }
}
