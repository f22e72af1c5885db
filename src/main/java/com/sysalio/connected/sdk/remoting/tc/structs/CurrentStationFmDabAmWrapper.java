/*
 * Serializable copy of a HeadUnitTypes.CurrentStationFmDabAm. Unlike the flat wrappers, it nests
 * other wrappers: the station list entry, the picture slide show and the field strength each get
 * their own wrapper class. The radio-text-plus items are passed through
 * UntypedMapConverter.convertToSortedList into a list of RadioTextPlusItemWrapper. unwrap goes the
 * other way, calling unwrap on each nested wrapper and rebuilding the items as a map keyed by list
 * index. equals and hashCode cover all nine fields in declaration order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * <p>
 * wraps CurrentStationFmDabAm
 * </p>
 */
public class CurrentStationFmDabAmWrapper implements Serializable  {

  /**
   * The nested wrapper fields are null whenever the matching part of the source message was null,
   * because the constructor creates them only for non-null values.
   */
  private StationListEntryWrapper stationListEntry;
  private String dabEnsembleNameShort;
  private String dabEnsembleNameLong;
  private Long dabEnsembleId;
  private String radioTextName;
  /**
   * Null means either the source had no item list or the whole input was null. Inside the list, a
   * null element keeps the position of a null item from the converter.
   */
  private List<RadioTextPlusItemWrapper> radioTextPlusItemList;
  private ByteBufferDataWrapper pictureSlideShow;
  private FieldStrengthDbuvWrapper fieldStrengthDbuv;
  private Integer audioQuality;

  public CurrentStationFmDabAmWrapper() {
  }

  /**
   * A null argument leaves every field null. Otherwise the item list is converted first, then the
   * plain fields are copied and the nested parts are wrapped.
   */
  public CurrentStationFmDabAmWrapper(HeadUnitTypes.CurrentStationFmDabAm currentStationFmDabAm) {
    if (currentStationFmDabAm != null) {

      // Only the item conversion is inside the try. A ClassCastException from the converter, or
      // from casting an element in the loop, is logged as a warning, and the fields below are
      // still copied. The list has already been assigned, so it keeps whatever elements were added
      // before the failure.
      try {
        if (currentStationFmDabAm.radioTextPlusItemList != null) {
          radioTextPlusItemList = new ArrayList<RadioTextPlusItemWrapper>();
          for (HeadUnitTypes.RadioTextPlusItem elem : UntypedMapConverter.<HeadUnitTypes.RadioTextPlusItem>convertToSortedList(currentStationFmDabAm.radioTextPlusItemList)) {
            // Null items are added as null entries, so each later element stays at the same index
            // that the converter gave it.
            if (elem != null) {
              radioTextPlusItemList.add(new RadioTextPlusItemWrapper(elem));
            } else {
              radioTextPlusItemList.add(null);
            }
          }
        }
      } catch (ClassCastException e) {
        Timber.w(e);
      }
      // Wrapping happens only for a non-null source part, so a missing station entry stays null
      // here, not an empty wrapper.
      if (currentStationFmDabAm.stationListEntry != null) {
        this.stationListEntry = new StationListEntryWrapper(currentStationFmDabAm.stationListEntry);
      }
      this.dabEnsembleNameShort = currentStationFmDabAm.dabEnsembleNameShort;
      this.dabEnsembleNameLong = currentStationFmDabAm.dabEnsembleNameLong;
      this.dabEnsembleId = currentStationFmDabAm.dabEnsembleId;
      this.radioTextName = currentStationFmDabAm.radioTextName;

      // The slide show and field strength are handled in the same way: each is wrapped only when
      // present in the source.
      if (currentStationFmDabAm.pictureSlideShow != null) {
        this.pictureSlideShow = new ByteBufferDataWrapper(currentStationFmDabAm.pictureSlideShow);
      }
      if (currentStationFmDabAm.fieldStrengthDbuv != null) {
        this.fieldStrengthDbuv = new FieldStrengthDbuvWrapper(currentStationFmDabAm.fieldStrengthDbuv);
      }
      this.audioQuality = currentStationFmDabAm.audioQuality;
    }
  }

  @Override
  public String toString() {
    return String.format("CurrentStationFmDabAm(stationListEntry=%s; dabEnsembleNameShort=%s; dabEnsembleNameLong=%s; dabEnsembleId=%s; radioTextName=%s; radioTextPlusItemList=%s; pictureSlideShow=%s; fieldStrengthDbuv=%s; audioQuality=%s)", stationListEntry, dabEnsembleNameShort, dabEnsembleNameLong, dabEnsembleId, radioTextName, radioTextPlusItemList, pictureSlideShow, fieldStrengthDbuv, audioQuality);
  }

  public StationListEntryWrapper getStationListEntry() {
    return this.stationListEntry;
  }

  public void setStationListEntry(StationListEntryWrapper stationListEntry) {
    this.stationListEntry = stationListEntry;
  }

  public String getDabEnsembleNameShort() {
    return this.dabEnsembleNameShort;
  }

  public void setDabEnsembleNameShort(String dabEnsembleNameShort) {
    this.dabEnsembleNameShort = dabEnsembleNameShort;
  }

  public String getDabEnsembleNameLong() {
    return this.dabEnsembleNameLong;
  }

  public void setDabEnsembleNameLong(String dabEnsembleNameLong) {
    this.dabEnsembleNameLong = dabEnsembleNameLong;
  }

  public Long getDabEnsembleId() {
    return this.dabEnsembleId;
  }

  public void setDabEnsembleId(Long dabEnsembleId) {
    this.dabEnsembleId = dabEnsembleId;
  }

  public String getRadioTextName() {
    return this.radioTextName;
  }

  public void setRadioTextName(String radioTextName) {
    this.radioTextName = radioTextName;
  }

  public List<RadioTextPlusItemWrapper> getRadioTextPlusItemList() {
    return this.radioTextPlusItemList;
  }

  public void setRadioTextPlusItemList(List<RadioTextPlusItemWrapper> radioTextPlusItemList) {
    this.radioTextPlusItemList = radioTextPlusItemList;
  }

  public ByteBufferDataWrapper getPictureSlideShow() {
    return this.pictureSlideShow;
  }

  public void setPictureSlideShow(ByteBufferDataWrapper pictureSlideShow) {
    this.pictureSlideShow = pictureSlideShow;
  }

  public FieldStrengthDbuvWrapper getFieldStrengthDbuv() {
    return this.fieldStrengthDbuv;
  }

  public void setFieldStrengthDbuv(FieldStrengthDbuvWrapper fieldStrengthDbuv) {
    this.fieldStrengthDbuv = fieldStrengthDbuv;
  }

  public Integer getAudioQuality() {
    return this.audioQuality;
  }

  public void setAudioQuality(Integer audioQuality) {
    this.audioQuality = audioQuality;
  }

  /**
   * Builds a new message and sets only non-null fields. Nested wrappers are converted back through
   * their own unwrap calls, so a change made inside a nested wrapper before this call is carried
   * into the result.
   */
  public HeadUnitTypes.CurrentStationFmDabAm unwrap() {
    HeadUnitTypes.CurrentStationFmDabAm currentStationFmDabAm = new HeadUnitTypes.CurrentStationFmDabAm();
    if (this.stationListEntry != null) {
      currentStationFmDabAm.setStationListEntry(this.stationListEntry.unwrap());
    }
    if (this.dabEnsembleNameShort != null) {
      currentStationFmDabAm.setDabEnsembleNameShort(this.dabEnsembleNameShort);
    }
    if (this.dabEnsembleNameLong != null) {
      currentStationFmDabAm.setDabEnsembleNameLong(this.dabEnsembleNameLong);
    }
    if (this.dabEnsembleId != null) {
      currentStationFmDabAm.setDabEnsembleId(this.dabEnsembleId);
    }
    if (this.radioTextName != null) {
      currentStationFmDabAm.setRadioTextName(this.radioTextName);
    }
    // The items become a map keyed by list position, and null items get no key. For the list [a,
    // null, b], the map is {0: a.unwrap(), 2: b.unwrap()}. An empty list still produces an empty
    // map that is set on the message.
    if (this.radioTextPlusItemList != null) {
      Map<Integer, HeadUnitTypes.RadioTextPlusItem> map = new HashMap<Integer, HeadUnitTypes.RadioTextPlusItem>();
      if (this.radioTextPlusItemList != null) {
        // The loop runs over a copy, so it works on the list's contents as they were when copied.
        List<RadioTextPlusItemWrapper> tmpList = new ArrayList<RadioTextPlusItemWrapper>(this.radioTextPlusItemList);
        for (int i = 0; i < tmpList.size(); i++) {
          if (tmpList.get(i) != null) {
            map.put(i, tmpList.get(i).unwrap());
          }
        }
      }
      currentStationFmDabAm.setRadioTextPlusItemList(map);
    }
    if (this.pictureSlideShow != null) {
      currentStationFmDabAm.setPictureSlideShow(this.pictureSlideShow.unwrap());
    }
    if (this.fieldStrengthDbuv != null) {
      currentStationFmDabAm.setFieldStrengthDbuv(this.fieldStrengthDbuv.unwrap());
    }
    if (this.audioQuality != null) {
      currentStationFmDabAm.setAudioQuality(this.audioQuality);
    }
    return currentStationFmDabAm;
  }

  @Override
  public boolean equals(Object object) {
    boolean isEqual = false;
    if (object == null) {
      isEqual = false;
    } else if (object == this) {
      isEqual = true;
    } else if (!(object instanceof CurrentStationFmDabAmWrapper)) {
      isEqual = false;
    } else { 
      CurrentStationFmDabAmWrapper rhs = (CurrentStationFmDabAmWrapper)object;

      // The non-short-circuit & runs all nine comparisons, with the item list and the nested
      // wrappers compared as whole objects, and returns true only when every one holds.
      isEqual = EqualsUtil.equals(this.stationListEntry, this, rhs.getStationListEntry(), rhs)
        & EqualsUtil.equals(this.dabEnsembleNameShort, this, rhs.getDabEnsembleNameShort(), rhs)
        & EqualsUtil.equals(this.dabEnsembleNameLong, this, rhs.getDabEnsembleNameLong(), rhs)
        & EqualsUtil.equals(this.dabEnsembleId, this, rhs.getDabEnsembleId(), rhs)
        & EqualsUtil.equals(this.radioTextName, this, rhs.getRadioTextName(), rhs)
        & EqualsUtil.equals(this.radioTextPlusItemList, this, rhs.getRadioTextPlusItemList(), rhs)
        & EqualsUtil.equals(this.pictureSlideShow, this, rhs.getPictureSlideShow(), rhs)
        & EqualsUtil.equals(this.fieldStrengthDbuv, this, rhs.getFieldStrengthDbuv(), rhs)
        & EqualsUtil.equals(this.audioQuality, this, rhs.getAudioQuality(), rhs);
    }
    return isEqual;
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds in the nine fields in the same order as equals, so any change to the
    // fields or their order changes the hash.
    int result = 17;
    result = HashCodeUtil.hash(result, this.stationListEntry, this);
    result = HashCodeUtil.hash(result, this.dabEnsembleNameShort, this);
    result = HashCodeUtil.hash(result, this.dabEnsembleNameLong, this);
    result = HashCodeUtil.hash(result, this.dabEnsembleId, this);
    result = HashCodeUtil.hash(result, this.radioTextName, this);
    result = HashCodeUtil.hash(result, this.radioTextPlusItemList, this);
    result = HashCodeUtil.hash(result, this.pictureSlideShow, this);
    result = HashCodeUtil.hash(result, this.fieldStrengthDbuv, this);
    result = HashCodeUtil.hash(result, this.audioQuality, this);
    return result;
  }
}
