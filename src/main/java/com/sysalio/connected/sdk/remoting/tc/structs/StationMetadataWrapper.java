/*
 * Converts a head-unit station metadata message into a mutable bean and back again. The
 * constructor copies the identifier, the ecc value and the name, and wraps the frequency and the
 * logo in their own wrappers. unwrap() builds a new StationMetadata from whatever fields are
 * non-null. equals and hashCode cover the same five fields in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.StationMetadata;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class StationMetadataWrapper implements Serializable {
  private FrequencyKhzWrapper frequencyKhz;
  private Long           id;
  private Long           ecc;
  private String         stationName;
  private ByteBufferDataWrapper stationLogo;

  public StationMetadataWrapper() {
  }

  /**
   * A null message leaves all five fields null. Frequency and logo are wrapped only when the
   * message has them, so an absent one stays null instead of becoming an empty wrapper.
   */
  public StationMetadataWrapper(final StationMetadata data) {
    if (data != null) {
      if (null != data.frequencyKhz) {
        frequencyKhz = new FrequencyKhzWrapper(data.frequencyKhz);
      }
      id = data.id;
      ecc = data.ecc;
      stationName = data.stationName;
      if (null != data.stationLogo) {
        stationLogo = new ByteBufferDataWrapper(data.stationLogo);
      }
    }
  }

  @Override
  public String toString() {
    return String.format("StationMetadata(frequencyKhz=%s; id=%s; ecc=%s; stationName=%s; stationLogo=%s)", 
      frequencyKhz,
      id,
      ecc,
      stationName,
      stationLogo);
  }

  public FrequencyKhzWrapper getFrequencyKhz() {
    return frequencyKhz;
  }

  public void setFrequencyKhz(FrequencyKhzWrapper data) {
    this.frequencyKhz = data;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long data) {
    this.id = data;
  }

  public Long getEcc() {
    return ecc;
  }

  public void setEcc(Long data) {
    this.ecc = data;
  }

  public String getStationName() {
    return stationName;
  }

  public void setStationName(String data) {
    this.stationName = data;
  }

  public ByteBufferDataWrapper getStationLogo() {
    return stationLogo;
  }

  public void setStationLogo(ByteBufferDataWrapper data) {
    this.stationLogo = data;
  }

  /**
   * Makes a new StationMetadata on each call and calls a setter only for the fields that are
   * non-null, so a null field keeps whatever a new message holds for it. Frequency and logo go
   * back through their wrappers' unwrap().
   */
  public StationMetadata unwrap() {
    final StationMetadata data = new StationMetadata();
    if (null != frequencyKhz) {
      data.setFrequencyKhz(frequencyKhz.unwrap());
    }
    if (null != id) {
      data.setId(id);
    }
    if (null != ecc) {
      data.setEcc(ecc);
    }
    if (null != stationName) {
      data.setStationName(stationName);
    }
    if (null != stationLogo) {
      data.setStationLogo(stationLogo.unwrap());
    }
    return data;
  }

  /**
   * A null argument, or any object that is not a StationMetadataWrapper, gives false. Otherwise
   * all five fields must match, and each is compared before the results are combined.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof StationMetadataWrapper)) {
      return false;
    }
    StationMetadataWrapper o = (StationMetadataWrapper) obj;

    boolean a0 = EqualsUtil.equals(
      frequencyKhz,
      this,
      o.getFrequencyKhz(),
      o);
    boolean a1 = EqualsUtil.equals(
      id,
      this,
      o.getId(),
      o);
    boolean a2 = EqualsUtil.equals(
      ecc,
      this,
      o.getEcc(),
      o);
    boolean a3 = EqualsUtil.equals(
      stationName,
      this,
      o.getStationName(),
      o);
    boolean a4 = EqualsUtil.equals(
      stationLogo,
      this,
      o.getStationLogo(),
      o);

    return a0 && a1 && a2 && a3 && a4;
  }

  @Override
  public int hashCode() {
    // Seeded with 17, then each field is folded in the order that equals compares them; keep the
    // two methods in step when a field is added.
    int result = 17;
    result = HashCodeUtil.hash(result, frequencyKhz, this);
    result = HashCodeUtil.hash(result, id, this);
    result = HashCodeUtil.hash(result, ecc, this);
    result = HashCodeUtil.hash(result, stationName, this);
    result = HashCodeUtil.hash(result, stationLogo, this);
    return result;
  }
}
