/*
 * Builds a two-way text property for a TextView: edits come from a TextChangeOnSubscribe source,
 * values pushed back are written with setText, and ControlProperties.bind joins the two.
 */
package de.torvatec.connected.lib.common.binding.text;

import android.widget.TextView;

import de.torvatec.connected.lib.common.binding.ControlProperties;
import de.torvatec.connected.lib.common.binding.ControlProperty;

/**
 * Creates a ControlProperty for TextViews.
 */
public class TextBinding {
    public static ControlProperty<String> bindText(final TextView textView) {
        rx.functions.Action1 action = new rx.functions.Action1() {

            @Override
            public void call(Object textValue) {
                // Casts without checking, so a non-String value throws ClassCastException.
                textView.setText((String) textValue);
            }
        };

        TextChangeOnSubscribe subscribe = new TextChangeOnSubscribe(textView);
        return ControlProperties.bind(subscribe, action);
    }
}
