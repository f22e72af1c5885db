package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.Subtitle;
import com.sysalio.messaging.HeadUnitTypes.SubtitleType;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

/**
 * Data referring to the presentation of subtitles.
 */
public class SubtitleWrapper implements Serializable {
  private OnOff isSelected;
  private Integer subtitleId;
  private String tvSubtitleLanguage;
  private SubtitleType subtitleType;

  /**
   * No-argument constructor leaves every field null, so unwrap() of a fresh instance sets nothing
   * on the returned Subtitle.
   */
  public SubtitleWrapper() {
  }

  /**
   * A null item yields an all-null wrapper instead of throwing. Fields are copied by reference
   * from the public fields of the message struct.
   */
  public SubtitleWrapper(Subtitle item) {
    if (item != null) {
      this.isSelected = item.isSelected;
      this.subtitleId = item.subtitleId;
      this.tvSubtitleLanguage = item.tvSubtitleLanguage;
      this.subtitleType = item.subtitleType;
    }
  }

  @Override
  public String toString() {
    return String.format(
        "Subtitle(isSelected=%s; subtitleId=%s; tvSubtitleLanguage=%s; subtitleType=%s)",
        this.isSelected, this.subtitleId, this.tvSubtitleLanguage, this.subtitleType);
  }


  /**
   * @return the selection state of the subtitle.
   */
  public OnOff getIsSelected() {
    return this.isSelected;
  }

  /**
   * @param isSelected the selection state of the subtitle.
   */
  public void setIsSelected(OnOff isSelected) {
    this.isSelected = isSelected;
  }

  /**
   * @return Subtitle-Id of the subtitle to be selected for presentation.
   */
  public Integer getSubtitleId() {
    return this.subtitleId;
  }

  /**
   * @param subtitleId Subtitle-Id of the subtitle to be selected for presentation.
   */
  public void setSubtitleId(Integer subtitleId) {
    this.subtitleId = subtitleId;
  }

  /**
   * @return the language of the subtitle.
   */
  public String getTvSubtitleLanguage() {
    return this.tvSubtitleLanguage;
  }

  /**
   * @param tvSubtitleLanguage the language of the subtitle.
   */
  public void setTvSubtitleLanguage(String tvSubtitleLanguage) {
    this.tvSubtitleLanguage = tvSubtitleLanguage;
  }

  /**
   * @return Subtitle-Type of the subtitle to be selected for presentation.
   */
  public SubtitleType getSubtitleType() {
    return this.subtitleType;
  }

  /**
   * @param subtitleType Subtitle-Type of the subtitle to be selected for presentation.
   */
  public void setSubtitleType(SubtitleType subtitleType) {
    this.subtitleType = subtitleType;
  }

  /**
   * Only non-null fields are passed to the setters, so a null here leaves whatever default the new
   * Subtitle has rather than setting null explicitly.
   */
  public Subtitle unwrap() {
    Subtitle item = new Subtitle();
    if (this.isSelected != null) {
      item.setIsSelected(this.isSelected);
    }
    if (this.subtitleId != null) {
      item.setSubtitleId(this.subtitleId);
    }
    if (this.tvSubtitleLanguage != null) {
      item.setTvSubtitleLanguage(this.tvSubtitleLanguage);
    }
    if (this.subtitleType != null) {
      item.setSubtitleType(this.subtitleType);
    }
    return item;
  }

  /**
   * Equality compares all four fields. Two wrappers with every field null are equal.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SubtitleWrapper)) {
      return false;
    }

    SubtitleWrapper other = (SubtitleWrapper) obj;
    boolean isSelectedEquals = EqualsUtil.equals(this.isSelected, this, other.getIsSelected(),
        other);
    boolean subtitleIdEquals = EqualsUtil.equals(this.subtitleId, this, other.getSubtitleId(),
        other);
    boolean tvSubtitleLanguageEquals = EqualsUtil.equals(this.tvSubtitleLanguage, this,
        other.getTvSubtitleLanguage(), other);
    boolean subtitleTypeEquals = EqualsUtil.equals(this.subtitleType, this, other.getSubtitleType(),
        other);
    return isSelectedEquals && subtitleIdEquals && tvSubtitleLanguageEquals
        && subtitleTypeEquals;
  }

  /**
   * Hashes the same four fields, in the same order, that equals compares, keeping equal wrappers
   * at equal hash codes. Starts from 17.
   */
  @Override
  public int hashCode() {
    int hash = 17;
    hash = HashCodeUtil.hash(hash, this.isSelected, this);
    hash = HashCodeUtil.hash(hash, this.subtitleId, this);
    hash = HashCodeUtil.hash(hash, this.tvSubtitleLanguage, this);
    hash = HashCodeUtil.hash(hash, this.subtitleType, this);
    return hash;
  }

}
