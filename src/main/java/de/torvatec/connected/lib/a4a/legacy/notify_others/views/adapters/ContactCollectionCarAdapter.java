/*
 * Turns each Contact into one text cell for a car list. A single text cell type is declared, and
 * each row's value is the contact's name, a line break, then the phone type, a colon and the phone
 * number.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.i.contacts.model.Contact;

public class ContactCollectionCarAdapter extends CarListAdapter<Contact> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[]{CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING};
    }

    @Override
    public Object[] itemToArray(final int index) {
        final Contact item = getItem(index);
        return new Object[]{item.getName() + "\n" + item.getPhoneType() + ": " + item.getPhoneNumber()};
    }

}
