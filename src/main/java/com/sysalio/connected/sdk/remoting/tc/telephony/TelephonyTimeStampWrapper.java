package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.TelephonyTimeStamp;

import java.io.Serializable;

/**
 * Serializable copy of a TelephonyTimeStamp; each component is a nullable Integer copied as is,
 * with no range check.
 */
public class TelephonyTimeStampWrapper implements Serializable {

  private Integer year;
  private Integer mon;
  private Integer day;
  private Integer hour;
  private Integer min;
  private Integer sec;

  /**
   * Dummy constructor.
   *
   */
  public TelephonyTimeStampWrapper() {}

  /**
   * Constructor.
   *
   */
  public TelephonyTimeStampWrapper(TelephonyTimeStamp original) {

    // A null original leaves all six components null.
    if (original != null) {

      this.year = original.year;
      this.mon = original.mon;
      this.day = original.day;
      this.hour = original.hour;
      this.min = original.min;
      this.sec = original.sec;
    }
  }

  /**
   * toString method.
   *
   */
  @Override
  public String toString() {

    return String.format(
      "TelephonyTimeStamp(year=%s; mon=%s; day=%s; hour=%s; min=%s; sec=%s)",
      this.year, this.mon, this.day, this.hour, this.min, this.sec
    );
  }

  /**
   * public method getYear
   *
   * @return the year
   */
  public Integer getYear() {

    return this.year;
  }

  /**
   * public method setYear
   *
   * @param year the year to set
   */
  public void setYear(Integer year) {

    this.year = year;
  }

  /**
   * public method getMon
   *
   * @return the mon
   */
  public Integer getMon() {

    return this.mon;
  }

  /**
   * public method setMon
   *
   * @param mon the mon to set
   */
  public void setMon(Integer mon) {

    this.mon = mon;
  }

  /**
   * public method getDay
   *
   * @return the day
   */
  public Integer getDay() {

    return this.day;
  }

  /**
   * public method setDay
   *
   * @param day the day to set
   */
  public void setDay(Integer day) {

    this.day = day;
  }

  /**
   * public method getHour
   *
   * @return the hour
   */
  public Integer getHour() {

    return this.hour;
  }

  /**
   * public method setHour
   *
   * @param hour the hour to set
   */
  public void setHour(Integer hour) {

    this.hour = hour;
  }

  /**
   * public method getMin
   *
   * @return the min
   */
  public Integer getMin() {

    return this.min;
  }

  /**
   * public method setMin
   *
   * @param min the min to set
   */
  public void setMin(Integer min) {

    this.min = min;
  }

  /**
   * public method getSec
   *
   * @return the sec
   */
  public Integer getSec() {

    return this.sec;
  }

  /**
   * public method setSec
   *
   * @param sec the sec to set
   */
  public void setSec(Integer sec) {

    this.sec = sec;
  }

  /**
   * Unwrap.
   */
  public TelephonyTimeStamp unwrap() {

    // Only non-null components are set, so absent ones keep the new timestamp's defaults.
    TelephonyTimeStamp unwrapped = new TelephonyTimeStamp();

    if (this.year != null) {

      unwrapped.setYear(this.year);
    }
    if (this.mon != null) {

      unwrapped.setMon(this.mon);
    }
    if (this.day != null) {

      unwrapped.setDay(this.day);
    }
    if (this.hour != null) {

      unwrapped.setHour(this.hour);
    }
    if (this.min != null) {

      unwrapped.setMin(this.min);
    }
    if (this.sec != null) {

      unwrapped.setSec(this.sec);
    }

    return unwrapped;
  }

  /**
   * equals method.
   *
   */
  @Override
  public boolean equals(final Object object) {

    if (object == null) {

      return false;
    }

    if (object == this) {

      return true;
    }

    if (!(object instanceof TelephonyTimeStampWrapper)) {

      return false;
    }

    TelephonyTimeStampWrapper that = (TelephonyTimeStampWrapper) object;

    // Equal only when all six components match, nulls matching nulls.
    boolean result = true;

    result &= EqualsUtil.equals(this.year, this, that.getYear(), that);
    result &= EqualsUtil.equals(this.mon, this, that.getMon(), that);
    result &= EqualsUtil.equals(this.day, this, that.getDay(), that);
    result &= EqualsUtil.equals(this.hour, this, that.getHour(), that);
    result &= EqualsUtil.equals(this.min, this, that.getMin(), that);
    result &= EqualsUtil.equals(this.sec, this, that.getSec(), that);

    return result;
  }

  /**
   * hashCode method.
   *
   */
  @Override
  public int hashCode() {

    // Components are hashed from year down to sec, the same order equals compares them.
    int result = 17;

    result = HashCodeUtil.hash(result, this.year, this);
    result = HashCodeUtil.hash(result, this.mon, this);
    result = HashCodeUtil.hash(result, this.day, this);
    result = HashCodeUtil.hash(result, this.hour, this);
    result = HashCodeUtil.hash(result, this.min, this);
    result = HashCodeUtil.hash(result, this.sec, this);

    return result;
  }
}
