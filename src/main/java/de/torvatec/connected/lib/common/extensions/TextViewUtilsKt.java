/*
 * TextView helpers: one forwards the text after each change to a callback through a TextWatcher,
 * the other shows the view with the given text or hides it when there is none.
 */
package de.torvatec.connected.lib.common.extensions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link TextView} utils.
 */
public final class TextViewUtilsKt {
    public static final void doAfterTextChange(TextView textView, final Function1<? super Editable, Unit> function) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$doAfterTextChange");
        Intrinsics.checkParameterIsNotNull(function, "function");
        // Each call adds a new watcher and none is removed, so calling it twice on one view runs
        // both callbacks per change.
        textView.addTextChangedListener((TextWatcher)(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Intrinsics.checkParameterIsNotNull(s, "s");
                function.invoke(s);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkParameterIsNotNull(s, "s");
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkParameterIsNotNull(s, "s");
            }
        }));
    }

    public static final void setTextOrHideIfTextIsNull(TextView textView, String input) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$setTextOrHideIfTextIsNull");
        int visibility;
        if(StringUtils.isNotNullOrEmpty(input)) {
            visibility = 0;
            textView.setText((CharSequence)input);
        } else {
            // Hiding leaves the old text in place; 8 is View.GONE, so the view also stops taking
            // layout space, while 0 is View.VISIBLE.
            visibility = 8;
        }

        textView.setVisibility(visibility);
    }
}
