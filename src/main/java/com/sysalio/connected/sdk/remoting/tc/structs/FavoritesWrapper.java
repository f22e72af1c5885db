/*
 * Holds a favourites list and its full flag, and converts between the messaging Favorites type and
 * a typed List of FavoriteListEntryWrapper. The messaging type carries the list as an untyped map.
 * The constructor turns that map into a list through UntypedMapConverter and wraps each entry.
 * unwrap reverses this, putting each non-null unwrapped entry into a new HashMap keyed by its list
 * index. equals and hashCode compare the flag and the whole list.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes.FavoriteListEntry;
import com.sysalio.messaging.HeadUnitTypes.Favorites;
import com.sysalio.messaging.HeadUnitTypes.OnOff;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoritesWrapper implements Serializable {

    private OnOff listIsFull;
    private List<FavoriteListEntryWrapper> favoriteList;

    public FavoritesWrapper() {

    }

    public FavoritesWrapper(final Favorites param) {
        if (param != null) {
            // A ClassCastException anywhere in the conversion is logged and swallowed.
            // favoriteList can then be left partly filled with the entries wrapped before the
            // failure. listIsFull is assigned after the catch, so it is copied either way.
            try {
                if (param.favoriteList != null) {
                    this.favoriteList = new ArrayList<FavoriteListEntryWrapper>();
                    List<FavoriteListEntry> favoriteListTemp = UntypedMapConverter
                            .<FavoriteListEntry> convertToSortedList(param.favoriteList);
                    for (FavoriteListEntry favoriteListElement : favoriteListTemp) {
                        if (favoriteListElement != null) {
                            FavoriteListEntryWrapper complexElement = new FavoriteListEntryWrapper(
                                    favoriteListElement);
                            this.favoriteList.add(complexElement);
                        } else {
                            // Null elements are kept as null placeholders, so list positions stay
                            // as the converter returned them.
                            this.favoriteList.add(null);
                        }
                    }
                }
            }
            catch (ClassCastException cce) {
                Timber.w(cce);
            }
            this.listIsFull = param.listIsFull;
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return String.format("Favorites(listIsFull=%s; favoriteList=%s)", listIsFull, favoriteList);
    }

    public OnOff getListIsFull() {
        return listIsFull;
    }

    public void setListIsFull(OnOff listIsFull) {
        this.listIsFull = listIsFull;
    }

    public List<FavoriteListEntryWrapper> getFavoriteList() {
        return favoriteList;
    }

    public void setFavoriteList(List<FavoriteListEntryWrapper> favoriteList) {
        this.favoriteList = favoriteList;
    }

    public Favorites unwrap() {
        Favorites param = new Favorites();
        if (listIsFull != null) {
            param.setListIsFull(listIsFull);
        }
        if (favoriteList != null) {
            // The keys are boxed Integer list indexes, and null entries are skipped. So [a, null,
            // b] becomes {0: a, 2: b} with a gap at 1, and an empty list gives an empty map rather
            // than no map.
            Map<Object, Object> favoriteListTemp = new HashMap<Object, Object>();
            if (favoriteList != null) {
                // The loop indexes into this ArrayList copy, so each get is constant-time whatever
                // List type was passed to setFavoriteList.
                List<FavoriteListEntryWrapper> favoriteListTemp2 = new ArrayList<FavoriteListEntryWrapper>(
                        favoriteList);
                for (int i_favoriteList = 0; i_favoriteList < favoriteListTemp2.size(); i_favoriteList++) {
                    if (favoriteListTemp2.get(i_favoriteList) != null) {
                        favoriteListTemp.put(i_favoriteList, favoriteListTemp2.get(i_favoriteList)
                                .unwrap());
                    }
                }
            }
            param.setFavoriteList(favoriteListTemp);
        }
        return param;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if ( !(obj instanceof FavoritesWrapper)) {
            return false;
        }
        FavoritesWrapper rhs = (FavoritesWrapper)obj;

        return EqualsUtil.equals(listIsFull, this, rhs.getListIsFull(), rhs)
                && EqualsUtil.equals(favoriteList, this, rhs.getFavoriteList(), rhs);
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = HashCodeUtil.hash(result, listIsFull, this);
        result = HashCodeUtil.hash(result, favoriteList, this);

        return result;
    }

}
