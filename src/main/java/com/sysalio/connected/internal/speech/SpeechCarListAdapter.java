/*
 * List adapter with two text columns whose rows are DoubleString pairs. InternalSpeechManager
 * fills it with a single row of text or command plus context as the content of a car list model.
 */
package com.sysalio.connected.internal.speech;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

public class SpeechCarListAdapter extends CarListAdapter<SpeechCarListAdapter.DoubleString> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] itemToArray(int position) {
        // Returns the pair's internal array itself, not a copy.
        return getItem(position).toArray();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    public static class DoubleString {

        private final String[] mStrings;

        public DoubleString(String s1, String s2) {
            this.mStrings = new String[] {
                    s1, s2
            };
        }

        public String[] toArray() {
            return this.mStrings;
        }
    }
}
