/*
 * Copies the nine fields of a head-unit PlayerMetadata struct into a serializable wrapper and back
 * again. These are the sink, menu entry, track id and UI type, plus the texts and types of its
 * lines. Every field is a flat value or a HeadUnitTypes enum, so the constructor assigns each one
 * directly. unwrap passes each non-null field to the matching setter on a new struct, and equals
 * and hashCode cover the same nine fields in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

public class PlayerMetadataWrapper implements Serializable {

    private HeadUnitTypes.SinkPosition sink;

    /**
     * menuEntry and trackId are boxed Longs, so null means unset, and unwrap then leaves the
     * matching struct field untouched.
     */
    private Long menuEntry;

    private Long trackId;

    private HeadUnitTypes.MetadataUiType uiType;

    /**
     * The text and type of each line are separate fields that nothing here ties together, so
     * setting one leaves the other as it was.
     */
    private String firstLineText;

    private HeadUnitTypes.MetadataLineType firstLineType;

    private String secondLineText;

    private HeadUnitTypes.MetadataLineType secondLineType;

    /**
     * threeRowText has no paired type field, unlike the first and second lines.
     */
    private String threeRowText;

    public PlayerMetadataWrapper() {
        // default
    }

    /**
     * A null struct leaves every field null. Each value is taken as is with no conversion, so the
     * wrapper holds the same strings and enum constants as the struct.
     */
    public PlayerMetadataWrapper(HeadUnitTypes.PlayerMetadata playerMetadata) {
        if (playerMetadata != null) {
            this.sink = playerMetadata.sink;
            this.menuEntry = playerMetadata.menuEntry;
            this.trackId = playerMetadata.trackId;
            this.uiType = playerMetadata.uiType;
            this.firstLineText = playerMetadata.firstLineText;
            this.firstLineType = playerMetadata.firstLineType;
            this.secondLineText = playerMetadata.secondLineText;
            this.secondLineType = playerMetadata.secondLineType;
            this.threeRowText = playerMetadata.threeRowText;
        }
    }

    @Override
    public String toString() {
        return String.format("PlayerMetadata(sink=%s; menuEntry=%s; trackId=%s; uiType=%s; firstLineText=%s; firstLineType=%s; secondLineText=%s; secondLineType=%s; threeRowText=%s)",
                        this.sink,
                        this.menuEntry,
                        this.trackId,
                        this.uiType,
                        this.firstLineText,
                        this.firstLineType,
                        this.secondLineText,
                        this.secondLineType,
                        this.threeRowText);
    }

    public HeadUnitTypes.SinkPosition getSink() {
        return this.sink;
    }

    public void setSink(HeadUnitTypes.SinkPosition sink) {
        this.sink = sink;
    }

    public Long getMenuEntry() {
        return this.menuEntry;
    }

    public void setMenuEntry(Long menuEntry) {
        this.menuEntry = menuEntry;
    }

    public Long getTrackId() {
        return this.trackId;
    }

    public void setTrackId(Long trackId) {
        this.trackId = trackId;
    }

    public HeadUnitTypes.MetadataUiType getUiType() {
        return this.uiType;
    }

    public void setUiType(HeadUnitTypes.MetadataUiType uiType) {
        this.uiType = uiType;
    }

    public String getFirstLineText() {
        return this.firstLineText;
    }

    public void setFirstLineText(String firstLineText) {
        this.firstLineText = firstLineText;
    }

    public HeadUnitTypes.MetadataLineType getFirstLineType() {
        return this.firstLineType;
    }

    public void setFirstLineType(HeadUnitTypes.MetadataLineType firstLineType) {
        this.firstLineType = firstLineType;
    }

    public String getSecondLineText() {
        return this.secondLineText;
    }

    public void setSecondLineText(String secondLineText) {
        this.secondLineText = secondLineText;
    }

    public HeadUnitTypes.MetadataLineType getSecondLineType() {
        return this.secondLineType;
    }

    public void setSecondLineType(HeadUnitTypes.MetadataLineType secondLineType) {
        this.secondLineType = secondLineType;
    }

    public String getThreeRowText() {
        return this.threeRowText;
    }

    public void setThreeRowText(String threeRowText) {
        this.threeRowText = threeRowText;
    }

    /**
     * Builds a new struct on each call, and each null field skips its setter. A wrapper made with
     * the no-argument constructor therefore unwraps to a struct that carries only the struct's own
     * initial values.
     */
    public HeadUnitTypes.PlayerMetadata unwrap() {
        HeadUnitTypes.PlayerMetadata playerMetadata = new HeadUnitTypes.PlayerMetadata();
        if (this.sink != null) {
            playerMetadata.setSink(this.sink);
        }
        if (this.menuEntry != null) {
            playerMetadata.setMenuEntry(this.menuEntry);
        }
        if (this.trackId != null) {
            playerMetadata.setTrackId(this.trackId);
        }
        if (this.uiType != null) {
            playerMetadata.setUiType(this.uiType);
        }
        if (this.firstLineText != null) {
            playerMetadata.setFirstLineText(this.firstLineText);
        }
        if (this.firstLineType != null) {
            playerMetadata.setFirstLineType(this.firstLineType);
        }
        if (this.secondLineText != null) {
            playerMetadata.setSecondLineText(this.secondLineText);
        }
        if (this.secondLineType != null) {
            playerMetadata.setSecondLineType(this.secondLineType);
        }
        if (this.threeRowText != null) {
            playerMetadata.setThreeRowText(this.threeRowText);
        }
        return playerMetadata;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        if (otherObject == this) {
            return true;
        }
        if (!(otherObject instanceof PlayerMetadataWrapper)) {
            return false;
        }
        PlayerMetadataWrapper other = (PlayerMetadataWrapper) otherObject;
        // All nine comparisons run even after a mismatch, because &= does not short-circuit. The
        // list of fields must stay the same as in hashCode.
        boolean mValid = true;
        mValid &= EqualsUtil.equals(sink, this, other.getSink(), other);
        mValid &= EqualsUtil.equals(menuEntry, this, other.getMenuEntry(), other);
        mValid &= EqualsUtil.equals(trackId, this, other.getTrackId(), other);
        mValid &= EqualsUtil.equals(uiType, this, other.getUiType(), other);
        mValid &= EqualsUtil.equals(firstLineText, this, other.getFirstLineText(), other);
        mValid &= EqualsUtil.equals(firstLineType, this, other.getFirstLineType(), other);
        mValid &= EqualsUtil.equals(secondLineText, this, other.getSecondLineText(), other);
        mValid &= EqualsUtil.equals(secondLineType, this, other.getSecondLineType(), other);
        mValid &= EqualsUtil.equals(threeRowText, this, other.getThreeRowText(), other);
        return mValid;
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in each field in declaration order. A new field must be added
        // here and also in equals, the constructor, unwrap and toString.
        int result = 17;
        result = HashCodeUtil.hash(result, this.sink, this);
        result = HashCodeUtil.hash(result, this.menuEntry, this);
        result = HashCodeUtil.hash(result, this.trackId, this);
        result = HashCodeUtil.hash(result, this.uiType, this);
        result = HashCodeUtil.hash(result, this.firstLineText, this);
        result = HashCodeUtil.hash(result, this.firstLineType, this);
        result = HashCodeUtil.hash(result, this.secondLineText, this);
        result = HashCodeUtil.hash(result, this.secondLineType, this);
        result = HashCodeUtil.hash(result, this.threeRowText, this);
        return result;
    }

}
