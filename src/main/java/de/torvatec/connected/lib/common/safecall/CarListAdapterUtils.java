/*
 * Mutations of a CarListAdapter that tolerate a null adapter, each run as a Function0 through
 * SafeCallsKt.runSafely. addItem, addItems and clear follow the change with notifyItemsChanged.
 * updateItem does not call notifyItemsChanged. When the adapter is null, each block skips every
 * call.
 */
package de.torvatec.connected.lib.common.safecall;

import com.sysalio.connected.ui.widget.CarListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Car list adapter utils that log errors when using and null safe function parameters
 */
public final class CarListAdapterUtils {


    /**
     * Add item and notify
     */
    public static final <T> void addItem(final CarListAdapter<T> adapter,final T object) {
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(adapter != null) {
                    // adapter is final, so both null checks give the same answer. The notification
                    // comes after the add, and it is skipped if addItem throws.
                    adapter.addItem(object);
                }
                if(adapter != null) {
                    adapter.notifyItemsChanged();
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Add items and notify
     */
    public static final <T> void addItems(final CarListAdapter<T> adapter,final List<? extends T> rows) {
        // rows must be non-null even when the adapter is null.
        Intrinsics.checkParameterIsNotNull(rows, "rows");
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(adapter != null) {
                    ((CarListAdapter) adapter).addItems(rows);
                }
                if(adapter != null) {
                    adapter.notifyItemsChanged();
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Update item at position
     */
    public static final <T> void updateItem(final CarListAdapter<T> adapter,final int index,final T object) {
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(adapter != null) {
                    // Unlike add and clear, no notifyItemsChanged follows. The index is passed to
                    // the adapter unchecked.
                    adapter.updateItem(index,object);
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Clear rows and notify
     */
    public static final <T> void clear(final CarListAdapter<T> adapter) {
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                // The isEmpty check skips both clear and notify, so clearing an already empty
                // adapter sends no notification.
                if(adapter!= null && !adapter.isEmpty()) {
                    adapter.clear();
                    adapter.notifyItemsChanged();
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }


    /**
     * This class must not be instantiated
     */
    private CarListAdapterUtils() {
    }

}
