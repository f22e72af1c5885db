/*
 * Supplies the SQLCipher passphrase for the DBFlow database and keeps that passphrase encrypted in
 * a KeystoreCipher under one fixed alias. If the alias is missing, it opens the database with the
 * initial password literal, makes a new key and stores it encrypted. It then rekeys the database
 * to that key. Every call ends by returning the decrypted stored key.
 */
package de.torvatec.connected.lib.database;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;

import de.torvatec.connected.lib.database.crypto.KeystoreCipher;

import net.sqlcipher.database.SQLiteDatabase;

import org.apache.etch.util.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encryption via SQLCipher for local database.
 */

public class EncryptedDatabase extends com.raizlabs.android.dbflow.sqlcipher.SQLCipherOpenHelper {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    /**
     * Holds the encrypted passphrase between calls; created from the context in the constructor.
     */
    private KeystoreCipher keyStore;

    /**
     * Creates an instance of {@link EncryptedDatabase}, this represents an
     * encrypted database to be used for writing and reading from the database
     */
    public EncryptedDatabase(Context context, DatabaseDefinition databaseConfig,
                             DatabaseHelperListener helperDatabase) {
        super(databaseConfig, helperDatabase);
        keyStore = new KeystoreCipher(context);
    }

    @Override
    protected String getCipherSecret() {
        // The alias check separates a first run from later ones, so the rekey below runs only
        // while no key is stored.
        if (!keyStore.hasAlias("bmwConnectedDbKey")) {
            LOG.trace("Android keystore does not contain alias.  Creating now");
            // The database has to be open with its current password before changePassword can
            // rekey it.
            SQLiteDatabase unmanagedDatabase = getWritableDatabase("INITIAL_DB_PASSWORD_PLACEHOLDER");
            String generatedKey = StringUtil.rndString(32);
            keyStore.encrypt("bmwConnectedDbKey", generatedKey);
            // After this rekey, only the generated key opens the database, which is why the same
            // key is read back below.
            unmanagedDatabase.changePassword(generatedKey);
            LOG.trace("SQL REKEY of database with new password success");
        }
        return keyStore.decrypt("bmwConnectedDbKey");
    }

}
