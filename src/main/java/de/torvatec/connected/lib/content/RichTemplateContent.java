/*
 * Immutable value that holds a rich card's content: the identity and action fields shared with
 * other card content, plus two titles, a subtitle, a date and two optional data/label pairs. The
 * constructor null-checks the id, creation date, action name, both titles, the subtitle and the
 * date. The action URL and all data and label values may be null. equals, hashCode and toString
 * cover all twelve fields, so two instances built from the same values compare equal and hash
 * alike.
 */
package de.torvatec.connected.lib.content;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * A rich card template content with two titles, a subtitle, a date and optional labelled data.
 *
 */

public final class RichTemplateContent extends CardTemplateContent {
    private final String id;
    private final Date creationDate;
    private final String actionName;
    private final String actionUrl;
    private final String title1;
    private final String title2;
    private final String subtitle;
    /**
     * Stored and returned as the same Date object, so changing it from outside changes this
     * instance and its hash code.
     */
    private final Date dateTime;
    /**
     * data1, data2, dataLabel1 and dataLabel2 are optional and may be null.
     */
    private final String data1;
    private final String data2;
    private final String dataLabel1;
    private final String dataLabel2;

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

    public final String getTitle1() {
        return this.title1;
    }

    public final String getTitle2() {
        return this.title2;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Date getDateTime() {
        return this.dateTime;
    }

    public final String getData1() {
        return this.data1;
    }

    public final String getData2() {
        return this.data2;
    }

    public final String getDataLabel1() {
        return this.dataLabel1;
    }

    public final String getDataLabel2() {
        return this.dataLabel2;
    }

    public RichTemplateContent(String id, Date creationDate, String actionName, String actionUrl, String title1, String title2, String subtitle, Date dateTime, String data1, String data2, String dataLabel1, String dataLabel2) {
        // The superclass ignores the marker, so null is passed.
        super((DefaultConstructorMarker) null);
        // These checks throw before any field is assigned; actionUrl and the four data and label
        // values are not checked.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(creationDate, "creationDate");
        Intrinsics.checkParameterIsNotNull(actionName, "actionName");
        Intrinsics.checkParameterIsNotNull(title1, "title1");
        Intrinsics.checkParameterIsNotNull(title2, "title2");
        Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
        Intrinsics.checkParameterIsNotNull(dateTime, "dateTime");
        this.id = id;
        this.creationDate = creationDate;
        this.actionName = actionName;
        this.actionUrl = actionUrl;
        this.title1 = title1;
        this.title2 = title2;
        this.subtitle = subtitle;
        this.dateTime = dateTime;
        this.data1 = data1;
        this.data2 = data2;
        this.dataLabel1 = dataLabel1;
        this.dataLabel2 = dataLabel2;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true, and any other type returns false, even another
        // CardTemplateContent subtype. Otherwise every field is compared with areEqual, which
        // treats two nulls as equal.
        return this != other?(other instanceof RichTemplateContent?(Intrinsics.areEqual((Object) this.getId(), (Object) ((RichTemplateContent)other).getId()) && Intrinsics.areEqual(this.getCreationDate(), ((RichTemplateContent)other).getCreationDate()) && Intrinsics.areEqual((Object) this.getActionName(), (Object) ((RichTemplateContent)other).getActionName()) && Intrinsics.areEqual((Object) this.getActionUrl(), (Object) ((RichTemplateContent)other).getActionUrl()) && Intrinsics.areEqual((Object) this.title1, (Object) ((RichTemplateContent)other).title1) && Intrinsics.areEqual((Object) this.title2, (Object) ((RichTemplateContent)other).title2) && Intrinsics.areEqual((Object) this.subtitle, (Object) ((RichTemplateContent)other).subtitle) && Intrinsics.areEqual(this.dateTime, ((RichTemplateContent)other).dateTime) && Intrinsics.areEqual((Object) this.data1, (Object) ((RichTemplateContent)other).data1) && Intrinsics.areEqual((Object) this.data2, (Object) ((RichTemplateContent)other).data2) && Intrinsics.areEqual((Object) this.dataLabel1, (Object) ((RichTemplateContent)other).dataLabel1) && Intrinsics.areEqual((Object) this.dataLabel2, (Object) ((RichTemplateContent)other).dataLabel2)):false):true;
    }

    @Override
    public int hashCode() {
        String text = this.getId();
        // Each step adds the next field's hash (0 for null) and multiplies by 31, and the last
        // field is added without a multiply. For two fields x then y this gives h(x)·31 + h(y).
        // Int overflow wraps silently.
        int result = (text != null?text.hashCode():0) * 31;
        Date date = this.getCreationDate();
        result = (result + (date != null?date.hashCode():0)) * 31;
        text = this.getActionName();
        result = (result + (text != null?text.hashCode():0)) * 31;
        text = this.getActionUrl();
        result = (result + (text != null?text.hashCode():0)) * 31;
        text = this.title1;
        result = (result + (text != null?text.hashCode():0)) * 31;
        text = this.title2;
        result = (result + (text != null?text.hashCode():0)) * 31;
        text = this.subtitle;
        result = (result + (text != null?text.hashCode():0)) * 31;
        Date time = this.dateTime;
        result = (result + (time != null?time.hashCode():0)) * 31;
        text = this.data1;
        result = (result + (text != null?text.hashCode():0)) * 31;
        text = this.data2;
        result = (result + (text != null?text.hashCode():0)) * 31;
        text = this.dataLabel1;
        result = (result + (text != null?text.hashCode():0)) * 31;
        text = this.dataLabel2;
        return result + (text != null?text.hashCode():0);
    }

    @Override
    public String toString() {
        // Lists every field by name; the date values appear in Date.toString form.
        return "RichTemplateContent(id=" + this.getId() + ", creationDate=" + this.getCreationDate() + ", actionName=" + this.getActionName() + ", actionUrl=" + this.getActionUrl() + ", title1=" + this.title1 + ", title2=" + this.title2 + ", subtitle=" + this.subtitle + ", dateTime=" + this.dateTime + ", data1=" + this.data1 + ", data2=" + this.data2 + ", dataLabel1=" + this.dataLabel1 + ", dataLabel2=" + this.dataLabel2 + ")";
    }
}
