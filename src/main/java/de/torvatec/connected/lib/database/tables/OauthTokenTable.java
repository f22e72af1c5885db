/*
 * A DBFlow row that pairs a token type string with its value. The type can only be set, the value
 * can be set and read, and neither is checked.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One stored OAuth token, keyed by its type ("access_token", "refresh_token", "gcdm_access_token").
 */
public class OauthTokenTable extends BaseModel {

    String type;

    String value;

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
