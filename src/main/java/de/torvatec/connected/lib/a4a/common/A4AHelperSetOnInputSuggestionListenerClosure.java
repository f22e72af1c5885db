/*
 * Deferred suggestion listener registration for an input widget: perform sets the captured
 * listener on the captured input, skipping only when the input is null, so a null listener is
 * passed on as given. invoke runs perform and returns Unit so the object can serve as a Function0.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetOnInputSuggestionListenerClosure
        extends Lambda
        implements Function0 {
    final CarInput input;
    final CarInput.OnInputSuggestionListener onInputSuggestionListener;

    A4AHelperSetOnInputSuggestionListenerClosure(CarInput input, CarInput.OnInputSuggestionListener onInputSuggestionListener) {
        super(0);
        this.input = input;
        this.onInputSuggestionListener = onInputSuggestionListener;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (input != null) {
            input.setOnInputSuggestionListener(onInputSuggestionListener);
        }
    }
}
