/*
 * Watches content changes for one audio stream and publishes its volume as a fraction of the
 * stream maximum, through a relay that replays the latest value to new subscribers. The
 * constructor reads and publishes the starting volume, and onChange publishes again only when the
 * integer volume differs from the last one seen.
 */
package de.torvatec.connected.lib.audio.control;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class VolumeObserver extends ContentObserver {
    private final AudioManager audioManager;
    private final int streamType;
    /**
     * The last integer volume published, which onChange compares against to drop notifications
     * that leave the volume unchanged.
     */
    private int currentVolume;
    private final Logger logger = LoggerFactory.getLogger("console");

    private final BehaviorRelay<Float> audioVolumeRelay;
    private final Observable<Float> volumeChanges;

    public VolumeObserver(final Handler handler, final AudioManager audioManager, final int streamType) {
        super(handler);

        this.audioVolumeRelay = BehaviorRelay.create();
        this.volumeChanges = audioVolumeRelay;
        this.audioManager = audioManager;
        this.streamType = streamType;

        currentVolume = audioManager.getStreamVolume(this.streamType);
        updateVolume(currentVolume);
    }

    public Observable<Float> getVolumeChanges() {
        return volumeChanges;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        final int currentVolume = audioManager.getStreamVolume(streamType);
        if (this.currentVolume != currentVolume) {
            this.currentVolume = currentVolume;
            updateVolume(currentVolume);
        }
    }

    private void updateVolume(int currentVolume) {
        final int maxVolume = audioManager.getStreamMaxVolume(streamType);
        logger.debug("Updating Audio Volume: Current: "+currentVolume+", Max: "+maxVolume);

        // The cast comes before the division to avoid integer division, so 7 of 15 gives about
        // 0.467 rather than 0.
        audioVolumeRelay.accept((float)currentVolume/maxVolume);
    }
}
