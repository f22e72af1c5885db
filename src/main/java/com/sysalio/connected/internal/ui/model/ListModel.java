/*
 * A Model that holds a list of ListModelColumn entries and reports its class as raListModel.
 */
package com.sysalio.connected.internal.ui.model;

import com.sysalio.connected.internal.ui.custom.ListModelColumn;

import java.util.ArrayList;
import java.util.List;

public class ListModel extends Model {

    private final List<ListModelColumn> mColumns;

    /**
     * Starts with a new empty ArrayList, so getColumns returns a non-null list for models built
     * this way.
     */
    public ListModel(int id, ModelType type) {
        super(id, type);
        mColumns = new ArrayList<ListModelColumn>();
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getColumns.
     */
    public ListModel(int id, ModelType type, List<ListModelColumn> columns) {
        super(id, type);
        mColumns = columns;
    }

    public List<ListModelColumn> getColumns() {
        return mColumns;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	String getModelClass() {
		return "raListModel";
	}
}
