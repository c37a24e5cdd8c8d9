/*
 * Builds AES/GCM ciphers for CipherFactory, taking the key from a GcmKeyStoreManager. Both cipher
 * methods ask the manager for the key through getOrCreateSecretKey on every call, so neither
 * caches a key. recreateKey only calls deleteSecretKey and does not create a key itself; the next
 * cipher request goes back to the manager.
 */
package ru.telvolin.sso.internal;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

public final class AesGcmCipher implements CipherFactory {
    public final GcmKeyStoreManager keyHolder;

    public AesGcmCipher(GcmKeyStoreManager gcmKeyStoreManager) {
        this.keyHolder = gcmKeyStoreManager;
    }

    @Override // ru.telvolin.sso.internal.CipherFactory
    public final Cipher createDecryptCipher(byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE. The 128-bit tag length and the caller's iv must match
        // what the encrypting cipher used, or decryption fails.
        cipher.init(2, this.keyHolder.getOrCreateSecretKey(), new GCMParameterSpec(128, iv));
        return cipher;
    }

    @Override // ru.telvolin.sso.internal.CipherFactory
    public final Cipher createEncryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE. No IV is given, so the provider generates one, and the
        // caller must read it with getIV() and keep it for createDecryptCipher.
        cipher.init(1, this.keyHolder.getOrCreateSecretKey());
        return cipher;
    }

    @Override // ru.telvolin.sso.internal.CipherFactory
    public final void recreateKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            NoSuchProviderException {
        this.keyHolder.deleteSecretKey();
    }
}
