/*
 * Copies a RadioTextPlusItem's three fields into a serializable bean with setters, and unwrap
 * builds a fresh message from them. A null message passed to the constructor leaves every field
 * null. unwrap copies only non-null fields, so a null field leaves the new message's value as its
 * own constructor set it. equals and hashCode cover the same three fields in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.RadioTextPlusItem;
import com.sysalio.messaging.HeadUnitTypes.RadioTextPlusItemType;

import java.io.Serializable;

public class RadioTextPlusItemWrapper implements java.io.Serializable {

    /**
     * ItemType.
     */
    private RadioTextPlusItemType itemNumber;

    private String itemTextName;

    private String contentTextName;

    public RadioTextPlusItemWrapper() {
        // do nothing
    }

    /**
     * Copies the references as they are, so the wrapper shares the item type and the strings with
     * the message rather than duplicating them.
     */
    public RadioTextPlusItemWrapper(RadioTextPlusItem rtpitem) {
        if (rtpitem != null) {
            itemNumber = rtpitem.itemNumber;
            itemTextName = rtpitem.itemTextName;
            contentTextName = rtpitem.contentTextName;
        }
    }

    @Override
    public String toString() {
        return String.format(
                "RadioTextPlusItem(itemNumber=%s; itemTextName=%s; "
                        + "contentTextName=%s)", itemNumber, itemTextName,
                contentTextName);
    }

    public RadioTextPlusItemType getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(RadioTextPlusItemType itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getItemTextName() {
        return itemTextName;
    }

    public void setItemTextName(String itemTextName) {
        this.itemTextName = itemTextName;
    }

    public String getContentTextName() {
        return contentTextName;
    }

    public void setContentTextName(String contentTextName) {
        this.contentTextName = contentTextName;
    }

    /**
     * Each setter is called only for a non-null field; a wrapper built from a null item therefore
     * unwraps to a message with nothing set.
     */
    public RadioTextPlusItem unwrap() {
        RadioTextPlusItem ret = new RadioTextPlusItem();
        if (itemNumber != null) {
            ret.setItemNumber(itemNumber);
        }
        if (itemTextName != null) {
            ret.setItemTextName(itemTextName);
        }
        if (contentTextName != null) {
            ret.setContentTextName(contentTextName);
        }
        return ret;
    }

    /**
     * Equal when all three fields match per EqualsUtil; &= keeps evaluating every field, and any
     * mismatch makes the result false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RadioTextPlusItemWrapper)) {
            return false;
        }
        RadioTextPlusItemWrapper other = (RadioTextPlusItemWrapper) obj;
        boolean res = true;
        res &= EqualsUtil.equals(itemNumber, this,
                other.getItemNumber(), other);
        res &= EqualsUtil.equals(itemTextName, this,
                other.getItemTextName(), other);
        res &= EqualsUtil.equals(contentTextName, this,
                other.getContentTextName(), other);
        return res;
    }

    /**
     * Folds the three fields into the seed 17 via HashCodeUtil.hash, in the same field order
     * equals uses.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, itemNumber, this);
        result = HashCodeUtil.hash(result, itemTextName, this);
        result = HashCodeUtil.hash(result, contentTextName, this);
        return result;
    }
}
