/*
 * Holds one recall campaign as Gson parses it from the recalls endpoints, exposed through getters
 * only, with no setters or constructor arguments. Equality, hashing and toString all cover the
 * same seven fields, so two responses with equal content compare equal and hash alike.
 */
package de.torvatec.connected.lib.apis.recalls;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RecallCampaignResponse {

  /**
   * Gson fills each field by reflection from the JSON key named in its annotation; a key absent
   * from the payload leaves the field at its Java default.
   */
  @SerializedName("id")
  private int id;
  @SerializedName("campaignId")
  private String campaignId;
  @SerializedName("title")
  private String title;
  @SerializedName("description")
  private String description;
  @SerializedName("hotlineNumber")
  private String hotlineNumber;
  @SerializedName("thankYouMessage")
  private String thankYouMessage;
  @SerializedName("version")
  private int version;

  public final int getId() {
    return this.id;
  }

  public final String getCampaignId() {
    return this.campaignId;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getHotlineNumber() {
    return this.hotlineNumber;
  }

  public final String getThankYouMessage() {
    return this.thankYouMessage;
  }

  public final int getVersion() {
    return this.version;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof RecallCampaignResponse) {
        RecallCampaignResponse that = (RecallCampaignResponse)other;
        // The ternary-and-compare form is a plain equality test; strings go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if ((this.id == that.id ? 1 : 0) != 0
            && Intrinsics.areEqual(this.campaignId, that.campaignId)
            && Intrinsics.areEqual(this.title, that.title)
            && Intrinsics.areEqual(this.description, that.description)
            && Intrinsics.areEqual(this.hotlineNumber, that.hotlineNumber)
            && Intrinsics.areEqual(this.thankYouMessage, that.thankYouMessage)
            && (this.version == that.version ? 1 : 0) != 0) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Folds the fields in declaration order with multiplier 31, a null string counting as 0. With id
   * 1, version 2 and every string null, result goes 1, then 961, 29791, 923521 and 28629151 after
   * the four middle strings, and finally 2 + 28629151 * 31 = 887503683.
   */
  @Override
  public int hashCode() {
    int result = Integer.hashCode(this.id);
    String value = this.campaignId;
    int thankYouMessageHash = 0;
    int fieldHash;
    if (value != null) {
      fieldHash = value.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result * 31 + fieldHash) * 31;
    value = this.title;
    if (value != null) {
      fieldHash = value.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    value = this.description;
    if (value != null) {
      fieldHash = value.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    value = this.hotlineNumber;
    if (value != null) {
      fieldHash = value.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    value = this.thankYouMessage;
    if (value != null) {
      thankYouMessageHash = value.hashCode();
    }

    return Integer.hashCode(this.version) + (result + thankYouMessageHash) * 31;
  }

  @Override
  public String toString() {
    return "RecallCampaignResponse(id=" + this.id + ", campaignId=" + this.campaignId + ", title=" + this.title + ", description=" + this.description + ", hotlineNumber=" + this.hotlineNumber + ", thankYouMessage=" + this.thankYouMessage + ", version=" + this.version + ")";
  }
}
