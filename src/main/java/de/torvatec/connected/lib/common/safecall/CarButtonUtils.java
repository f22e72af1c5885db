package de.torvatec.connected.lib.common.safecall;

import com.sysalio.connected.ui.widget.CarButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Car button utils that log errors when using and null safe function parameters
 */
public final class CarButtonUtils {

    /**
     * On click listener
     */
    public static final void setOnClick(CarButton button, final Function0<Unit> func) {
        // A null button keeps no listener and func is dropped.
        Intrinsics.checkParameterIsNotNull(func, "func");
        if (button != null) {
            button.setOnClickListener((CarButton.OnClickListener)(new CarButton.OnClickListener() {
                public final void onClick(CarButton clickedButton) {
                    // Like the other helpers, the click callback is wrapped in runSafely, so
                    // its exceptions are handled there.
                    SafeCallsKt.runSafely(func);
                }
            }));
        }
    }

    /**
     * Set button text
     */
    public static final void setText(final CarButton button, final int text) {
        // The text is a resource id; a null button is skipped and errors are handled by runSafely.
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(button != null) {
                    button.setText(text);
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Set button image
     */
    public static final void setImage(final CarButton button, final int image) {
        // The image is a resource id; a null button is skipped.
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if(button != null) {
                    button.setImage(image);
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
    private CarButtonUtils() {
    }

}
