package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.property.PropertyBag;

/**
 * <p>
 * This class is the common base of clickable widget lists.
 * </p>
 */
public class CarClickableList extends CarWidget {

    /**
     * Protected constructor that takes the widget data as parameters.
     *
     * @param id the widget id
     * @param text the widget text
     * @param properties the widget properties
     */
    protected CarClickableList(int id, String text, PropertyBag properties) {
        // Passes the data straight through and adds no behaviour of its own.
        super(id, text, properties);
    }
}
