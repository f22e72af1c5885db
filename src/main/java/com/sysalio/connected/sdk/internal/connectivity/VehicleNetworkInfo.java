/*
 * Holds a vehicle's VIN, network SSID and password as mutable strings, and compares and hashes
 * instances by all three values.
 */
package com.sysalio.connected.sdk.internal.connectivity;

public class VehicleNetworkInfo {

  /**
   * The fields start as empty strings, so an instance built with the no-argument constructor holds
   * no nulls for equals, hashCode or toString to read.
   */
  private String mVin = "";

  private String mSsid = "";

  private String mPassword = "";
  
  
  public VehicleNetworkInfo() {
  }
  
  
  public VehicleNetworkInfo(String vin, String ssid, String password) {
    mVin = vin;
    mSsid = ssid;
    mPassword = password;
  }


  /**
   * @return the vin
   */
  public String getVin() {
    return mVin;
  }


  /**
   * @param vin
   *          the vin to set
   */
  public void setVin(String vin) {
    mVin = vin;
  }


  /**
   * @return the ssid
   */
  public String getSsid() {
    return mSsid;
  }


  /**
   * @param ssid
   *          the ssid to set
   */
  public void setSsid(String ssid) {
    mSsid = ssid;
  }


  /**
   * @return the password
   */
  public String getPassword() {
    return mPassword;
  }


  /**
   * @param password
   *          the password to set
   */
  public void setPassword(String password) {
    mPassword = password;
  }


  @Override
  public boolean equals(Object object) {
    if (object == null) {
      return false;
    }

    if (object == this) {
      return true;
    }

    if (!(object instanceof VehicleNetworkInfo)) {
      return false;
    }

    // The cast is safe after the instanceof check; two instances are equal only when SSID,
    // password and VIN all match exactly, case included.
    VehicleNetworkInfo compared = (VehicleNetworkInfo) object;
    return this.getSsid().equals(compared.getSsid()) && this.getPassword().equals(compared.getPassword())
        && this.getVin().equals(compared.getVin());
  }

  @Override
  public int hashCode() {
    // Joining the fields lets different splits share a hash, e.g. VIN "ab" with SSID "c" and VIN
    // "a" with SSID "bc"; equals still tells them apart.
    return (getVin() + getSsid() + getPassword()).hashCode();
  }

  @Override
  public String toString() {
    final StringBuffer sb = new StringBuffer("VehicleNetworkInfo{");
    sb.append("mVin='").append(mVin).append('\'');
    sb.append(", mSsid='").append(mSsid).append('\'');
    sb.append(", mPassword='").append(mPassword).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
