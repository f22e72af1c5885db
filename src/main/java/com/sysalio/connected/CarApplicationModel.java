/*
 * An immutable holder for one stored application's id, RHMI version, version, icon bytes and info
 * text, all set once through the constructor.
 */
package com.sysalio.connected;

/**
 * A car application registered in the {@link CarApplicationStore}.
 */
public class CarApplicationModel {

    private final String mId;

    private final String mRhmiVersion;

    private final String mVersion;

    /**
     * The array is kept and returned as passed in, without a copy, so changes made through either
     * reference show through.
     */
    private final byte[] mIcon;

    private final String mInfo;

    public CarApplicationModel(String id, String rhmiVersion, String version, byte[] icon,
            String info) {
        mId = id;
        mRhmiVersion = rhmiVersion;
        mVersion = version;
        mIcon = icon;
        mInfo = info;
    }

    public String getId() {
        return mId;
    }

    public String getRhmiVersion() {
        return mRhmiVersion;
    }

    public String getVersion() {
        return mVersion;
    }

    /** @return the icon of the application (PNG) */
    public byte[] getIcon() {
        return mIcon;
    }

    /** @return the app.json of the application */
    public String getInfo() {
        return mInfo;
    }
}
