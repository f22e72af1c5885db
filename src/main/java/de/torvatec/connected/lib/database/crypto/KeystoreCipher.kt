package de.torvatec.connected.lib.database.crypto

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import org.slf4j.LoggerFactory

/**
 * A cipher based on the Android Key Store
 */
class KeystoreCipher(private val context: Context) {

    private val logger = LoggerFactory.getLogger("app")
    private val keystoreProvider = "AndroidKeyStore"
    private val storage = EncryptionKeyStore(context)
    private val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keystoreProvider)
    private var keyStore: KeyStore? = null

    /**
     * The AndroidKeyStore must be loaded with a null parameter before any alias lookup. If this
     * fails, keyStore stays null.
     */
    init {
        try {
            keyStore = KeyStore.getInstance(keystoreProvider)
            keyStore?.load(null)
        } catch (e: KeyStoreException) {
            logger.error("Could not access Android keystore")
        }
    }

    /**
     * Checks if there is an entry in the Andoird key store with the given alias
     */
    fun hasAlias(alias: String): Boolean {
        // Returns false when the keystore could not be opened.
        return keyStore?.containsAlias(alias) ?: false
    }

    /**
     * Encrypts [textToEncrypt] with an AES/GCM cipher, using a [KeyGenParameterSpec]
     * as supplied by the [alias].
     */
    fun encrypt(alias: String, textToEncrypt: String) {
        val spec = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        // Each call generates a fresh key under this alias, so re-encrypting with the same alias
        // replaces the earlier key. Earlier ciphertext can then no longer be decrypted.
        keyGenerator.init(spec)

        val key = keyGenerator.generateKey()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed in, so the cipher picks one itself. It has to be stored alongside the
        // ciphertext for decrypt to work.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encryptedData = cipher.doFinal(textToEncrypt.toByteArray(Charset.forName("UTF-8")))
        storage.saveKeyAndIv(alias, encryptedData, cipher.iv)
    }

    /**
     * Returns the text which has been previously encoded with the [KeystoreCipher]
     * using the provided [alias].
     */
    fun decrypt(alias: String): String {
        val secretKeyEntry = keyStore?.getEntry(alias, null) as KeyStore.SecretKeyEntry
        val iv = storage.getCipherIv(alias)
        val encryptedKey = storage.getEncryptionKey(alias)

        val secretKey = secretKeyEntry.secretKey
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128-bit tag length must match the one used when encrypting. The IV must be the one
        // saved for this alias.
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
        return String(cipher.doFinal(encryptedKey), Charset.forName("UTF-8"))
    }
}
