/*
 * Holds one entry of the notification list returned by the driver endpoint. Gson fills it from the
 * JSON keys named in the annotations, since there is no constructor or setter. Callers read it
 * only through getters, and value equality covers all fifteen fields, so two parsed copies of the
 * same notification compare and hash alike.
 */
package de.torvatec.connected.lib.apis.driver.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Data structure that keeps the response data from the Driver API for the notification list
 */
public final class NotificationResponse {

    /**
     * Gson matches the JSON strings basic and common to these constants, and any other string
     * leaves type null.
     */
    public enum NotificationType {
        @SerializedName("basic")
        BASIC,
        @SerializedName("common")
        COMMON
    }

    /**
     * Gson sets these fields reflectively, and a key absent from the JSON leaves its field null.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private NotificationType type;
    /**
     * Both Date fields are parsed by whatever date handling the Gson instance is configured with.
     */
    @SerializedName("createdOn")
    private Date createdOn;
    @SerializedName("actionName")
    private String actionName;
    /**
     * The JSON key action fills actionUrl, and image below fills imageUrl, so these Java names
     * differ from the wire names.
     */
    @SerializedName("action")
    private String actionUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("title1")
    private String title1;
    @SerializedName("title2")
    private String title2;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("dateTime")
    private Date dateTime;
    @SerializedName("data1")
    private String data1;
    @SerializedName("data2")
    private String data2;
    @SerializedName("dataLabel1")
    private String dataLabel1;
    @SerializedName("dataLabel2")
    private String dataLabel2;

    /**
     * Getters return the stored references, so getCreatedOn and getDateTime hand out the same
     * mutable Date instances the object holds.
     */
    public String getId() {
        return id;
    }

    public NotificationType getType() {
        return type;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }

    public String getDataLabel1() {
        return dataLabel1;
    }

    public String getDataLabel2() {
        return dataLabel2;
    }


      // @formatter:off
    @Override
    public boolean equals(Object o) {
        // Identity shortcut first. The instanceof test then rejects null and other types, and
        // because the class is final it admits no subclasses.
        if (this == o) return true;
        if (!(o instanceof NotificationResponse)) return false;

        NotificationResponse that = (NotificationResponse) o;

        // Each field uses the same null-safe test: two nulls count as equal, null against a value
        // counts as unequal, and otherwise equals decides.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        // Enum constants are singletons, so reference comparison is enough and also handles null.
        if (type != that.type) return false;
        if (createdOn != null ? !createdOn.equals(that.createdOn) : that.createdOn != null) return false;
        if (actionName != null ? !actionName.equals(that.actionName) : that.actionName != null) return false;
        if (actionUrl != null ? !actionUrl.equals(that.actionUrl) : that.actionUrl != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) return false;
        if (title1 != null ? !title1.equals(that.title1) : that.title1 != null) return false;
        if (title2 != null ? !title2.equals(that.title2) : that.title2 != null) return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) return false;
        if (dateTime != null ? !dateTime.equals(that.dateTime) : that.dateTime != null) return false;
        if (data1 != null ? !data1.equals(that.data1) : that.data1 != null) return false;
        if (data2 != null ? !data2.equals(that.data2) : that.data2 != null) return false;
        if (dataLabel1 != null ? !dataLabel1.equals(that.dataLabel1) : that.dataLabel1 != null) return false;
        // The last field returns its comparison directly instead of using a further if.
        return dataLabel2 != null ? dataLabel2.equals(that.dataLabel2) : that.dataLabel2 == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields in the same order as equals, with null counting as 0, so equal
        // objects get equal hashes. With only id set to a string whose hash is 2, the result is 2
        // multiplied by 31 fourteen times, wrapping silently on int overflow.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (createdOn != null ? createdOn.hashCode() : 0);
        result = 31 * result + (actionName != null ? actionName.hashCode() : 0);
        result = 31 * result + (actionUrl != null ? actionUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (title1 != null ? title1.hashCode() : 0);
        result = 31 * result + (title2 != null ? title2.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (dateTime != null ? dateTime.hashCode() : 0);
        result = 31 * result + (data1 != null ? data1.hashCode() : 0);
        result = 31 * result + (data2 != null ? data2.hashCode() : 0);
        result = 31 * result + (dataLabel1 != null ? dataLabel1.hashCode() : 0);
        result = 31 * result + (dataLabel2 != null ? dataLabel2.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The createdOn field is printed under the label creationDate, which matches neither the
        // field name nor its JSON key; keep that in mind when reading logs.
        return "NotificationResponse(" +
                "id=" + id +
                ", type=" + type +
                ", creationDate=" + createdOn +
                ", actionName=" + actionName +
                ", actionUrl=" + actionUrl +
                ", title=" + title +
                ", imageUrl=" + imageUrl +
                ", title1=" + title1 +
                ", title2=" + title2 +
                ", subtitle=" + subtitle +
                ", dateTime=" + dateTime +
                ", data1=" + data1 +
                ", data2=" + data2 +
                ", dataLabel1=" + dataLabel1 +
                ", dataLabel2=" + dataLabel2 +
                ")";
    }
    // @formatter:on
}
