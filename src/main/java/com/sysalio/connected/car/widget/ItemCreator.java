package com.sysalio.connected.car.widget;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.internal.list.InternalBaseList;
import com.sysalio.connected.car.internal.list.widget.InternalDualLineIconTextItem;
import com.sysalio.connected.car.internal.list.widget.InternalSingleLineIconTextItem;
import com.sysalio.connected.car.internal.list.widget.InternalSingleLineTextItem;
import com.sysalio.connected.car.internal.list.widget.InternalTripleLineIconTextItem;
import com.sysalio.connected.car.internal.player.widget.InternalPlaylistItem;
import com.sysalio.connected.car.internal.popup.InternalPopupScreen;
import com.sysalio.connected.car.list.widget.BaseList;
import com.sysalio.connected.car.list.widget.DualLineIconTextItem;
import com.sysalio.connected.car.list.widget.SingleLineIconTextItem;
import com.sysalio.connected.car.list.widget.SingleLineTextItem;
import com.sysalio.connected.car.list.widget.TripleLineIconTextItem;
import com.sysalio.connected.car.player.widget.PlaylistItem;
import com.sysalio.connected.car.popup.PopupScreen;

import java.lang.reflect.Type;

/**
 * Factory Class for Item Creation
 */
public class ItemCreator {

    /**
     * Creates a number of Items of the given type for the given parent list
     *
     * @param list
     *            the parent list
     * @param clazz
     *            the type of items to create
     * @param count
     *            the number of items to create
     * @return an array of items, or null for an unsupported type
     */
    public static Item[] createItems(BaseList list, Type clazz, int count) {

        // The type is compared by exact identity, so a subclass or any other Item type falls
        // through and the method returns null rather than throwing.
        if (clazz.equals(SingleLineTextItem.class)) {
            // The cast assumes every BaseList passed in is an InternalBaseList; any other
            // implementation fails here with a ClassCastException.
            return createSingleLineTextItems((InternalBaseList)list, count);
        } else if (clazz.equals(SingleLineIconTextItem.class)) {
            return createSingleLineIconTextItems((InternalBaseList)list, count);
        } else if (clazz.equals(DualLineIconTextItem.class)) {
            return createDualLineIconTextItems((InternalBaseList)list, count);
        } else if (clazz.equals(TripleLineIconTextItem.class)) {
            return createTripleLineIconTextItems((InternalBaseList)list, count);
        }

        // Callers must check for null, since an unsupported type yields null rather than an empty
        // array.
        return null;
    }

    /**
     * Creates a number of Items of the given type for the list of the given screen
     *
     * @param screen
     *            the parent screen
     * @param type
     *            the type of items to create
     * @param count
     *            the number of items to create
     * @return an array of items, or null if the screen has no list
     */
    public static Item[] createItems(Screen screen, Type type, int count) {

        // Only popup screens yield a list; for every other screen type this method returns null
        // without creating anything.
        BaseList list = getListFromScreen(screen);
        if (list != null) {
            return createItems(list, type, count);
        }
        return null;

    }

    /**
     * Resolves the action list of a popup screen, or null when the screen is not a popup. The cast
     * relies on every PopupScreen being an InternalPopupScreen.
     */
    private static BaseList getListFromScreen(Screen screen) {

        if (screen instanceof PopupScreen) {
            return ((InternalPopupScreen)screen).getActionList();
        }
        return null;
    }

    /**
     * Creates a number of PlaylistItems
     *
     * @param count
     *            the number of items to create
     * @return an array of playlist items
     */
    public static PlaylistItem[] createPlaylistItems(int count) {
        // A negative count throws NegativeArraySizeException; zero gives an empty array.
        PlaylistItem[] items = new PlaylistItem[count];

        for (int i = 0; i < count; i++) {
            // Each item receives its array position as its index, so items[i] always carries index
            // i, starting at 0.
            items[i] = new InternalPlaylistItem(i);
        }

        return items;
    }

    /**
     * Builds count items bound to the given list, indexed 0 to count - 1 in array order.
     */
    private static SingleLineTextItem[] createSingleLineTextItems(
            InternalBaseList list, int count) {

        SingleLineTextItem[] items = new SingleLineTextItem[count];
        for (int i = 0; i < count; i++) {
            // The list and the index are passed together so each item knows its parent list and
            // its own row.
            items[i] = new InternalSingleLineTextItem(list, i);
        }
        return items;
    }

    private static SingleLineIconTextItem[] createSingleLineIconTextItems(
            InternalBaseList list, int count) {
        SingleLineIconTextItem[] items = new SingleLineIconTextItem[count];
        for (int i = 0; i < count; i++) {
            items[i] = new InternalSingleLineIconTextItem(list, i);
        }
        return items;
    }

    private static DualLineIconTextItem[] createDualLineIconTextItems(
            InternalBaseList list, int count) {
        DualLineIconTextItem[] items = new DualLineIconTextItem[count];
        for (int i = 0; i < count; i++) {
            items[i] = new InternalDualLineIconTextItem(list, i);
        }
        return items;
    }

    private static TripleLineIconTextItem[] createTripleLineIconTextItems(
            InternalBaseList list, int count) {

        TripleLineIconTextItem[] items = new TripleLineIconTextItem[count];
        for (int i = 0; i < count; i++) {
            items[i] = new InternalTripleLineIconTextItem(list, i);
        }
        return items;
    }

}
