/*
 * Converts a smart favorites list between two forms: the head-unit message form, where entries sit
 * in a map, and a serializable wrapper that keeps them as an ordered List of
 * SmartFavoritesListEntryWrapper plus a list-full flag. The constructor sorts the incoming map
 * into a list through UntypedMapConverter and wraps each entry. unwrap goes the other way, keying
 * each non-null entry by its position in the list. equals and hashCode cover both the flag and the
 * list.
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

public class SmartFavoritesWrapper implements Serializable {

    /**
     * Null when the source had no list. Otherwise the list may contain null elements that stand in
     * for null entries of the source.
     */
    private List<SmartFavoritesListEntryWrapper> smartFavoritesList;

    private HeadUnitTypes.OnOff listIsFull;

    public SmartFavoritesWrapper() {
    }

    public SmartFavoritesWrapper(HeadUnitTypes.SmartFavorites smartFavorites) {
        if (smartFavorites != null) {

            // A ClassCastException during conversion is logged and swallowed, so the list can end
            // up holding only the entries wrapped before the failure.
            try {
                if (smartFavorites.smartFavoritesList != null) {
                    smartFavoritesList = new ArrayList<SmartFavoritesListEntryWrapper>();
                    for (HeadUnitTypes.SmartFavoritesListEntry listItem : UntypedMapConverter
                            .<HeadUnitTypes.SmartFavoritesListEntry>convertToSortedList(smartFavorites
                                    .smartFavoritesList)) {
                        // Null entries are kept as null placeholders rather than dropped, so each
                        // element's index matches its place in the sorted result.
                        if (listItem != null) {
                            smartFavoritesList.add(new SmartFavoritesListEntryWrapper(listItem));
                        } else {
                            smartFavoritesList.add(null);
                        }
                    }
                }
            } catch (ClassCastException e) {
                // log and go on if the map holds entries of an unexpected type
                Timber.w(e);
            }
            // Assigned after the try block, so the flag is still copied when the list conversion
            // fails.
            listIsFull = smartFavorites.listIsFull;
        }
    }

    @Override
    public String toString() {
        return String.format("SmartFavorites(" + "listIsFull=%s; " + "smartFavoritesList=%s)",
                listIsFull, smartFavoritesList);
    }


    /**
     * Information if the favorites list is full.
     */
    public HeadUnitTypes.OnOff getListIsFull() {
        return listIsFull;
    }

    public void setListIsFull(HeadUnitTypes.OnOff listIsFull) {
        this.listIsFull = listIsFull;
    }

    /**
     * List of favorites.
     */
    public List<SmartFavoritesListEntryWrapper> getSmartFavoritesList() {
        return smartFavoritesList;
    }

    public void setSmartFavoritesList(List<SmartFavoritesListEntryWrapper> smartFavoritesList) {
        this.smartFavoritesList = smartFavoritesList;
    }

    /**
     * Converts this wrapper back into the head unit type.
     */
    public HeadUnitTypes.SmartFavorites unwrap() {
        // This local is the head-unit result; the wrapper's field of the same name is reached
        // through this.
        HeadUnitTypes.SmartFavorites smartFavoritesList =
                new HeadUnitTypes.SmartFavorites();
        if (listIsFull != null) {
            smartFavoritesList.setListIsFull(listIsFull);
        }
        if (this.smartFavoritesList != null) {
            // Keys are list indices. A list of [A, null, B] becomes {0: A, 2: B}, each entry
            // unwrapped, so a null element leaves a gap instead of shifting later keys down.
            Map<Integer, HeadUnitTypes.SmartFavoritesListEntry> listMap =
                    new HashMap<Integer, HeadUnitTypes.SmartFavoritesListEntry>();
            if (this.smartFavoritesList != null) {
                // work on a copy of original list
                List<SmartFavoritesListEntryWrapper> wrappedList =
                        new ArrayList<SmartFavoritesListEntryWrapper>(this.smartFavoritesList);
                for (int count = 0; count < wrappedList.size(); count++) {
                    if (wrappedList.get(count) != null) {
                        listMap.put(count, wrappedList.get(count).unwrap());
                    }
                }
            }
            // An empty list still sets an empty map, whereas a null list leaves the head-unit list
            // unset.
            smartFavoritesList.setSmartFavoritesList(listMap);
        }
        return smartFavoritesList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SmartFavoritesWrapper)) {
            return false;
        }

        SmartFavoritesWrapper other = (SmartFavoritesWrapper) obj;

        boolean listIsFullEqual =
                EqualsUtil.equals(this.listIsFull, this, other.getListIsFull(),
                        other);
        // The whole list is handed to EqualsUtil as one object rather than being compared element
        // by element here.
        boolean smartFavoritesListEqual =
                EqualsUtil.equals(this.smartFavoritesList, this, other.getSmartFavoritesList(),
                        other);

        return listIsFullEqual && smartFavoritesListEqual;
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in listIsFull and then the list, the same two fields that equals
        // compares.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, listIsFull, this);
        hash = HashCodeUtil.hash(hash, smartFavoritesList, this);
        return hash;
    }
}
