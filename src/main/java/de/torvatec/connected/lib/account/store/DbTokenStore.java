/*
 * Stores three token strings in a DBFlow SQLite table, one row kind per token, told apart by the
 * type column ("access_token", "refresh_token", "gcdm_access_token"). Each getter runs a
 * single-row select filtered on its type and unwraps the stored value. Each setter builds a fresh
 * row with the same type string and passes it to the model adapter's save. The type strings in a
 * getter and its setter must stay identical, or reads will miss the rows that were written. clear
 * deletes every row of the table, so all three tokens go at once.
 */
package de.torvatec.connected.lib.account.store;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.torvatec.connected.lib.database.tables.OauthTokenTable;
import de.torvatec.connected.lib.database.tables.OauthTokenTable_Table;

public class DbTokenStore implements TokenStore {
    @Override
    public String getAccessToken() {
        // querySingle yields null when no row has this type, and that becomes a null token rather
        // than an exception; the other two getters behave the same way.
        final OauthTokenTable result = SQLite.select(new IProperty[0])
                .from(OauthTokenTable.class)
                .where(((Property) OauthTokenTable_Table.type).eq((Object) "access_token"))
                .querySingle();
        return result != null ? result.getValue() : null;
    }

    @Override
    public String getRefreshToken() {
        final OauthTokenTable result = SQLite.select(new IProperty[0])
                .from(OauthTokenTable.class)
                .where(((Property) OauthTokenTable_Table.type).eq((Object) "refresh_token"))
                .querySingle();
        return result != null ? result.getValue() : null;
    }

    @Override
    public String getGcdmAccessToken() {
        final OauthTokenTable result = SQLite.select(new IProperty[0])
                .from(OauthTokenTable.class)
                .where(((Property) OauthTokenTable_Table.type).eq((Object) "gcdm_access_token"))
                .querySingle();
        return result != null ? result.getValue() : null;
    }

    @Override
    public void setAccessToken(String accessToken) {
        OauthTokenTable token = new OauthTokenTable();
        token.setType("access_token");
        token.setValue(accessToken);
        // DBFlow's save decides between insert and update by the table's primary key, so that key
        // decides whether repeated calls leave one row of this type or several.
        FlowManager.getModelAdapter(OauthTokenTable.class).save(token);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        OauthTokenTable token = new OauthTokenTable();
        token.setType("refresh_token");
        token.setValue(refreshToken);
        FlowManager.getModelAdapter(OauthTokenTable.class).save(token);
    }

    @Override
    public void setGcdmAccessToken(String gcdmAccessToken) {
        OauthTokenTable token = new OauthTokenTable();
        token.setType("gcdm_access_token");
        token.setValue(gcdmAccessToken);
        FlowManager.getModelAdapter(OauthTokenTable.class).save(token);
    }

    @Override
    public void clear() {
        // The delete has no where clause, so it empties the whole table rather than one token
        // type.
        SQLite.delete(OauthTokenTable.class)
                .execute();
    }
}
