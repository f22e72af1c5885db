/*
 * Visibility and enabled-state setters for CarWidget, each wrapped in a Function0 that
 * SafeCallsKt.runSafely runs. show and hide are fixed-value forms of setVisible(true) and
 * setVisible(false), and setEnabled works the same way for the enabled flag. When the widget is
 * null, each block skips the call.
 */
package de.torvatec.connected.lib.common.safecall;

import com.sysalio.connected.ui.widget.CarWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Car widget utils that log errors when using and null safe function parameters
 */
public final class CarWidgetUtils {

    /** Show the widget.*/
    public static final void show(final CarWidget widget) {
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if (widget != null) {
                    // This makes the same widget call as setVisible(widget, true).
                    widget.setVisible(true);
                }
            }

            // invoke returns Unit.INSTANCE because Function0 must yield a value; execute does the
            // actual work.
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /** Hide the widget.*/
    public static final void hide(final CarWidget widget) {
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if (widget != null) {
                    widget.setVisible(false);
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Show or hide the widget
     */
    public static final void setVisible(final CarWidget widget,final boolean visible) {
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if (widget != null) {
                    // visible is captured as final and forwarded unchanged.
                    widget.setVisible(visible);
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Enable or disable the widget
     */
    public static final void setEnabled(final CarWidget widget,final boolean enabled) {
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if (widget != null) {
                    // The enabled state is set independently of visibility; nothing here links the
                    // two.
                    widget.setEnabled(enabled);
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
    private CarWidgetUtils() {
    }

}
