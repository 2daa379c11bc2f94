/*
 * Runs fingerprint authentication through FingerprintManager, tied to an AES key in the Android
 * Keystore that needs user authentication. Setup happens only when USE_FINGERPRINT is granted: it
 * fetches the keyguard and fingerprint services, generates the key and prepares an encrypting
 * cipher. Any setup failure is logged and leaves cipherReady false. canAuthenticate gates on
 * hardware, enrolled fingerprints, a ready cipher and a secure lock screen. startAuthentication
 * then hands the cipher as a CryptoObject to the system, with the registered callback.
 */
package ru.dranovik.prizrak.app.fingerprint;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthenticatorImpl implements FingerprintAuthenticator {
    private KeyguardManager keyguardManager;
    /**
     * True only after initCipher succeeded; stays false when permission is missing or setup threw.
     */
    private boolean cipherReady;
    private KeyStore keyStore;
    private Cipher cipher;
    private FingerprintManager fingerprintManager;
    private FingerprintCallback callback;

    /**
     * The callback starts as null, so startAuthentication does nothing until setCallback is
     * called.
     */
    public FingerprintAuthenticatorImpl(Context context) {
        this(context, null);
    }

    /**
     * Each construction generates a key under the "FingerprintHandlerKey" alias, replacing any
     * earlier one. The key needs user authentication, so the cipher only works after a fingerprint
     * match. keyStore.load(null) must run before the store is used.
     */
    private void initKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder("FingerprintHandlerKey",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException |
                InvalidAlgorithmParameterException | CertificateException | IOException exc) {
            timber.log.Timber.e(exc);
            // Wrapped so the constructor's catch can log it without breaking construction.
            throw new FingerprintException(exc);
        }
    }

    private boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false when the key was permanently invalidated, e.g. after new fingerprints are
     * enrolled or the lock screen is removed; other errors throw FingerprintException.
     */
    private boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new FingerprintException(e);
        }

        try {
            // Reloads the store and fetches the key by the same alias initKey used.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("FingerprintHandlerKey",
                    null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new FingerprintException(e);
        }
    }

    @Override
    public void startAuthentication() {
        // Silently returns when no callback is set or any check in canAuthenticate fails.
        if (callback != null && canAuthenticate()) {
            // Flags 0 and a null handler, so callback events arrive on the main thread.
            fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), new CancellationSignal(), 0, callback, null);
        }
    }

    @Override
    public boolean canAuthenticate() {
        // The null check comes first, so without the permission this returns false instead of
        // throwing.
        return fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints() && cipherReady && this.hasSecureKeyguard();
    }

    @Override
    public void setCallback(FingerprintCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isHardwareAvailable() {
        return fingerprintManager != null && this.fingerprintManager.isHardwareDetected();
    }

    public boolean hasSecureKeyguard() {
        // Requires a PIN, pattern or password lock, which Keystore keys needing user
        // authentication depend on.
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }

    /**
     * Without the permission every manager stays null and cipherReady false, so all checks report
     * false.
     */
    private FingerprintAuthenticatorImpl(Context context, FingerprintCallback callback) {
        if (hasPermission(context, Manifest.permission.USE_FINGERPRINT)) {
            this.callback = callback;

            keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

            try {
                initKey();
                cipherReady = initCipher();
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }
    }

    /**
     * Extends the unchecked SecurityException, so it leaves the key and cipher helpers without
     * throws clauses.
     */
    private class FingerprintException extends SecurityException {
        FingerprintException(Exception e) {
            super(e);
        }
    }
}
