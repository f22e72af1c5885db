/*
 * Holds the content of one notification card and builds it from a NotificationResponse.
 * Factory.create first checks that the response has the fields its type needs and returns null
 * when it does not. It then maps BASIC to SIMPLE and COMMON to RICH and copies every field, with
 * isPendingDelete false. The mask constructor puts defaults in place of chosen arguments before
 * calling the full constructor, and the no-argument constructor uses it with every bit set.
 * Setters for id, type, creationDate and actionName reject null; the other fields accept it.
 */
package de.torvatec.connected.lib.database.tables;

import de.torvatec.connected.lib.apis.driver.model.NotificationResponse;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class CardTemplateContentTable {

  /**
   * Both create and isValidResponse switch on the response type. A type other than BASIC or COMMON
   * therefore throws NoWhenBranchMatchedException inside isValidResponse, before create's own
   * switch is reached.
   */
  public static final class Factory {
    public final CardTemplateContentTable create(NotificationResponse notificationResponse) {
      Intrinsics.checkParameterIsNotNull(notificationResponse, "notificationResponse");
      // An invalid response gives null rather than an exception, so callers must check the result.
      // For example, a BASIC response with a title but no imageUrl yields null.
      if (!this.isValidResponse(notificationResponse)) {
        return null;
      } else {
        // Fields the type does not require are copied as they are and may be null. A null id,
        // creationDate or actionName still fails the constructor's null checks.
        String id = notificationResponse.getId();
        TemplateType type;
        switch (notificationResponse.getType()) {
          case BASIC:
            type = TemplateType.SIMPLE;
            break;
          case COMMON:
            type = TemplateType.RICH;
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }

        Date creationDate = notificationResponse.getCreatedOn();
        String actionName = notificationResponse.getActionName();
        String actionUrl = notificationResponse.getActionUrl();
        String title = notificationResponse.getTitle();
        String imageUrl = notificationResponse.getImageUrl();
        String title1 = notificationResponse.getTitle1();
        String title2 = notificationResponse.getTitle2();
        String subtitle = notificationResponse.getSubtitle();
        Date dateTime = notificationResponse.getDateTime();
        String data1 = notificationResponse.getData1();
        String data2 = notificationResponse.getData2();
        String dataLabel1 = notificationResponse.getDataLabel1();
        String dataLabel2 = notificationResponse.getDataLabel2();
        return new CardTemplateContentTable(id, type, false, creationDate, actionName, actionUrl,
            title, imageUrl, title1, title2, subtitle, dateTime, data1, data2, dataLabel1, dataLabel2);
      }
    }

    /**
     * BASIC needs title and imageUrl; COMMON needs title1, title2, subtitle and dateTime. The data
     * and label fields are never checked.
     */
    private final boolean isValidResponse(NotificationResponse notificationResponse) {
      boolean valid;
      switch (notificationResponse.getType()) {
        case BASIC:
          valid = notificationResponse.getTitle() != null
              && notificationResponse.getImageUrl() != null;
          break;
        case COMMON:
          valid = notificationResponse.getTitle1() != null
              && notificationResponse.getTitle2() != null
              && notificationResponse.getSubtitle() != null
              && notificationResponse.getDateTime() != null;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }

      return valid;
    }
  }

  private String id;
  private TemplateType type;
  /**
   * False for every card built by Factory.create. Only setPendingDelete or a constructor argument
   * sets it.
   */
  private boolean isPendingDelete;
  private Date creationDate;
  private String actionName;
  private String actionUrl;
  private String title;
  private String imageUrl;
  private String title1;
  private String title2;
  private String subtitle;
  private Date dateTime;
  private String data1;
  private String data2;
  private String dataLabel1;
  private String dataLabel2;

  public final String getId() {
    return this.id;
  }

  public final void setId(String id) {
    // checkParameterIsNotNull throws on null, so this setter can never clear id. The same holds
    // for the type, creationDate and actionName setters.
    Intrinsics.checkParameterIsNotNull(id, "<set-?>");
    this.id = id;
  }

  public final TemplateType getType() {
    return this.type;
  }

  public final void setType(TemplateType type) {
    Intrinsics.checkParameterIsNotNull(type, "<set-?>");
    this.type = type;
  }

  public final boolean isPendingDelete() {
    return this.isPendingDelete;
  }

  public final void setPendingDelete(boolean isPendingDelete) {
    this.isPendingDelete = isPendingDelete;
  }

  public final Date getCreationDate() {
    return this.creationDate;
  }

  public final void setCreationDate(Date creationDate) {
    Intrinsics.checkParameterIsNotNull(creationDate, "<set-?>");
    this.creationDate = creationDate;
  }

  public final String getActionName() {
    return this.actionName;
  }

  public final void setActionName(String actionName) {
    Intrinsics.checkParameterIsNotNull(actionName, "<set-?>");
    this.actionName = actionName;
  }

  public final String getActionUrl() {
    return this.actionUrl;
  }

  public final void setActionUrl(String actionUrl) {
    this.actionUrl = actionUrl;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final String getImageUrl() {
    return this.imageUrl;
  }

  public final void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public final String getTitle1() {
    return this.title1;
  }

  public final void setTitle1(String title1) {
    this.title1 = title1;
  }

  public final String getTitle2() {
    return this.title2;
  }

  public final void setTitle2(String title2) {
    this.title2 = title2;
  }

  public final String getSubtitle() {
    return this.subtitle;
  }

  public final void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public final Date getDateTime() {
    return this.dateTime;
  }

  public final void setDateTime(Date dateTime) {
    this.dateTime = dateTime;
  }

  public final String getData1() {
    return this.data1;
  }

  public final void setData1(String data1) {
    this.data1 = data1;
  }

  public final String getData2() {
    return this.data2;
  }

  public final void setData2(String data2) {
    this.data2 = data2;
  }

  public final String getDataLabel1() {
    return this.dataLabel1;
  }

  public final void setDataLabel1(String dataLabel1) {
    this.dataLabel1 = dataLabel1;
  }

  public final String getDataLabel2() {
    return this.dataLabel2;
  }

  public final void setDataLabel2(String dataLabel2) {
    this.dataLabel2 = dataLabel2;
  }

  public CardTemplateContentTable(String id, TemplateType type,
                                  boolean isPendingDelete,
                                  Date creationDate, String actionName,
                                  String actionUrl, String title, String imageUrl,
                                  String title1, String title2,
                                  String subtitle, Date dateTime, String data1,
                                  String data2, String dataLabel1,
                                  String dataLabel2) {
    // Only these four arguments are checked for null; every other field may be null.
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(type, "type");
    Intrinsics.checkParameterIsNotNull(creationDate, "creationDate");
    Intrinsics.checkParameterIsNotNull(actionName, "actionName");
    this.id = id;
    this.type = type;
    this.isPendingDelete = isPendingDelete;
    this.creationDate = creationDate;
    this.actionName = actionName;
    this.actionUrl = actionUrl;
    this.title = title;
    this.imageUrl = imageUrl;
    this.title1 = title1;
    this.title2 = title2;
    this.subtitle = subtitle;
    this.dateTime = dateTime;
    this.data1 = data1;
    this.data2 = data2;
    this.dataLabel1 = dataLabel1;
    this.dataLabel2 = dataLabel2;
  }

  // Every bit set in mask replaces the matching argument with its default value.
  public CardTemplateContentTable(String id, TemplateType type, boolean isPendingDelete, Date creationDate,
                                  String actionName, String actionUrl, String title, String imageUrl, String title1,
                                  String title2, String subtitle, Date dateTime, String data1, String data2,
                                  String dataLabel1, String dataLabel2, int mask,
                                  DefaultConstructorMarker marker) {
    // Bit k stands for argument k+1, from 1 for id up to 32768 for dataLabel2. Mask 1 turns id
    // into an empty string, mask 8 sets creationDate to new Date(0L), and mask 6 (2 plus 4) gives
    // type SIMPLE and isPendingDelete false. The defaults are chosen before the delegated
    // constructor runs its null checks, so a null passed with its bit set does not fail.
    this((mask & 1) != 0 ? "" : id,
        (mask & 2) != 0 ? TemplateType.SIMPLE : type,
        (mask & 4) != 0 ? false : isPendingDelete,
        (mask & 8) != 0 ? new Date(0L) : creationDate,
        (mask & 16) != 0 ? "" : actionName,
        (mask & 32) != 0 ? null : actionUrl,
        (mask & 64) != 0 ? null : title, (mask & 128) != 0 ? null : imageUrl,
        (mask & 256) != 0 ? null : title1,
        (mask & 512) != 0 ? null : title2, (mask & 1024) != 0 ? null : subtitle,
        (mask & 2048) != 0 ? null : dateTime,
        (mask & 4096) != 0 ? null : data1,
        (mask & 8192) != 0 ? null : data2,
        (mask & 16384) != 0 ? null : dataLabel1,
        (mask & 32768) != 0 ? null : dataLabel2);
  }

  public CardTemplateContentTable() {
    // 65535 sets all sixteen bits, so every null argument here is replaced. The result has an
    // empty id and actionName, type SIMPLE, creationDate at time 0, isPendingDelete false and
    // every other field null.
    this(null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
  }
}
