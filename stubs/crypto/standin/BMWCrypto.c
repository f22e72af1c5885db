/*
 * Replacement for the native library "BMWCrypto" that com.torvatec.crypto.BmwCrypto loads (not to be had
 * here). Each native method of BmwCrypto passes its call on to crypto.standin.BmwCryptoLibrary, which does
 * the work with the JVM's own AES and RSA. Built by the pom with gcc into target/native.
 */
#include <jni.h>

static jclass library(JNIEnv *env) {
    return (*env)->FindClass(env, "crypto/standin/BmwCryptoLibrary");
}

static jmethodID method(JNIEnv *env, const char *name, const char *signature) {
    return (*env)->GetStaticMethodID(env, library(env), name, signature);
}

JNIEXPORT jlong JNICALL Java_com_torvatec_crypto_BmwCrypto_initializeRSA(JNIEnv *env, jobject self) {
    return (*env)->CallStaticLongMethod(env, library(env), method(env, "newContext", "()J"));
}

JNIEXPORT jlong JNICALL Java_com_torvatec_crypto_BmwCrypto_initializeAES(JNIEnv *env, jobject self) {
    return (*env)->CallStaticLongMethod(env, library(env), method(env, "newContext", "()J"));
}

JNIEXPORT void JNICALL Java_com_torvatec_crypto_BmwCrypto_disposeRSA(JNIEnv *env, jobject self, jlong rsa) {
    (*env)->CallStaticVoidMethod(env, library(env), method(env, "dispose", "(J)V"), rsa);
}

JNIEXPORT void JNICALL Java_com_torvatec_crypto_BmwCrypto_disposeAES(JNIEnv *env, jobject self, jlong aes) {
    (*env)->CallStaticVoidMethod(env, library(env), method(env, "dispose", "(J)V"), aes);
}

JNIEXPORT void JNICALL Java_com_torvatec_crypto_BmwCrypto_generateRandomInitializationVector(JNIEnv *env, jobject self, jlong aes) {
    (*env)->CallStaticVoidMethod(env, library(env), method(env, "generateIv", "(J)V"), aes);
}

JNIEXPORT void JNICALL Java_com_torvatec_crypto_BmwCrypto_generateRandomKey(JNIEnv *env, jobject self, jlong aes) {
    (*env)->CallStaticVoidMethod(env, library(env), method(env, "generateKey", "(J)V"), aes);
}

JNIEXPORT void JNICALL Java_com_torvatec_crypto_BmwCrypto_decryptFile(JNIEnv *env, jobject self, jlong aes, jstring in, jstring out) {
    (*env)->CallStaticVoidMethod(env, library(env), method(env, "decryptFile", "(JLjava/lang/String;Ljava/lang/String;)V"), aes, in, out);
}

JNIEXPORT void JNICALL Java_com_torvatec_crypto_BmwCrypto_decodeAndSetPublicKey(JNIEnv *env, jobject self, jlong rsa, jstring key) {
    (*env)->CallStaticVoidMethod(env, library(env), method(env, "setPublicKey", "(JLjava/lang/String;)V"), rsa, key);
}

JNIEXPORT jstring JNICALL Java_com_torvatec_crypto_BmwCrypto_getEncryptedPackageKey(JNIEnv *env, jobject self, jlong rsa, jlong aes) {
    return (jstring) (*env)->CallStaticObjectMethod(env, library(env),
            method(env, "encryptedPackageKey", "(JJ)Ljava/lang/String;"), rsa, aes);
}
