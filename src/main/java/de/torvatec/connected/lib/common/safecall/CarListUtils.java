/*
 * Configures a CarList and tolerates a null list. The listener setters register their listener
 * inside a runSafely block. Each registered listener then wraps the user callback in a second
 * runSafely call, so the callback goes through runSafely every time the event fires, not only at
 * registration. The other setters forward a preview text or an adapter when the list is non-null.
 * The $default variant replaces the text with null according to a bit mask.
 */
package de.torvatec.connected.lib.common.safecall;

import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Car list utils that log errors when using and null safe function parameters
 */
public final class CarListUtils {

    /** Car list on item click listener.*/
    public static final void setOnItemClickListener(final CarList list,final Function2<? super CarList, ? super Integer, Unit> func) {
        // func is checked right away, even when the list is null and no listener will be set.
        Intrinsics.checkParameterIsNotNull(func, "func");
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(list != null) {
                    list.setOnItemClickListener((CarList.OnItemClickListener)(new CarList.OnItemClickListener() {
                        public final void onItemClick(final CarList clickedList, final int position) {
                            // Copies func into a local that the inner block can capture.
                            final Function2 callback = func;
                            // This check runs in the listener itself, outside the inner runSafely
                            // block. A null list passed by the widget makes it throw before the
                            // callback runs.
                            Intrinsics.checkExpressionValueIsNotNull(clickedList, "list");
                            // The callback is wrapped in runSafely, so its errors are handled there.
                            SafeCallsKt.runSafely(new Function0() {
                                public Object invoke() {
                                    // position is boxed to Integer when passed through the generic
                                    // Function2.
                                    callback.invoke(clickedList, position);
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                    }));
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /** Car list on item selected listener. */
    public static final void setOnItemSelectedListener(final CarList list,final Function2<? super CarList, ? super Integer, Unit> func) {
        Intrinsics.checkParameterIsNotNull(func, "func");
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(list != null) {
                    list.setOnItemSelectedListener((CarList.OnItemSelectedListener)(new CarList.OnItemSelectedListener() {
                        public final void onItemSelected(final CarList selectedList, final int position) {
                            final Function2 callback = func;
                            // Same as the click path: this check runs before, and outside, the
                            // inner runSafely block.
                            Intrinsics.checkExpressionValueIsNotNull(selectedList, "list");
                            // Errors in the callback are handled by runSafely here too.
                            SafeCallsKt.runSafely(new Function0() {
                                public Object invoke() {
                                    callback.invoke(selectedList, position);
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                    }));
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /** Update the content preview text*/
    public static final void updateContentPreview(final CarList list,final String text, final int iconResourceId) {
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(list != null) {
                    String previewText = text;
                    // A null text becomes "", so the list always receives a non-null string.
                    if (text == null) {
                        previewText = "";
                    }
                    list
                            .updateContentPreview(previewText, iconResourceId);
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /** Variant with default arguments: bit 1 of the mask makes the text default to null. */
    public static void updateContentPreview$default(CarList list, String text, int iconResourceId,
                                                    int mask, Object unused) {
        // When mask bit 1 is set, the text is replaced by null, which then becomes "" in
        // updateContentPreview. For example, mask 1 with "Foo" shows "", while mask 0 keeps "Foo".
        updateContentPreview(list, (mask & 1) != 0 ? (String) null : text, iconResourceId);
    }

    /** Set adapter */
    public static final <T> void setAdapter(final CarList list,final CarListAdapter<T> carListAdapter) {
        // The adapter must be non-null, while the list may be null.
        Intrinsics.checkParameterIsNotNull(carListAdapter, "carListAdapter");
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(list !=null) {
                    list.setAdapter(carListAdapter);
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
    private CarListUtils() {
    }

}
