/*
 * Wrappers around CarLabel that tolerate a null label. Each method builds a Function0 that touches
 * the label only when it is non-null and hands that function to SafeCallsKt.runSafely. The
 * anonymous blocks do their work in execute, and invoke returns Unit.INSTANCE so that the block
 * satisfies Function0's return type.
 */
package de.torvatec.connected.lib.common.safecall;

import com.sysalio.connected.ui.widget.CarLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Car label utils that log errors when using and null safe function parameters
 */
public final class CarLabelUtils {


    /**
     * Set label text
     */
    public static final void setText(final CarLabel label, final int text) {
        // label and text are final so the anonymous block can capture them.
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(label != null) {
                    label.setText(text);
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /** Set label text.*/
    public static final void setTextWithArgs(final CarLabel label, final int textRes,final Object... args) {
        // args itself must be non-null even though the label may be null.
        Intrinsics.checkParameterIsNotNull(args, "args");
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(label != null) {
                    // Arrays.copyOf hands setText a new array of the same length, so the callee
                    // never holds the caller's varargs array; for example, args {"A", 3} arrives
                    // as a separate {"A", 3}.
                    label.setText(textRes, Arrays.copyOf(args, args.length));
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }


    /** start waiting animation*/
    public static final void startWaiting(final CarLabel label) {
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(label != null) {
                    // Nothing here tracks whether an animation is already running; start and stop
                    // simply forward to the label.
                    label.startWaitingAnimation();
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /** Stop waiting animation*/
    public static final void stopWaiting(final CarLabel label) {
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(label != null) {
                    label.stopWaitingAnimation();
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
    private CarLabelUtils() {
    }

}
