/*
 * Holds the texts, flags, icons, listener and app data of one playlist track, at an index fixed
 * when the item is built. An icon can be set from raw bytes, an Android resource id or a content
 * Uri; the last two are read fully into a byte array by the shared read helper, which closes its
 * stream. Every setter replaces its field, and every getter returns what was stored, arrays
 * included, without a copy.
 */
package com.sysalio.connected.car.internal.player.widget;

import android.content.Context;
import android.net.Uri;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.player.widget.PlaylistItem;
import com.sysalio.connected.internal.util.ByteArrayHelper;

import java.io.IOException;
import java.io.InputStream;

/**
 * A track of a player's playlist, at a fixed index. The playlist sends its items to the car
 * core.
 */
public class InternalPlaylistItem implements PlaylistItem {

    /**
     * There is no setter for this, so an item never changes its index.
     */
    private final int mIndex;

    private String mTrackName;

    private String mSecondLineText;

    /**
     * This starts false while mEnabled starts true, so a new item is enabled and not animated.
     */
    private boolean mAnimationEnabled;

    private boolean mEnabled = true;

    /**
     * Each of the three icon fields is null until it is set, and becomes null again when reading
     * its source fails.
     */
    private byte[] mFirstRightIcon;

    private byte[] mSecondRightIcon;

    private byte[] mLeftIcon;

    private ScreenListener mScreenListener;

    private Object mData;

    public InternalPlaylistItem(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    public String getTrackName() {
        return mTrackName;
    }

    @Override
    public void setTrackName(String trackName) {
        mTrackName = trackName;
    }

    @Override
    public String getSecondLineText() {
        return mSecondLineText;
    }

    @Override
    public void setSecondLineText(String secondLineText) {
        mSecondLineText = secondLineText;
    }

    @Override
    public void setAnimationEnabled(boolean enabled) {
        mAnimationEnabled = enabled;
    }

    @Override
    public boolean getAnimationEnabled() {
        return mAnimationEnabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public boolean getEnabled() {
        return mEnabled;
    }

    @Override
    public byte[] getFirstRightIcon() {
        return mFirstRightIcon;
    }

    @Override
    public void setFirstRightIcon(int resId, Context context) {
        // openRawResource is not inside a try, so an unknown resource id raises the unchecked
        // Resources.NotFoundException out of this setter and the old icon stays.
        mFirstRightIcon = read(context.getResources().openRawResource(resId));
    }

    @Override
    public void setFirstRightIcon(Uri uri, Context context) {
        // openInputStream throws FileNotFoundException, an IOException, for a Uri it cannot open,
        // and the icon is then cleared to null instead of kept. A null stream or a failed copy
        // inside read gives null as well.
        try {
            mFirstRightIcon = read(context.getContentResolver().openInputStream(uri));
        } catch (IOException e) {
            mFirstRightIcon = null;
        }
    }

    @Override
    public void setFirstRightIcon(byte[] icon) {
        // The caller's array is stored as is, so later changes to it also show in
        // getFirstRightIcon.
        mFirstRightIcon = icon;
    }

    @Override
    public byte[] getSecondRightIcon() {
        return mSecondRightIcon;
    }

    @Override
    public void setSecondRightIcon(int resId, Context context) {
        mSecondRightIcon = read(context.getResources().openRawResource(resId));
    }

    @Override
    public void setSecondRightIcon(Uri uri, Context context) {
        try {
            mSecondRightIcon = read(context.getContentResolver().openInputStream(uri));
        } catch (IOException e) {
            mSecondRightIcon = null;
        }
    }

    @Override
    public void setSecondRightIcon(byte[] icon) {
        mSecondRightIcon = icon;
    }

    @Override
    public byte[] getLeftIcon() {
        return mLeftIcon;
    }

    @Override
    public void setLeftIcon(int resId, Context context) {
        mLeftIcon = read(context.getResources().openRawResource(resId));
    }

    @Override
    public void setLeftIcon(Uri uri, Context context) {
        try {
            mLeftIcon = read(context.getContentResolver().openInputStream(uri));
        } catch (IOException e) {
            mLeftIcon = null;
        }
    }

    @Override
    public void setLeftIcon(byte[] icon) {
        mLeftIcon = icon;
    }

    /**
     * Returns null for a null stream, or when ByteArrayHelper.toByteArray throws IOException. Once
     * the try is reached, the stream is closed in finally, and an error while closing is ignored
     * so it cannot replace the result.
     */
    private static byte[] read(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            return ByteArrayHelper.toByteArray(in);
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    @Override
    public ScreenListener getScreenListener() {
        return mScreenListener;
    }

    @Override
    public void setScreenListener(ScreenListener listener) {
        mScreenListener = listener;
    }

    @Override
    public Object getData() {
        return mData;
    }

    @Override
    public void setData(Object data) {
        mData = data;
    }

    @Override
    public void setFocus() {
    }
}
