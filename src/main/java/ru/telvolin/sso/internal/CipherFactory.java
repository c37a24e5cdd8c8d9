/*
 * Contract for producing javax.crypto ciphers. It supplies a decrypting cipher built from a given
 * initialization vector, an encrypting cipher, and a way to discard the key behind both. Each
 * method may throw the listed key store, provider and padding exceptions.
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

public interface CipherFactory {
    /**
     * The iv must be the one the matching encrypting cipher used.
     */
    Cipher createDecryptCipher(byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, NoSuchPaddingException;

    Cipher createEncryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, NoSuchPaddingException;

    void recreateKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException;
}
