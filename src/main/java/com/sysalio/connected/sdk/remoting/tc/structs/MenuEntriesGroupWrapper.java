/*
 * Keeps a serializable, editable copy of a HeadUnitTypes.MenuEntriesGroup. The constructor copies
 * its scalar fields and turns its subentry collection into a list of MenuSubentriesWrapper
 * objects. unwrap rebuilds a group message and calls MenuSubentriesWrapper.unwrap for each
 * subentry, keying each one by its list position. MenuEntriesWrapper creates these objects for
 * each group in a menu and unwraps them the same way.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The wrapper for MenuEntriesGroup.
 */
public class MenuEntriesGroupWrapper implements Serializable {

    private Long id;
    private String name;
    private String sid;
    private HeadUnitTypes.EntryIconKind iconKind;
    private Boolean enabled;
    /**
     * Null when the source group had no subentry collection. Otherwise it holds the converted list
     * in order, including null entries for null subentries.
     */
    private List<MenuSubentriesWrapper> subentries;

    /**
     * Empty default constructor
     */
    public MenuEntriesGroupWrapper() {
        super();
    }

    /**
     * With null data, every field stays null.
     */
    public MenuEntriesGroupWrapper(HeadUnitTypes.MenuEntriesGroup data) {
        if (data != null) {
            try {
                if (data.subentries != null) {
                    // The list is assigned before conversion. A ClassCastException partway through
                    // therefore leaves an empty or partial list in the field, not null.
                    this.subentries = new ArrayList<MenuSubentriesWrapper>();
                    List<HeadUnitTypes.MenuSubentries> tmpList = UntypedMapConverter
                            .<HeadUnitTypes.MenuSubentries>convertToSortedList(data.subentries);
                    for (HeadUnitTypes.MenuSubentries tmp : tmpList) {
                        if (tmp != null) {
                            this.subentries.add(new MenuSubentriesWrapper(tmp));
                        } else {
                            // The null is kept so each subentry's index matches its place in the
                            // converted list; unwrap leaves no map key at this index.
                            this.subentries.add(null);
                        }
                    }
                }
            } catch (ClassCastException e) {
                // After the logged failure, the scalar fields below are still copied from the
                // group.
                Timber.w(e);
            }
            this.id = data.id;
            this.name = data.name;
            this.sid = data.sid;
            this.iconKind = data.iconKind;
            this.enabled = data.enabled;
        }
    }

    @Override
    public String toString() {
        return String.format(
                "MenuEntriesGroup(id=%s; name=%s; sid=%s; iconKind=%s; enabled=%s; subentries=%s)",
                id, name, sid, iconKind, enabled, subentries);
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
    public HeadUnitTypes.EntryIconKind getIconKind() {
        return iconKind;
    }

    /**
     * A field setter
     */
    public void setIconKind(HeadUnitTypes.EntryIconKind iconKind) {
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
     * A field getter
     */
    public List<MenuSubentriesWrapper> getSubentries() {
        // The returned list is the field itself, not a copy, so changes through it affect equals,
        // hashCode and unwrap.
        return subentries;
    }

    /**
     * A field setter
     */
    public void setSubentries(List<MenuSubentriesWrapper> subentries) {
        this.subentries = subentries;
    }

    /**
     * Each non-null field is set on a fresh group message; null fields are not set at all.
     */
    public HeadUnitTypes.MenuEntriesGroup unwrap() {
        HeadUnitTypes.MenuEntriesGroup tmp = new HeadUnitTypes.MenuEntriesGroup();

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
        if (subentries != null) {
            // The map is keyed by list index. Subentries [X, Y, null] give keys 0 and 1 only, and
            // a null subentry list gives no map and no call to setSubentries.
            Map<Integer, HeadUnitTypes.MenuSubentries> dMap = new HashMap<Integer, HeadUnitTypes.MenuSubentries>();
            if (subentries != null) {
                // Iterates a copy of the current list, so the index keys come from that snapshot.
                List<MenuSubentriesWrapper> tl = new ArrayList<MenuSubentriesWrapper>(subentries);
                for (int i = 0; i < tl.size(); ++i) {
                    if (tl.get(i) != null) {
                        dMap.put(i, tl.get(i).unwrap());
                    }
                }
            }
            tmp.setSubentries(dMap);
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

        if (!(obj instanceof MenuEntriesGroupWrapper)) {
            return false;
        }

        MenuEntriesGroupWrapper objRef = (MenuEntriesGroupWrapper) obj;

        // All six comparisons run through &=. The wrappers are equal only if every field matches,
        // subentry lists included.
        boolean result = true;

        result &= EqualsUtil.equals(this.id, this, objRef.getId(), objRef);
        result &= EqualsUtil.equals(this.name, this, objRef.getName(), objRef);
        result &= EqualsUtil.equals(this.sid, this, objRef.getSid(), objRef);
        result &= EqualsUtil.equals(this.iconKind, this, objRef.getIconKind(), objRef);
        result &= EqualsUtil.equals(this.enabled, this, objRef.getEnabled(), objRef);
        result &= EqualsUtil.equals(this.subentries, this, objRef.getSubentries(), objRef);

        return result;
    }

    @Override
    public int hashCode() {
        // Must cover the same fields as equals so that equal wrappers hash alike; 17 is the
        // starting value each field is folded into.
        int result = 17;

        result = HashCodeUtil.hash(result, this.id, this);
        result = HashCodeUtil.hash(result, this.name, this);
        result = HashCodeUtil.hash(result, this.sid, this);
        result = HashCodeUtil.hash(result, this.iconKind, this);
        result = HashCodeUtil.hash(result, this.enabled, this);
        result = HashCodeUtil.hash(result, this.subentries, this);

        return result;
    }
}
