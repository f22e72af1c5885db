package de.torvatec.connected.lib.find_mate.presentation;

import com.velmeto.api.maps.model.LatLng;
import de.torvatec.connected.lib.find_mate.tag.BatteryState;
import de.torvatec.connected.lib.find_mate.tag.TagIconType;
import de.torvatec.connected.lib.find_mate.tag.TagState;

import java.util.Date;

/**
 * Wraps a Find Mate Tag to provide observable streams of data for several of its property values.
 */
public class ObservableFindMateTag implements TagViewModel {

    private TagViewModel delegate;
    private com.jakewharton.rxrelay2.BehaviorRelay<TagState> stateSubject;
    private com.jakewharton.rxrelay2.BehaviorRelay<String> nameSubject;
    private com.jakewharton.rxrelay2.BehaviorRelay<TagIconType> iconTypeSubject;
    private com.jakewharton.rxrelay2.BehaviorRelay<BatteryState> batteryStateSubject;
    private com.jakewharton.rxrelay2.BehaviorRelay<Boolean> hmiNotificationSubject;
    private com.jakewharton.rxrelay2.BehaviorRelay<Boolean> phoneNotificationSubject;
    private com.jakewharton.rxrelay2.BehaviorRelay<Boolean> phoneNotificationSoundSubject;
    private com.jakewharton.rxrelay2.BehaviorRelay<Boolean> smartphoneFinderSubject;
    private com.jakewharton.rxrelay2.BehaviorRelay<Date> dateSubject;
    private com.jakewharton.rxrelay2.BehaviorRelay<LatLng> locationSubject;
    private com.jakewharton.rxrelay2.BehaviorRelay<Boolean> alarmTriggeredSubject;

    /**
     * Every stream is seeded from the delegate's current value, so a new subscriber gets the
     * present state at once and does not wait for the next setter call; the location only once
     * one is known.
     */
    public ObservableFindMateTag(TagViewModel delegate) {
        this.delegate = delegate;
        stateSubject = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(delegate.getState());
        nameSubject = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(delegate.getName());
        iconTypeSubject = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(delegate.getIconType());
        batteryStateSubject = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(delegate.getBatteryState());
        hmiNotificationSubject = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(delegate.isHmiNotificationEnabled());
        phoneNotificationSubject = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(delegate.isPhoneNotificationEnabled());
        phoneNotificationSoundSubject = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(delegate.isPhoneNotificationSoundEnabled());
        smartphoneFinderSubject = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(delegate.isSmartphoneFinderEnabled());
        dateSubject = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(delegate.getLastSeen());
        locationSubject = delegate.getLocation() == null ? com.jakewharton.rxrelay2.BehaviorRelay.<LatLng>create()
                : com.jakewharton.rxrelay2.BehaviorRelay.createDefault(delegate.getLocation());
        alarmTriggeredSubject = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(delegate.isAlarmTriggered());
    }

    /////////////////////////////////////////////////////////////////////////////
    //// Public Methods
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public TagState getState() {
        return delegate.getState();
    }

    /**
     * Emits only through setState; changes made on the delegate directly do not reach this
     * stream.
     */
    public io.reactivex.Observable<TagState> stateStream() {
        return stateSubject;
    }

    @Override
    public String getTagId() {
        return delegate.getTagId();
    }

    @Override
    public BatteryState getBatteryState() {
        return delegate.getBatteryState();
    }

    /**
     * Emits the battery state passed to setBatteryState.
     */
    public io.reactivex.Observable<BatteryState> batteryStateStream() {
        return batteryStateSubject;
    }

    @Override
    public String getName() {
        return delegate.getName();
    }

    @Override
    public TagIconType getIconType() {
        return delegate.getIconType();
    }

    /**
     * The delegate is updated before the stream emits, so getBatteryState already returns the new value
     * inside a subscriber.
     */
    @Override
    public void setBatteryState(BatteryState batteryState) {
        delegate.setBatteryState(batteryState);
        batteryStateSubject.accept(batteryState);
    }

    /**
     * The name is pushed into nameSubject, and no public method returns that stream.
     */
    @Override
    public void setName(String name) {
        delegate.setName(name);
        nameSubject.accept(name);
    }

    @Override
    public void setState(TagState state) {
        delegate.setState(state);
        stateSubject.accept(state);
    }

    @Override
    public void setIconType(TagIconType iconType) {
        delegate.setIconType(iconType);
        iconTypeSubject.accept(iconType);
    }

    @Override
    public String getImagePath() {
        return delegate.getImagePath();
    }

    @Override
    public String getImageUri() {
        return delegate.getImageUri();
    }

    /**
     * Only the delegate changes here; no stream emits on an image path change.
     */
    @Override
    public void setImagePath(String imagePath) {
        delegate.setImagePath(imagePath);
    }

    @Override
    public boolean isHmiNotificationEnabled() {
        return delegate.isHmiNotificationEnabled();
    }

    @Override
    public boolean isSmartphoneFinderEnabled() {
        return delegate.isSmartphoneFinderEnabled();
    }

    @Override
    public boolean isPhoneNotificationEnabled() {
        return delegate.isPhoneNotificationEnabled();
    }

    @Override
    public boolean isPhoneNotificationSoundEnabled() {
        return delegate.isPhoneNotificationSoundEnabled();
    }

    @Override
    public Date getLastSeen() {
        return delegate.getLastSeen();
    }

    /**
     * Emits the last-seen date, starting with the delegate's value at construction.
     */
    public io.reactivex.Observable<Date> dateStream() {
        return dateSubject;
    }

    @Override
    public void setLastSeen(Date lastSeen) {
        delegate.setLastSeen(lastSeen);
        dateSubject.accept(lastSeen);
    }

    @Override
    public LatLng getLocation() {
        return delegate.getLocation();
    }

    /**
     * Emits every location passed to setLocation, starting with the delegate's value at
     * construction.
     */
    public io.reactivex.Observable<LatLng> locationStream() {
        return locationSubject;
    }

    @Override
    public void setLocation(LatLng location) {
        delegate.setLocation(location);
        locationSubject.accept(location);
    }

    @Override
    public boolean isAlarmTriggered() {
        return delegate.isAlarmTriggered();
    }

    /**
     * This stream is seeded from isAlarmTriggered but after that it only emits values passed to
     * setAlarmTriggered.
     */
    public io.reactivex.Observable<Boolean> alarmTriggeredStream() {
        return alarmTriggeredSubject;
    }

    /**
     * Forwards to the delegate and emits the same flag on alarmTriggeredStream.
     */
    @Override public void setAlarmTriggered(boolean alarmTriggered) {
        delegate.setAlarmTriggered(alarmTriggered);
        alarmTriggeredSubject.accept(alarmTriggered);
    }

}
