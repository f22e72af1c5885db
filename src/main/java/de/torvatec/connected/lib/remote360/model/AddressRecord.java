/*
 * Holds ten strings for the 3D view renderer. They are written through setAddressPart1 to
 * setAddressPart10 and read back through getFirstParameter to getTenthParameter, each getter
 * returning the field of the setter with the same number. Fields start as null, and nothing checks
 * that all ten have been set before they are read.
 */
package de.torvatec.connected.lib.remote360.model;

/**
 * The ten paths and names the 3D view renderer is built from, in the order of its constructor.
 */
public final class AddressRecord {

    /**
     * Part n backs setAddressPartn and the nth-parameter getter; for example, addressPart6, the
     * calibration file, is read through getSixthParameter.
     */
    private String addressPart1;
    private String addressPart2;
    private String addressPart3;
    private String addressPart4;
    private String addressPart5;
    private String addressPart6;
    private String addressPart7;
    private String addressPart8;
    private String addressPart9;
    private String addressPart10;

    /**
     * Sets the settings folder.
     */
    public void setAddressPart1(String value) {
        this.addressPart1 = value;
    }

    /**
     * Getter names count from first to tenth while setters are numbered 1 to 10, so keep each pair
     * matched when adding or moving one.
     */
    public String getFirstParameter() {
        return addressPart1;
    }

    /**
     * Sets the front camera clip.
     */
    public void setAddressPart2(String value) {
        this.addressPart2 = value;
    }

    public String getSecondParameter() {
        return addressPart2;
    }

    /**
     * Sets the right camera clip.
     */
    public void setAddressPart3(String value) {
        this.addressPart3 = value;
    }

    public String getThirdParameter() {
        return addressPart3;
    }

    /**
     * Sets the left camera clip.
     */
    public void setAddressPart4(String value) {
        this.addressPart4 = value;
    }

    public String getFourthParameter() {
        return addressPart4;
    }

    /**
     * Sets the rear camera clip.
     */
    public void setAddressPart5(String value) {
        this.addressPart5 = value;
    }

    public String getFifthParameter() {
        return addressPart5;
    }

    /**
     * Sets the calibration file.
     */
    public void setAddressPart6(String value) {
        this.addressPart6 = value;
    }

    public String getSixthParameter() {
        return addressPart6;
    }

    /**
     * Sets the calibration masks folder.
     */
    public void setAddressPart7(String value) {
        this.addressPart7 = value;
    }

    public String getSeventhParameter() {
        return addressPart7;
    }

    /**
     * Sets the car model folder.
     */
    public void setAddressPart8(String value) {
        this.addressPart8 = value;
    }

    public String getEighthParameter() {
        return addressPart8;
    }

    /**
     * Sets the ego model folder.
     */
    public void setAddressPart9(String value) {
        this.addressPart9 = value;
    }

    public String getNinthParameter() {
        return addressPart9;
    }

    /**
     * Sets the body type.
     */
    public void setAddressPart10(String value) {
        this.addressPart10 = value;
    }

    public String getTenthParameter() {
        return addressPart10;
    }
}
