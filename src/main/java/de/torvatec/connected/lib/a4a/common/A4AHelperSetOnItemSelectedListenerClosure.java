/*
 * Deferred item selection listener registration: perform sets the captured listener on the
 * captured list, skipping only when the list is null, so a null listener is passed on as given.
 * invoke runs perform and returns Unit so the object can serve as a Function0.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetOnItemSelectedListenerClosure
        extends Lambda
        implements Function0 {
    final CarList list;
    final CarList.OnItemSelectedListener onItemSelectedListener;

    A4AHelperSetOnItemSelectedListenerClosure(CarList list, CarList.OnItemSelectedListener onItemSelectedListener) {
        super(0);
        this.list = list;
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (list != null) {
            list.setOnItemSelectedListener(onItemSelectedListener);
        }
    }
}
