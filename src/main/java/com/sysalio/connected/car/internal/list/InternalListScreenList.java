/*
 * Adds a name label to a list of a list screen. The label is an anonymous Label whose text,
 * visibility and focus go to the core under [list ident]<name>, and it keeps its own screen
 * listener and data, apart from the list's.
 */
package com.sysalio.connected.car.internal.list;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.internal.SdkManager;
import com.sysalio.connected.car.list.widget.ListScreenList;
import com.sysalio.connected.car.widget.Label;

/**
 * A list of a list screen; its name is the label [list ident]&lt;name&gt; of the car core.
 */
public class InternalListScreenList extends InternalBaseList implements ListScreenList {

    private final Label mName;

    public InternalListScreenList(String ident) {
        super(ident);
        // Example: the list app:1 has the label app:1<name>.
        final String nameIdent = ident + "<name>";
        // Built once per list in the constructor, so getName always returns the same label object.
        mName = new Label() {
            private ScreenListener mListener;
            private Object mData;

            @Override
            public void setText(String text) {
                SdkManager.INSTANCE.getCore().setText(nameIdent, text);
            }

            @Override
            public void setVisible(boolean isVisible) {
                SdkManager.INSTANCE.getCore().setVisible(nameIdent, isVisible);
            }

            @Override
            public ScreenListener getScreenListener() {
                return mListener;
            }

            @Override
            public void setScreenListener(ScreenListener listener) {
                mListener = listener;
            }

            @Override
            public Object getData() {
                return mData;
            }

            @Override
            public void setData(Object data) {
                mData = data;
            }

            @Override
            public void setFocus() {
                SdkManager.INSTANCE.getCore().setFocus(nameIdent);
            }
        };
    }

    @Override
    public Label getName() {
        return mName;
    }
}
