/*
 * Deferred adapter assignment: perform sets the captured adapter on the captured list, skipping
 * only when the list is null. A null adapter is passed through as is. invoke runs perform and
 * returns Unit.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetAdapterClosure
        extends Lambda
        implements Function0 {
    final CarList list;
    final CarListAdapter adapter;

    A4AHelperSetAdapterClosure(CarList list, CarListAdapter adapter) {
        super(0);
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (list != null) {
            list.setAdapter(adapter);
        }
    }
}
