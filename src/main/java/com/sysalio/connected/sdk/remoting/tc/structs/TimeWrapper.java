package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.Time;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

/**
 * A time made of hour, minute and second components.
 */
public class TimeWrapper implements Serializable {
  private HourWrapper hour;
  private MinuteWrapper minute;
  private SecondWrapper second;

  public TimeWrapper() {
  }

  /**
   * Each component is wrapped only when present in the message, so a missing hour, minute or
   * second stays null here rather than becoming an empty wrapper.
   */
  public TimeWrapper(Time item) {
    if (item != null) {
      if (item.hour != null) {
        this.hour = new HourWrapper(item.hour);
      }
      if (item.minute != null) {
        this.minute = new MinuteWrapper(item.minute);
      }
      if (item.second != null) {
        this.second = new SecondWrapper(item.second);
      }
    }
  }

  @Override
  public String toString() {
    return String.format("Time(hour=%s; minute=%s; second=%s)", this.hour, this.minute, this.second);
  }


  /**
   * @return The hour component of the time.
   */
  public HourWrapper getHour() {
    return this.hour;
  }

  /**
   * @param hour The hour component of the time.
   */
  public void setHour(HourWrapper hour) {
    this.hour = hour;
  }

  /**
   * @return The minute component of the time.
   */
  public MinuteWrapper getMinute() {
    return this.minute;
  }

  /**
   * @param minute The minute component of the time.
   */
  public void setMinute(MinuteWrapper minute) {
    this.minute = minute;
  }

  /**
   * @return The second component of the time.
   */
  public SecondWrapper getSecond() {
    return this.second;
  }

  /**
   * @param second The second component of the time.
   */
  public void setSecond(SecondWrapper second) {
    this.second = second;
  }

  /**
   * Builds new nested structs through each component's unwrap(). A null component is left unset on
   * the returned Time.
   */
  public Time unwrap() {
    Time item = new Time();
    if (this.hour != null) {
      item.setHour(this.hour.unwrap());
    }
    if (this.minute != null) {
      item.setMinute(this.minute.unwrap());
    }
    if (this.second != null) {
      item.setSecond(this.second.unwrap());
    }
    return item;
  }

  /**
   * Components are compared through their wrappers' own equals, so that method decides when two
   * hours, minutes or seconds match.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TimeWrapper)) {
      return false;
    }

    TimeWrapper other = (TimeWrapper) obj;
    boolean hourEquals = EqualsUtil.equals(this.hour, this, other.getHour(), other);
    boolean minuteEquals = EqualsUtil.equals(this.minute, this, other.getMinute(), other);
    boolean secondEquals = EqualsUtil.equals(this.second, this, other.getSecond(), other);
    return hourEquals && minuteEquals && secondEquals;
  }

  /**
   * Relies on the component wrappers' hashCode being consistent with their equals.
   */
  @Override
  public int hashCode() {
    int hash = 17;
    hash = HashCodeUtil.hash(hash, this.hour, this);
    hash = HashCodeUtil.hash(hash, this.minute, this);
    hash = HashCodeUtil.hash(hash, this.second, this);
    return hash;
  }
}
