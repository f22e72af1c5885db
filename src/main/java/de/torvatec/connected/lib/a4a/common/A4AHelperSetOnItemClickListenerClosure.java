/*
 * Deferred item click listener registration: perform sets the captured listener on the captured
 * list, skipping only when the list is null, so a null listener is passed on unchanged. invoke
 * runs perform and returns Unit as a Kotlin Function0.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetOnItemClickListenerClosure
        extends Lambda
        implements Function0 {
    final CarList list;
    final CarList.OnItemClickListener onItemClickListener;

    A4AHelperSetOnItemClickListenerClosure(CarList list, CarList.OnItemClickListener onItemClickListener) {
        super(0);
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (list != null) {
            list.setOnItemClickListener(onItemClickListener);
        }
    }
}
