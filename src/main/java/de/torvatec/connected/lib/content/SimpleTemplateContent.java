/*
 * Immutable card content value holding an id, creation date, action name and URL, title, subtitle
 * and image URL, four of which are exposed through overrides of CardTemplateContent getters. The
 * constructor rejects nulls for five of the seven values, leaving actionUrl and subtitle nullable.
 * equals, hashCode and toString each cover all seven fields, so instances compare and hash by
 * value.
 */
package de.torvatec.connected.lib.content;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class SimpleTemplateContent extends CardTemplateContent {

  private final String id;
  private final Date creationDate;
  private final String actionName;
  private final String actionUrl;
  private final String title;
  private final String subtitle;
  private final String imageUrl;

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public Date getCreationDate() {
    return this.creationDate;
  }

  @Override
  public String getActionName() {
    return this.actionName;
  }

  @Override
  public String getActionUrl() {
    return this.actionUrl;
  }

  public final String getTitle() {
    return title;
  }

  public final String getSubtitle() {
    return subtitle;
  }

  public final String getImageUrl() {
    return imageUrl;
  }

  /**
   * Kotlin null checks throw at construction when id, creationDate, actionName, title or imageUrl
   * is null; actionUrl and subtitle are stored as given and may be null, which is why equals and
   * hashCode guard every field against null.
   */
  public SimpleTemplateContent(String id, Date creationDate, String actionName, String actionUrl, String title, String subtitle, String imageUrl) {
    super(null);
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(creationDate, "creationDate");
    Intrinsics.checkParameterIsNotNull(actionName, "actionName");
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
    this.id = id;
    this.creationDate = creationDate;
    this.actionName = actionName;
    this.actionUrl = actionUrl;
    this.title = title;
    this.subtitle = subtitle;
    this.imageUrl = imageUrl;
  }

  @Override
  public boolean equals(Object other) {
    // The same reference short-circuits to true; otherwise the other object must be a
    // SimpleTemplateContent whose seven fields all match, with Intrinsics.areEqual treating two
    // nulls as equal.
    if(this != other) {
      if(other instanceof SimpleTemplateContent) {
        SimpleTemplateContent that = (SimpleTemplateContent)other;
        if(Intrinsics.areEqual(this.getId(), that.getId()) && Intrinsics.areEqual(this.getCreationDate(), that.getCreationDate()) && Intrinsics.areEqual(this.getActionName(), that.getActionName()) && Intrinsics.areEqual(this.getActionUrl(), that.getActionUrl()) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.subtitle, that.subtitle) && Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Folds each field hash into the result with a multiplier of 31 in field order, counting a
    // null as 0, and int overflow wraps silently. For example, an id hashing to 2 with every other
    // field hashing to 0 gives 2 * 31^6.
    int imageUrlHash = 0;
    String idValue = this.getId();
    int result = (idValue != null?idValue.hashCode():0) * 31;
    Date creationDateValue = this.getCreationDate();
    result = (result + (creationDateValue != null?creationDateValue.hashCode():0)) * 31;
    String actionNameValue = this.getActionName();
    result = (result + (actionNameValue != null?actionNameValue.hashCode():0)) * 31;
    String actionUrlValue = this.getActionUrl();
    result = (result + (actionUrlValue != null?actionUrlValue.hashCode():0)) * 31;
    String text = this.title;
    result = (result + (text != null?text.hashCode():0)) * 31;
    text = this.subtitle;
    result = (result + (text != null?text.hashCode():0)) * 31;
    text = this.imageUrl;
    if(text != null) {
      imageUrlHash = text.hashCode();
    }

    return result + imageUrlHash;
  }

  @Override
  public String toString() {
    // Prints every field, including nulls as the text null, in constructor order.
    return "SimpleTemplateContent(id=" + this.getId() + ", creationDate=" + this.getCreationDate() + ", actionName=" + this.getActionName() + ", actionUrl=" + this.getActionUrl() + ", title=" + this.title + ", subtitle=" + this.subtitle + ", imageUrl=" + this.imageUrl + ")";
  }
}
