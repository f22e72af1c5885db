/*
 * Converts a traffic-and-weather list entry between the messaging type TrafficWeatherListEntry and
 * a serializable form. It holds a selection state, an id and a market name, and any of them may be
 * null. The constructor reads the three fields straight from the messaging object, while unwrap
 * writes them back through setters into a newly created entry. equals and hashCode both use the
 * same three fields in declaration order, so they must be kept in step when a field is added or
 * removed.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.TrafficWeatherListEntry;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

/**
 * Provides information about traffic and weather services.
 */
public class TrafficWeatherListEntryWrapper implements Serializable {
  /**
   * Holds an OnOff value rather than a boolean, so it has three states: on, off and unset (null).
   */
  private OnOff isSelected;
  private Long trafficWeatherId;
  private String trafficWeatherMarketName;

  /**
   * Leaves every field null; the setters are then used to fill in only the parts a caller knows.
   */
  public TrafficWeatherListEntryWrapper() {
  }

  /**
   * With a null item no field is assigned, so the result matches one from the no-arg constructor.
   * The values are copied by reference; the enum and String values here cannot be changed through
   * them.
   */
  public TrafficWeatherListEntryWrapper(TrafficWeatherListEntry item) {
    if (item != null) {
      this.isSelected = item.isSelected;
      this.trafficWeatherId = item.trafficWeatherId;
      this.trafficWeatherMarketName = item.trafficWeatherMarketName;
    }
  }

  @Override
  public String toString() {
    return String
        .format(
            "TrafficWeatherListEntry(isSelected=%s; trafficWeatherId=%s; trafficWeatherMarketName=%s)",
            this.isSelected, this.trafficWeatherId, this.trafficWeatherMarketName);
  }


  /**
   * @return whether the entry is selected.
   */
  public OnOff getIsSelected() {
    return this.isSelected;
  }

  /**
   * @param isSelected whether the entry is selected.
   */
  public void setIsSelected(OnOff isSelected) {
    this.isSelected = isSelected;
  }

  /**
   * @return Id of the traffic and weather service.
   */
  public Long getTrafficWeatherId() {
    return this.trafficWeatherId;
  }

  /**
   * @param trafficWeatherId Id of the traffic and weather service.
   */
  public void setTrafficWeatherId(Long trafficWeatherId) {
    this.trafficWeatherId = trafficWeatherId;
  }

  /**
   * @return Market name of the traffic and weather service.
   */
  public String getTrafficWeatherMarketName() {
    return this.trafficWeatherMarketName;
  }

  /**
   * @param trafficWeatherMarketName Market name of the traffic and weather service.
   */
  public void setTrafficWeatherMarketName(String trafficWeatherMarketName) {
    this.trafficWeatherMarketName = trafficWeatherMarketName;
  }

  /**
   * A null field is skipped rather than passed to a setter. For example, a wrapper with only
   * trafficWeatherId set yields an entry whose isSelected and market name keep their defaults from
   * the TrafficWeatherListEntry constructor.
   */
  public TrafficWeatherListEntry unwrap() {
    TrafficWeatherListEntry item = new TrafficWeatherListEntry();
    if (this.isSelected != null) {
      item.setIsSelected(this.isSelected);
    }
    if (this.trafficWeatherId != null) {
      item.setTrafficWeatherId(this.trafficWeatherId);
    }
    if (this.trafficWeatherMarketName != null) {
      item.setTrafficWeatherMarketName(this.trafficWeatherMarketName);
    }
    return item;
  }

  @Override
  public boolean equals(final Object obj) {
    // The null check comes first and returns false; the identity check then covers comparing an
    // object with itself.
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TrafficWeatherListEntryWrapper)) {
      return false;
    }

    // All three comparisons are computed before being combined, so every getter on the other
    // wrapper is called even when an early field already differs.
    TrafficWeatherListEntryWrapper other = (TrafficWeatherListEntryWrapper) obj;
    boolean isSelectedEquals = EqualsUtil
        .equals(this.isSelected, this, other.getIsSelected(), other);
    boolean trafficWeatherIdEquals = EqualsUtil
        .equals(this.trafficWeatherId, this, other.getTrafficWeatherId(), other);
    boolean trafficWeatherMarketNameEquals = EqualsUtil
        .equals(this.trafficWeatherMarketName, this, other.getTrafficWeatherMarketName(), other);
    return isSelectedEquals && trafficWeatherIdEquals && trafficWeatherMarketNameEquals;
  }

  @Override
  public int hashCode() {
    // Seeded with 17, then isSelected, trafficWeatherId and trafficWeatherMarketName are folded in
    // that order. Each step passes the running hash back in, so the result depends on field order
    // as well as on the values.
    int hash = 17;
    hash = HashCodeUtil.hash(hash, this.isSelected, this);
    hash = HashCodeUtil.hash(hash, this.trafficWeatherId, this);
    hash = HashCodeUtil.hash(hash, this.trafficWeatherMarketName, this);
    return hash;
  }
}
