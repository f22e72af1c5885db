/*
 * Keeps per-alias key bytes and IV bytes as Base64 strings in the private "DatabaseEncryption"
 * shared preferences. saveKeyAndIv writes both under keys built from the alias. getEncryptionKey
 * and getCipherIv read them back through the same Base64 helpers, so a value has to be saved
 * before a read returns anything but an empty array.
 */
package de.torvatec.connected.lib.database.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptionKeyStore {

    private final SharedPreferences preferences;

    public EncryptionKeyStore(final Context ctx) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("DatabaseEncryption", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "ctx.getSharedPreferences…n\", Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    public final void saveKeyAndIv(final String alias, byte[] data, byte[] iv) {
        Intrinsics.checkParameterIsNotNull(alias, "alias");
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(iv, "iv");

        // For the alias "db", the entries are "dbencryptionKey" and "dbcipherIv", and each is
        // committed by its own editor.
        putEncoded(alias + "encryptionKey", data);
        putEncoded(alias + "cipherIv", iv);
    }

    public final byte[] getEncryptionKey(final String alias) {
        Intrinsics.checkParameterIsNotNull(alias, "alias");

        return getEncoded(alias + "encryptionKey");
    }

    public final byte[] getCipherIv(final String alias) {
        Intrinsics.checkParameterIsNotNull(alias, "alias");

        return getEncoded(alias + "cipherIv");
    }

    private final void putEncoded(final String key, byte[] bytes) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, Base64.encodeToString(bytes, Base64.NO_WRAP));
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.apply();
    }

    private final byte[] getEncoded(final String key) {
        // A missing entry defaults to "", which decodes to an empty array rather than null.
        byte[] bytes = Base64.decode(preferences.getString(key, ""), Base64.NO_WRAP);
        Intrinsics.checkExpressionValueIsNotNull(bytes, "Base64.decode(base64String, Base64.NO_WRAP)");
        return bytes;
    }
}
