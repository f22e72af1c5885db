// Replacement for the native library "BMWCrypto" (see BMWCrypto.c beside this file): the work behind each
// native method of com.torvatec.crypto.BmwCrypto, done with the JVM's AES and RSA.
package crypto.standin;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Contexts by handle. An AES context holds a 256-bit key and a 16-byte IV and decrypts files written
 * with AES/CBC/PKCS5Padding; an RSA context holds a public key (base64 X.509, PEM lines allowed). The
 * package key is base64(RSA/ECB/PKCS1Padding(key, then IV)), so the holder of the private key can
 * encrypt packages for this context.
 */
public final class BmwCryptoLibrary {
    private static final class Context {
        byte[] key;
        byte[] iv;
        PublicKey publicKey;
    }

    private static final Map<Long, Context> CONTEXTS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final SecureRandom RANDOM = new SecureRandom();

    private BmwCryptoLibrary() {
    }

    static long newContext() {
        long handle = NEXT.getAndIncrement();
        CONTEXTS.put(handle, new Context());
        return handle;
    }

    static void dispose(long handle) {
        CONTEXTS.remove(handle);
    }

    private static Context context(long handle) {
        Context context = CONTEXTS.get(handle);
        if (context == null) {
            throw new RuntimeException("no crypto context " + handle);
        }
        return context;
    }

    static void generateIv(long aes) {
        context(aes).iv = random(16);
    }

    static void generateKey(long aes) {
        context(aes).key = random(32);
    }

    private static byte[] random(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    static void decryptFile(long aes, String encryptedFilePath, String outputFilePath) {
        Context context = context(aes);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(context.key, "AES"), new IvParameterSpec(context.iv));
            Files.write(Paths.get(outputFilePath), cipher.doFinal(Files.readAllBytes(Paths.get(encryptedFilePath))));
        } catch (Exception e) {
            throw new RuntimeException("cannot decrypt " + encryptedFilePath, e);
        }
    }

    static void setPublicKey(long rsa, String publicKey) {
        String base64 = publicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        try {
            context(rsa).publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new RuntimeException("cannot decode the public key", e);
        }
    }

    static String encryptedPackageKey(long rsa, long aes) {
        Context keys = context(aes);
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, context(rsa).publicKey);
            cipher.update(keys.key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(keys.iv));
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new RuntimeException("cannot encrypt the package key", e);
        }
    }
}
