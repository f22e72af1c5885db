/*
 * Holds one contact's details from a NavigationContactData message as a serializable bean: an
 * integer id, a display name, family and given names, their how-to-read forms, and an optional
 * picture. The copying constructor reads the plain fields directly and wraps the nested picture
 * message. unwrap reverses this, setting only non-null fields on a new message and unwrapping the
 * picture. The contact location wrapper holds one of these and unwraps it as part of its own
 * unwrap. equals and hashCode cover all seven fields.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.NavigationContactData;

import java.io.Serializable;

public class NavigationContactDataWrapper implements Serializable {

    /**
     * Boxed so that a contact without an id stays null, and the id is then not set on the message.
     */
    private Integer contactID;
    private String name;
    private String familyName;
    private String givenName;
    /**
     * Independent of familyName; nothing here derives one from the other or keeps them in step.
     */
    private String howToReadFamilyName;
    private String howToReadGivenName;
    /**
     * Null when the message carried no picture; when set, it holds a wrapper rather than the raw
     * message.
     */
    private NavigationPictureSourceWrapper picture;

    public NavigationContactDataWrapper() {
    }

    /**
     * Passing null leaves every field null. String fields are taken as they are, without trimming
     * or checks.
     */
    public NavigationContactDataWrapper(NavigationContactData from) {
        super();
        if (from != null) {
            this.contactID = from.contactID;
            this.name = from.name;
            this.familyName = from.familyName;
            this.givenName = from.givenName;
            this.howToReadFamilyName = from.howToReadFamilyName;
            this.howToReadGivenName = from.howToReadGivenName;
            // A wrapper is created only for a present picture, so a contact without one never gets
            // an empty picture wrapper.
            if (from.picture != null) {
                this.picture = new NavigationPictureSourceWrapper(from.picture);
            }
        }
    }

    @Override
    public String toString() {
        // The picture is printed through its own toString, so that part of the output follows the
        // picture wrapper's format.
        return String
                .format("NavigationContactData(contactID=%s; name=%s; familyName=%s; givenName=%s; howToReadFamilyName=%s; howToReadGivenName=%s; picture=%s)",
                        contactID, name, familyName, givenName, howToReadFamilyName,
                        howToReadGivenName, picture);
    }

    /**
     * Gets the contact id.
     *
     * @return The contact id.
     */
    public Integer getContactID() {
        return contactID;
    }

    /**
     * Sets the contact id.
     *
     * @param contactID
     */
    public void setContactID(Integer contactID) {
        this.contactID = contactID;
    }

    /**
     * Gets the contact name.
     *
     * @return The contact name.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the contact name.
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the family name.
     *
     * @return The family name.
     */
    public String getFamilyName() {
        return familyName;
    }

    /**
     * Sets the family name.
     *
     * @param familyName
     */
    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * Gets the given name.
     *
     * @return The given name.
     */
    public String getGivenName() {
        return givenName;
    }

    /**
     * Sets the given name.
     *
     * @param givenName
     */
    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    /**
     * Gets the how to read family name.
     *
     * @return The how to read family name.
     */
    public String getHowToReadFamilyName() {
        return howToReadFamilyName;
    }

    /**
     * Sets the how to read family name.
     *
     * @param howToReadFamilyName
     */
    public void setHowToReadFamilyName(String howToReadFamilyName) {
        this.howToReadFamilyName = howToReadFamilyName;
    }

    /**
     * Gets the how to read given name.
     *
     * @return The how to read given name.
     */
    public String getHowToReadGivenName() {
        return howToReadGivenName;
    }

    /**
     * Sets the how to read given name.
     *
     * @param howToReadGivenName
     */
    public void setHowToReadGivenName(String howToReadGivenName) {
        this.howToReadGivenName = howToReadGivenName;
    }

    /**
     * Gets the picture.
     *
     * @return The picture.
     */
    public NavigationPictureSourceWrapper getPicture() {
        return picture;
    }

    /**
     * Sets the picture.
     *
     * @param picture
     */
    public void setPicture(NavigationPictureSourceWrapper picture) {
        this.picture = picture;
    }

    /**
     * Builds a new message on each call, and a null field skips its setter. For example, a wrapper
     * with only the name and family name set gives a message where the id, given name, both
     * how-to-read names and the picture keep the message's initial values.
     */
    public NavigationContactData unwrap() {
        NavigationContactData t = new NavigationContactData();

        if (contactID != null) {
            t.setContactID(contactID);
        }
        if (name != null) {
            t.setName(name);
        }
        if (familyName != null) {
            t.setFamilyName(familyName);
        }
        if (givenName != null) {
            t.setGivenName(givenName);
        }
        if (howToReadFamilyName != null) {
            t.setHowToReadFamilyName(howToReadFamilyName);
        }
        if (howToReadGivenName != null) {
            t.setHowToReadGivenName(howToReadGivenName);
        }
        if (picture != null) {
            // The nested picture is turned back into its message form through its own unwrap.
            t.setPicture(picture.unwrap());
        }
        return t;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if (o == null) {
            result = false;
        } else if (o == this) {
            result = true;
        } else if (!(o instanceof NavigationContactDataWrapper)) {
            result = false;
        } else {
            NavigationContactDataWrapper that = (NavigationContactDataWrapper) o;
            // Each of the seven fields is compared through EqualsUtil, including the picture
            // wrapper, and all of them must match.
            boolean exactContactID = EqualsUtil.equals(this.contactID, this, that.getContactID(),
                    that);
            boolean exactName = EqualsUtil.equals(this.name, this, that.getName(), that);
            boolean exactFamilyName = EqualsUtil.equals(this.familyName, this,
                    that.getFamilyName(), that);
            boolean exactGivenName = EqualsUtil.equals(this.givenName, this, that.getGivenName(),
                    that);
            boolean exactHowToReadFamilyName = EqualsUtil.equals(this.howToReadFamilyName, this,
                    that.getHowToReadFamilyName(), that);
            boolean exactHowToReadGivenName = EqualsUtil.equals(this.howToReadGivenName, this,
                    that.getHowToReadGivenName(), that);
            boolean exactPicture = EqualsUtil.equals(this.picture, this, that.getPicture(), that);
            result = exactContactID && exactName && exactFamilyName && exactGivenName
                    && exactHowToReadFamilyName && exactHowToReadGivenName && exactPicture;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Folds in all seven fields from 17, in the order equals compares them. A new field has to
        // be added both here and in equals.
        int result = 17;

        result = HashCodeUtil.hash(result, this.contactID, this);
        result = HashCodeUtil.hash(result, this.name, this);
        result = HashCodeUtil.hash(result, this.familyName, this);
        result = HashCodeUtil.hash(result, this.givenName, this);
        result = HashCodeUtil.hash(result, this.howToReadFamilyName, this);
        result = HashCodeUtil.hash(result, this.howToReadGivenName, this);
        result = HashCodeUtil.hash(result, this.picture, this);

        return result;
    }

}
