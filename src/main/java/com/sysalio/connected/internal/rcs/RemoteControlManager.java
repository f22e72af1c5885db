/*
 * Connects the app to the car's remote control service: commands go out through one lazily created
 * handle, and events come back through a single adapter callback that fans them out to typed
 * listener lists. The handle and the callback are set up together on the first command, so
 * listeners added earlier receive nothing until some command has run. Every command turns
 * connection and permission failures into IllegalStateException. destroy disposes the handle and
 * empties all listener lists; a later command creates a new handle against the same adapter.
 */
package com.sysalio.connected.internal.rcs;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.RemoteControlAdapter;
import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Remote Control Service.
 * 
 */
public class RemoteControlManager {

    private final RemoteControlAdapter mRemoteControlAdapter;

    /**
     * -1 means no handle; every command checks it and calls createHandle, and destroyHandle sets
     * it back.
     */
    private int mHandle = -1;

    /**
     * Each event type keeps its own list; the add methods refuse duplicates, so one listener is
     * called once per event.
     */
    private final List<LockEventListener> mLockEventListener = new CopyOnWriteArrayList<LockEventListener>();

    private final List<ControlListener> mControlListener = new CopyOnWriteArrayList<ControlListener>();

    private final List<MuteEventListener> mMuteEventListener = new CopyOnWriteArrayList<MuteEventListener>();

    private final List<EntListEventListener> mEntListEventListener = new CopyOnWriteArrayList<EntListEventListener>();

    private final List<EntSourceEventListener> mEntSourceEventListener = new CopyOnWriteArrayList<EntSourceEventListener>();

    private final List<EntPlaylistEventListener> mEntPlaylistEventListener = new CopyOnWriteArrayList<EntPlaylistEventListener>();

    private final List<PlaybackEventListener> mPlaybackEventListener = new CopyOnWriteArrayList<PlaybackEventListener>();

    private final List<HeadphoneEventListener> mHeadphoneEventListener = new CopyOnWriteArrayList<HeadphoneEventListener>();

    /**
     * The lists are copy-on-write, so a listener may add or remove listeners of the same type
     * during dispatch; the iteration works on a snapshot.
     */
    private final RemoteControlAdapterCallback mCallback = new RemoteControlAdapterCallback() {

        // None of these dispatch methods checks the handle argument; each event goes to every
        // listener of its type, in the order they were added.
        @Override
        public void onLockEvent(int handle, BMWRemoting.LockEvent lockEvent) {
            for (LockEventListener lockEventListener : mLockEventListener) {
                // If a listener throws, the exception leaves this loop and the remaining listeners
                // miss the event.
                lockEventListener.onLockEvent(lockEvent);
            }
        }

        @Override
        public void onControl(int handle, boolean identValue, boolean activeControl) {
            for (ControlListener controlListener : mControlListener) {
                controlListener.onControl(identValue, activeControl);
            }
        }

        // Same fan-out as onLockEvent, with the boolean passed on unchanged.
        @Override
        public void onMuteEvent(int handle, boolean muteState) {
            for (MuteEventListener muteEventListener : mMuteEventListener) {
                muteEventListener.onMuteEvent(muteState);
            }
        }

        // The handle is dropped and the other four values reach listeners exactly as received.
        @Override
        public void onEntListEvent(int handle, int source, String artistOrStationName,
                boolean hasEntries, boolean hasStations) {
            for (EntListEventListener entListEventListener : mEntListEventListener) {
                entListEventListener.onEntListEvent(source, artistOrStationName, hasEntries,
                        hasStations);
            }

        }

        // Same pattern for source changes; an empty list makes the event a no-op.
        @Override
        public void onEntSourceEvent(int handle, int source) {
            for (EntSourceEventListener entSourceEventListener : mEntSourceEventListener) {
                entSourceEventListener.onEntSourceEvent(source);
            }

        }

        // The handle is dropped; the remaining three values are handed to each listener.
        @Override
        public void onEntPlaylistEvent(int handle, int currentPlaylistSelection,
                int hasPlaylistEntries,
                String[] playlistName) {
            for (EntPlaylistEventListener entPlaylistEventListener : mEntPlaylistEventListener) {
                // The same playlistName array is passed to every listener, so a change made by one
                // listener is seen by the next.
                entPlaylistEventListener.onEntPlaylistEvent(currentPlaylistSelection,
                        hasPlaylistEntries,
                        playlistName);
            }

        }

        // PlaybackState values from the adapter are passed through without conversion.
        @Override
        public void onPlaybackEvent(int handle, BMWRemoting.PlaybackState playbackState) {
            for (PlaybackEventListener playbackEventListener : mPlaybackEventListener) {
                playbackEventListener.onPlaybackEvent(playbackState);
            }

        }

        // Same fan-out for headphone state.
        @Override
        public void onHeadphoneEvent(int handle, boolean state) {

            for (HeadphoneEventListener headphoneEventListener : mHeadphoneEventListener) {
                headphoneEventListener.onHeadphoneEvent(state);
            }
        }
    };

    /**
     * To instance of the RemoteControlManager.
     * 
     * @param context
     *            The CarContext.
     */
    public RemoteControlManager(CarContext context) {
        // Only looks the adapter up; no handle is created and no callback registered until the
        // first command.
        mRemoteControlAdapter = (RemoteControlAdapter) context.getCarConnection()
                .getService("REMOTE_CONTROL_ADAPTER");
    }

    /**
     * Called only when mHandle is -1, from the command methods.
     */
    private void createHandle() {
        try {
            // create must succeed first, because the callback is registered against the handle it
            // returns.
            mHandle = mRemoteControlAdapter.create();
            mRemoteControlAdapter.setRemoteControlAdapterCallback(mHandle, mCallback);
        } catch (ConnectionException e) {
            // Both failure types become IllegalStateException, keeping the original as cause.
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }

    }

    /**
     * Used by destroy; leaves the manager ready to create a fresh handle on the next command.
     */
    private void destroyHandle() {
        // A handle of -1 is never passed to dispose.
        if (mHandle != -1) {
            try {
                // Any exception from dispose is swallowed so that the reset below and the list
                // clearing in destroy still run.
                mRemoteControlAdapter.dispose(mHandle);
            } catch (Exception e) {
                // ignored, the handle is reset below
            }
        }
        mHandle = -1;
    }

    // ////////////////////////////////////////////////
    // Listener

    /**
     * Add a {@link LockEventListener} which will be called on remote control lock events.
     * 
     * @param lockEventListener
     *            the listener to be added
     */
    public void addLockEventListener(LockEventListener lockEventListener) {
        // contains compares with equals, so a listener equal to one already present is not added a
        // second time.
        if (!mLockEventListener.contains(lockEventListener)) {
            mLockEventListener.add(lockEventListener);
        }

    }

    /**
     * Remove a {@link LockEventListener}.
     * 
     * @param lockEventListener
     *            the listener to be removed
     */
    public void removeLockEventListener(LockEventListener lockEventListener) {
        // Removes the first element equal to the argument; an absent listener leaves the list as
        // it is.
        if (mLockEventListener.contains(lockEventListener)) {
            mLockEventListener.remove(lockEventListener);
        }
    }

    /**
     * addControlListener.
     * 
     * @param controlListener
     *            the controlListener.
     */
    public void addControlListener(ControlListener controlListener) {
        // Same duplicate rule as for lock listeners; adding does not create the handle.
        if (!mControlListener.contains(controlListener)) {
            mControlListener.add(controlListener);
        }

    }

    /**
     * removeControlListener.
     * 
     * @param controlListener
     *            the controlListener.
     */
    public void removeControlListener(ControlListener controlListener) {
        // Same equals-based removal as removeLockEventListener.
        if (mControlListener.contains(controlListener)) {
            mControlListener.remove(controlListener);
        }
    }

    /**
     * Adds {@link MuteEventListener} which will be called on mute events
     * 
     * @param muteEventListener
     *            the listener to be added
     */
    public void addMuteEventListener(MuteEventListener muteEventListener) {
        // Duplicates by equals are skipped, keeping one mute callback per listener.
        if (!mMuteEventListener.contains(muteEventListener)) {
            mMuteEventListener.add(muteEventListener);
        }

    }

    /**
     * Removes a {@link MuteEventListener}.
     * 
     * @param muteEventListener
     *            the listener to be removed
     */
    public void removeMuteEventListener(MuteEventListener muteEventListener) {
        // An absent listener is ignored.
        if (mMuteEventListener.contains(muteEventListener)) {
            mMuteEventListener.remove(muteEventListener);
        }
    }

    /**
     * Add EntListEventListener
     * 
     * @param entListEventListener
     *            the listener to be added
     */
    public void addEntListEventListener(EntListEventListener entListEventListener) {
        // Same duplicate check; list events reach it only after the first command has registered
        // the callback.
        if (!mEntListEventListener.contains(entListEventListener)) {
            mEntListEventListener.add(entListEventListener);
        }

    }

    /**
     * Remove EntListEventListener
     * 
     * @param entListEventListener
     *            the listener to be removed
     */
    public void removeEntListEventListener(EntListEventListener entListEventListener) {
        // Removal by equals; unknown listeners are ignored.
        if (mEntListEventListener.contains(entListEventListener)) {
            mEntListEventListener.remove(entListEventListener);
        }

    }

    /**
     * Add EntSourceEventListener
     * 
     * @param entSourceEventListener
     *            the listener to be added
     */
    public void addEntSourceEventListener(EntSourceEventListener entSourceEventListener) {
        // Duplicates by equals are skipped.
        if (!mEntSourceEventListener.contains(entSourceEventListener)) {
            mEntSourceEventListener.add(entSourceEventListener);
        }

    }

    /**
     * Remove EntSourceEventListener
     * 
     * @param entSourceEventListener
     *            the listener to be removed
     */
    public void removeEntSourceEventListener(EntSourceEventListener entSourceEventListener) {
        // An absent listener is ignored.
        if (mEntSourceEventListener.contains(entSourceEventListener)) {
            mEntSourceEventListener.remove(entSourceEventListener);
        }

    }

    /**
     * Add EntPlaylistEventListener
     * 
     * @param entPlaylistEventListener
     *            the listener to be added
     */
    public void addEntPlaylistEventListener(EntPlaylistEventListener entPlaylistEventListener) {
        // Same duplicate rule as the other add methods.
        if (!mEntPlaylistEventListener.contains(entPlaylistEventListener)) {
            mEntPlaylistEventListener.add(entPlaylistEventListener);
        }

    }

    /**
     * Remove EntPlaylistEventListener
     * 
     * @param entPlaylistEventListener
     *            the listener to be removed
     */
    public void removeEntPlaylistEventListener(EntPlaylistEventListener entPlaylistEventListener) {
        // Removal by equals; unknown listeners are ignored.
        if (mEntPlaylistEventListener.contains(entPlaylistEventListener)) {
            mEntPlaylistEventListener.remove(entPlaylistEventListener);
        }

    }

    /**
     * Add PlaybackEventListener
     * 
     * @param playbackEventListener
     *            the listener to be added
     */
    public void addPlaybackEventListener(PlaybackEventListener playbackEventListener) {
        // Duplicates by equals are skipped.
        if (!mPlaybackEventListener.contains(playbackEventListener)) {
            mPlaybackEventListener.add(playbackEventListener);
        }

    }

    /**
     * Remove PlaybackEventListener
     * 
     * @param playbackEventListener
     *            the listener to be removed
     */
    public void removePlaybackEventListener(PlaybackEventListener playbackEventListener) {
        // An absent listener is ignored.
        if (mPlaybackEventListener.contains(playbackEventListener)) {
            mPlaybackEventListener.remove(playbackEventListener);
        }

    }

    /**
     * Add a {@link HeadphoneEventListener} which will be called on headphone events.
     * 
     * @param headphoneEventListener
     *            the listener to be added
     */
    public void addHeadphoneEventListener(HeadphoneEventListener headphoneEventListener) {
        // Same duplicate rule; headphone events need a created handle like every other event type.
        if (!mHeadphoneEventListener.contains(headphoneEventListener)) {
            mHeadphoneEventListener.add(headphoneEventListener);
        }

    }

    /**
     * Remove a {@link HeadphoneEventListener}.
     * 
     * @param headphoneEventListener
     *            the listener to be removed
     */
    public void removeHeadphoneEventListener(HeadphoneEventListener headphoneEventListener) {
        // Removal by equals; unknown listeners are ignored.
        if (mHeadphoneEventListener.contains(headphoneEventListener)) {
            mHeadphoneEventListener.remove(headphoneEventListener);
        }

    }

    // ////////////////////////////////////////////////
    // Commands to car

    /**
     * sendCoords.
     * 
     * @param xPositionTrackballR
     *            the xPositionTrackballR.
     * @param yPositionTrackballR
     *            the yPositionTrackballR.
     * @param zPositionTrackballR
     *            the zPositionTrackballR.
     * @param xPositionTrackballG
     *            the xPositionTrackballG.
     * @param yPositionTrackballG
     *            the yPositionTrackballG.
     * @param zPositionTrackballG
     *            the zPositionTrackballG.
     * @param velocityTrackball
     *            the velocityTrackball.
     */
    public void sendCoords(int xPositionTrackballR, int yPositionTrackballR,
            int zPositionTrackballR,
            int xPositionTrackballG, int yPositionTrackballG, int zPositionTrackballG,
            int velocityTrackball) {
        // Creates the handle on first use; if that fails, the IllegalStateException comes from
        // createHandle and no coordinates are sent.
        if (mHandle == -1) {
            createHandle();
        }
        // The two checked adapter failures are rethrown as IllegalStateException, so callers only
        // face unchecked exceptions.
        try {
            // All seven values are sent as given, with no range check.
            mRemoteControlAdapter.sendCoords(mHandle, xPositionTrackballR, yPositionTrackballR,
                    zPositionTrackballR, xPositionTrackballG, yPositionTrackballG,
                    zPositionTrackballG, velocityTrackball);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }

    }

    /**
     * rotary.
     * 
     * @param steps
     *            the steps.
     * @param speed
     *            the speed.
     * @param rotBtn
     *            the rotBtn.
     * @param tilt
     *            the tilt.
     * @param btnState
     *            the btnState.
     */
    public void rotary(int steps, boolean speed, boolean rotBtn, BMWRemoting.RotaryTilt tilt,
            BMWRemoting.ButtonState btnState) {
        if (mHandle == -1) {
            createHandle();
        }
        try {
            // steps and both flags go to the adapter unchanged; tilt and btnState are passed as
            // remoting enums.
            mRemoteControlAdapter.rotary(mHandle, steps, speed, rotBtn, tilt, btnState);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * lock.
     */
    public void lock() {
        // Needs no argument beyond the handle, which is created here if absent.
        if (mHandle == -1) {
            createHandle();
        }
        try {
            mRemoteControlAdapter.lock(mHandle);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * button.
     * 
     * @param up
     *            the state.
     * @param down
     *            the state.
     * @param left
     *            the state.
     * @param right
     *            the state.
     * @param back
     *            the state.
     * @param enter
     *            the state.
     * @param activeControl
     *            the state.
     */
    public void button(BMWRemoting.ButtonState up, BMWRemoting.ButtonState down,
            BMWRemoting.ButtonState left, BMWRemoting.ButtonState right,
            BMWRemoting.ButtonState back, BMWRemoting.ButtonState enter,
            BMWRemoting.ButtonState activeControl) {
        if (mHandle == -1) {
            createHandle();
        }
        try {
            // The seven states are passed in the fixed order up, down, left, right, back, enter,
            // activeControl, matching the parameter order.
            mRemoteControlAdapter.button(mHandle, up, down, left, right, back, enter, activeControl);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * volume.
     * 
     * @param vol
     *            the vol.
     */
    public void volume(BMWRemoting.VolumeState vol) {
        if (mHandle == -1) {
            createHandle();
        }
        try {
            // The VolumeState is forwarded as is; handle creation and error mapping follow the
            // same rules as sendCoords.
            mRemoteControlAdapter.volume(mHandle, vol);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * skip.
     * 
     * @param skip
     *            the skip.
     */
    public void skip(BMWRemoting.SkipState skip) {
        if (mHandle == -1) {
            createHandle();
        }
        try {
            // The SkipState is forwarded unchanged under the same lazy-handle rule.
            mRemoteControlAdapter.skip(mHandle, skip);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * mute.
     * 
     * @param mute
     *            the mute.
     */
    public void mute(boolean mute) {
        if (mHandle == -1) {
            // On a fresh manager this also registers the callback that dispatches mute events to
            // MuteEventListener instances.
            createHandle();
        }
        try {
            mRemoteControlAdapter.mute(mHandle, mute);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * entSourceControl.
     * 
     * @param entSource
     *            the entSource.
     * @param stationName
     *            the stationName.
     * @param identSource
     *            the identSource.
     * @param activeSource
     *            the activeSource.
     */
    public void entSourceControl(int entSource, String stationName, boolean identSource,
            boolean activeSource) {
        if (mHandle == -1) {
            createHandle();
        }
        try {
            // stationName goes to the adapter as is; a null value is not checked here.
            mRemoteControlAdapter.entSourceControl(mHandle, entSource, stationName, identSource,
                    activeSource);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * playlistControl.
     * 
     * @param mode
     *            the mode.
     * @param index
     *            the index.
     */
    public void playlistControl(BMWRemoting.PlaylistCommand mode, int index) {
        if (mHandle == -1) {
            createHandle();
        }
        try {
            // mode and index go to the adapter unchanged, with no check of index.
            mRemoteControlAdapter.playlistControl(mHandle, mode, index);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * playbackControl.
     * 
     * @param launchApp
     *            the launchApp.
     */
    public void playbackControl(BMWRemoting.PlaybackState launchApp) {
        if (mHandle == -1) {
            createHandle();
        }
        try {
            // The PlaybackState is sent as given; playback states reported back are dispatched
            // separately through onPlaybackEvent.
            mRemoteControlAdapter.playbackControl(mHandle, launchApp);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * send headphone option.
     * 
     * @param state
     *            the state.
     */
    public void headphoneControl(boolean state) {
        if (mHandle == -1) {
            createHandle();
        }
        try {
            // Same lazy-handle and error rules as the other commands.
            mRemoteControlAdapter.headphoneControl(mHandle, state);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }

    }

    /**
     * Destroy the RemoteControlManager.
     */
    public void destroy() {
        // The handle is disposed before the lists are cleared; a dispatch already running finishes
        // on its snapshot, and later dispatches find empty lists.
        destroyHandle();

        // Listeners are not restored if a later command recreates the handle; they must be added
        // again.
        mLockEventListener.clear();
        mControlListener.clear();
        mMuteEventListener.clear();
        mEntListEventListener.clear();
        mEntSourceEventListener.clear();
        mEntPlaylistEventListener.clear();
        mPlaybackEventListener.clear();
        mHeadphoneEventListener.clear();

    }

}
