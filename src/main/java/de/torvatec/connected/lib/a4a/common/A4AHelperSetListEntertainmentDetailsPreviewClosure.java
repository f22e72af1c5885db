/*
 * Deferred update of a list's entertainment details preview: perform passes the captured text and
 * preview image id to updateEntertainmentDetailsPreview, skipping when the list is null. invoke
 * runs it and returns Unit.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetListEntertainmentDetailsPreviewClosure
        extends Lambda
        implements Function0 {
    final CarList list;
    final String text;
    final int previewImgId;

    A4AHelperSetListEntertainmentDetailsPreviewClosure(CarList list, String text, int previewImgId) {
        super(0);
        this.list = list;
        this.text = text;
        this.previewImgId = previewImgId;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (list != null) {
            CarList carList = list;
            String previewText = text;
            // Null text is replaced by an empty string, so the list never receives null.
            if (previewText == null) {
                previewText = "";
            }
            carList.updateEntertainmentDetailsPreview(previewText, previewImgId);
        }
    }
}
