/*
 * Holds the immutable data of one notification: its texts, category, priority, index, image and
 * audio ids, and an optional click listener. The five-argument constructor delegates to the full
 * one with image and audio ids 0 and no listener, so callers that need none of these can leave
 * them out. All fields are final and are only read through getters, so an instance never changes
 * after it is built.
 */
package com.sysalio.connected.internal.ui.notifcation;

import com.sysalio.connected.internal.ui.NotificationCenter.Category;
import com.sysalio.connected.ui.widget.CarNotification;

/**
 * A notification of the {@link com.sysalio.connected.internal.ui.NotificationCenter}: what its
 * CarNotification widget shows, and the index that tells it apart within its category.
 */
public class Notification {

    private final String mTitleText;

    private final String mNotificationText;

    private final Category mCategory;

    /**
     * Passed through unchanged; no range is checked here.
     */
    private final int mNotificationPriority;

    /**
     * Nothing here checks that the index is unique.
     */
    private final int mIndexId;

    /**
     * 0 when the five-argument constructor was used; the same holds for the audio file id.
     */
    private final int mImageId;

    private final int mAudioFileId;

    private final CarNotification.OnNotificationClickListener mOnNotificationClickListener;

    public Notification(String titleText, String notificationText, Category category,
            int notificationPriority, int indexId) {
        this(titleText, notificationText, category, notificationPriority, indexId, 0, 0, null);
    }

    public Notification(String titleText, String notificationText, Category category,
            int notificationPriority, int indexId, int imageId, int audioFileId,
            CarNotification.OnNotificationClickListener onNotificationClickListener) {
        mTitleText = titleText;
        mNotificationText = notificationText;
        mCategory = category;
        mNotificationPriority = notificationPriority;
        mIndexId = indexId;
        mImageId = imageId;
        mAudioFileId = audioFileId;
        mOnNotificationClickListener = onNotificationClickListener;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public String getNotificationText() {
        return mNotificationText;
    }

    public Category getCategory() {
        return mCategory;
    }

    public int getNotificationPriority() {
        return mNotificationPriority;
    }

    public int getIndexId() {
        return mIndexId;
    }

    public int getImageId() {
        return mImageId;
    }

    public int getAudioFileId() {
        return mAudioFileId;
    }

    /**
     * Null for instances built with the five-argument constructor.
     */
    public CarNotification.OnNotificationClickListener getOnNotificationClickListener() {
        return mOnNotificationClickListener;
    }
}
