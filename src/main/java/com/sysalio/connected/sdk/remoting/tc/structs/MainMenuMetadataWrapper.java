/*
 * Keeps one main-menu entry of a MainMenuMetadata in nullable fields so it can be serialized and
 * compared by value: its sink, entry number, track id and three lines of text. The constructor
 * copies the six public fields, and unwrap writes the non-null ones into a new MainMenuMetadata.
 * Equals and hashCode walk the same six fields in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MainMenuMetadata;
import com.sysalio.messaging.HeadUnitTypes.SinkPosition;

import java.io.Serializable;

/**
 * Wrapper class to wrap com.sysalio.messaging.HeadUnitTypes.MainMenuMetadata as Serializable and make fully
 * null-safe.
 */
public class MainMenuMetadataWrapper implements Serializable {

    /**
     * Shared with the wrapped struct by reference, not copied.
     */
    private SinkPosition sink;
    private Long menuEntry;
    private Long trackId;
    /**
     * The three text lines are independent; any of them may be null, and a null line is never
     * equal to a non-null one.
     */
    private String firstLineText;
    private String secondLineText;
    private String thirdLineText;

    public MainMenuMetadataWrapper() {
    }

    public MainMenuMetadataWrapper(MainMenuMetadata unwrapped) {
        // A null MainMenuMetadata leaves all six fields null.
        if (unwrapped != null) {
            sink = unwrapped.sink;
            menuEntry = unwrapped.menuEntry;
            trackId = unwrapped.trackId;
            firstLineText = unwrapped.firstLineText;
            secondLineText = unwrapped.secondLineText;
            thirdLineText = unwrapped.thirdLineText;
        }
    }

    @Override
    public String toString() {
        // Null fields print as "null", e.g. MainMenuMetadata(sink=null; menuEntry=2; trackId=null;
        // firstLineText=Radio; secondLineText=null; thirdLineText=null).
        return String.format("MainMenuMetadata(sink=%s; menuEntry=%s; trackId=%s; firstLineText=%s; secondLineText=%s; thirdLineText=%s)", sink, menuEntry, trackId, firstLineText, secondLineText, thirdLineText);
    }

    public SinkPosition getSink() {
        return sink;
    }

    public void setSink(SinkPosition sink) {
        this.sink = sink;
    }

    public Long getMenuEntry() {
        return menuEntry;
    }

    public void setMenuEntry(Long menuEntry) {
        this.menuEntry = menuEntry;
    }

    public Long getTrackId() {
        return trackId;
    }

    public void setTrackId(Long trackId) {
        this.trackId = trackId;
    }

    public String getFirstLineText() {
        return firstLineText;
    }

    public void setFirstLineText(String firstLineText) {
        this.firstLineText = firstLineText;
    }

    public String getSecondLineText() {
        return secondLineText;
    }

    public void setSecondLineText(String secondLineText) {
        this.secondLineText = secondLineText;
    }

    public String getThirdLineText() {
        return thirdLineText;
    }

    public void setThirdLineText(String thirdLineText) {
        this.thirdLineText = thirdLineText;
    }

    /**
     * @return an instance of HeadUnitTypes.MainMenuMetadata.
     */
    public MainMenuMetadata unwrap() {
        MainMenuMetadata unwrapped = new MainMenuMetadata();
        // A setter is called only for a field that holds a value, so unset fields keep what the
        // new MainMenuMetadata starts with.
        if (sink != null) {
            unwrapped.setSink(sink);
        }
        if (menuEntry != null) {
            unwrapped.setMenuEntry(menuEntry);
        }
        if (trackId != null) {
            unwrapped.setTrackId(trackId);
        }
        if (firstLineText != null) {
            unwrapped.setFirstLineText(firstLineText);
        }
        if (secondLineText != null) {
            unwrapped.setSecondLineText(secondLineText);
        }
        if (thirdLineText != null) {
            unwrapped.setThirdLineText(thirdLineText);
        }
        return unwrapped;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MainMenuMetadataWrapper)) {
            return false;
        }
        MainMenuMetadataWrapper other = (MainMenuMetadataWrapper) o;
        // With & every field is compared; the Strings compare by content through String.equals.
        return EqualsUtil.equals(sink, this, other.sink, other)
                & EqualsUtil.equals(menuEntry, this, other.menuEntry, other)
                & EqualsUtil.equals(trackId, this, other.trackId, other)
                & EqualsUtil.equals(firstLineText, this, other.firstLineText, other)
                & EqualsUtil.equals(secondLineText, this, other.secondLineText, other)
                & EqualsUtil.equals(thirdLineText, this, other.thirdLineText, other);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 37 before adding the next field's hash.
        // Swapping the same texts between lines, e.g. first and second, therefore usually changes
        // the code.
        int result = 17;
        result = HashCodeUtil.hash(result, sink, this);
        result = HashCodeUtil.hash(result, menuEntry, this);
        result = HashCodeUtil.hash(result, trackId, this);
        result = HashCodeUtil.hash(result, firstLineText, this);
        result = HashCodeUtil.hash(result, secondLineText, this);
        result = HashCodeUtil.hash(result, thirdLineText, this);
        return result;
    }
}
