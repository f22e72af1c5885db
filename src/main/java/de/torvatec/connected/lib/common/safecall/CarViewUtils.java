/*
 * Text setters for CarView that tolerate a null view and run through SafeCallsKt.runSafely. The
 * resource-id overload passes the id straight through. The String overload passes the text through
 * SafeCallsKt.stripEmoji and then SafeCallsKt.orDashes before it is shown.
 */
package de.torvatec.connected.lib.common.safecall;

import com.sysalio.connected.ui.widget.CarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Car view utils that log errors when using and null safe function parameters
 */
public final class CarViewUtils {

    /** Set text*/
    public static final void setText(final CarView view,final int textRes) {
            SafeCallsKt.runSafely(new Function0() {
                public final void execute() {
                    if (view != null) {
                        view.setText(textRes);
                    }
                }

                public Object invoke() {
                    this.execute();
                    return Unit.INSTANCE;
                }
            });
    }

    /**
     *  Set text.
     */
    public static final void setText(final CarView view,final String text) {
        // text must be non-null even though the view may be null.
        Intrinsics.checkParameterIsNotNull(text, "text");
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if (view != null) {
                    // Order matters here: orDashes receives the text after stripEmoji has run, not
                    // the original string.
                    view.setText(SafeCallsKt.orDashes(SafeCallsKt.stripEmoji(text)));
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
    private CarViewUtils() {
    }

}
