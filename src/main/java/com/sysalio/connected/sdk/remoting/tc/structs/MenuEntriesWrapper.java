/*
 * Keeps a serializable copy of a HeadUnitTypes.MenuEntries message: a sink, a list of
 * MenuEntriesGroupWrapper groups and a selected entry id. Construction wraps each group, and each
 * group in turn wraps its subentries. unwrap walks back down the same nesting, turning every
 * non-null group into a message keyed by its list position.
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
 * The wrapper for MenuEntries.
 */
public class MenuEntriesWrapper implements Serializable {

    private HeadUnitTypes.SinkPosition sink;
    /**
     * Null when the message had no group collection. Otherwise it lists the groups in converted
     * order, with null kept where a group was null.
     */
    private List<MenuEntriesGroupWrapper> menuEntries;
    private Long selectedEntryId;

    /**
     * Empty default constructor
     */
    public MenuEntriesWrapper() {
        super();
    }

    /**
     * A null message leaves all three fields null.
     */
    public MenuEntriesWrapper(HeadUnitTypes.MenuEntries data) {
        if (data != null) {
            try {
                if (data.menuEntries != null) {
                    // The list is set before conversion. If a ClassCastException stops the loop,
                    // the groups added so far remain in the field.
                    this.menuEntries = new ArrayList<MenuEntriesGroupWrapper>();
                    List<HeadUnitTypes.MenuEntriesGroup> tmpList = UntypedMapConverter
                            .<HeadUnitTypes.MenuEntriesGroup>convertToSortedList(data.menuEntries);
                    for (HeadUnitTypes.MenuEntriesGroup tmp : tmpList) {
                        if (tmp != null) {
                            this.menuEntries.add(new MenuEntriesGroupWrapper(tmp));
                        } else {
                            this.menuEntries.add(null);
                        }
                    }
                }
            } catch (ClassCastException e) {
                // The failure is logged, and the sink and selected id are still copied afterwards.
                Timber.w(e);
            }
            this.sink = data.sink;
            this.selectedEntryId = data.selectedEntryId;
        }
    }

    @Override
    public String toString() {
        return String.format("MenuEntries(sink=%s; menuEntries=%s; selectedEntryId=%s)", sink,
                menuEntries, selectedEntryId);
    }

    /**
     * A field getter
     */
    public HeadUnitTypes.SinkPosition getSink() {
        return sink;
    }

    /**
     * A field setter
     */
    public void setSink(HeadUnitTypes.SinkPosition sink) {
        this.sink = sink;
    }

    /**
     * A field getter
     */
    public List<MenuEntriesGroupWrapper> getMenuEntries() {
        // Returns the live list, so edits through it change what unwrap produces.
        return menuEntries;
    }

    /**
     * A field setter
     */
    public void setMenuEntries(List<MenuEntriesGroupWrapper> menuEntries) {
        this.menuEntries = menuEntries;
    }

    /**
     * A field getter
     */
    public Long getSelectedEntryId() {
        return selectedEntryId;
    }

    /**
     * A field setter
     */
    public void setSelectedEntryId(Long selectedEntryId) {
        this.selectedEntryId = selectedEntryId;
    }

    /**
     * Only non-null fields are written to the new message.
     */
    public HeadUnitTypes.MenuEntries unwrap() {
        HeadUnitTypes.MenuEntries tmp = new HeadUnitTypes.MenuEntries();

        if (sink != null) {
            tmp.setSink(sink);
        }
        if (menuEntries != null) {
            // Each non-null group at index i is unwrapped and stored under key i. For [G0, null,
            // G2] the keys are 0 and 2.
            Map<Integer, HeadUnitTypes.MenuEntriesGroup> dMap = new HashMap<Integer, HeadUnitTypes.MenuEntriesGroup>();
            if (menuEntries != null) {
                List<MenuEntriesGroupWrapper> tl = new ArrayList<MenuEntriesGroupWrapper>(
                        menuEntries);
                for (int i = 0; i < tl.size(); ++i) {
                    if (tl.get(i) != null) {
                        dMap.put(i, tl.get(i).unwrap());
                    }
                }
            }
            tmp.setMenuEntries(dMap);
        }
        if (selectedEntryId != null) {
            tmp.setSelectedEntryId(selectedEntryId);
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

        if (!(obj instanceof MenuEntriesWrapper)) {
            return false;
        }

        MenuEntriesWrapper objRef = (MenuEntriesWrapper) obj;

        // Every field comparison runs; the result is true only when sink, groups and selected id
        // all match.
        boolean result = true;

        result &= EqualsUtil.equals(this.sink, this, objRef.getSink(), objRef);
        result &= EqualsUtil.equals(this.menuEntries, this, objRef.getMenuEntries(), objRef);
        result &= EqualsUtil.equals(this.selectedEntryId, this, objRef.getSelectedEntryId(),
                objRef);

        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, starting from 17.
        int result = 17;

        result = HashCodeUtil.hash(result, this.sink, this);
        result = HashCodeUtil.hash(result, this.menuEntries, this);
        result = HashCodeUtil.hash(result, this.selectedEntryId, this);

        return result;
    }
}
