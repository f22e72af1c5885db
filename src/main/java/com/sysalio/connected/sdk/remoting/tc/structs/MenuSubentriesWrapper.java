/*
 * Keeps a serializable, flat copy of a HeadUnitTypes.MenuSubentries: id, name, sid, icon kind and
 * enabled flag. It holds no nested collections. MenuEntriesGroupWrapper creates one for each
 * non-null subentry it converts, and calls unwrap on each one when it rebuilds its own message.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * The wrapper for MenuSubentries.
 */
public class MenuSubentriesWrapper implements Serializable {

    private Long id;
    private String name;
    private String sid;
    private HeadUnitTypes.SubentryIconKind iconKind;
    private Boolean enabled;

    /**
     * Empty default constructor
     */
    public MenuSubentriesWrapper() {
        super();
    }

    /**
     * Copies the five fields straight from the message. Null data leaves them all null.
     */
    public MenuSubentriesWrapper(HeadUnitTypes.MenuSubentries data) {
        if (data != null) {

            this.id = data.id;
            this.name = data.name;
            this.sid = data.sid;
            this.iconKind = data.iconKind;
            this.enabled = data.enabled;
        }
    }

    @Override
    public String toString() {
        return String.format("MenuSubentries(id=%s; name=%s; sid=%s; iconKind=%s; enabled=%s)", id,
                name, sid, iconKind, enabled);
    }

    /**
     * A field getter
     */
    public Long getId() {
        return id;
    }

    /**
     * A field setter
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * A field getter
     */
    public String getName() {
        return name;
    }

    /**
     * A field setter
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * A field getter
     */
    public String getSid() {
        return sid;
    }

    /**
     * A field setter
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * A field getter
     */
    public HeadUnitTypes.SubentryIconKind getIconKind() {
        return iconKind;
    }

    /**
     * A field setter
     */
    public void setIconKind(HeadUnitTypes.SubentryIconKind iconKind) {
        this.iconKind = iconKind;
    }

    /**
     * A field getter
     */
    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * A field setter
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets only the non-null fields on a new message. A wrapper with every field null yields a
     * message in its initial state.
     */
    public HeadUnitTypes.MenuSubentries unwrap() {
        HeadUnitTypes.MenuSubentries tmp = new HeadUnitTypes.MenuSubentries();

        if (id != null) {
            tmp.setId(id);
        }
        if (name != null) {
            tmp.setName(name);
        }
        if (sid != null) {
            tmp.setSid(sid);
        }
        if (iconKind != null) {
            tmp.setIconKind(iconKind);
        }
        if (enabled != null) {
            tmp.setEnabled(enabled);
        }

        return tmp;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MenuSubentriesWrapper)) {
            return false;
        }

        MenuSubentriesWrapper objRef = (MenuSubentriesWrapper) obj;

        // Uses &= so all five fields are compared; any single mismatch makes the result false.
        boolean result = true;

        result &= EqualsUtil.equals(this.id, this, objRef.getId(), objRef);
        result &= EqualsUtil.equals(this.name, this, objRef.getName(), objRef);
        result &= EqualsUtil.equals(this.sid, this, objRef.getSid(), objRef);
        result &= EqualsUtil.equals(this.iconKind, this, objRef.getIconKind(), objRef);
        result &= EqualsUtil.equals(this.enabled, this, objRef.getEnabled(), objRef);

        return result;
    }

    @Override
    public int hashCode() {
        // Folds the same five fields as equals into a hash that starts at 17. Adding a field to
        // one method without the other breaks the rule that equal objects hash alike.
        int result = 17;

        result = HashCodeUtil.hash(result, this.id, this);
        result = HashCodeUtil.hash(result, this.name, this);
        result = HashCodeUtil.hash(result, this.sid, this);
        result = HashCodeUtil.hash(result, this.iconKind, this);
        result = HashCodeUtil.hash(result, this.enabled, this);

        return result;
    }
}
