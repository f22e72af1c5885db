/*
 * Serializable copy of a HeadUnitTypes.CategoryListEntry: an OnOff selection flag, a Long id, and
 * a short and a long name. The copying constructor reads the message's fields directly, the
 * setters allow edits, and unwrap writes the non-null fields into a new CategoryListEntry. equals
 * and hashCode both use all four fields in declaration order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 *
 * <p>
 * wraps CategoryListEntry
 * </p>
 */
public class CategoryListEntryWrapper implements Serializable  {

  /**
   * isSelected is an OnOff object rather than a boolean, so besides its own values it can be null,
   * which unwrap treats as not set.
   */
  private HeadUnitTypes.OnOff isSelected;
  private Long categoryId;
  private String categoryShortName;
  private String categoryLongName;

  public CategoryListEntryWrapper() {
  }

  /**
   * A null entry leaves all four fields null. A non-null one has its values assigned as they are,
   * including any nulls.
   */
  public CategoryListEntryWrapper(HeadUnitTypes.CategoryListEntry categoryListEntry) {
    if (categoryListEntry != null) {
      this.isSelected = categoryListEntry.isSelected;
      this.categoryId = categoryListEntry.categoryId;
      this.categoryShortName = categoryListEntry.categoryShortName;
      this.categoryLongName = categoryListEntry.categoryLongName;
    }
  }

  @Override
  public String toString() {
    return String.format("CategoryListEntry(isSelected=%s; categoryId=%s; categoryShortName=%s; categoryLongName=%s)", isSelected, categoryId, categoryShortName, categoryLongName);
  }

  public HeadUnitTypes.OnOff getIsSelected() {
    return this.isSelected;
  }

  public void setIsSelected(HeadUnitTypes.OnOff isSelected) {
    this.isSelected = isSelected;
  }

  public Long getCategoryId() {
    return this.categoryId;
  }

  public void setCategoryId(Long categoryId) {
    this.categoryId = categoryId;
  }

  public String getCategoryShortName() {
    return this.categoryShortName;
  }

  public void setCategoryShortName(String categoryShortName) {
    this.categoryShortName = categoryShortName;
  }

  public String getCategoryLongName() {
    return this.categoryLongName;
  }

  public void setCategoryLongName(String categoryLongName) {
    this.categoryLongName = categoryLongName;
  }

  /**
   * Only non-null fields are passed to setters. For example, with isSelected and categoryId=7 set
   * but both names null, setIsSelected and setCategoryId(7) run, and the names keep the new
   * object's initial values.
   */
  public HeadUnitTypes.CategoryListEntry unwrap() {
    HeadUnitTypes.CategoryListEntry categoryListEntry = new HeadUnitTypes.CategoryListEntry();
    if (this.isSelected != null) {
      categoryListEntry.setIsSelected(this.isSelected);
    }
    if (this.categoryId != null) {
      categoryListEntry.setCategoryId(this.categoryId);
    }
    if (this.categoryShortName != null) {
      categoryListEntry.setCategoryShortName(this.categoryShortName);
    }
    if (this.categoryLongName != null) {
      categoryListEntry.setCategoryLongName(this.categoryLongName);
    }
    return categoryListEntry;
  }

  @Override
  public boolean equals(Object object) {
    boolean isEqual = false;
    if (object == null) {
      isEqual = false;
    } else if (object == this) {
      isEqual = true;
    } else if (!(object instanceof CategoryListEntryWrapper)) {
      isEqual = false;
    } else { 
      CategoryListEntryWrapper rhs = (CategoryListEntryWrapper)object;

      // All four comparisons run because of the non-short-circuit &, and the entries are equal
      // only if every one of them matches.
      isEqual = EqualsUtil.equals(this.isSelected, this, rhs.getIsSelected(), rhs)
        & EqualsUtil.equals(this.categoryId, this, rhs.getCategoryId(), rhs)
        & EqualsUtil.equals(this.categoryShortName, this, rhs.getCategoryShortName(), rhs)
        & EqualsUtil.equals(this.categoryLongName, this, rhs.getCategoryLongName(), rhs);
    }
    return isEqual;
  }

  @Override
  public int hashCode() {
    // Starts at 17 and mixes in the four fields in the same order as equals; a change to the field
    // list here also changes every existing hash value.
    int result = 17;
    result = HashCodeUtil.hash(result, this.isSelected, this);
    result = HashCodeUtil.hash(result, this.categoryId, this);
    result = HashCodeUtil.hash(result, this.categoryShortName, this);
    result = HashCodeUtil.hash(result, this.categoryLongName, this);
    return result;
  }
}
