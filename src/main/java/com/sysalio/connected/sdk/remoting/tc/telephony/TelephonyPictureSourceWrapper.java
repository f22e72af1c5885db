/*
 * Mirrors a telephony picture source message, a url and initials pair, as a mutable, serializable
 * bean. TelephonyNumberCompletionResultWrapper builds one from its message's pictureSource and
 * calls unwrap on it when converting back.
 */
package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.TelephonyPictureSource;

import java.io.Serializable;

public class TelephonyPictureSourceWrapper implements Serializable {

  private String url;
  private String initials;

  /**
   * Dummy constructor.
   *
   */
  public TelephonyPictureSourceWrapper() {}

  /**
   * Constructor.
   *
   */
  public TelephonyPictureSourceWrapper(TelephonyPictureSource original) {

    // A null message leaves url and initials null.
    if (original != null) {

      this.url = original.url;
      this.initials = original.initials;
    }
  }

  /**
   * toString method.
   *
   */
  @Override
  public String toString() {

    return String.format(
      "TelephonyPictureSource(url=%s; initials=%s)",
      this.url, this.initials
    );
  }

  /**
   * public method getUrl
   *
   * @return the url
   */
  public String getUrl() {

    return this.url;
  }

  /**
   * public method setUrl
   *
   * @param url the url to set
   */
  public void setUrl(String url) {

    this.url = url;
  }

  /**
   * public method getInitials
   *
   * @return the initials
   */
  public String getInitials() {

    return this.initials;
  }

  /**
   * public method setInitials
   *
   * @param initials the initials to set
   */
  public void setInitials(String initials) {

    this.initials = initials;
  }

  /**
   * Unwrap.
   */
  public TelephonyPictureSource unwrap() {

    // Only non-null fields reach the new message's setters, so a null field keeps the message's
    // own initial value.
    TelephonyPictureSource unwrapped = new TelephonyPictureSource();

    if (this.url != null) {

      unwrapped.setUrl(this.url);
    }
    if (this.initials != null) {

      unwrapped.setInitials(this.initials);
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

    if (!(object instanceof TelephonyPictureSourceWrapper)) {

      return false;
    }

    TelephonyPictureSourceWrapper that = (TelephonyPictureSourceWrapper) object;

    // Both comparisons run whatever the first one returns.
    boolean result = true;

    result &= EqualsUtil.equals(this.url, this, that.getUrl(), that);
    result &= EqualsUtil.equals(
      this.initials,
      this,
      that.getInitials(),
      that
    );

    return result;
  }

  /**
   * hashCode method.
   *
   */
  @Override
  public int hashCode() {

    // Seeded with 17 and folded over url and then initials, the same fields and order that equals
    // uses.
    int result = 17;

    result = HashCodeUtil.hash(result, this.url, this);
    result = HashCodeUtil.hash(result, this.initials, this);

    return result;
  }
}
