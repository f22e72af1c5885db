package com.sysalio.connected.core.car.hmi.util;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.internal.util.IdentHelper;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.hmi.model.CheckableCarListAdapter;
import com.sysalio.connected.core.car.hmi.model.IconTextItem;
import com.sysalio.connected.core.car.hmi.model.IconTextItemAdapter;
import com.sysalio.connected.core.car.hmi.model.PlaylistItem;
import com.sysalio.connected.core.car.hmi.model.PlaylistItemAdapter;
import com.sysalio.connected.core.car.hmi.model.TextItemAdapter;
import com.sysalio.connected.core.car.remoting.CoreManager;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarWidget;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;
import com.sysalio.connected.ui.widget.id5.CarPlaylist;

import org.apache.etch.util.TimeoutException;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class is used to write content to car lists. Methods in this class
 * directly update the data visible to the element in the car GUI.
 */
public class CarListUpdater extends CarWidgetUpdater {

    private static final String LIST_COLUMN_SIZES_POPUP_NO_ICON = "*";
    private static final String LIST_COLUMN_SIZES_WITH_ICON = "57,100,*";
    private static final String LIST_COLUMN_SIZES_NO_ICON = "57,0,*";

    private static final long MAX_WAITING_TIME = 5000;

    private static final Logger sLogger = Logger.getLogger("connected.car.core");

    // list idents containing these parts use a different set of adapters and
    // column settings.
    private static final String SHORT_LIST_IDENT_POSTFIX = "D$";
    private static final String POPUP_LIST_IDENT_POSTFIX = "POP";

    /**
     * Creates a CarListUpdater object.
     * 
     * @param coreManager
     *            the core manager.
     */
    public CarListUpdater(CoreManager coreManager) {
        super(coreManager);
    }

    /**
     * Sets the items in the specified list here.
     * 
     * @param ident
     *            the ID of the car widget.
     * @param items
     *            the content of the list.
     * @param items2
     *            the second lines of the items.
     * @param items3
     *            the third lines of the items.
     * @param iconSizes
     *            the icon sizes.
     * @param icons
     *            the icons.
     */
    public void setItems(String ident, final String[] items,
            final String[] items2, final String[] items3, int[] iconSizes,
            final byte[] icons) {

        // set items & all icons as one.
        if (!((items != null) && (items2 == null) && (items3 == null) && (iconSizes == null))) {
            setIconTextItemList(ident, items, items2, items3, iconSizes, icons);

        } else {
            // The plain-text path is used only when item texts are given and items2, items3 and
            // iconSizes are all null.
            setSingleLineNoIconsList(ident, items);
        }

        // The list is looked up again after filling it so visibility reflects the adapter that was
        // just set; a list with no adapter or no items is hidden.
        final CarList list = identifyList(ident, null);
        if (list != null) {
            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        list.setVisible(list.getAdapter() != null && !list.getAdapter().isEmpty());
                    } catch (ConnectionException e) {
                        sLogger.w("setItems() call failed");
                        // A timeout is rethrown on the car thread while other connection failures
                        // are only logged.
                        if (e.getCause() instanceof TimeoutException) {
                            throw e;
                        }
                    } catch (PermissionDeniedException e) {
                        sLogger.w("setItems() call failed");
                    }
                }
            });
            notifyListeners(list);
        }
    }

    /**
     * Updates an item in the specified list.
     * 
     * @param ident
     *            the ID of the car widget.
     * @param line1
     *            the first line of the list.
     * @param line2
     *            the second line of the list.
     * @param line3
     *            the third line of the list.
     * @param icon
     *            the icon content.
     */
    public void updateItem(String ident, String line1, String line2,
            String line3, byte[] icon) {
        if (icon == null && line2 == null && line3 == null) {
            updateSingleLineNoIconItem(ident, line1);
        } else {
            updateIconTextItemList(ident, line1, line2, line3, icon);
        }
    }

    /**
     * Sets the checkmark icon selection of the specified item in the specified
     * list on/off.
     * 
     * @param ident
     *            the ID of the car widget. (last integer value is the index of
     *            the item handled as index for the item in the list starting
     *            with 0).
     * @param check
     *            display the check mark?
     */
    public void setCheckmark(final String ident, final boolean check) {
        // The index stays -1 when the ident has no ':', and then substring(0, -1) below throws
        // StringIndexOutOfBoundsException.
        int index = -1;
        // Extract the index.
        int indexStart = ident.lastIndexOf(':');
        if (indexStart != -1) {
            // The text after the last ':' must be a decimal integer, otherwise
            // NumberFormatException is thrown on the caller's thread.
            index = Integer.parseInt(ident
                    .substring(indexStart + 1));
        }
        // Extract ident of the list.
        final String listIdent = ident.substring(0, indexStart);

        final int finalIndex = index;

        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                CarList list = (CarList) mCoreManager.getObject(listIdent);

                sLogger.d("setCheckmark(%s, %d, %s)", list, finalIndex, check);

                if (list != null) {
                    // The cast assumes the list was filled with a checkable adapter; any other
                    // adapter type throws ClassCastException on the car thread.
                    CheckableCarListAdapter adapter = (CheckableCarListAdapter) list
                            .getAdapter();
                    if (adapter != null) {
                        try {
                            adapter.checkItem(finalIndex);
                        } catch (IllegalStateException
                                | IndexOutOfBoundsException e) {
                            sLogger.w("setCheckmark(%s) call failed", ident);
                        }
                    }
                }
            }
        });
    }

    /**
     * Selects the specified item in the specified list.
     * 
     * @param ident
     *            the ID of the car widget. (last integer value is the index of
     *            the item handled as index for the item in the list starting
     *            with 0).
     */
    public void selectListItem(final String ident) {
        int index = -1;
        // Extract the index.
        int indexStart = ident.lastIndexOf(':');
        if (indexStart != -1) {
            index = Integer.parseInt(ident
                    .substring(indexStart + 1));
        }
        // Extract ident of the list.
        final String listIdent = ident.substring(0, indexStart);

        final int finalIndex = index;

        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                CarList list = (CarList) mCoreManager.getObject(listIdent);
                sLogger.d("setFocus(%s, %d)", list, finalIndex);

                if (list != null) {
                    // Playlists take the index through selectItem; other lists use setSelection.
                    if (list instanceof CarPlaylist) {
                        CarPlaylist playlist = (CarPlaylist) list;
                        playlist.selectItem(finalIndex);
                    } else {
                        list.setSelection(finalIndex);
                    }
                }
            }
        });
    }

    /**
     * Sets the items in the specified playlist here.
     * 
     * @param ident
     *            the ID of the car widget.
     * @param items
     *            the content of the list.
     * @param itemDetails
     *            the details of the items.
     * @param iconSizes
     *            the sizes of the icons.
     * @param icon
     *            the icon content.
     * @param iconTimesSizes
     *            the sizes of the time icons.
     * @param iconTimes
     *            the time icons.
     * @param iconDetailsSizes
     *            the sizes of the detail icons.
     * @param iconDetails
     *            the detail icons.
     * @param isWaitings
     *            are the items in waiting state?
     * @param isEnableds
     *            are the items enabled?
     */
    public void setPlaylistItems(String ident, final String[] items,
            final String[] itemDetails, int[] iconSizes, byte[] icon,
            int[] iconTimesSizes, byte[] iconTimes, int[] iconDetailsSizes,
            byte[] iconDetails, boolean[] isWaitings, boolean[] isEnableds) {
        // Unlike the other setters, the playlist is looked up with the full ident, without
        // stripping an item index.
        final CarPlaylist playlist = (CarPlaylist) mCoreManager
                .getObject(ident);

        sLogger.d("setPlaylistItems(isWaitings = %s, isEnableds = %s) actualIdent=%s -> %s", isWaitings, isEnableds, ident, playlist);

        if (playlist == null) {
            return;
        }

        int resId = CarResourceProvider.getVersion(mCoreManager.getVersionId()).getDrawable("PLAYERSCREEN_ICON_CHECKMARK_65X51");
        final PlaylistItemAdapter adapter = new PlaylistItemAdapter(resId);

        if (items != null) {
            // Each icon stream has its own cursor; a one-element array lets extractIcon advance it
            // across calls.
            int[] cursor = { 0 }, cursor2 = { 0 }, cursor3 = { 0 };

            for (int i = 0; i < items.length; i++) {

                byte[] createdIcon = extractIcon(iconSizes, icon, cursor, i);
                byte[] createdIconTimes = extractIcon(iconTimesSizes,
                        iconTimes, cursor2, i);
                byte[] createdIconDetails = extractIcon(iconDetailsSizes,
                        iconDetails, cursor3, i);

                // itemDetails must have at least as many entries as items. When the waiting or
                // enabled flags are missing, they default to true for every item.
                PlaylistItem item = new PlaylistItem(createdIcon, items[i],
                        itemDetails[i], createdIconTimes, createdIconDetails,
                        isWaitings == null ? true : isWaitings[i],
                        isEnableds == null ? true : isEnableds[i]);

                adapter.addItem(item);
            }
        }

        if (playlist != null) {
            // Object to be blocked on.
            final AtomicBoolean settingAdapterLock = new AtomicBoolean();

            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    sLogger.d("setPlaylistItems() playlist.setAdapter(%s)", adapter.size());
                    playlist.setAdapter(adapter);
                    // An empty playlist clears its progress text, and a non-empty one clears its
                    // empty-list text, so only the fitting placeholder can show.
                    if (playlist.getCount() == 0) {
                        playlist.setProgressText("");
                    } else {
                        playlist.setEmptyListText("");
                    }
                    sLogger.d("setItems() setAdapter finished");
                    synchronized (settingAdapterLock) {
                        settingAdapterLock.set(true);
                        settingAdapterLock.notifyAll();
                    }
                }
            });
            // Blocks until the car thread has set the adapter, or for at most MAX_WAITING_TIME,
            // before listeners are told.
            syncWithCarThread(settingAdapterLock);
            notifyListeners(playlist);
        }
    }

    /**
     * This method can be used to update a playlist item without the need to
     * update the whole list. The item index is taken from the ident.
     * 
     * @param ident
     *            the ID of the car widget including the item index.
     * @param line1
     *            the text of the list item.
     * @param line2
     *            the details of the list item.
     * @param icon
     *            the icon content.
     * @param iconTimes
     *            the time icon.
     * @param iconDetails
     *            the detail icon.
     * @param isWaiting
     *            is the item in waiting state?
     * @param isEnabled
     *            is the item enabled?
     */
    public void updatePlaylistItem(String ident, String line1, String line2,
            byte[] icon, byte[] iconTimes, byte[] iconDetails,
            boolean isWaiting, boolean isEnabled) {

        sLogger.d("updatePlaylistItem(%s, %s, %s)", ident, line1, line2);

        int[] itemIndex = { -1 };
        final CarList list = identifyList(ident, itemIndex);

        if (list == null) {
            sLogger.d("No CarList found for ident %s", ident);
            return;
        }

        final int finalIndex = itemIndex[0];

        final CarListAdapter adapter = list.getAdapter();

        // The bounds are checked here on the caller's thread; the adapter may still change before
        // the update runs, so the car thread catches index errors as well.
        if (adapter == null || adapter.isEmpty() || finalIndex < 0
                || finalIndex >= adapter.size()) {
            sLogger.w("updatePlaylistItem(%s) trying to update empty or null adapter", ident);
            return;
        }

        final PlaylistItem item = new PlaylistItem(icon, line1, line2,
                iconTimes, iconDetails, isWaiting, isEnabled);

        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                sLogger.d("Going to update adapter at position %d", finalIndex);
                try {
                    adapter.updateItem(finalIndex, item);
                } catch (IllegalStateException
                        | IndexOutOfBoundsException e) {
                    sLogger.w("updatePlaylistItem(%s) call failed", ident);
                }
            }
        });
        notifyListeners(list);
    }

    /**
     * List updates report a null result to listeners, unlike text updates, which pass the prepared
     * text.
     */
    private void notifyListeners(CarWidget widget) {
        if (mListeners.containsKey(widget.getId())) {
            for (OnCarWidgetUpdatedListener listener : mListeners.get(widget
                    .getId())) {
                listener.onCarWidgetUpdated(widget, null);
            }
        }
    }

    /**
     * Cuts item i's icon out of the concatenated byte stream and advances cursor by its size. For
     * example, sizes {3,0,2} give bytes 0-2 for item 0, null for item 1, and bytes 3-4 for item 2.
     * A zero or missing size yields null and leaves the cursor unchanged. iconSizes must be
     * non-null whenever icon is.
     */
    private byte[] extractIcon(int[] iconSizes, byte[] icon, int[] cursor,
            int i) {
        byte[] extractedIcon = null;

        if (icon != null && i < iconSizes.length
                && iconSizes[i] > 0) {
            extractedIcon = new byte[iconSizes[i]];
            System.arraycopy(icon, cursor[0], extractedIcon, 0,
                    iconSizes[i]);
            cursor[0] += iconSizes[i];
        }

        return extractedIcon;
    }

    private void setIconTextItemList(String ident, final String[] items,
            final String[] items2, final String[] items3, final int[] iconSizes,
            final byte[] icon) {
        final CarList list = identifyList(ident, null);

        sLogger.d("setIconTextItemList() actualIdent=%s -> %s", ident, list);

        if (list == null) {
            return;
        }

        final IconTextItemAdapter adapter = new IconTextItemAdapter(
                mCoreManager.getVersionId());

        sLogger.d("setIconTextItemList items.length=%d", items != null ? items.length : 0);

        int cursor = 0;
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                // items2 and items3 may be null; when given, they must be at least as long as
                // items, because each entry is indexed directly.
                String itemText = createMultilineText(items[i],
                        items2 != null ? items2[i] : null,
                        items3 != null ? items3[i] : null);
                sLogger.d("setIconTextItemList() add(%s, %s)", itemText, (icon != null && icon.length > i) ? icon[i] : "null");

                byte[] createdIcon = null;

                // Unlike extractIcon, a size of 0 here creates an empty array instead of null, and
                // there is no check that the bytes stay within icon.
                if (iconSizes != null && icon != null
                        && i < iconSizes.length) {
                    createdIcon = new byte[iconSizes[i]];
                    System.arraycopy(icon, cursor, createdIcon, 0,
                            iconSizes[i]);
                    cursor += iconSizes[i];
                }
                IconTextItem iconItem = new IconTextItem(itemText, createdIcon);
                adapter.addItem(iconItem);
            }
        }
        sLogger.d("setIconTextItemList() added items");
        // Object to be blocked on.
        final AtomicBoolean settingAdapterLock = new AtomicBoolean();
        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                sLogger.d("setIconTextItemList() setAdapter()");
                // Columns are resized before the adapter is set, so the new items are laid out
                // with the matching widths.
                resizeListColumns(ident, iconSizes, list);
                list.setAdapter(adapter);
                sLogger.d("setIconTextItemList() setAdapter finished");
                synchronized (settingAdapterLock) {
                    settingAdapterLock.set(true);
                    settingAdapterLock.notifyAll();
                }
            }
        });
        syncWithCarThread(settingAdapterLock);
        notifyListeners(list);
    }

    /**
     * Resizes the list columns depending on the kind of list and whether it
     * has icons.
     * 
     * @param ident
     *            the ID of the car widget.
     * @param iconSizes
     *            information about icons
     * @param list
     *            the {@link CarList} to be resized.
     */
    private void resizeListColumns(String ident, int[] iconSizes, CarList list) {
        // The POP check comes first, so an ident that contains both POP and D$ is treated as a
        // popup list. A popup list that has icons keeps its current widths.
        if (ident.contains(POPUP_LIST_IDENT_POSTFIX)) {// popup list with text
                                                       // only
            if (iconSizes == null) {// list with no icons does not need column
                                    // offset
                list.setColumnWidth(LIST_COLUMN_SIZES_POPUP_NO_ICON);
            }
        } else if (ident.contains(SHORT_LIST_IDENT_POSTFIX)) {
            // list has static default settings
        } else {
            if (iconSizes == null) {// list with no icons does not need column
                                    // offset
                list.setColumnWidth(LIST_COLUMN_SIZES_NO_ICON);
            } else {
                list.setColumnWidth(LIST_COLUMN_SIZES_WITH_ICON);
            }
        }
    }

    /**
     * line3 is dropped when line2 is null. A null line1 is formatted as "null" in the multi-line
     * cases, but becomes "" when it stands alone.
     */
    private String createMultilineText(String line1, String line2,
            String line3) {
        String itemText;
        if (line2 != null && line3 != null) {
            itemText = String.format("%s\n%s\n%s", line1, line2, line3);
        } else if (line2 != null) {
            itemText = String.format("%s\n%s", line1, line2);
        } else {
            itemText = (line1 == null) ? "" : line1;
        }
        return itemText;
    }

    private void setSingleLineNoIconsList(String ident, final String[] items) {
        final CarList list = identifyList(ident, null);

        sLogger.d("setSingleLineNoIconsList() actualIdent=%s -> %s", ident, list);

        if (list == null) {
            return;
        }

        // An empty list with an existing adapter is cleared in place and not replaced. An empty
        // list with no adapter falls through and gets a new empty adapter.
        if (items.length == 0 && list.getAdapter() != null) {
            list.getAdapter().clear();
            list.getAdapter().notifyItemsChanged();
            sLogger.d("List adapter cleared.");
        } else {

            CarListAdapter<?> adapter = createAdapter(ident);

            for (int i = 0; i < items.length; i++) {
                sLogger.d("setSingleLineNoIconsList() add(%s)", items[i]);
                ((CarListAdapter) adapter).addItem(items[i]);
            }
            sLogger.d("setSingleLineNoIconsList() added items");
            // Object to be blocked on.
            final AtomicBoolean settingAdapterLock = new AtomicBoolean();
            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    sLogger.d("setSingleLineNoIconsList() setAdapter()");
                    resizeListColumns(ident, null, list);
                    list.setAdapter(adapter);
                    sLogger.d("setSingleLineNoIconsList() setAdapter finished");
                    synchronized (settingAdapterLock) {
                        settingAdapterLock.set(true);
                        settingAdapterLock.notifyAll();
                    }
                }
            });
            syncWithCarThread(settingAdapterLock);
            notifyListeners(list);
        }
    }

    /**
     * The car thread calls notifyAll while holding the same lock. If it finishes before this wait
     * starts, the wait is skipped. An interrupt ends the wait early and is not
     * re-asserted.
     */
    private void syncWithCarThread(Object lock) {

        // Sync with car thread and wait for it to finish first.
        synchronized (lock) {
            try {
                long startTime = System.currentTimeMillis();
                sLogger.d("settingAdapterLock = %s wait(%d)", lock, MAX_WAITING_TIME);
                if (!((AtomicBoolean) lock).get()) {
                    lock.wait(MAX_WAITING_TIME);
                }
                sLogger.d("settingAdapterLock.waked up after %d ms", System.currentTimeMillis() - startTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        sLogger.d("sync finished");
    }

    private void updateIconTextItemList(String ident, String line1,
            String line2, String line3, byte[] icon) {

        int[] itemIndex = { -1 };
        CarList list = identifyList(ident, itemIndex);

        if (list == null) {
            return;
        }

        sLogger.d("updateIconTextItemList() ident=%s -> %s", ident, list);

        final CarList finalList = list;

        final CarListAdapter adapter = list.getAdapter();
        // When the list has no adapter yet, the item becomes a new one-item list. In that case the
        // index from the ident is ignored.
        if (adapter == null) {
            setIconTextItemList(ident, new String[] { line1 },
                    new String[] { line2 }, new String[] { line3 },
                    icon == null ? null : new int[] { icon.length }, icon);
        } else {
            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter instanceof IconTextItemAdapter) {

                        String itemText = createMultilineText(line1, line2,
                                line3);

                        IconTextItem item = new IconTextItem(itemText, icon);
                        // Indexes outside the adapter are skipped silently.
                        if ((itemIndex[0] >= 0)
                                && (itemIndex[0] < adapter.size())) {
                            try {
                                ((IconTextItemAdapter) adapter).updateItem(
                                        itemIndex[0], item);
                            } catch (IllegalStateException
                                    | IndexOutOfBoundsException e) {
                                sLogger.w("updatePlaylistItem(%s) call failed", ident);
                            }
                        }

                    } else {
                        sLogger.w("Unexpected CarListAdapter type: %s", adapter.getClass().getName());
                    }
                }
            });
            notifyListeners(finalList);
        }
    }

    private void updateSingleLineNoIconItem(String ident, final String line1) {

        int[] itemIndex = { -1 };

        CarList list = identifyList(ident, itemIndex);

        if (list == null) {
            return;
        }

        sLogger.d("updateSingleLineNoIconItem() ident=%s -> %s", ident, list);

        final CarList finalList = list;
        final CarListAdapter adapter = list.getAdapter();

        // As in the icon case, a list without an adapter is rebuilt as a one-item list.
        if (adapter == null) {
            setSingleLineNoIconsList(ident, new String[] { line1 });
        } else {
            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (adapter instanceof TextCarListAdapter) {
                            ((TextCarListAdapter) adapter).updateItem(
                                    itemIndex[0], line1);
                        } else if (adapter instanceof TextItemAdapter) {
                            ((TextItemAdapter) adapter).updateItem(
                                    itemIndex[0], line1);
                        } else {
                            sLogger.w("Unknown CarListAdapter type: %s", adapter.getClass().getName());
                        }
                    } catch (IllegalStateException
                            | IndexOutOfBoundsException e) {
                        sLogger.w("updatePlaylistItem(%s) call failed", ident);
                    }
                }
            });
            notifyListeners(finalList);
        }
    }

    /**
     * When itemIndex is given, it receives the item index parsed from the ident. The lookup always
     * uses the widget part of the ident.
     */
    private CarList identifyList(String ident, int[] itemIndex) {
        CarList list = null;
        if (itemIndex != null) {
            itemIndex[0] = IdentHelper.extractItemIndex(ident);
        }
        list = (CarList) mCoreManager.getObject(IdentHelper.extractWidgetIdent(ident));
        return list;
    }

    private CarListAdapter<?> createAdapter(String ident) {
        // Short and popup lists get the plain TextCarListAdapter; all other lists get the
        // version-specific TextItemAdapter.
        if (ident.contains(SHORT_LIST_IDENT_POSTFIX)
                || ident.contains(POPUP_LIST_IDENT_POSTFIX)) {
            return new TextCarListAdapter();
        } else {
            return new TextItemAdapter(mCoreManager.getVersionId());
        }
    }
}
