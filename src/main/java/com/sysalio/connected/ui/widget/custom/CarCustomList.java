/*
 * Defines a list widget whose columns come from a list model instead of being fixed in code. Its
 * builder adds a widget name and a slot name to the inherited list settings. The widget hands its
 * column list to a CustomListAdapter, which creates CustomListItem rows shaped by those columns.
 */
package com.sysalio.connected.ui.widget.custom;

import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.ui.custom.ListModelColumn;
import com.sysalio.connected.internal.ui.model.ListModel;
import com.sysalio.connected.ui.widget.CarList;

import java.util.List;

public class CarCustomList extends CarList {
    private String mSlotName;
    private String mWidgetName;
    protected List<ListModelColumn> mColumns;

    public static class Builder extends CarList.Builder {
        private String mWidgetName;
        private String mSlotName;

        public Builder widgetName(String widgetName) {
            mWidgetName = widgetName;
            return getThis();
        }

        public Builder slotName(String slotName) {
            mSlotName = slotName;
            return getThis();
        }

        @Override
        public CarCustomList build() {
            return new CarCustomList(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    public CustomListAdapter createAdapter() {
        return new CustomListAdapter(getColumns());
    }

    /**
     * Looks up the WidgetManager service for this app, resolves the list model from the inherited
     * model id, and caches that model's columns. Once the cache is non-null, later calls and every
     * adapter created after them reuse the same list instance.
     */
    private List<ListModelColumn> getColumns() {
        if (mColumns == null) {
            final WidgetManager widgetManager = ((WidgetManager) Services.getInstance(getAppName(),
                    "WidgetManager"));
            ListModel adapterModel = (ListModel) widgetManager.checkModel(mModelId,
                    ListModel.class);

            mColumns = adapterModel.getColumns();
        }
        return mColumns;
    }

    protected CarCustomList(Builder builder) {
        super(builder);

        // Retrieve the data from Builder
        mWidgetName = builder.mWidgetName;
        mSlotName = builder.mSlotName;
    }
}
