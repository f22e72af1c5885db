/*
 * Helpers for Android views: rendering a view to a bitmap, reading a TextView's text as a string,
 * subscribing to text or focus changes with a Kotlin function, and switching visibility. The
 * listener helpers add to what is already attached rather than replacing it. Text watchers
 * accumulate, and focus listeners are chained behind the existing one.
 */
package de.torvatec.connected.lib.common.extensions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ViewExtensionsKt {
    /**
     * Converts a view to a bitmap.
     */
    @NotNull
    public static final Bitmap convertViewToBitmap(@NotNull View view) {
        // A MeasureSpec of 0 means UNSPECIFIED with no size, so the view reports the size it
        // wants. layout must run before draw so the view and its children have positions on the
        // canvas. A measured width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        view.measure(0, 0);
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return bitmap;
    }

    @NotNull
    public static final String stringValue(@NotNull TextView textView) {
        CharSequence text = textView.getText();
        // A null text gives an empty string instead of null.
        String value = text != null ? text.toString() : null;

        return value != null?value:"";
    }

    public static final void onTextChanged(@NotNull TextView textView, @NotNull final Function1<? super String, Unit> listener) {
        // Each call adds another watcher. The listener gets the full current text on every change,
        // while the before and after callbacks do nothing.
        textView.addTextChangedListener((TextWatcher)(new TextWatcher() {
            @Override
            public void afterTextChanged( @NotNull Editable s) {
            }

            @Override
            public void beforeTextChanged( @NotNull CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged( @NotNull CharSequence s, int start, int before, int count) {
                listener.invoke(s.toString());
            }
        }));
    }

    /**
     * Sets visibility of a view.
     *
     * @param visible Whether the view should be visible.
     * @param hiddenViewsUseGoneVisibility false: Use {@link View#INVISIBLE} for the false case. true: Use {@link View#GONE} for the false case.
     */
    public static void showOnlyIf(View view, boolean visible, boolean hiddenViewsUseGoneVisibility, int defaultsMask, Object unused) {
        // A set bit 2 in defaultsMask means hiddenViewsUseGoneVisibility was omitted. It then
        // becomes true, so a hidden view is GONE.
        if ((defaultsMask & 2) != 0)
            hiddenViewsUseGoneVisibility = true;
        showOnlyIf(view, visible, hiddenViewsUseGoneVisibility);
    }

    /** The same default form under the name the Kotlin compiler gives it. */
    public static void showOnlyIf$default(View view, boolean visible, boolean hiddenViewsUseGoneVisibility, int defaultsMask, Object unused) {
        showOnlyIf(view, visible, hiddenViewsUseGoneVisibility, defaultsMask, unused);
    }

    public static final void showOnlyIf(@NotNull View view, boolean visible, boolean hiddenViewsUseGoneVisibility) {
        // 0, 8 and 4 are View.VISIBLE, View.GONE and View.INVISIBLE. For example, visible=false
        // with the flag true gives 8, so the view also stops taking layout space.
        view.setVisibility(visible?0:(hiddenViewsUseGoneVisibility?8:4));
    }

    public static final <ViewType extends View> void onFocus(@NotNull final ViewType target, @NotNull final Function1<? super ViewType, Unit> listener) {
        final OnFocusChangeListener focusListener = (OnFocusChangeListener)(new OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus triggers the listener, and it receives target rather than the
                // view argument.
                if(hasFocus) {
                    listener.invoke(target);
                }

            }
        });
        final OnFocusChangeListener existingListener = target.getOnFocusChangeListener();
        OnFocusChangeListener newListener;
        // The earlier listener runs first, then the new one. Each further call wraps the current
        // chain again, so every registered listener keeps firing.
        if(existingListener != null) {
            // keep the previously registered listener working alongside the new one
            newListener = (OnFocusChangeListener)(new OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean hasFocus) {
                    existingListener.onFocusChange(view, hasFocus);
                    focusListener.onFocusChange(view, hasFocus);
                }
            });
        } else {
            newListener = focusListener;
        }

        target.setOnFocusChangeListener(newListener);
    }
}
