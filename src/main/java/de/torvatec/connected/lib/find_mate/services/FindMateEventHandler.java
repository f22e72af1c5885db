/*
 * Registered as the library's listener in its constructor, this class turns library callbacks into
 * repository updates and relay emissions. Each callback updates tagRepository, pushes a value onto
 * a relay, or both; callbacks the app does not use have empty bodies. Failures become TagException
 * values passed through report, so the public streams never terminate with an error. initialize
 * only asks callbacks to ensure that the library exists.
 */
package de.torvatec.connected.lib.find_mate.services;

import com.cyletro.findmate.FindMateListener;
import com.cyletro.findmate.FindMateManager.DistanceRange;
import com.cyletro.findmate.FindMateManager.Profile;
import com.cyletro.findmate.OperationResult;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.errors.tag.TagCommandException;
import de.torvatec.connected.lib.errors.tag.TagException;
import de.torvatec.connected.lib.errors.tag.TagLockException;
import de.torvatec.connected.lib.errors.tag.TagNotFoundException;
import de.torvatec.connected.lib.errors.tag.TagReadException;
import de.torvatec.connected.lib.errors.tag.TagSecurityException;
import de.torvatec.connected.lib.errors.tag.TagStateException;
import de.torvatec.connected.lib.errors.tag.TagWriteException;
import de.torvatec.connected.lib.find_mate.tag.BatteryState;
import de.torvatec.connected.lib.find_mate.tag.FindMateCallbacks;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tag.TagState;
import de.torvatec.connected.lib.find_mate.tag.alarm.FindMateAlarmResult;
import de.torvatec.connected.lib.find_mate.tag.event.TagBatteryUpdate;
import de.torvatec.connected.lib.find_mate.tag.event.TagStateEvent;

import io.reactivex.Observable;

/**
 * Listens to the Find Mate library, keeps the tag repository up to date and offers the events as
 * streams. A null OperationResult from the library means success.
 */
public final class FindMateEventHandler implements FindMateEvents, FindMateListener
{
    private final FindMateCallbacks callbacks;
    private final TagRepository tagRepository;

    /**
     * Publish relays keep nothing: a subscriber sees only the events that occur after it
     * subscribes.
     */
    private final PublishRelay<TagException> connectionEvents = PublishRelay.create();
    private final PublishRelay<String> registeredTagIds = PublishRelay.create();
    private final PublishRelay<String> deregisteredTagIds = PublishRelay.create();
    private final PublishRelay<String> reconnectedTagIds = PublishRelay.create();
    private final PublishRelay<String> unknownTagIds = PublishRelay.create();
    /**
     * The only replaying relay: a late subscriber gets the latest availability at once, but
     * receives nothing before the first service or Bluetooth callback.
     */
    private final BehaviorRelay<Boolean> bluetoothAvailable = BehaviorRelay.create();
    private final PublishRelay<FindMateAlarmResult> startedAlarms = PublishRelay.create();
    private final PublishRelay<FindMateAlarmResult> stoppedAlarms = PublishRelay.create();

    public FindMateEventHandler(FindMateCallbacks callbacks, TagRepository tagRepository)
    {
        this.callbacks = callbacks;
        this.tagRepository = tagRepository;
        // Registering here means no separate listener registration is needed before initialize is
        // called.
        callbacks.addListener(this);
    }

    @Override
    public void initialize()
    {
        callbacks.ensureFindMate();
    }

    @Override
    public Observable<TagException> getConnectionEvents()
    {
        return connectionEvents;
    }

    @Override
    public Observable<String> getRegisteredTagIds()
    {
        return registeredTagIds;
    }

    @Override
    public Observable<String> getDeregisteredTagIds()
    {
        return deregisteredTagIds;
    }

    @Override
    public Observable<String> getReconnectedTagIds()
    {
        return reconnectedTagIds;
    }

    @Override
    public Observable<String> getUnknownTagIds()
    {
        return unknownTagIds;
    }

    @Override
    public Observable<Boolean> getBluetoothAvailable()
    {
        return bluetoothAvailable;
    }

    @Override
    public Observable<FindMateAlarmResult> getStartedAlarms()
    {
        return startedAlarms;
    }

    @Override
    public Observable<FindMateAlarmResult> getStoppedAlarms()
    {
        return stoppedAlarms;
    }

    private void report(TagException exception)
    {
        // The repository is updated before subscribers are told, so a subscriber reacting to the
        // exception finds the repository already past onTagException.
        tagRepository.onTagException(exception);
        connectionEvents.accept(exception);
    }

    @Override
    public void onServiceReady()
    {
        // Service ready and Bluetooth on both emit true without deduplication, so subscribers may
        // receive true twice in a row.
        bluetoothAvailable.accept(true);
    }

    @Override
    public void onBluetoothOff()
    {
        bluetoothAvailable.accept(false);
    }

    @Override
    public void onBluetoothOn()
    {
        bluetoothAvailable.accept(true);
    }

    @Override
    public void onScanError()
    {
        // Scan errors go only to the stream, not through report, so the repository is not told
        // about them.
        connectionEvents.accept(new TagNotFoundException());
    }

    /**
     * A tag already in the collection has been reconnected; any other tag is newly registered.
     */
    @Override
    public void onTagRegistered(OperationResult error, String tag)
    {
        // Whether the tag is known is decided once, before the error check, and it chooses both
        // the exception type and the success branch.
        boolean known = tagRepository.isTagInRange(tag);
        if (error != null)
        {
            // The exception type depends on known: TagSecurityException for a tag that
            // isTagInRange reports, TagCommandException otherwise.
            report(known ? new TagSecurityException(error, tag) : new TagCommandException(error, tag));
        } else if (known)
        {
            tagRepository.selectTag(tag);
            reconnectedTagIds.accept(tag);
        } else
        {
            // A new tag is rung, then announced on the registered and the unknown streams, in that
            // order.
            tagRepository.ringTag(tag);
            registeredTagIds.accept(tag);
            unknownTagIds.accept(tag);
        }
    }

    @Override
    public void onTagUnregistered(String tag, int unregisterCode)
    {
        // The unregister code is not used; the repository is updated first, and then the id is
        // emitted.
        tagRepository.unregisterTag(tag);
        deregisteredTagIds.accept(tag);
    }

    @Override
    public void onFilterParametersSet(String tag, int samplingRate, int bufferSize)
    {
    }

    @Override
    public void onLocateRequested(String tag)
    {
        tagRepository.registerTag(tag);
    }

    @Override
    public void onBatteryStateChanged(String tag, int batteryState)
    {
        // BatteryState.fromFindMateBattery converts the library's raw battery integer before it
        // reaches the repository; onBatteryStateRead does the same on success.
        tagRepository.setAlarmProfile(new TagBatteryUpdate(tag, BatteryState.fromFindMateBattery(batteryState)));
    }

    @Override
    public void onBatteryLevelViolated(String tag)
    {
        // A violated level carries no value, so the state is set straight to NOT_OK.
        tagRepository.setAlarmProfile(new TagBatteryUpdate(tag, BatteryState.NOT_OK));
    }

    @Override
    public void onDistanceChanged(String tag, int distance)
    {
    }

    @Override
    public void onDistanceRead(OperationResult error, String tag, int distance)
    {
    }

    @Override
    public void onStateChanged(String tag, DistanceRange prevDistanceRange, DistanceRange newDistanceRange, int confidenceLevel)
    {
        // Only the new range is used; the previous range and the confidence level are ignored.
        tagRepository.setSoundMode(new TagStateEvent(tag, TagState.fromFindMateState(newDistanceRange)));
    }

    @Override
    public void onStateRead(OperationResult error, String tag, DistanceRange distanceRange, int confidenceLevel)
    {
        if (error != null)
        {
            // A failed read reaches the repository and the stream only through report, and the
            // state is left unchanged.
            report(new TagStateException(error, tag));
        } else
        {
            tagRepository.setSoundMode(new TagStateEvent(tag, TagState.fromFindMateState(distanceRange)));
        }
    }

    @Override
    public void onAntiTheftModeRead(OperationResult errorString, String tag, boolean isAntiTheftModeMode)
    {
    }

    @Override
    public void onAntiTheftModeWritten(OperationResult errorString, String tag, boolean isAntiTheftMode)
    {
    }

    @Override
    public void onRangeThresholdsRead(OperationResult error, String tag, double[] ranges)
    {
    }

    @Override
    public void onSoundVolumeRead(OperationResult error, String tag, int soundVolume)
    {
    }

    @Override
    public void onSoundVolumeWritten(OperationResult errorString, String tag, int volume)
    {
    }

    @Override
    public void onAlarmProfileRead(OperationResult error, String tag, Profile soundProfile, int alarmPeriod)
    {
    }

    @Override
    public void onAlarmProfileWritten(OperationResult error, String tag, Profile soundProfile, int alarmPeriod)
    {
    }

    @Override
    public void onAlarmStarted(OperationResult error, String tag)
    {
        if (error != null)
        {
            // On failure nothing is emitted on startedAlarms; only the connection stream and the
            // repository hear of it.
            report(new TagWriteException(error, tag));
        } else
        {
            tagRepository.locateTag(tag);
            startedAlarms.accept(new FindMateAlarmResult(tag));
        }
    }

    @Override
    public void onAlarmStopped(OperationResult error, String tag)
    {
        if (error != null)
        {
            report(new TagLockException(error, tag));
        } else
        {
            // On success the repository call comes before stoppedAlarms emits, as it does for
            // started alarms.
            tagRepository.deleteTag(tag);
            stoppedAlarms.accept(new FindMateAlarmResult(tag));
        }
    }

    @Override
    public void onSoftwareVersionRead(String tag, int major, int minor, OperationResult error)
    {
        // Only a failure is acted on; a successfully read version is not stored.
        if (error != null)
        {
            report(new TagReadException("Software version not read", error, tag));
        }
    }

    @Override
    public void onNormalZoneIntervalRead(String tag, int interval, OperationResult error)
    {
    }

    @Override
    public void onNormalZoneIntervalWritten(OperationResult error, String tag, int writtenInterval)
    {
    }

    @Override
    public void onOutOfConnectionIntervalRead(String tag, int interval, OperationResult error)
    {
    }

    @Override
    public void onOutOfConnectionIntervalWritten(OperationResult error, String tag, int writtenInterval)
    {
    }

    @Override
    public void onBatteryStateRead(OperationResult error, String tag, int batteryState)
    {
        if (error != null)
        {
            report(new TagReadException("Battery state not read", error, tag));
        } else
        {
            tagRepository.setAlarmProfile(new TagBatteryUpdate(tag, BatteryState.fromFindMateBattery(batteryState)));
        }
    }

    @Override
    public void onRssiValue(String tag, int rssi)
    {
    }
}
