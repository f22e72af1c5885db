package com.sysalio.connected.coex.discovery;

/**
 * Store and fetch MAC Address (e.g. the MAC-Address of Bluetooth Device) along
 * with the type of HU the MAC Address belongs to (e.g. LEGACY HU, MGU HU).
 */
public interface MacAddressStore {

    /**
     * Fetch the hutype string for the given MAC Address.
     *
     * @param macAddress
     *            the MAC address to be checked.
     *
     * @return the hutype or NULL the macAddress did not exist
     */
    String getHuType(String macAddress);

    /**
     * Saves the given MAC Address along with the given hutype.
     *
     * @param macAddress
     *            the MAC Address to be saved. if the value is NULL an
     *            IllegalArgumentException will be thrown.
     * @param huType
     *            the type of the HU to be saved.
     * @throws IllegalArgumentException
     *             if macAddress is NULL or huType is not an accepted value.
     */
    void save(String macAddress, String huType) throws IllegalArgumentException;

    /**
     * Removes a given macAddress if exists.
     *
     * @param macAddress
     *            the macAddress to be removed. if null an
     *            IllegalArgumentException will be thrown.
     * @throws IllegalArgumentException
     *             if the macAddress to be deleted is null.
     */
    void delete(String macAddress) throws IllegalArgumentException;

    /**
     * Clears the database table.
     */
    void deleteAll();

}
