/*
 * Converts a head-unit station list entry message into a mutable bean and back again. The
 * constructor copies each field from a StationListEntry. It wraps the nested values (frequency,
 * channel, pictures, programme type and EPG day views) in their own wrapper classes. Callers then
 * read and change the fields through plain getters and setters, and unwrap() turns the bean into a
 * new StationListEntry, calling each nested wrapper's own unwrap(). equals and hashCode walk all
 * twenty-four fields in the same order, so a new field needs a line in the constructor, toString,
 * unwrap, equals and hashCode.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.EpgDayView;
import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.PtyTableType;
import com.sysalio.messaging.HeadUnitTypes.ReceptionMode;
import com.sysalio.messaging.HeadUnitTypes.StationListEntry;
import com.sysalio.messaging.HeadUnitTypes.SubscriptionStatus;
import com.sysalio.messaging.HeadUnitTypes.TpStatus;
import com.sysalio.messaging.HeadUnitTypes.WaveBand;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;

public class StationListEntryWrapper implements Serializable {
  private OnOff            isCurrentSelectedStation;
  private Long             dataBaseIdentifier;
  private Integer          positionNumber;
  private WaveBand         waveBand;
  private ReceptionMode    receptionMode;
  private String           stationShortName;
  private String           stationLongName;
  private FrequencyKhzWrapper   frequencyKhz;
  private ChannelNrWrapper      channelNumber;
  private Long             id;
  /**
   * Kept here as an ordered list that may hold null entries, while unwrap() hands the message a
   * map keyed by list position; the constructor converts the message's form into this list.
   */
  private java.util.List<EpgDayViewWrapper>   epgDayViewsList;

  private TpStatus         tp;
  private ByteBufferDataWrapper stationIconPicture;
  private ByteBufferDataWrapper albumCoverPicture;
  private OnOff            isFavorite;
  private SubscriptionStatus  subscriptionStatus;
  /**
   * The same array object is shared with the source message, with callers of the getter and
   * setter, and with the message built by unwrap(); no copy is made anywhere, so a change to an
   * element is seen on every side.
   */
  private int[]               categoryIdList;
  private String           artistName;
  private Long             artistId;
  private String           titleName;
  private Integer          titleId;
  private String           composerName;
  private PtyWrapper            pty;
  private PtyTableType     ptyTableType;

  /**
   * Leaves every field null, so calling unwrap() on a fresh instance gives a StationListEntry on
   * which no setter has been called.
   */
  public StationListEntryWrapper() {
  }

  @SuppressWarnings("unchecked")
  public StationListEntryWrapper(final StationListEntry data) {
    // A null message gives the same all-null wrapper as the no-argument constructor.
    if (data != null) {
      // Only the EPG conversion is guarded. A ClassCastException from it is logged as a warning
      // and the copying below still runs, leaving epgDayViewsList empty or holding only the views
      // wrapped before the failure.
      try {
      if (null != data.epgDayViewsList) {
        epgDayViewsList = new ArrayList<EpgDayViewWrapper>();
        // The ClassCastException can come from this conversion or from the loop below, because the
        // enhanced for loop casts each element it reads to EpgDayView.
        final java.util.List<EpgDayView> list = UntypedMapConverter
            .<EpgDayView>convertToSortedList(data.epgDayViewsList);
        for (final EpgDayView item : list) {
          if (item != null) {
            epgDayViewsList.add(new EpgDayViewWrapper(item));
          } else {
            // Null items are kept as null entries so the later items keep their positions, which
            // unwrap() uses as map keys.
            epgDayViewsList.add(null);
          }
        }
      }
      } catch (ClassCastException e) {
        Timber.w(e);
      }
      // Plain values (enums, strings and boxed numbers) are copied as they are, and a null in the
      // message stays null here.
      isCurrentSelectedStation = data.isCurrentSelectedStation;
      dataBaseIdentifier = data.dataBaseIdentifier;
      positionNumber = data.positionNumber;
      waveBand = data.waveBand;
      receptionMode = data.receptionMode;
      stationShortName = data.stationShortName;
      stationLongName = data.stationLongName;
      // Nested values are wrapped only when they are present, so an absent one stays null here
      // instead of becoming an empty wrapper.
      if (null != data.frequencyKhz) {
        frequencyKhz = new FrequencyKhzWrapper(data.frequencyKhz);
      }
      if (null != data.channelNumber) {
        channelNumber = new ChannelNrWrapper(data.channelNumber);
      }
      id = data.id;
      tp = data.tp;
      if (null != data.stationIconPicture) {
        stationIconPicture = new ByteBufferDataWrapper(data.stationIconPicture);
      }
      if (null != data.albumCoverPicture) {
        albumCoverPicture = new ByteBufferDataWrapper(data.albumCoverPicture);
      }
      isFavorite = data.isFavorite;
      subscriptionStatus = data.subscriptionStatus;
      categoryIdList = data.categoryIdList;
      artistName = data.artistName;
      artistId = data.artistId;
      titleName = data.titleName;
      titleId = data.titleId;
      composerName = data.composerName;
      if (null != data.pty) {
        pty = new PtyWrapper(data.pty);
      }
      ptyTableType = data.ptyTableType;
    }
  }

  @Override
public String toString() {
      // Prints every field in field order, and nested wrappers and the EPG list print through
      // their own toString.
      return String.format("StationListEntry(isCurrentSelectedStation=%s; dataBaseIdentifier=%s; positionNumber=%s; waveBand=%s; receptionMode=%s; stationShortName=%s; stationLongName=%s; frequencyKhz=%s; channelNumber=%s; id=%s; epgDayViewsList=%s; tp=%s; stationIconPicture=%s; albumCoverPicture=%s; isFavorite=%s; subscriptionStatus=%s; categoryIdList=%s; artistName=%s; artistId=%s; titleName=%s; titleId=%s; composerName=%s; pty=%s; ptyTableType=%s)", isCurrentSelectedStation, dataBaseIdentifier, positionNumber, waveBand, receptionMode, stationShortName, stationLongName, frequencyKhz, channelNumber, id, epgDayViewsList, tp, stationIconPicture, albumCoverPicture, isFavorite, subscriptionStatus, categoryIdList, artistName, artistId, titleName, titleId, composerName, pty, ptyTableType);
  }

  public OnOff getIsCurrentSelectedStation() {
    return isCurrentSelectedStation;
  }

  public void setIsCurrentSelectedStation(final OnOff isCurrentSelectedStation) {
    this.isCurrentSelectedStation = isCurrentSelectedStation;
  }

  public Long getDataBaseIdentifier() {
    return dataBaseIdentifier;
  }

  public void setDataBaseIdentifier(final Long dataBaseIdentifier) {
    this.dataBaseIdentifier = dataBaseIdentifier;
  }

  public Integer getPositionNumber() {
    return positionNumber;
  }

  public void setPositionNumber(final Integer positionNumber) {
    this.positionNumber = positionNumber;
  }

  public WaveBand getWaveBand() {
    return waveBand;
  }

  public void setWaveBand(final WaveBand waveBand) {
    this.waveBand = waveBand;
  }

  public ReceptionMode getReceptionMode() {
    return receptionMode;
  }

  public void setReceptionMode(final ReceptionMode receptionMode) {
    this.receptionMode = receptionMode;
  }

  public String getStationShortName() {
    return stationShortName;
  }

  public void setStationShortName(final String stationShortName) {
    this.stationShortName = stationShortName;
  }

  public String getStationLongName() {
    return stationLongName;
  }

  public void setStationLongName(final String stationLongName) {
    this.stationLongName = stationLongName;
  }

  public FrequencyKhzWrapper getFrequencyKhz() {
    return frequencyKhz;
  }

  public void setFrequencyKhz(final FrequencyKhzWrapper frequencyKhz) {
    this.frequencyKhz = frequencyKhz;
  }

  public ChannelNrWrapper getChannelNumber() {
    return channelNumber;
  }

  public void setChannelNumber(final ChannelNrWrapper channelNumber) {
    this.channelNumber = channelNumber;
  }

  public Long getId() {
    return id;
  }

  public void setId(final Long id) {
    this.id = id;
  }

  /**
   * Returns the live list rather than a copy, so changes made to it show up in a later unwrap().
   */
  public java.util.List<EpgDayViewWrapper> getEpgDayViewsList() {
    return epgDayViewsList;
  }

  public void setEpgDayViewsList(
      final java.util.List<EpgDayViewWrapper> data) {
    // Stores the given list itself; passing null makes unwrap() skip the message's EPG setter.
    this.epgDayViewsList = data;
  }

  public TpStatus getTp() {
    return tp;
  }

  public void setTp(final TpStatus tp) {
    this.tp = tp;
  }

  public ByteBufferDataWrapper getStationIconPicture() {
    return stationIconPicture;
  }

  public void setStationIconPicture(final ByteBufferDataWrapper stationIconPicture) {
    this.stationIconPicture = stationIconPicture;
  }

  public ByteBufferDataWrapper getAlbumCoverPicture() {
    return albumCoverPicture;
  }

  public void setAlbumCoverPicture(final ByteBufferDataWrapper albumCoverPicture) {
    this.albumCoverPicture = albumCoverPicture;
  }

  public OnOff getIsFavorite() {
    return isFavorite;
  }

  public void setIsFavorite(final OnOff isFavorite) {
    this.isFavorite = isFavorite;
  }

  public SubscriptionStatus getSubscriptionStatus() {
    return subscriptionStatus;
  }

  public void setSubscriptionStatus(final SubscriptionStatus subscriptionStatus) {
    this.subscriptionStatus = subscriptionStatus;
  }

  public int[] getCategoryIdList() {
    return categoryIdList;
  }

  public void setCategoryIdList(final int[] categoryIdList) {
    this.categoryIdList = categoryIdList;
  }

  public String getArtistName() {
    return artistName;
  }

  public void setArtistName(final String artistName) {
    this.artistName = artistName;
  }

  public Long getArtistId() {
    return artistId;
  }

  public void setArtistId(final Long artistId) {
    this.artistId = artistId;
  }

  public String getTitleName() {
    return titleName;
  }

  public void setTitleName(final String titleName) {
    this.titleName = titleName;
  }

  public Integer getTitleId() {
    return titleId;
  }

  public void setTitleId(final Integer titleId) {
    this.titleId = titleId;
  }

  public String getComposerName() {
    return composerName;
  }

  public void setComposerName(final String composerName) {
    this.composerName = composerName;
  }

  public PtyWrapper getPty() {
    return pty;
  }

  public void setPty(final PtyWrapper pty) {
    this.pty = pty;
  }

  public PtyTableType getPtyTableType() {
    return ptyTableType;
  }

  public void setPtyTableType(final PtyTableType ptyTableType) {
    this.ptyTableType = ptyTableType;
  }

  /**
   * Builds a new StationListEntry on each call and calls a setter only for the fields that are
   * non-null. A null field therefore leaves whatever a new StationListEntry holds for it, instead
   * of passing null on. The nested wrappers go back through their own unwrap().
   */
  public StationListEntry unwrap() {
    final StationListEntry data = new StationListEntry();

    if (null != isCurrentSelectedStation) {
      data.setIsCurrentSelectedStation(isCurrentSelectedStation);
    }

    if (null != dataBaseIdentifier) {
      data.setDataBaseIdentifier(dataBaseIdentifier);
    }

    if (null != positionNumber) {
      data.setPositionNumber(positionNumber);
    }

    if (null != waveBand) {
      data.setWaveBand(waveBand);
    }

    if (null != receptionMode) {
      data.setReceptionMode(receptionMode);
    }

    if (null != stationShortName) {
      data.setStationShortName(stationShortName);
    }

    if (null != stationLongName) {
      data.setStationLongName(stationLongName);
    }

    if (null != frequencyKhz) {
      data.setFrequencyKhz(frequencyKhz.unwrap());
    }
    if (null != channelNumber) {
      data.setChannelNumber(channelNumber.unwrap());
    }

    if (null != id) {
      data.setId(id);
    }
    if (null != epgDayViewsList) {
      // The list becomes a map keyed by list index, and null entries are skipped, so their keys
      // are absent. For example, [A, null, B] gives {0: A', 2: B'}, where A' and B' are the
      // unwrapped views. An empty list still sets an empty map.
      final java.util.Map<Integer, EpgDayView> map = new java.util.HashMap<Integer, EpgDayView>();
      if (epgDayViewsList != null) {
        // Indexes a copy of the list, so the keys follow the list's order at the moment the copy
        // is taken.
        final java.util.List<EpgDayViewWrapper> list = new ArrayList<EpgDayViewWrapper>(
            epgDayViewsList);
        for (int i = 0; i < list.size(); ++i) {
          if (list.get(i) != null) {
            map.put(i, list.get(i).unwrap());
          }
        }
      }
      data.setEpgDayViewsList(map);
    }
    if (null != tp) {
      data.setTp(tp);
    }

    if (null != stationIconPicture) {
      data.setStationIconPicture(stationIconPicture.unwrap());
    }

    if (null != albumCoverPicture) {
      data.setAlbumCoverPicture(albumCoverPicture.unwrap());
    }

    if (null != isFavorite) {
      data.setIsFavorite(isFavorite);
    }

    if (null != subscriptionStatus) {
      data.setSubscriptionStatus(subscriptionStatus);
    }

    // The message receives the same array object held here, not a copy.
    if (null != categoryIdList) {
      data.setCategoryIdList(categoryIdList);
    }

    if (null != artistName) {
      data.setArtistName(artistName);
    }

    if (null != artistId) {
      data.setArtistId(artistId);
    }

    if (null != titleName) {
      data.setTitleName(titleName);
    }

    if (null != titleId) {
      data.setTitleId(titleId);
    }

    if (null != composerName) {
      data.setComposerName(composerName);
    }

    if (null != pty) {
      data.setPty(pty.unwrap());
    }

    if (null != ptyTableType) {
      data.setPtyTableType(ptyTableType);
    }

    return data;
  }

  /**
   * Two wrappers are equal only when all twenty-four fields match under EqualsUtil.equals, which
   * is given each field together with the object that owns it. A null argument, or any object that
   * is not a StationListEntryWrapper, gives false.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof StationListEntryWrapper)) {
      return false;
    }
    final StationListEntryWrapper o = (StationListEntryWrapper) obj;

    // Every comparison is computed before the results are combined, so each field is still
    // compared after an earlier one has failed.
    final boolean a00 = EqualsUtil.equals(
        isCurrentSelectedStation, this, o.getIsCurrentSelectedStation(), o);
    final boolean a01 = EqualsUtil.equals(
        dataBaseIdentifier, this, o.getDataBaseIdentifier(), o);
    final boolean a02 = EqualsUtil.equals(
        positionNumber, this, o.getPositionNumber(), o);
    final boolean a03 = EqualsUtil.equals(
        waveBand, this, o.getWaveBand(), o);
    final boolean a04 = EqualsUtil.equals(
        receptionMode, this, o.getReceptionMode(), o);
    final boolean a05 = EqualsUtil.equals(
        stationShortName, this, o.getStationShortName(), o);
    final boolean a06 = EqualsUtil.equals(
        stationLongName, this, o.getStationLongName(), o);
    final boolean a07 = EqualsUtil.equals(
        frequencyKhz, this, o.getFrequencyKhz(), o);
    final boolean a08 = EqualsUtil.equals(
        channelNumber, this, o.getChannelNumber(), o);
    final boolean a09 = EqualsUtil.equals(
        id, this, o.getId(), o);
    final boolean a10 = EqualsUtil.equals(
        epgDayViewsList, this, o.getEpgDayViewsList(), o);
    final boolean a11 = EqualsUtil.equals(
        tp, this, o.getTp(), o);
    final boolean a12 = EqualsUtil.equals(
        stationIconPicture, this, o.getStationIconPicture(), o);
    final boolean a13 = EqualsUtil.equals(
        albumCoverPicture, this, o.getAlbumCoverPicture(), o);
    final boolean a14 = EqualsUtil.equals(
        isFavorite, this, o.getIsFavorite(), o);
    final boolean a15 = EqualsUtil.equals(
        subscriptionStatus, this, o.getSubscriptionStatus(), o);
    final boolean a16 = EqualsUtil.equals(
        categoryIdList, this, o.getCategoryIdList(), o);
    final boolean a17 = EqualsUtil.equals(
        artistName, this, o.getArtistName(), o);
    final boolean a18 = EqualsUtil.equals(
        artistId, this, o.getArtistId(), o);
    final boolean a19 = EqualsUtil.equals(
        titleName, this, o.getTitleName(), o);
    final boolean a20 = EqualsUtil.equals(
        titleId, this, o.getTitleId(), o);
    final boolean a21 = EqualsUtil.equals(
        composerName, this, o.getComposerName(), o);
    final boolean a22 = EqualsUtil.equals(
        pty, this, o.getPty(), o);
    final boolean a23 = EqualsUtil.equals(
        ptyTableType, this, o.getPtyTableType(), o);

    return a00 && a01 && a02 && a03 && a04 && a05 && a06 && a07 && a08
        && a09 && a10 && a11 && a12 && a13 && a14 && a15 && a16 && a17
        && a18 && a19 && a20 && a21 && a22 && a23;
  }

  /**
   * Starts from 17 and folds each field into the running value, in the same order that equals
   * compares them. A field added to equals needs a matching line here so that both methods keep
   * covering the same fields.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = HashCodeUtil.hash(result, isCurrentSelectedStation, this);
    result = HashCodeUtil.hash(result, dataBaseIdentifier, this);
    result = HashCodeUtil.hash(result, positionNumber, this);
    result = HashCodeUtil.hash(result, waveBand, this);
    result = HashCodeUtil.hash(result, receptionMode, this);
    result = HashCodeUtil.hash(result, stationShortName, this);
    result = HashCodeUtil.hash(result, stationLongName, this);
    result = HashCodeUtil.hash(result, frequencyKhz, this);
    result = HashCodeUtil.hash(result, channelNumber, this);
    result = HashCodeUtil.hash(result, id, this);
    result = HashCodeUtil.hash(result, epgDayViewsList, this);
    result = HashCodeUtil.hash(result, tp, this);
    result = HashCodeUtil.hash(result, stationIconPicture, this);
    result = HashCodeUtil.hash(result, albumCoverPicture, this);
    result = HashCodeUtil.hash(result, isFavorite, this);
    result = HashCodeUtil.hash(result, subscriptionStatus, this);
    result = HashCodeUtil.hash(result, categoryIdList, this);
    result = HashCodeUtil.hash(result, artistName, this);
    result = HashCodeUtil.hash(result, artistId, this);
    result = HashCodeUtil.hash(result, titleName, this);
    result = HashCodeUtil.hash(result, titleId, this);
    result = HashCodeUtil.hash(result, composerName, this);
    result = HashCodeUtil.hash(result, pty, this);
    result = HashCodeUtil.hash(result, ptyTableType, this);
    return result;
  }
}
