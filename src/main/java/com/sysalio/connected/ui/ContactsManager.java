package com.sysalio.connected.ui;

/**
 * Provides functions to interact with a phone application and contacts stored
 * there.
 * 
 */
public interface ContactsManager {

    /**
     * Requests to call the specified phone number.
     * 
     * @param phone
     *            A phone number to call.
     * 
     * @throws CarUiException
     *             If the head unit responded with an error.
     * 
     */
    void callNumber(String phone) throws CarUiException;

    /**
     * Looks up the phone number of a contact.
     * 
     * @param name
     *            The name identifying the contact.
     * 
     * @throws CarUiException
     *             If the head unit responded with an error.
     * 
     */
    void lookupPhoneNumber(String name) throws CarUiException;

    /**
     * Looks up the email address of a contact.
     * 
     * @param name
     *            The name identifying the contact.
     * 
     * @throws CarUiException
     *             If the head unit responded with an error.
     * 
     */
    void lookupEmailAddress(String name) throws CarUiException;

}
